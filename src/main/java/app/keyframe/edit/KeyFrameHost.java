/*
 * Declares what KeyFrameEditor needs from its owner: the current effect model, editor engine,
 * workspace, playback time, scale percent, and mask data built for mask making or for plain key
 * frames.
 */
package app.keyframe.edit;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.project.IQEWorkSpace;

import editor.template.BaseController2;

import jallarix.engine.clip.QKeyFrameMaskData;

public interface KeyFrameHost {

    QKeyFrameMaskData.Value getMaskData(boolean isMaskMake, boolean needEffect);

    int getCurrentTime();

    int getScalePercent();

    BaseController2 getEditorEngine();

    IQEWorkSpace getWorkSpace();

    EffectDataModel getCurrentModel();
}
