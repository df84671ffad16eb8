/*
 * Loads the template details for a category through TemplateManager and converts them into
 * TemplateItems for the callback. A null callback makes both results go nowhere.
 */
package effect.template.loader;

import app.template.model.TemplateItem;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.editor.TemplateListener;
import app.template.TemplateManager;
import app.template.xyt.XytFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * 特效模板加载管理类
 */
public class TemplateLoader {

    /**
     * 加载模板列表结果回调
     */
    public interface TemplateLoadCallback {
        /**
         * 模板加载成功回调
         */
        void onTemplatesLoaded(List<TemplateItem> templates);

        /**
         * 模板加载失败
         */
        void onTemplatesError(int errorCode, String errorMsg);
    }

    /**
     * 加载模板列表
     *
     * @param categoryCode 模板类别Code
     * @param callback     加载回调
     */
    public void loadTemplates(String categoryCode, TemplateLoadCallback callback) {
        TemplateManager.loadPackageDetails(categoryCode, new TemplateListener<List<QETemplateInfo>>() {
            @Override
            public void onResult(TemplateListener.ResultType resultType, List<QETemplateInfo> details) {
                // The details are converted whatever resultType reports.
                List<TemplateItem> list = toEffectItems(details);

                if (callback != null) {
                    callback.onTemplatesLoaded(list);
                }
            }

            @Override
            public void onError(int code, String msg) {
                String errorMsg = msg + "code:" + code;
                if (callback != null) {
                    // The callback gets the error code and the message as received.
                    callback.onTemplatesError(code, msg);
                }
            }
        });
    }

    /**
     * 类型转换
     */
    public final List<TemplateItem> toEffectItems(List<QETemplateInfo> list) {
        List<TemplateItem> effects = new ArrayList<>();
        // A null or empty detail list yields an empty list, never null.
        if (list == null || list.size() == 0) {
            return effects;
        }

        for (QETemplateInfo details : list) {
            TemplateItem effect = new TemplateItem();
            effect.setTemplateInfo(details);
            effect.setPending(false);
            // An item counts as completed when its template id, converted from hex, is installed.
            effect.setCompleted(XytFacade.isInstalled(XytFacade.ttidHexToLong(details.templateCode)));
            effects.add(effect);
        }
        return effects;
    }
}
