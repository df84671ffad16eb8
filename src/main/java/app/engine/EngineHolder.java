/*
 * Owns the single engine instance. getEngine creates it on first use through initEngine, which
 * creates the engine from the bundled license file, attaches a log monitor that forwards each
 * message to the current edit listener, and writes a fixed set of properties, including paths read
 * from EngineConfig. A non-zero result from initEngine makes getEngine call releaseEngine and
 * return null, so the next getEngine call starts over. The template adapter and codec query are
 * built once in the constructor and handed to whichever engine is created.
 */
package app.engine;

import android.annotation.SuppressLint;

import engine.resource.ResourcePaths;
import engine.template.TemplateListener2;

import com.dordeno.mobile.engine.impl.QEQHWCodecQuery;
import com.dordeno.mobile.engine.impl.QEQTemplateAdapter;

import jallarix.engine.QEngine;
import jallarix.engine.base.IQFilePathModifier;
import jallarix.engine.base.IQHWCodecQuery;
import jallarix.engine.base.IQSessionStateListener;
import jallarix.engine.base.IQTemplateAdapter;
import jallarix.engine.base.IQTextTransformer;
import jallarix.engine.base.monitor.IQMonitorListener;
import jallarix.engine.base.monitor.QMonitor;
import jallarix.utils.LogUtils;
import jallarix.utils.QPoint;

/**
 * EngineHolder 用于管理和持有唯一的剪辑引擎实例，相当于引擎的“保险柜”。
 * 负责引擎的初始化、参数设置、授权文件配置以及监听器的配置。
 */
public class EngineHolder {

    public static volatile EngineHolder instance;  // 单例实例
    /**
     * Volatile, so threads that read engine outside the synchronized getEngine see the latest
     * assignment.
     */
    public volatile QEngine engine;                // 剪辑引擎内核实例
    public TemplateListener2 editListener;         // 模板编辑回调监听

    // 模板适配器与硬件编解码查询
    public IQTemplateAdapter templateAdapter ;
    public IQHWCodecQuery hwCodecQuery ;

    // 单例方法，外部通过它获取同一个EngineHolder对象
    public static EngineHolder getInstance() {
        if (instance == null) {
            instance = new EngineHolder();
        }
        return instance;
    }

    /**
     * Both helper objects outlive any single engine; releaseEngine leaves them in place.
     */
    public EngineHolder() {
        // 初始化模板适配器和硬件编解码查询接口
        this.templateAdapter = new QEQTemplateAdapter();
        this.hwCodecQuery = new QEQHWCodecQuery();
    }

