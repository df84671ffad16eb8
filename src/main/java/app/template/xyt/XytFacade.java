/*
 * Static entry points that forward to the XytManager singleton, plus helpers for extra-file lookup
 * and for converting template ids between hex and long. init must run before any lookup or
 * install, because the manager sets its database, version store and parser only there. The install
 * methods differ in the task they queue on the manager's single worker thread: a scan, a zip
 * install, a batch of .xyt paths, or the asset list. Zip, batch and asset tasks post their result
 * to the callback on the main thread.
 */
package app.template.xyt;

import android.content.Context;

import app.xyt.util.PathUtils;

import com.dordeno.mobile.component.template.model.FromType;
import com.dordeno.mobile.component.template.model.XytExtraInfo;
import com.dordeno.mobile.component.template.model.XytInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XytFacade {

    /**
     * 查找模板中与子模板ID和文件ID对应的附加文件信息，并补全其文件路径
     */
    public static XytExtraInfo getExtraInfo(long ttId, int subTemplateId, int fileID) {
        // Returns null when the template is unknown, has no extra info or has no file path.
        // Otherwise the first entry with a file name and matching file ID and sub-template ID is
        // returned, with filePath set to the template file's parent directory, a separator and
        // that file name.
        XytInfo xytInfo = getInfo(ttId);
        if(xytInfo != null && xytInfo.extraInfo != null && xytInfo.getFilePath() != null) {
            // Each call parses the JSON again, so setting filePath below changes only this call's
            // copy. Gson yields null for an empty JSON string, which is handled next.
            List<XytExtraInfo> xytExtraInfos = parseExtraInfos(xytInfo.extraInfo);
            if(xytExtraInfos == null) {
                return null;
            }
            for (XytExtraInfo xytExtraInfo: xytExtraInfos) {
                if(xytExtraInfo != null && xytExtraInfo.fileName != null) {
                    if(xytExtraInfo.fileID == fileID && xytExtraInfo.subTemplateID == subTemplateId) {

                        String parentDir = PathUtils.getParentDir(xytInfo.getFilePath());
                        xytExtraInfo.filePath = parentDir + File.separator + xytExtraInfo.fileName;

                        return xytExtraInfo;
                    }
                }
            }
        }
        return null;
    }

    public static List<XytExtraInfo> parseExtraInfos(String extraInfoJson) {
        // The anonymous TypeToken subclass captures the generic ArrayList<XytExtraInfo> type, so
        // Gson builds XytExtraInfo elements instead of plain maps.
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<XytExtraInfo>>() {
        }.getType();
        return new com.google.gson.Gson().fromJson(extraInfoJson, type);
    }

    public static void init(Context context, TemplateParser parser) {
        XytManager.getInstance().init(context, parser);
    }

    public static XytInfo getInfo(long ttid) {
        return XytManager.getInstance().getInfo(ttid);
    }

    public static XytInfo getInfoByPath(String filePath) {
        return XytManager.getInstance().getInfoByPath(filePath);
    }

    public static HashMap<Long, XytInfo> getAllInfos() {
        return XytManager.getInstance().getAllInfos();
    }

    @Deprecated
    public static boolean isInstalled(long ttid) {
        return XytManager.getInstance().isInstalled(ttid);
    }

    public static void installZipAsync(String xytZipPath, InstallCallback callback) {
        XytManager.getInstance().installZipAsync(xytZipPath,callback);
    }

    public static void installFromSdCard(String xytZipPath, InstallCallback callback) {
        // Same zip install as installFromDev; only the FromType recorded in each stored entry
        // differs.
        XytManager.getInstance().installZip(xytZipPath, FromType.SDCard,callback);
    }

    public static void installFromDev(String xytZipPath, InstallCallback callback) {
        XytManager.getInstance().installZip(xytZipPath, FromType.DEV,callback);
    }

    public static void installList(List<String> xytList, FromType fromType, InstallCallback callback) {
        // Paths that are already stored, do not end in .xyt or are missing on disk are skipped by
        // the batch task.
        XytManager.getInstance().installBatch(xytList, fromType,callback);
    }

    /**
     * 安装资源包
     */
    public static void installLocalList(List<String> xytList, InstallCallback callback) {
        // Queues nothing, and never calls the callback, when the app version matches the last
        // version that completed an asset install.
        XytManager.getInstance().installLocal(xytList,callback);
    }

    public static String ttidLongToHex(long ttid) {
        return PathUtils.formatHexId(ttid);
    }

    public static long ttidHexToLong(String hexTTID) {
        return PathUtils.parseHexId(hexTTID);
    }

    public static void updateInfos(List<XytInfo> infos) {
        // Writes the given entries as they are, with none of the version check that the install
        // paths apply.
        XytManager.getInstance().updateInfos(infos);
    }
}
