/*
 * Gives each subclass one preference store, named by the subclass's getKeyName and opened through
 * PrefStoreManager when the object is constructed.
 */
package app.ui.holder;

import app.util2.AppUtils;
import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

public abstract class ProviderHolder {

    public ProviderHolder() {
    }

    /**
     * 获取该对象内部持有的偏好设置存储
     *
     * @return 偏好设置存储
     */
    public PrefStore getService() {
        return this.service;
    }

    /**
     * 获取该偏好设置存储的名称
     *
     * @return 偏好存储名称
     */
    public abstract String getKeyName();

    /**
     * 内部保存的偏好设置存储
     */
    public final PrefStore service;

    /**
     * 初始化
     */
    {
        // Instance initializers run inside the base constructor, before the subclass's fields are
        // assigned, so getKeyName must not depend on the subclass's own instance fields.
        this.service = PrefStoreManager.getStore(AppUtils.getApplication(), this.getKeyName());
    }
}