    /**
     * 初始化剪辑引擎，设置授权、参数、监听等
     * @return 0:成功  1:引擎创建失败  3:授权验证失败
     */
    @SuppressLint("UseValueOf")
    public final int initEngine() {
        if (engine != null) {
            return 0; // 已初始化过，不再重复创建
        }
        int authAppFile;
        try {
            // The field is assigned before create runs, so after a create failure engine is
            // non-null; getEngine then clears it through releaseEngine.
            engine = new QEngine();
            // 使用 license 文件创建引擎
            authAppFile = engine.create("assets_android://engine/ini/license.txt");
        } catch (Throwable t) {
            // Code 1 covers a throw from either the constructor or create.
            return 1;
        }
        if (authAppFile != 0) {
            return 3; // 授权文件无效
        }
        // 引擎日志监控设置，日志同时转发给editListener
        try {
            // Any failure in monitor setup is logged and ignored, so the engine still receives its
            // properties and initEngine can still return 0.
            QMonitor qMonitor = QMonitor.createInstance();
            int iSetPropLog = qMonitor.setProp(1, 4);
            qMonitor.setProp(3, true);
            qMonitor.setProp(4, -4611686018426863617L);
            LogUtils.e("EngineLog","iSetPropLog:"+iSetPropLog);
            // The callback reads editListener on every call, so a listener set later through
            // setEditListener still receives messages.
            int iSetMonitorCallback = qMonitor.setProp(2, new IQMonitorListener() {
                @Override
                public void printLog(String s) {
                    // 日志输出
                    LogUtils.e("EngineLog",s);
                    if (editListener != null) {
                        editListener.onResult(s);
                    }
                }

                @Override
                public void traceLog(String s) {
                    // 链路追踪日志
                    LogUtils.e("EngineLog","traceLog:"+s);
                    if (editListener != null) {
                        editListener.onResult(s);
                    }
                }
            });
            LogUtils.e("EngineLog","setExternalRes:"+iSetMonitorCallback);
        } catch (Throwable e) {
            LogUtils.e("RouterEngineMetaInfo","Exception"+e);
        }

        engine.setProperty(7, false);
        engine.setProperty(6, 100);

        engine.setProperty(2, 2);

        engine.setProperty(3, 4);
        engine.setProperty(4, 2);
        engine.setProperty(5, 65537);

        // These three values are the tmp, seg and skeleton paths from ProjectPaths, read through
        // EngineConfig getters that throw if init has not finished.
        engine.setProperty(1, EngineConfig.getInstance().getChannelName());
        engine.setProperty(64, EngineConfig.getInstance().getEngineProfile());
        engine.setProperty(69, EngineConfig.getInstance().getRegionCode());
        QPoint qPoint = new QPoint(4096, 2160);
        engine.setProperty(9, qPoint);                     // 最大分辨率
        // 1800 * 1000 evaluates to 1,800,000.
        engine.setProperty(19, 1800 * 1000);

        // 模板适配器设置
        engine.setProperty(25, templateAdapter);

        // 硬件编码能力设置
        engine.setProperty(31, hwCodecQuery);

        // 自定义路径（如果有的话）
        IQFilePathModifier filePathModifier = EngineConfig.getInstance().getFilePathModifier();
        // Property 28 stays unset when initData carries no path modifier.
        if (filePathModifier != null) {
            engine.setProperty(28, filePathModifier);
        }

        engine.setProperty(20, 0);
        // 默认bgmID
        engine.setProperty(30, QEQTemplateAdapter.DFT_BGM_ID);
        // 默认损坏图片
        String corruptImagePath = ResourcePaths.getFilesPath() + "engine/ini/elnerex_default_corrupt_image.png";
        // This path and the codec path below are built under ResourcePaths.getFilesPath(), not
        // under the asset prefix used for the license file.
        engine.setProperty(35, corruptImagePath);
        // 硬件编解码能力配置
        String hwCodecCapPath = ResourcePaths.getFilesPath() + "engine/ini/hw_codec_cap.xml";
        engine.setProperty(38, hwCodecCapPath);

        return 0;
    }

    /**
     * 获取唯一的剪辑引擎实例，如果尚未初始化则自动初始化。
     * @return QEngine 或 null（初始化失败时）
     */
    public synchronized QEngine getEngine() {
        if (engine == null) {
            // Creation runs inside this synchronized method, so concurrent callers wait and then
            // all get the same engine, or null.
            int code = initEngine();
            if (code != 0) {
                // Clears a half-created engine so the next call starts over. For example, if
                // create returns a non-zero code, initEngine returns 3, the engine is destroyed
                // here and null is returned.
                releaseEngine();
                return null;
            }
            return engine;
        }
        return engine;
    }

    // 设置模板编辑监听
    public void setEditListener(TemplateListener2 iEditListener) {
        // Passing null stops forwarding of engine log lines, because both monitor callbacks skip a
        // null listener.
        this.editListener = iEditListener;
    }

    // 设置字幕转换器
    public void setTextTransformer(IQTextTransformer iQTextTransformer) {
        if (engine != null) {
            engine.setProperty(34, iQTextTransformer);
        }
    }

    // 释放引擎资源
    public final void releaseEngine() {
        try {
            if (engine != null) {
                // engine is cleared after destory returns; if destory throws, the catch clears the
                // reference and the error is ignored.
                engine.destory();
                engine = null;
            }
        } catch (Throwable t) {
            // 忽略异常
            engine = null;
        }
    }

    // 启用或禁用会话状态回调
    public void enableSessionState(boolean enable, IQSessionStateListener sessionStateListener) {
        if (engine != null) {
            engine.setProperty(65, enable);
            engine.setProperty(66, sessionStateListener);
        }
    }

    // 设置会话状态监听和统计
    public void setSessionStateTracking(boolean enable, IQSessionStateListener sessionStateListener) {
        if (engine != null) {
            engine.setProperty(70, enable);
            engine.setProperty(71, sessionStateListener);
        }
    }
}
