package app.face.landmark;

import com.dordeno.mobile.component.facelandmark.AIFaceCfg;

public class FaceLandmarkHelper {

    public FaceLandmarkHelper(AIFaceCfg mConfig){
        //初始化
        FaceLandmarkCore.getInstance().init(mConfig);
    }


}
