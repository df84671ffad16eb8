package app.country;

import com.welvilio.veffecto.base.support.AppStateModel;

import app.channel.DeviceInfo;
import app.log2.AppVersion;
import app.storage.StorageDirUtils;
import app.util2.AppUtils;
import device.login.DeviceUserFacade;

import java.io.File;

/**
 * App-wide folder names. JALLARIX_OLD_DIR is the folder under the external storage root that older
 * versions wrote to; JALLARIX_DIR is the same folder under the app's own storage dir, where the data
 * migration copies it.
 */
public final class AppConfig {
    public static final String JALLARIX_OLD_DIR = "JallaRix";
    public static final String JALLARIX_DIR = "JallaRix";

    private static volatile AppConfig instance;

    /** The app's data root (JALLARIX_DIR under its storage dir), ending in '/'; templates live under it. */
    public final String rootPath;

    /** The install's channel (Walle's, else the configured one), as the platform requests send it. */
    public final String channelCode;

    /** Columns of the template boards' grids, and the space between their items in dp. */
    public final int gridCount = 4;
    public final int spacing = 8;

    private AppConfig() {
        rootPath = StorageDirUtils.getStorageDir(AppUtils.getApplication(), null).getAbsolutePath()
                + File.separator + JALLARIX_DIR + File.separator;
        DeviceInfo.getFullChannel();
        channelCode = DeviceInfo.channel;
    }

    /** The installed package's versionName ("" when it has none). */
    public String getAppVersion() {
        return AppVersion.getVersionName(AppUtils.getApplication());
    }

    /** The id the platform gave this device at its registration; "" before it. */
    public String getDeviceId() {
        return DeviceUserFacade.getUserInfo() == null || DeviceUserFacade.getUserInfo().deviceId == null
                ? "" : DeviceUserFacade.getUserInfo().deviceId;
    }

    /** The country the platform's route gave, else the device's locale country. */
    public String getCountryCode() {
        return AppStateModel.getInstance().getCountryCode();
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }
}
