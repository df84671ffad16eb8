/*
 * Maintains the key frame list on the host's current effect model. Each new frame is built from
 * the view state's rectangle, the scale against the effect's stored rectangle, the scale percent,
 * the rotation and the mask data. The frame is inserted or swapped in, the list is kept sorted by
 * time with only that frame selected, and the list is handed to the editor engine. Every operation
 * reads the model, engine, workspace, time and mask data fresh from the host on each call. After
 * each change, rotations are unwrapped so neighbouring frames differ by at most half a turn, the
 * modified flag is set and the listener is told.
 */
package app.keyframe.edit;

import android.graphics.Rect;

import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import app.effect.convert.EffectModelConverter;
import app.video.size.RectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jallarix.engine.clip.QEffect;
import jallarix.engine.clip.QKeyFrameMaskData;
import jallarix.utils.QRect;

public class KeyFrameEditor {
    /**
     * Walks the list in order and rewrites each frame's rotation relative to the already adjusted
     * previous frame, so the list must already be sorted by time. The mask rotation is rewritten
     * too, but only when both frames have mask data. Results are cast back to int, dropping any
     * fraction, and a list of zero or one frames is left untouched.
     */
    public static void smoothRotations(ArrayList<EffectKeyFrameRange> keyFrameRanges) {
        if (keyFrameRanges.size() > 1) {
            for (int i = 1; i < keyFrameRanges.size(); i++) {
                EffectKeyFrameRange cur = keyFrameRanges.get(i);
                EffectKeyFrameRange prev = keyFrameRanges.get(i - 1);
                cur.rotation = (int) unwrapAngle(cur.rotation, prev.rotation, 1);
                if (cur.maskDataValue != null && prev.maskDataValue != null) {
                    // Mask rotations use a scale of 100, so the half window is 18000, matching the
                    // -18000..18000 range that createKeyFrameRange puts them in.
                    cur.maskDataValue.rotation = (int) unwrapAngle(cur.maskDataValue.rotation, prev.maskDataValue.rotation, 100);
                }
            }
        }
    }

    /**
     * Shifts currentAngle by whole turns of 360*scale until it lies within 180*scale of
     * previousAngle; callers pass positive scales. Example with scale 1: current 350 and previous
     * 10 give a delta of 340, above 180, so the result becomes -10. The delta is then -20 and the
     * loop ends. A delta of exactly plus or minus 180*scale is left as is.
     */
    public static float unwrapAngle(float currentAngle, float previousAngle, float scale) {
        float result = currentAngle;
        while (true) {
            float delta = result - previousAngle;
            float halfWindow = 180f * scale;
            if (delta > halfWindow) {
                result -= 360f * scale;
                continue;
            }
            if (delta < -halfWindow) {
                result += 360f * scale;
                continue;
            }
            break;
        }
        return result;
    }


    /**
     * Source of the current model, editor engine, workspace, playback time, scale percent and mask
     * data, used by nearly every method.
     */
    public KeyFrameHost host;
    /**
     * Shared comparator used to re-sort the list by curTime after each insertion.
     */
    public RangeTimeComparator timeComparator = new RangeTimeComparator();
    /**
     * Set true by every add or update; updateModified can set it either way and reports it to the
     * listener as 1 or 0.
     */
    public boolean modified;
    public StateListener listener;
    /**
     * updateKeyFrame looks this value up with indexOfTime as a key frame time and stores the
     * current time back into it; updateModified stores its index argument here.
     */
    public int selectedIndex;
    /**
     * When false, addKeyFrame and updateKeyFrame return at once without touching the list.
     */
    public boolean enabled = true;

    /**
     * Receives 1 when key frames have been changed, and 0 when updateModified clears the flag.
     */
    public interface StateListener {
        void onValueChanged(int value);
    }

    public KeyFrameEditor(KeyFrameHost host, StateListener listener) {
        this.host = host;
        this.listener = listener;
    }

