/*
 * Resolves and caches the directory paths a project works in, all derived from one
 * StoragePathHelper that the constructor initializes. Each getter computes its path on the first
 * call, stores it in a field, and returns the stored string after that. The skeleton, seg and
 * point directories sit under the external dir and are created on that first call. The public
 * directory sits under the base dir and gets a .nomedia file, and the project path is appended to
 * the public path.
 */
package app.engine.path;

import android.content.Context;
import android.text.TextUtils;

import app.video.size.FileUtils;

public class ProjectPaths {
    public String projectPath;
    public String publicPath;
    public String segPath;
    public String skeletonPath;
    public String pointPath;
    public StoragePathHelper pathHelper;
    public String tmpPath;

    /**
     * init must run before resolveInCacheDir, because the cache dir is only set there; the tmp
     * path is just a string, and no directory is made for it.
     */
    public ProjectPaths(Context context, String packageDir) {
        pathHelper = new StoragePathHelper();
        pathHelper.init(context, packageDir);
        // init tmp dir
        tmpPath = pathHelper.resolveInCacheDir("tmp/");
    }


    public String getSkeletonPath() {
        if (null == skeletonPath) {
            skeletonPath = pathHelper.resolveInExternalDir("skeleton/");
            FileUtils.createDir(skeletonPath);
        }
        return skeletonPath;
    }

    public String getTmpPath() {
        return tmpPath;
    }

    /**
     * Example: a public path ending in ".public/" gives "<base>/.public/.projects/"; the .projects
     * directory itself is not created here.
     */
    public String getProjectPath() {
        if (TextUtils.isEmpty(projectPath)) {
            projectPath = getPublicPath() + ".projects/";
        }
        if (TextUtils.isEmpty(projectPath)) {
            throw new RuntimeException("mProjectPath is null, can't run anymore");
        }
        return projectPath;
    }


    public String getPublicPath() {
        if (null == publicPath) {
            publicPath = pathHelper.resolveInBaseDir(".public/");
            StoragePathHelper.ensureNoMediaFile(publicPath);
        }
        return publicPath;
    }

    /**
     * Returns a file path, "<external>/point/point.json"; only the point directory is created, not
     * the file.
     */
    public String getPointFilePath() {
        if (pointPath == null) {
            pointPath = pathHelper.resolveInExternalDir("point/");
            FileUtils.createDir(pointPath);
        }
        return pointPath + "point.json";
    }


    public String getSegPath() {
        if (null == segPath) {
            segPath = pathHelper.resolveInExternalDir("seg/");
            FileUtils.createDir(segPath);
        }
        return segPath;
    }

}
