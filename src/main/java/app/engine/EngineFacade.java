/*
 * Static entry points that route to the EngineConfig and EngineHolder singletons. Configuration
 * reads go to EngineConfig, while engine access and listener setup first call checkInitialized and
 * then delegate to EngineHolder. The ready flag is separate state that only setReady changes; init
 * does not touch it, so isReady and the config's initialized state can differ.
 */
package app.engine;

import android.content.Context;

import app.engine.path.ProjectPaths;
import engine.template.TemplateListener2;
import engine.template.TemplateResolver;

import com.dordeno.mobile.engine.QEInitData;

import jallarix.engine.QEngine;
import jallarix.engine.base.IQSessionStateListener;
import jallarix.engine.base.IQTextTransformer;

/**
 * EngineFacade 是引擎对外服务的统一入口（门面类）。
 * 用于 App 层其它模块快速访问项目引擎相关能力，无需关心内部实现。
 */
public class EngineFacade {

    // 标记引擎是否已初始化完毕
    public static volatile boolean ready;

    /**
     * 获取 Context 上下文，提供 App 级别调用能力
     */
    public static Context getAppContext() {
        return EngineConfig.getInstance().getAppContext();
    }

    /**
     * 获取引擎核心实例（QEngine），未初始化会抛异常
     */
    public static QEngine getEngine() {
        EngineConfig.getInstance().checkInitialized();
        // EngineHolder creates the engine on the first call and returns null when creation or the
        // license check fails, so callers must check the result.
        return EngineHolder.getInstance().getEngine();
    }

    /**
     * 获取字幕默认文本
     */
    public static String getDefaultSubtitleText() {
        return EngineConfig.getInstance().getDefaultSubtitleText();
    }

    /**
     * 改变引擎初始化状态
     * @param v true-已初始化，false-未初始化
     */
    public static void setReady(boolean v) {
        // Only this method writes ready; the field is volatile, so a value set on one thread is
        // visible to readers on other threads.
        ready = v;
    }

    /**
     * 获取引擎全局路径配置对象
     */
    public static ProjectPaths getEngineInfo() {
        // Unlike the other getters here, this one does not throw before init; it can return null
        // instead.
        return EngineConfig.getInstance().getEngineInfo();
    }

    /**
     * 查询引擎是否已初始化
     */
    public static boolean isReady() {
        return ready;
    }

    /**
     * 查询是否支持社区相关能力
     */
    public static boolean isSupportCommunity() {
        return EngineConfig.getInstance().isSupportCommunity();
    }

    /**
     * 查询是否使用 stuffClip
     */
    public static boolean isUseStuffClip() {
        return EngineConfig.getInstance().isUseStuffClip();
    }

    /**
     * 获取模板解析监听器
     */
    public static TemplateResolver getEditTemplateListener() {
        return EngineConfig.getInstance().getEditTemplateListener();
    }

    /**
     * 初始化引擎入口方法
     * @param appContext 上下文
     * @param initData 初始化参数
     */
    public static void init(Context appContext, QEInitData initData) {
        EngineConfig.getInstance().init(appContext, initData);
    }

    /**
     * 设置自定义编辑监听器
     */
    public static void setEditListener(TemplateListener2 editListener) {
        EngineConfig.getInstance().checkInitialized();
        // The listener is stored even when no engine exists yet, and the monitor callbacks set up
        // in initEngine read it for every log line.
        EngineHolder.getInstance().setEditListener(editListener);
    }

    /**
     * 设置自定义文本转换器
     */
    public static void setTextTransformer(IQTextTransformer textTransformer) {
        EngineConfig.getInstance().checkInitialized();
        // Takes effect only if the engine already exists; when it is called before any getEngine
        // call, the transformer is not applied.
        EngineHolder.getInstance().setTextTransformer(textTransformer);
    }

    /**
     * 启用或关闭会话状态监控
     * @param enable 是否启用
     */
    public static void enableSessionState(boolean enable, IQSessionStateListener listener) {
        EngineConfig.getInstance().checkInitialized();
        // Like setTextTransformer, this does nothing when no engine has been created yet.
        EngineHolder.getInstance().enableSessionState(enable, listener);
    }

    /**
     * 设置会话状态监听器
     */
    public static void setSessionStateTracking(boolean enable, IQSessionStateListener listener) {
        EngineConfig.getInstance().checkInitialized();
        // Differs from enableSessionState only in the engine property ids it writes: 70 and 71
        // instead of 65 and 66.
        EngineHolder.getInstance().setSessionStateTracking(enable, listener);
    }
}
