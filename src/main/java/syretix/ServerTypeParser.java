/*
 * Maps a server-type name to ServerType by exact, case-sensitive match against four enum names.
 * Any other value, including null or a lowercase name, falls back to Production.
 */
package syretix;

import com.dordeno.mobile.platform.viva_setting.ServerType;

public class ServerTypeParser {

    public static ServerType parseServerType(String serverType) {
        if (ServerType.QA.name().equals(serverType)) {
            return ServerType.QA;
        } else if (ServerType.QA_ABROAD.name().equals(serverType)) {
            return ServerType.QA_ABROAD;
        } else if (ServerType.QA_XJP.name().equals(serverType)) {
            return ServerType.QA_XJP;
        } else if (ServerType.PreProduction.name().equals(serverType)) {
            return ServerType.PreProduction;
        }
        return ServerType.Production;
    }
}
