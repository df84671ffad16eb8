/*
 * Scans a directory tree when run. Each .zip file it meets is installed at once through XytFacade,
 * and paths not yet known to XytFacade are collected for one batch install. run normalises the
 * root and recurses through scanDir. It then hands the collected paths, the source type and the
 * callback to XytFacade.installList.
 */
package app.xyt.scan;

import com.dordeno.mobile.component.template.model.FromType;

import app.template.xyt.InstallCallback;
import app.xyt.MigrationListener;
import app.template.xyt.XytFacade;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScanTask implements Runnable {

    /**
     * Filled by scanDir and passed whole to installList at the end of run.
     */
    public List<String> foundPaths = new ArrayList<>();

    public String rootDir;
    public FromType fromType;
    public InstallCallback callback;

    public ScanTask(String dirPath, FromType type, InstallCallback installCallback) {
        rootDir = dirPath;
        fromType = type;
        callback = installCallback;
    }

    public final boolean isLoaded(String filePath) {
        return XytFacade.getInfoByPath(filePath) != null;
    }

    public final boolean isScannable(File file) {
        return file.exists() && file.getName().endsWith("");
    }

    public final boolean isZip(File file) {
        return file.exists() && file.getName().endsWith(".zip");
    }

    public final void scanDir(String dirPath) {
        MigrationListener.log("Scan dirPath=" + dirPath);
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error or a denied read, and that directory is then
            // skipped.
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (isZip(file)) {
                    // Zips are installed immediately with no callback, through the dev path or the
                    // SD-card path depending on fromType, and may still be collected below.
                    if (fromType == FromType.DEV) {
                        XytFacade.installFromDev(file.getAbsolutePath(), null);
                    } else {
                        XytFacade.installFromSdCard(file.getAbsolutePath(), null);
                    }
                }

                if (isScannable(file) && !isLoaded(file.getAbsolutePath())) {
                    foundPaths.add(file.getAbsolutePath());
                } else if (file.isDirectory()) {
                    scanDir(file.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void run() {
        if (!rootDir.endsWith(File.separator)) {
            rootDir += File.separator;
        }
        MigrationListener.log("Scan Root=" + rootDir);
        scanDir(rootDir);
        MigrationListener.log("Scan Root=" + rootDir + ",size=" + foundPaths.size());
        // Called even when nothing was found, with an empty list.
        XytFacade.installList(foundPaths, fromType, callback);
    }

}
