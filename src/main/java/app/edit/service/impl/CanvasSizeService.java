/*
 * Reads and changes the canvas aspect ratio and the current clip's background data for the
 * workspace held by WorkSpaceManager, behind the ClipService interface. Reads return null when the
 * needed data is missing, and setRatio defers its write into a Completable.
 */
package app.edit.service.impl;

import com.dordeno.mobile.engine.model.clip.ClipBgData;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.xiaojinzi.component.anno.ServiceAnno;
import com.xiaojinzi.component.impl.service.ServiceManager;

import editor.project.WorkSpaceManager;
import app.timeline.util.ClipLocator;
import app.engine.service.ClipService;
import app.effect.convert.StoryboardSizeUtils;
import app.engine.service2.StoryboardParamOps;
import app.video.size.AspectRatioUtil;
import app.engine.effect.ClipSizeOperate;

@ServiceAnno(ClipService.class)
public class CanvasSizeService implements ClipService {

    /**
     * Resolved once, when the service is constructed.
     */
    public StoryboardParamOps configService = ServiceManager.get(StoryboardParamOps.class);

    public VeMSize readCanvasSize(){
        Integer width = configService.getIntParam(WorkSpaceManager.INSTANCE.getWorkSpace().getStoryboard(),-1,"canvasFrameWidth");
        Integer height = configService.getIntParam(WorkSpaceManager.INSTANCE.getWorkSpace().getStoryboard(),-1,"canvasFrameHeight");
        // If either param is missing the result is null, and getOriginalRatio passes that on.
        if(width != null && height != null){
            return new VeMSize(width,height);
        }
        return null;
    }

    @Override
    public Float getOriginalRatio() {
       VeMSize canvasSize = readCanvasSize();
       if(canvasSize == null){
           return null;
       }
       // 1.0f forces float division, so 1080 by 1920 gives 0.5625 rather than integer 0; a zero
       // height gives Infinity or NaN, not an exception.
       return 1.0f * canvasSize.width / canvasSize.height;
    }

    @Override
    public ClipBgData getClipBgData() {
        ClipLocator.ClipHit clipHit = ClipLocator.getCurrentClip(WorkSpaceManager.INSTANCE.getWorkSpace());
        // No current clip gives null data.
        if(clipHit == null){
            return null;
        }
        return clipHit.clip.convertClipBgData();
    }

    @Override
    public io.reactivex.Completable setRatio(final float ratio) {
        // Nothing runs until the Completable is subscribed; the operation is built then, and a
        // ratio of zero or less sets the third ClipSizeOperate argument to true.
        return io.reactivex.Completable.fromAction(()->{
        VeMSize size = AspectRatioUtil.sizeFromRatio(ratio);
        WorkSpaceManager.INSTANCE.getWorkSpace().handleOperate(
                new ClipSizeOperate(0, size, ratio <= 0, 0));
        });
    }

    @Override
    public Float getCurrentRatio() {
        VeMSize veMSize = StoryboardSizeUtils.getStoryboardPointSize(WorkSpaceManager.INSTANCE.getWorkSpace().getStoryboard());
        if(veMSize == null){
            return null;
        }
        // Same width / height division as getOriginalRatio, but taken from the storyboard point size
        // rather than the stored canvas params.
        return 1f * veMSize.width / veMSize.height;
    }
}
