/*
 * Opens a slideshow session on the given engine and loads a project file into it, turning the
 * asynchronous load into a blocking call. A failed init returns at once with ERROR_INIT. After a
 * successful LoadStoryboard call, the calling thread waits until the load listener reports status
 * 4. The listener collects error codes into the shared result. After the load step, a session
 * whose result is not a success is uninitialised before returning.
 */
package app.export.slideshow;

import com.dordeno.mobile.engine.project.slide.QESlideShowResult;

import jallarix.engine.QEngine;
import jallarix.engine.base.IQSessionStateListener;
import jallarix.engine.base.QSessionState;
import jallarix.engine.slideshowsession.QSlideShowSession;

/**
 * 幻灯片会话加载器。
 * 封装 QSlideShowSession 的初始化、加载及异步等待逻辑，
 * 返回包含会话和错误码的 QESlideShowResult。
 *
 */
public class SlideShowLoader {

    /**
     * 开启一个 SlideShow Session，指定 SlideShow 工程文件路径，读取数据
     *
     * @param filePath 文件地址
     * @return 返回 QESlideShowResult
     */
    public static QESlideShowResult openSlideShowSession(
            QEngine engine,
            final String filePath) {
        // Final so both anonymous listeners can write into the same result.
        final QESlideShowResult result = new QESlideShowResult();
        QSlideShowSession session = new QSlideShowSession();

        // The init listener only builds a status string and returns 0; it does not change the
        // result.
        int iRet = session.init(engine, new IQSessionStateListener() {
            @Override
            public int onSessionStatus(QSessionState qSessionState) {
                String statusLog = "SlideSession init onSessionStatus: State = " + qSessionState.getStatus() + " ErrCode = " + qSessionState.getErrorCode() + " Duration = " + qSessionState.getDuration() + " CurrTime = " + qSessionState.getCurrentTime();
                return 0;
            }
        });

        // A non-zero init code is stored as the engine error with ERROR_INIT, and the session is
        // not attached to the result.
        if (iRet != 0) {
            result.clientErrorCode = QESlideShowResult.ERROR_INIT;
            result.engineErrorCode = iRet;
        } else {
            result.slideShowSession = session;
        }

        // Stops here when init failed, so LoadStoryboard is only called on a session that
        // initialised.
        if (!result.success()) {
            return result;
        }
        final Object lock = new Object();
        // A one-element array lets the listener set the flag even though captured locals must be
        // effectively final; it is read and written only while holding lock.
        final boolean[] loaded = new boolean[1];
        String loadLog = "load SlideSession=" + filePath;
        iRet = session.LoadStoryboard(filePath, new IQSessionStateListener() {
            @Override
            public int onSessionStatus(QSessionState qSessionState) {
                // A null state returns 0xFF007 to the engine without touching the result or waking
                // the waiting thread.
                if (qSessionState == null) {
                    return 0xFF007;
                }
                String statusLog = "SlideSession onSessionStatus: State = " + qSessionState.getStatus() + " ErrCode = " + qSessionState.getErrorCode() + " Duration = " + qSessionState.getDuration() + " CurrTime = " + qSessionState.getCurrentTime();

                // Code 9428997 only sets templateMissing; every other non-zero code overwrites
                // engineErrorCode, so the last one reported wins.
                if ((9428997 == qSessionState.getErrorCode())) {
                    result.templateMissing = true;
                }

                if (qSessionState.getErrorCode() != 0
                        && (9428997 != qSessionState.getErrorCode())) {
                    result.engineErrorCode = qSessionState.getErrorCode();
                }

                // 状态 4 时唤醒等待加载完成的线程
                if (4 == qSessionState.getStatus()) {
                    // The flag is set before notifying, so a status 4 that arrives before the
                    // caller starts waiting is not lost.
                    synchronized (lock) {
                        loaded[0] = true;
                        lock.notify();
                    }
                }

                return 0;
            }
        });


        // A failed LoadStoryboard call gets ERROR_LOAD, and the session is uninitialised and
        // dropped without any wait.
        if (iRet != 0) {
            result.clientErrorCode = QESlideShowResult.ERROR_LOAD;
            result.engineErrorCode = iRet;
            session.unInit();
            result.slideShowSession = null;
            return result;
        } else {
            synchronized (lock) {
                try {
                    // Waiting in a loop on the flag covers spurious wakeups; the call blocks until
                    // status 4 arrives or the thread is interrupted.
                    while (!loaded[0]) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    result.clientErrorCode = QESlideShowResult.ERROR_LOAD;
                }
            }
        }
        String resultLog = "load SlideSession error" + "loadResult=" + result;
        // A result that success() rejects has its session uninitialised here, while the session
        // reference stays in the result.
        if (!result.success() && result.slideShowSession != null) {
            result.slideShowSession.unInit();
        }

        return result;
    }
}
