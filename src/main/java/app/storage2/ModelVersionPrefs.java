package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * AI模型版本管理工具类
 * <p>
 * 使用SharedPreferences存储和管理AI模型的版本信息
 * 用于判断模型是否需要更新或重新安装
 * <p>
 * 使用场景:
 * - 记录已安装模型的版本号
 * - 判断是否需要从assets复制新版本模型
 * - 支持多个模型独立的版本管理
 */
public class ModelVersionPrefs {

    /**
     * Null until init runs. Before that getInt returns the default and putInt does nothing, so
     * every model looks uninstalled.
     */
    public SharedPreferences prefs;
    public boolean initialized = false;

    /** SharedPreferences文件名 */
    public static final String FILE_NAME = "ve_ai_model_version_sp";

    /**
     * Created under the class lock, and no preferences are read until init.
     */
    public static volatile ModelVersionPrefs instance;

    /**
     * 获取单例实例（线程安全）
     *
     * @return ModelVersionPrefs实例
     */
    public static synchronized ModelVersionPrefs getInstance() {
        if (instance == null) {
            instance = new ModelVersionPrefs();
        }
        return instance;
    }

    /**
     * 初始化SharedPreferences
     *
     * @param context Android上下文
     * @return 始终返回true
     */
    public synchronized boolean init(Context context) {
        initPrefs(context);
        return true;
    }

    /**
     * 延迟初始化SharedPreferences
     *
     * @param context Android上下文
     */
    public final void initPrefs(Context context) {
        // Runs once per instance, and later contexts are ignored. The application context is taken
        // so no Activity is held.
        if (this.prefs == null && !this.initialized) {
            this.prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            if (this.prefs != null) {
                this.prefs.edit();
                this.initialized = true;
            }
        }
    }

    /**
     * 获取模型版本号
     *
     * @param key 版本号对应的key (如 "beat_model_version")
     * @param def 默认值（模型未安装时返回）
     * @return 模型版本号
     */
    public synchronized int getInt(String key, int def) {
        // A null key also returns def.
        return this.prefs != null && key != null ? this.prefs.getInt(key, def) : def;
    }

    /**
     * 保存模型版本号
     * <p>
     * 安装或更新模型后调用，记录当前版本号
     *
     * @param key 版本号对应的key
     * @param value 模型版本号
     */
    public synchronized void putInt(String key, int value) {
        if (this.prefs != null && key != null) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putInt(key, value);
            // commit writes synchronously, so the version is on disk before the caller goes on.
            editor.commit();
        }
    }
}
