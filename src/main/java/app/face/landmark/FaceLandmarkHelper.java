/*
 * Runs one engine initialization and keeps its native handle, which is 0 when both model paths
 * failed.
 */
package app.face.landmark;

import com.dordeno.mobile.component.facelandmark.AIFaceCfg;

public class FaceLandmarkHelper {
    public long handle;

    public FaceLandmarkHelper(AIFaceCfg mConfig){
        //初始化
        handle = FaceLandmarkCore.getInstance().init(mConfig);
    }


}
