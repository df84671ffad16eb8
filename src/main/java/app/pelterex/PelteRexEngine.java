/*
 * Wraps the QSmartTrim native crop calls behind one shared instance that holds the model paths.
 * createAutoCropHandler and createMultiCropHandler use the custom path when it is set, else
 * modelPath, and return a native handle where 0 means failure. The crop methods take that handle
 * and pass it, with their options, straight to QSmartTrim, and the matching release method takes
 * it back afterwards. When init fails on a custom path, the custom path is cleared and modelPath
 * is tried, so later creations skip the failed path.
 */
package app.pelterex;

import android.text.TextUtils;

import com.dordeno.mobile.component.common.AIFrameInfo;
import com.dordeno.mobile.component.common._AIEventReporter;
import com.dordeno.mobile.component.smarttrim.AutoCropMulti;
import com.dordeno.mobile.component.smarttrim.QSmartTrim;

public class PelteRexEngine {
    /**
     * Lazily created by getInstance; volatile so that a thread reading it through double-checked
     * locking sees a fully built object.
     */
    public volatile static PelteRexEngine instance = null;
    /**
     * Default model directory, used when customPath is empty and as the fallback after a
     * custom-path init fails; it is not assigned in this class.
     */
    public volatile String modelPath;
    /**
     * Override set through setCustomPath (PelteRexModelApi.setCustomModelPath forwards here); null
     * or empty means modelPath is used, and a failed init resets it to null.
     */
    public volatile String customPath;

    /**
     * Double-checked locking: the unsynchronized first test keeps the common path lock-free, and
     * the second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static PelteRexEngine getInstance() {
        if (instance == null) {
            synchronized (PelteRexEngine.class) {
                if (instance == null) {
                    instance = new PelteRexEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an auto-crop native handle, or 0 if both attempts fail. Example: customPath "/x"
     * fails, a report is sent naming "/x", customPath becomes null and AutoCropInit(modelPath)
     * runs; if that also returns 0, a second report names modelPath.
     */
    public static long createAutoCropHandler() {
        // TextUtils.isEmpty treats null and zero-length alike, so either one selects modelPath.
        boolean useCustom = !TextUtils.isEmpty(PelteRexEngine.getInstance().customPath);
        String path;
        if (useCustom) {
            path = PelteRexEngine.getInstance().customPath;
        } else {
            path = PelteRexEngine.getInstance().modelPath;
        }
        long handle = QSmartTrim.AutoCropInit(path);
        if (handle == 0) {
            _AIEventReporter.reportALGInitFail(getReportType(),
                    1051,
                    "init error",
                    path);
        }
        // Retrying makes sense only after a custom path failed; if modelPath itself failed there
        // is nothing left to fall back to.
        if (handle == 0 && useCustom) {
            path = PelteRexEngine.getInstance().modelPath;
            // Clearing the shared override before retrying means later create calls, including
            // createMultiCropHandler, go straight to modelPath until a custom path is set again.
            PelteRexEngine.getInstance().setCustomPath(null);
            handle = QSmartTrim.AutoCropInit(path);
            if (handle == 0) {
                _AIEventReporter.reportALGInitFail(getReportType(),
                        1051,
                        "init error",
                        path);
            }
        }
        return handle;
    }

    /**
     * Uses the same custom-then-default fallback as createAutoCropHandler, but sends no failure
     * report on either attempt; the three flags go to MultiCropInit in the order received. Returns
     * 0 on failure.
     */
    public static long createMultiCropHandler(boolean useObjectDet, boolean useBodyDet, boolean useSalientDet) {
        boolean useCustom = !TextUtils.isEmpty(PelteRexEngine.getInstance().customPath);
        String path;
        if (useCustom) {
            path = PelteRexEngine.getInstance().customPath;
        } else {
            path = PelteRexEngine.getInstance().modelPath;
        }
        long handle = QSmartTrim.MultiCropInit(path, useObjectDet, useBodyDet, useSalientDet);
        if (handle == 0 && useCustom) {
            path = PelteRexEngine.getInstance().modelPath;
            PelteRexEngine.getInstance().setCustomPath(null);
            handle = QSmartTrim.MultiCropInit(path, useObjectDet, useBodyDet, useSalientDet);
        }
        return handle;
    }

