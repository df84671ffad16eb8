package app.legacy.base.vip;

import com.dordeno.mobile.engine.project.IQEWorkSpace;

/**
 * The editor's Pro service (module-editor's service table registers it). The editor hands it the
 * workspace being edited before it routes to a Pro page (subscription, watermark removal).
 */
public interface VipService {

    void setWorkSpace(IQEWorkSpace workSpace);
}