    /**
     * Adds a key frame at an absolute time. Nothing happens when editing is disabled, when the
     * model, its view state or its rect area is missing, or when time is negative. Mask data is
     * requested as mask making only for type 3.
     */
    public void addKeyFrame(int time, int type, boolean needEffect) {
        if (!enabled) {
            return;
        }

        // Captured from the engine before the list changes, and passed to updateKeyFrames together
        // with the new list.
        EffectDataModel preModel = host.getEditorEngine().getEffectDataModel();
        EffectDataModel model = host.getCurrentModel();
        if (model != null && model.getScaleRotateViewState() != null) {

            ScaleRotateViewState viewState = model.getScaleRotateViewState();
            if (viewState.getRectArea() == null) {
                return;
            }

            if (time < 0) {
                return;
            }

            // When the model has no list yet a new one is used; it is not stored on the model here
            // and reaches the engine only through updateKeyFrames.
            ArrayList<EffectKeyFrameRange> keyFrameRanges = model.keyFrameRanges == null ? new ArrayList<>() : model.keyFrameRanges;

            // The host's scale percent is turned into a fraction, so 150 becomes 1.5.
            EffectKeyFrameRange keyFrame = createKeyFrameRange(
                    time,
                    RectUtil.toRect(viewState.getRectArea()),
                    viewState,
                    host.getScalePercent() / 100.0f,
                    host.getMaskData(type == 3, needEffect)
            );

            if (keyFrame != null) {
                // For type 3, frames without mask data are given the new frame's mask value
                // object, by reference and not copied. Every existing frame then takes the new
                // frame's reversed flag, so all frames agree on it. This runs before the new frame
                // joins the list.
                if (type == 3 && keyFrame.maskDataValue != null) {
                    int reversed = keyFrame.maskDataValue.reversed;
                    for (EffectKeyFrameRange frameRange : keyFrameRanges) {
                        if (frameRange.maskDataValue == null)
                            frameRange.maskDataValue = keyFrame.maskDataValue;

                        frameRange.maskDataValue.reversed = reversed;
                    }
                }

                // Only the frame being added stays selected.
                clearSelection(keyFrameRanges);
                keyFrame.select = true;
                keyFrameRanges.add(keyFrame);
                // Sorting keeps the list in time order for smoothRotations; Collections.sort is
                // stable, so frames with equal times keep their relative order.
                Collections.sort(keyFrameRanges, timeComparator);
            }

            // Smoothing runs for types 0, 1 and 3, and it runs even when no frame was created.
            if (type == 1 ||
                    type == 0 ||
                    type == 3) {
                smoothRotations(keyFrameRanges);
            }

            // The flag, the listener call and the engine update also happen when
            // createKeyFrameRange returned null.
            modified = true;
            if (listener != null)
                listener.onValueChanged(1);

            host.getEditorEngine().updateKeyFrames(keyFrameRanges, preModel);
        }
    }

    /**
     * Returns null when there is no model or destination range, or when curTime falls before the
     * start of that range; otherwise the frame takes its centre from keyFrameRect and its degree
     * from the model's view state.
     */
    public final EffectKeyFrameRange createKeyFrameRange(int curTime, Rect keyFrameRect, ScaleRotateViewState viewState, float scalePercent, QKeyFrameMaskData.Value maskValue) {
        EffectDataModel model = host.getCurrentModel();
        if (model == null)
            return null;

        VeRange trimVeRange = model.getDestRange();
        if (trimVeRange == null)
            return null;

        // Frames store both a time relative to the destination range and the absolute time:
        // curTime 1500 with range position 1000 gives an offset of 500.
        int timeOffset = curTime - trimVeRange.getmPosition();
        if (timeOffset < 0)
            return null;

        int degree;
        if (maskValue != null) { //将属性值从0-36000转换成-18000-18000
            degree = maskValue.rotation;
            // Values above 18000 lose a full turn, so 27000 becomes -9000 while 18000 stays; the
            // caller's maskValue is changed in place.
            if (degree > 18000) {
                degree = degree - 36000;
            }
            maskValue.rotation = degree;
        }
        // Scale is measured from the effect position's rect, which can differ from the
        // keyFrameRect passed in.
        float[] scale = computeScale(RectUtil.toRect(viewState.mEffectPosInfo.getRectArea()), host.getEditorEngine().getGroupId(), model);

        EffectKeyFrameRange keyFrame = new EffectKeyFrameRange(
                timeOffset,
                curTime,
                keyFrameRect.centerX(),
                keyFrameRect.centerY(),
                scale[0],
                scale[1],
                scalePercent,
                maskValue,
                (int) model.getScaleRotateViewState().mEffectPosInfo.degree
        );
        // When the effect is found in the storyboard and reports property 4208, that QRect
        // replaces the frame's keyFrameRect; otherwise the frame is returned as built.
        QEffect mCurEffect = EffectModelConverter.getEffectAt(host.getWorkSpace().getStoryboard(), host.getEditorEngine().getGroupId(), host.getEditorEngine().getEffectIndex());
        if (mCurEffect == null)
            return keyFrame;

        Object obj = mCurEffect.getProperty(4208);
        if (obj != null) {
            QRect rect = (QRect) obj;
            keyFrame.keyFrameRect = new Rect(rect.left, rect.top, rect.right, rect.bottom);
        }

        return keyFrame;
    }

    /**
     * Returns {scaleX, scaleY}, the rect's size divided by the QRect in the effect's property
     * 4208. It returns {1, 1} when the effect or the property is missing, or when the stored width
     * or height is zero. Example: a 200x100 rect against a stored 100x100 gives {2.0, 1.0}.
     */
    public float[] computeScale(Rect rect, int groupID, EffectDataModel model) {
        float[] scale = new float[]{1.0f, 1.0f};
        QEffect mCurEffect = EffectModelConverter.getEffectAt(host.getWorkSpace().getStoryboard(), groupID, host.getEditorEngine().getEffectIndex());
        //设置keyframe_rect
        if (model.keyFrameRanges == null || model.keyFrameRanges.size() == 0) {
            // Done only while the model has no key frames yet, before the property is read below.
            EffectModelConverter.setKeyframeRect(mCurEffect, rect);
        }

        if (mCurEffect == null)
            return scale;

        if (mCurEffect.getProperty(4208) == null)
            return scale;

        QRect keyframeRect = (QRect) mCurEffect.getProperty(4208);
        // A zero stored width or height returns the default instead of dividing, which for floats
        // would give infinity or NaN.
        if (keyframeRect.right - keyframeRect.left == 0 || keyframeRect.bottom - keyframeRect.top == 0) {
            return scale;
        }

        float scaleX = (float) rect.width() / (float) (keyframeRect.right - keyframeRect.left);
        float scaleY = (float) rect.height() / (float) (keyframeRect.bottom - keyframeRect.top);
        scale[0] = scaleX;
        scale[1] = scaleY;

        return scale;
    }

