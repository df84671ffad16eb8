/*
 * Contract for tracking a theme's opening and closing clips across storyboard edits.
 */
package app.engine.theme;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.work.BaseOperate;

/**
 * 操作Clip的控制器
 *
 */
public interface ThemeClips {

    void applyOperate(BaseOperate baseOperate);

    ElteRelV2 getFirstClip();

    ElteRelV2 getLastClip();

    void release();

    void reload();
}
