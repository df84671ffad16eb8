/*
 * Maps algorithm type numbers to their QE client classes. It finds which clients are packaged,
 * lazily initializes a client to get its IModelApi, and applies custom model directories.
 * getModelApi checks _QModelManager's cache first; otherwise it calls the matching client's init
 * with AiEngine.appContext, so it relies on AiEngine.init having run. It also builds the relative
 * storage path for a downloaded model and asks a server for a file's content length. Errors from
 * client classes and the network are swallowed and show up as null, 0 or a skipped type.
 */
package ai.model.download.algo;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.dordeno.mobile.component.beat.QEBeatClient;
import com.dordeno.mobile.component.cartoon4v.QECartoon4vClient;
import com.dordeno.mobile.component.cls.QEClsClient;
import com.dordeno.mobile.component.common.IModelApi;
import com.dordeno.mobile.component.common.ModelInfo;
import com.dordeno.mobile.component.common._QModelManager;
import com.dordeno.mobile.component.faceattr.QEFaceAttrClient;
import com.dordeno.mobile.component.facelandmark.QEFaceClient;
import com.dordeno.mobile.component.segcloth.QESegClothClient;
import com.dordeno.mobile.component.seghead.QESegHeadClient;
import com.dordeno.mobile.component.segment.QESegmentClient;
import com.dordeno.mobile.component.singletrack.QESingleTrackClient;
import com.dordeno.mobile.component.skeleton.QESkeletonClient;
import com.dordeno.mobile.component.smarttrim.QESmartClient;
import com.dordeno.mobile.platform.support.api.model.AlgoModelV2Response;

import app.storage2.FileUtils;
import app.storage2.MattingPrefs;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class ModelUtils {

    /**
     * Sets the order in which getAvailableTypes probes types. Type 3 has branches in
     * addIfAvailable and getModelApi but is not listed here, so getAvailableTypes never returns
     * it.
     */
    public static final int[] MODEL_TYPES = new int[]{0, 1, 2, 6, 7, 9, 11, 8, 10, 4};

    /**
     * Touching a client's class literal throws, e.g. NoClassDefFoundError, when that client is not
     * on the classpath; the catch then skips the add. A type with no branch, such as 5, is added
     * with no check, and calling twice with one type adds it twice.
     */
    public static void addIfAvailable(int type, List<Integer> types) {
        try {
            if (type == 0) {
                String className = QESegmentClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            } else if (type == 1) {
                String className = QESmartClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            } else if (type == 2) {
                String className = QEFaceClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            } else if (type == 6) {
                String className = QESegHeadClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            } else if (type == 7) {
                String className = QESegClothClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            } else if (type == 9) {
                String className = QESkeletonClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            } else if (type == 11) { // 节奏卡点
                String className = QEBeatClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            } else if (type == 8) { // 图片变换
                String className = QECartoon4vClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            } else if (type == 10) { // 单个人跟踪
                String className = QESingleTrackClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            } else if (type == 3) { // 人脸属性
                String className = QEFaceAttrClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            } else if (type == 4) { // 图像分类
                String className = QEClsClient.class.toString();
                if(TextUtils.isEmpty(className)){
                    return;
                }
            }

            types.add(type);
        } catch (Throwable ignored) {
        }

    }

    /**
     * Returns the packaged types in MODEL_TYPES order, e.g. [0, 1, 2] when only the segment, smart
     * and face clients are present.
     */
    public static List<Integer> getAvailableTypes() {
        ArrayList<Integer> types = new ArrayList<>();
        int[] modelTypes = MODEL_TYPES;
        int count = modelTypes.length;

        for (int index = 0; index < count; ++index) {
            int type = modelTypes[index];
            addIfAvailable(type, types);
        }

        return types;
    }


    /**
     * Returns the api's default ModelInfo, or null when no api is found or the call throws.
     */
    public static ModelInfo getDefaultModelInfo(int type) {
        try {
            IModelApi modelApi = getModelApi(type);
            if (modelApi != null) {
                return modelApi.getDftModelInfo();
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    /**
     * The cache is read again after init, so the result is whatever that init left there. An
     * unlisted type only repeats the lookup. AiEngine.appContext is passed as is, and it is null
     * if AiEngine.init has not run.
     */
    public static IModelApi getModelApi(int type) {
        IModelApi modelApi = _QModelManager.getCacheModelApi(type);
        if (modelApi != null) {
            return modelApi;
        } else {
            try {
                if (type == 0) {
                    QESegmentClient.init(AiEngine.appContext);
                }else if (type == 1) {
                    QESmartClient.init(AiEngine.appContext);
                } else if (type == 2) {
                    QEFaceClient.init(AiEngine.appContext);
                } else if (type == 6) {
                    QESegHeadClient.init(AiEngine.appContext);
                } else if (type == 7) {
                    QESegClothClient.init(AiEngine.appContext);
                } else if (type == 9) {
                    QESkeletonClient.init(AiEngine.appContext);
                } else if (type == 11) { // 节奏卡点
                    QEBeatClient.init(AiEngine.appContext);
                } else if (type == 8) { // 图片变换
                    QECartoon4vClient.init(AiEngine.appContext);
                } else if (type == 10) { // 单个人跟踪
                    QESingleTrackClient.init(AiEngine.appContext);
                } else if (type == 3) { // 人脸属性
                    QEFaceAttrClient.init(AiEngine.appContext);
                } else if (type == 4) { // 图像分类
                    QEClsClient.init(AiEngine.appContext);
                }

                return _QModelManager.getCacheModelApi(type);
            } catch (Throwable ignored) {
                return null;
            }
        }
    }

    //aiType/platform_modelAccuracy_version
    public static String buildModelPath(AlgoModelV2Response.Item algoModelResData) {
        // Example: algoType 0, platform 1, accuracy 2 and version "1.2.0" give "0/1_2_1-2-0" with
        // a / separator. A null modelVersion throws NullPointerException.
        return algoModelResData.algoType + File.separator + algoModelResData.modelPlatform + "_" + algoModelResData.modelAccuracy + "_" + algoModelResData.modelVersion.replace(".", "-");
    }


    /**
     * Returns 0 for an empty url or any failure. It returns -1 when the server sends no length or
     * the length exceeds Integer.MAX_VALUE, since the int URLConnection.getContentLength reports
     * -1 in both cases.
     */
    public static long getContentLength(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        } else {
            long ret = 0L;

            try {
                URL e = new URL(url);
                // Wraps the connection for Firebase Performance monitoring before use.
                URLConnection con = (URLConnection) FirebasePerfUrlConnection.instrument( e.openConnection());
                int res = con.getContentLength();
                ret = (long) res;
                // Opening and closing the body stream finishes the request. An error here still
                // leaves the length already read in ret.
                con.getInputStream().close();
            } catch (Throwable ignored) {
            }

            return ret;
        }
    }

    /**
     * Acts only on a non-empty path that FileUtils reports as a non-empty directory; anything else
     * is ignored silently. The path is saved to MattingPrefs before it is pushed to the live api,
     * so it is kept even if loading the api fails.
     */
    public static void setCustomModelPath(int type, String path) {
        if (!TextUtils.isEmpty(path) && FileUtils.isDirectoryPath(path) && !FileUtils.isEmptyDirectory(path)) {
            MattingPrefs.getInstance().setCustomModelPath(type, path);

            try {
                IModelApi modelApi = getModelApi(type);
                if (modelApi != null) {
                    modelApi.setCustomModelPath(path);
                }
            } catch (Throwable ignored) {
            }

        }
    }

}
