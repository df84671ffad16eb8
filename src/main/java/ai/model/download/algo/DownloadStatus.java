/*
 * Value object passed to DownloadListener.onStatus. It carries a status code, an optional error
 * code and message, and model metadata copied from an AlgoModelV2Response.Item. Each constructor
 * fills more fields than the one before it. Unfilled ints stay 0 and strings stay null, and
 * toString prints all of them.
 */
package ai.model.download.algo;

import com.dordeno.mobile.platform.support.api.model.AlgoModelV2Response;

public class DownloadStatus {

    public int status;
    public int aiType;
    public int errCode;
    public String errMsg;
    public int platform;
    public int accuracy;
    public String version;
    public String modelUrl;//下载的url
    public String modelPath;

    /**
     * Leaves errCode, aiType, platform and accuracy at 0 and every string null.
     */
    public DownloadStatus(int status) {
        this.status = status;
    }

    public DownloadStatus(int status, int errCode, String errMsg) {
        this.status = status;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    /**
     * Copies algoType into aiType, along with platform, accuracy, version and download URL. A null
     * item throws NullPointerException.
     */
    public DownloadStatus(int status, int errCode, String errMsg, AlgoModelV2Response.Item algoModelResData) {
        this.status = status;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.aiType = algoModelResData.algoType;
        this.platform = algoModelResData.modelPlatform;
        this.accuracy = algoModelResData.modelAccuracy;
        this.version = algoModelResData.modelVersion;
        this.modelUrl = algoModelResData.downUrl;
    }

    /**
     * The only constructor that sets modelPath; otherwise the same as the one above.
     */
    public DownloadStatus(int status, int errCode, String errMsg, String modelPath, AlgoModelV2Response.Item algoModelResData) {
        this.status = status;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.modelPath = modelPath;
        this.aiType =algoModelResData.algoType;
        this.platform = algoModelResData.modelPlatform;
        this.accuracy = algoModelResData.modelAccuracy;
        this.version = algoModelResData.modelVersion;
        this.modelUrl = algoModelResData.downUrl;
    }


    @Override
    public String toString() {
        return "DownloadStatus{" +
                "status=" + status +
                ", aiType=" + aiType +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", platform=" + platform +
                ", accuracy=" + accuracy +
                ", version='" + version + '\'' +
                ", modelUrl='" + modelUrl + '\'' +
                ", modelPath='" + modelPath + '\'' +
                '}';
    }
}
