/*
 * Holds the process-wide engine settings. init stores the application Context and the caller's
 * init data, prepares preferences, runs migrations, registers the asset manager with the native
 * asset layer, builds the ProjectPaths, marks the config initialized and then asks the Refreshable
 * service to refresh. Every getter except getEngineInfo calls checkInitialized first, so calling
 * one before init finishes throws QENoInitException. getAppVersion, getChannelName, getRegionCode
 * and getEngineProfile each return a path string taken from that ProjectPaths object.
 */
package app.engine;

import android.content.Context;
import android.content.res.AssetManager;

import app.engine.path.ProjectPaths;
import app.engine.prefs.PrefsManager;
import engine.template.TemplateResolver;
import app.refresh.Refreshable;

import com.dordeno.mobile.engine.QEInitData;
import com.dordeno.mobile.engine.error.QENoInitException;
import com.xiaojinzi.component.impl.service.ServiceManager;

import jallarix.engine.base.IQFilePathModifier;
import jallarix.utils.QStreamAssets;

/**
 * 引擎配置管理类
 * 负责引擎参数配置、初始化、资源加载等
 * 设计为单例
 */
public class EngineConfig  {

    // 单例实例
    public static volatile EngineConfig self;

    // 上下文对象，贯穿全局
    public Context appContext;

    // 引擎初始化配置数据
    public QEInitData initData;

    // 是否已初始化
    public boolean initialized = false;

    // 项目路径信息
    public ProjectPaths engineInfo;

    /**
     * 获取单例对象
     */
    public static EngineConfig getInstance() {
        // Creates the shared instance on first request; later calls return the same object held in
        // self.
        if (self == null) {
            self = new EngineConfig();
        }
        return self;
    }

    /**
     * 校验初始化状态，未初始化将抛异常
     */
    public void checkInitialized() {
        // initialized becomes true only at the end of init, after initData and engineInfo are both
        // assigned, so the checked getters can dereference them.
        if (!initialized) {
            throw new QENoInitException();
        }
    }

    /**
     * 获取默认字幕文本
     */
    public String getDefaultSubtitleText() {
        checkInitialized();
        return initData.dftSubtitleText;
    }

    /**
     * 返回 engineInfo 的 pointFile 路径
     */
    public String getAppVersion() {
        checkInitialized();
        // Returns the point-file path of the ProjectPaths built in init.
        return engineInfo.getPointFilePath();
    }

    /**
     * 获取应用上下文
     */
    public Context getAppContext() {
        checkInitialized();
        return this.appContext;
    }

    /**
     * 获取模板编辑监听器
     */
    public TemplateResolver getEditTemplateListener() {
        checkInitialized();
        return initData.iEditTemplateListener;
    }

    /**
     * 返回 engineInfo 的 tmp 路径
     */
    public String getChannelName() {
        checkInitialized();
        // Returns the tmp directory path; EngineHolder.initEngine writes this value to engine
        // property 1.
        return engineInfo.getTmpPath();
    }

    /**
     * 返回 engineInfo 的 skeleton 路径
     */
    public String getRegionCode() {
        checkInitialized();
        // Returns the skeleton path; EngineHolder.initEngine writes it to engine property 69.
        return engineInfo.getSkeletonPath();
    }

    /**
     * 获取文件路径修改器
     */
    public IQFilePathModifier getFilePathModifier() {
        checkInitialized();
        return initData.iQFilePathModifier;
    }

    /**
     * 获取引擎工程路径信息（不校验初始化状态）
     */
    public ProjectPaths getEngineInfo() {
        // Has no init check, so it returns null before init has built the paths, and callers must
        // handle that.
        return engineInfo;
    }

    /**
     * 返回 engineInfo 的 seg 路径
     */
    public String getEngineProfile() {
        checkInitialized();
        // Returns the seg path; EngineHolder.initEngine writes it to engine property 64.
        return engineInfo.getSegPath();
    }

    /**
     * 初始化引擎参数配置，可重复调用但只会初始化一次
     * @param context 当前应用的Context
     * @param initData 引擎启动必要的参数配置
     */
    public synchronized void init(Context context, QEInitData initData) {
        // 防止多次初始化
        if (initialized) {
            // A second call returns here and ignores its arguments, even a different initData;
            // synchronized keeps two threads from both passing this check.
            return;
        }
        // 持有全局Context
        appContext = context.getApplicationContext();

        // 初始化 PrefsManager
        PrefsManager.getInstance().init(appContext);

        MigrationTaskManager.run(0xffff);

        // 保存外部传入的初始化参数
        this.initData = initData;
        // 提前加载assets资源，确保引擎能访问工程内资源
        AssetManager assets = appContext.getAssets();
        // Assets are registered before ProjectPaths is built and before initialized is set;
        // loadAssets keeps its own flag, so it does nothing once an earlier load has succeeded.
        loadAssets(assets);
        // 构建项目所有路径结构
        engineInfo = new ProjectPaths(context, this.initData.appDir);
        // 标记为已初始化
        initialized = true;

        // 刷新
        Refreshable instance = ServiceManager.get(Refreshable.class);
        // Refresh runs after initialized is true, so code it reaches can already use the checked
        // getters.
        instance.refresh();
    }

    /**
     * Set only when native_Init returns without throwing; a failed attempt leaves it false, so the
     * next loadAssets call tries again.
     */
    public boolean assetsLoaded = false;

    /**
     * 加载assets资源，确保引擎可见
     */
    public final synchronized void loadAssets(AssetManager assetManager) {
        // 防止重复加载
        if (assetsLoaded) {
            return;
        }
        // The manager is stored on QStreamAssets even when native_Init then fails.
        QStreamAssets.mAssetManager = assetManager;
        try {
            // 初始化底层asset通道
            QStreamAssets.native_Init("assets_android://", assetManager);
            assetsLoaded = true;
        } catch (Throwable e) {
            // The failure is only printed; init carries on and still marks the config initialized.
            e.printStackTrace();
        }
    }

    /**
     * 是否支持社区
     */
    public boolean isSupportCommunity() {
        checkInitialized();
        return initData.isSupportCommunity;
    }

    /**
     * 引擎是否使用stuffClip
     */
    public boolean isUseStuffClip() {
        checkInitialized();
        return initData.isUseStuffClip;
    }
}
