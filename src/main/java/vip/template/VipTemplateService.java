package vip.template;

import com.dordeno.mobile.engine.project.IQEWorkSpace;

import app.legacy.base.vip.VipService;

/** The editor's Pro service: keeps the workspace the editor handed over last. */
public class VipTemplateService implements VipService {

    private IQEWorkSpace workSpace;

    @Override
    public void setWorkSpace(IQEWorkSpace workSpace) {
        this.workSpace = workSpace;
    }
}