    /**
     * Type code passed with init-failure reports and to PelteRexModelApi.getDftModelInfo, so both
     * identify this engine the same way.
     */
    public static int getReportType() {
        return 1;
    }

    /**
     * Thin wrapper: the handle should come from the auto-crop creators, and all options plus the
     * caller's int array go unchanged to the native call, whose int result is returned as is.
     */
    public int getRecommendBoxFromBuffer(long auto_crop_handle, AIFrameInfo frame, float confidence, boolean use_object_det, boolean use_body_det, boolean use_saliency, int saliency_type, boolean use_contour, float contour_threshold, int contour_side_threshold, int[] out_recommend_trim_box) {
        return QSmartTrim.AutoCropGetRecommendBoxFromBuffer(auto_crop_handle, frame, confidence, use_object_det, use_body_det,
                use_saliency, saliency_type, use_contour, contour_threshold, contour_side_threshold, out_recommend_trim_box);
    }

    public int getRecommendBoxFromPath(long auto_crop_handle, String filePath, float confidence, boolean use_object_det, boolean use_body_det, boolean use_saliency, int saliency_type, boolean use_contour, float contour_threshold, int contour_side_threshold, int[] out_recommend_trim_box) {
        return QSmartTrim.AutoCropGetRecommendBoxFromPath(auto_crop_handle, filePath, confidence,
                use_object_det, use_body_det, use_saliency, saliency_type, use_contour, contour_threshold, contour_side_threshold,
                out_recommend_trim_box);
    }

    /**
     * Instance entry point to the static creator, so callers holding the singleton get the same
     * fallback behavior.
     */
    public long createDefaultHandler() {
        return createAutoCropHandler();
    }

    /**
     * Counterpart of createAutoCropHandler and createDefaultHandler; the handle is passed through
     * with no zero check here.
     */
    public void releaseAutoCrop(long handle) {
        QSmartTrim.AutoCropRelease(handle);
    }

    /**
     * The buffer variant returns an AIFrameInfo from the native call, while the path variant below
     * takes an output image path and returns an int; both take an auto-crop handle.
     */
    public AIFrameInfo cropWithAspectRatioFromBuffer(long autoCropHandle, AIFrameInfo frame, float ratio, int resolution,
                                                     boolean isForcedCrop, boolean useBodyDetection, boolean isReturnImage,
                                                     int maxOutLength, boolean useContour, float contourThreshold,
                                                     int contourLength) {

        return QSmartTrim.AutoCropWithAspectRatioFromBuffer(autoCropHandle, frame, ratio, resolution,
                isForcedCrop, useBodyDetection, isReturnImage,
                maxOutLength, useContour, contourThreshold,
                contourLength);
    }

    public int cropWithAspectRatioFromPath(long autoCropHandle, String filePath, String outImagePath, float ratio,
                                           boolean isForcedCrop, boolean useBodyDetection, boolean isReturnImage,
                                           int maxOutLength, boolean useContour, float contourThreshold,
                                           int contourLength) {
        return QSmartTrim.AutoCropWithAspectRatioFromPath(autoCropHandle, filePath, outImagePath, ratio,
                isForcedCrop, useBodyDetection, isReturnImage,
                maxOutLength, useContour, contourThreshold,
                contourLength);
    }

    public AIFrameInfo cropWithSideLengthFromBuffer(long autoCropHandle, AIFrameInfo frame, int maxLength, int minLength,
                                                    int resolution, boolean isForcedCrop, boolean useBodyDetection, boolean isReturnImage,
                                                    int maxOutLength, boolean useContour, float contourThreshold, int contourLength) {
        return QSmartTrim.AutoCropWithSideLengthFromBuffer(autoCropHandle, frame, maxLength, minLength,
                resolution, isForcedCrop, useBodyDetection, isReturnImage,
                maxOutLength, useContour, contourThreshold, contourLength);
    }

