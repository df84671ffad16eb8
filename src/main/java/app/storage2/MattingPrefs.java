/*
 * Stores one custom model path per integer model id in the private preferences file
 * "matting_share_pref". Call init on the shared instance first; until then getCustomModelPath
 * returns null and setCustomModelPath does nothing.
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 抠图模型自定义路径配置管理类
 * <p>
 * 存储和读取抠图功能的自定义模型路径
 * 支持为不同模型ID配置独立的自定义路径
 */
public class MattingPrefs {

    public SharedPreferences prefs;
    /**
     * One editor is created at init and reused for every write.
     */
    public SharedPreferences.Editor editor;
    public boolean initialized = false;

    public static volatile MattingPrefs instance;

    /**
     * 获取单例实例（线程安全）
     *
     * @return MattingPrefs实例
     */
    public static synchronized MattingPrefs getInstance() {
        if (instance == null) {
            instance = new MattingPrefs();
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
        // Runs at most once: after a successful load both guards are set, so later calls with
        // other contexts change nothing.
        if (this.prefs == null && !this.initialized) {
            // The preferences are loaded through the application context.
            this.prefs = context.getApplicationContext().getSharedPreferences("matting_share_pref", Context.MODE_PRIVATE);
            if (this.prefs != null) {
                this.editor = this.prefs.edit();
                this.initialized = true;
            }
        }
    }

    /**
     * 获取指定模型的自定义路径
     * <p>
     * Key格式: "{modelId}_custom_ai_model_path"
     * 例如: "0_custom_ai_model_path"
     *
     * @param modelId 模型ID
     * @return 自定义模型路径，未配置时返回null
     */
    public String getCustomModelPath(int modelId) {
        // E.g. modelId 12 reads the key "12_custom_ai_model_path".
        return this.initialized && this.prefs != null
            ? this.prefs.getString(modelId + "_custom_ai_model_path", null)
            : null;
    }

    /**
     * 设置指定模型的自定义路径
     *
     * @param modelId 模型ID
     * @param customPath 自定义模型路径，null表示清除配置
     */
    public void setCustomModelPath(int modelId, String customPath) {
        if (this.initialized && this.prefs != null) {
            this.editor.putString(modelId + "_custom_ai_model_path", customPath);
            // commit writes synchronously and returns only when the write has finished.
            this.editor.commit();
        }
    }
}