    public void refreshEditor() {
        host.getEditorEngine().refresh();
    }

    /**
     * Linear search for the first frame whose absolute curTime equals time. Returns -1 when the
     * host, model or list is missing or empty, or when no frame matches.
     */
    public final int indexOfTime(int time) {
        if (host == null)
            return -1;

        EffectDataModel model = host.getCurrentModel();
        if (model != null && model.keyFrameRanges != null && !model.keyFrameRanges.isEmpty()) {
            ArrayList<EffectKeyFrameRange> keyFrameRanges = model.keyFrameRanges;
            for (int i = 0; i < keyFrameRanges.size(); i++) {
                if (keyFrameRanges.get(i).curTime == time) {
                    return i;
                }
            }
        }

        return -1;
    }

    public boolean hasKeyFrames() {
        if (host.getCurrentModel() == null) {
            return false;
        }
        List<EffectKeyFrameRange> keyFrameRanges = host.getCurrentModel().keyFrameRanges;
        return keyFrameRanges != null && keyFrameRanges.size() != 0;
    }

    /**
     * Clears select on every frame; a null list is ignored.
     */
    public void clearSelection(List<EffectKeyFrameRange> keyFrameRanges) {
        if (keyFrameRanges == null)
            return;

        for (EffectKeyFrameRange keyFrameRange : keyFrameRanges) {
            keyFrameRange.select = false;
        }
    }

    /**
     * selectedIndex is replaced only when marking modified with a non-negative index.
     */
    public void updateModified(boolean modified, int index) {
        this.modified = modified;
        if (listener != null) {
            listener.onValueChanged(modified ? 1 : 0);
        }

        if (modified && index >= 0) {
            this.selectedIndex = index;
        }
    }

    /**
     * Replaces the selected frame with one built at the host's current time and view state. The
     * old frame is removed first and put back at its original index if the rect area is missing or
     * no new frame can be built, leaving the list as it was.
     */
    public void updateKeyFrame(int type, boolean needEffect) {
        if (!enabled) {
            return;
        }

        EffectDataModel preModel = host.getEditorEngine().getEffectDataModel();
        EffectDataModel model = host.getCurrentModel();
        if (model != null && model.getScaleRotateViewState() != null) {
            ArrayList<EffectKeyFrameRange> keyFrameRanges = model.keyFrameRanges;
            if (keyFrameRanges == null)
                return;

            // selectedIndex is read as a time here, so this finds the frame created or last
            // updated at that time.
            int index = indexOfTime(selectedIndex);
            if (index < 0)
                return;

            EffectKeyFrameRange effectKeyFrameRange = keyFrameRanges.remove(index);
            if (effectKeyFrameRange == null)
                return;

            int curTime = host.getCurrentTime();
            ScaleRotateViewState viewState = model.getScaleRotateViewState();
            if (viewState.getRectArea() == null) {
                keyFrameRanges.add(index, effectKeyFrameRange);
                return;
            }

            EffectKeyFrameRange keyFrame = createKeyFrameRange(
                    curTime,
                    RectUtil.toRect(viewState.getRectArea()),
                    viewState,
                    host.getScalePercent() / 100.0f,
                    host.getMaskData(type == 3, needEffect)
            );
            if (keyFrame == null) {
                keyFrameRanges.add(index, effectKeyFrameRange);
                return;
            }

            if (keyFrame != null) {
                if (type == 3 && keyFrame.maskDataValue != null) {
                    int reversed = keyFrame.maskDataValue.reversed;
                    for (EffectKeyFrameRange frameRange : keyFrameRanges) {
                        if (frameRange.maskDataValue == null)
                            frameRange.maskDataValue = keyFrame.maskDataValue;

                        frameRange.maskDataValue.reversed = reversed;
                    }
                }

                clearSelection(keyFrameRanges);
                keyFrame.select = true;
                keyFrameRanges.add(keyFrame);
                // Records the new frame's time so the next update finds it through indexOfTime.
                selectedIndex = curTime;
                Collections.sort(keyFrameRanges, timeComparator);
            }

            // Same smoothing, notification and engine update as in addKeyFrame.
            if (type == 1 ||
                    type == 0 ||
                    type == 3) {
                smoothRotations(keyFrameRanges);
            }

            modified = true;
            if (listener != null)
                listener.onValueChanged(1);

            host.getEditorEngine().updateKeyFrames(keyFrameRanges, preModel);
        }
    }
}