    public int cropWithSideLengthFromPath(long autoCropHandle, String filePath, String outImagePath, int maxLength, int minLength,
                                          boolean isForcedCrop, boolean useBodyDetection, boolean isReturnImage,
                                          int maxOutLength, boolean useContour, float contourThreshold, int contourLength) {
        return QSmartTrim.AutoCropWithSideLengthFromPath(autoCropHandle, filePath, outImagePath,
                maxLength, minLength, isForcedCrop, useBodyDetection,
                isReturnImage, maxOutLength, useContour,
                contourThreshold, contourLength);
    }

    /**
     * Takes a handle from createMultiCropHandler or createDefaultMultiCropHandler; the frame and
     * flags pass through to QSmartTrim unchanged.
     */
    public AutoCropMulti multiCropFromBuffer(long multiCropHandle, AIFrameInfo frame,
                                             boolean useObjectDet, boolean saliencyDet, boolean useBodyDet) {
        return QSmartTrim.MultiCropFromBuffer(multiCropHandle, frame, useObjectDet, saliencyDet, useBodyDet);
    }

    public AutoCropMulti multiCropFromPath(long multiCropHandle, String filePath,
                                           boolean useObjectDet, boolean saliencyDet, boolean useBodyDet) {

        return QSmartTrim.MultiCropFromPath(multiCropHandle, filePath, useObjectDet, saliencyDet, useBodyDet);
    }

    public long createDefaultMultiCropHandler(boolean useObjectDet, boolean saliencyDet, boolean useBodyDet) {
        return createMultiCropHandler(useObjectDet, saliencyDet, useBodyDet);
    }

    /**
     * Counterpart of the multi-crop creators; auto-crop handles go to releaseAutoCrop instead.
     */
    public void releaseMultiCrop(long multiCropHandle) {
        QSmartTrim.MultiCropRelease(multiCropHandle);
    }

    /**
     * Passes subjectBox, together with the side-length and contour options, to the native
     * single-target call and returns its frame; the path variant below returns an int instead.
     */
    public AIFrameInfo singleTargetCropFromBuffer(long singleTargetCropHandle, AIFrameInfo frame, int[] subjectBox,
                                                  int maxLength, int minLength, int resolution,
                                                  boolean isForcedCrop, boolean useBodyDetection,
                                                  boolean isReturnImage, int maxOutLength, boolean useContour,
                                                  float contourThreshold, int contourLength) {
        return QSmartTrim.SingleTargetCropWithSideLengthFromBuffer(singleTargetCropHandle, frame, subjectBox, maxLength, minLength,
                resolution, isForcedCrop, useBodyDetection, isReturnImage, maxOutLength, useContour
                , contourThreshold, contourLength);

    }

    public int singleTargetCropFromPath(long singleTargetCropHandle, String filePath, String outImagePath, int[] subjectBox,
                                               int maxLength, int minLength, boolean isForcedCrop,
                                               boolean useBodyDetection, boolean isReturnImage, int maxOutLength,
                                               boolean useContour, float contourThreshold, int contourLength) {
        return QSmartTrim.SingleTargetCropWithSideLengthFromPath(singleTargetCropHandle, filePath, outImagePath, subjectBox
                , maxLength, minLength, isForcedCrop, useBodyDetection
                , isReturnImage, maxOutLength, useContour, contourThreshold, contourLength);

    }

    /**
     * Gives the path the next create call tries first: customPath when it is non-empty, else
     * modelPath. It reads through getInstance rather than this, which is the same object when
     * called on the singleton.
     */
    public String getModelPath() {
        if (!TextUtils.isEmpty(PelteRexEngine.getInstance().customPath))
            return PelteRexEngine.getInstance().customPath;
        return PelteRexEngine.getInstance().modelPath;
    }

    /**
     * Plain setter with no validation, so a bad path shows up only when a create call fails and
     * falls back.
     */
    public void setCustomPath(String customPath) {
        this.customPath = customPath;
    }

}
