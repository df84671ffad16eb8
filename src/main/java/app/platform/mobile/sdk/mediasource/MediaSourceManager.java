/*
 * Runs install attribution for the app through a process-wide singleton. initAsync moves the
 * static workState from unInit through initing to Sleep when the install was uploaded before;
 * otherwise it moves to inited and then to Working, where startWorkers starts each media source
 * with the shared MediaSourceStorage. reportSource is allowed only in inited or Working, and a
 * guard lets a single call go ahead. That call nudges the sources, then uploads the install report
 * on an IO thread and marks it uploaded on success. Attribution results pass through
 * onAttributionResult, which keeps and persists the first non-organic one and drops conflicting
 * ones.
 */
package app.platform.mobile.sdk.mediasource;

import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.dordeno.mobile.platform.mediasource.WorkState;
import com.dordeno.mobile.platform.mediasource.model.Attribution;
import com.dordeno.mobile.platform.mediasource.model.AttributionResult;
import com.dordeno.mobile.platform.mediasource.model.From;
import com.dordeno.mobile.platform.report.api.model.ReportSourceResponse;

import app.report.net.ReportRequest;
import mediasource.base.BaseMediaSource;
import mediasource.deeplink.DeepLinkEvent;
import mediasource.impl.AppsFlyerMediaSource;
import mediasource.impl.AttributionManager;
import mediasource.impl.AttributionTracker;
import mediasource.impl.FacebookMediaSource;
import mediasource.impl.MediaSourceGpReferer;
import mediasource.impl.MediaSourceHuaWei;
import mediasource.impl.MediaSourceServer;
import mediasource.impl.MediaSourceTiktok;
import mediasource.impl.UacMediaSource;
import mediasource.util.OaidProvider;
import mediasource.report.AttributionReporter;
import app.mediasource.MediaSourceTracker;

import com.google.gson.Gson;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class MediaSourceManager {

    public static long getStartTime() {
        return startTime;
    }

    /**
     * Captured when the class is first loaded, not when init runs.
     */
    public static final long startTime = System.currentTimeMillis();

    /**
     * Set by the first reportSource call that finds init done and the install not yet uploaded, so
     * only that call can ever report.
     */
    public static AtomicBoolean reportStarted = new AtomicBoolean(false);

    /**
     * Kept after startWorkers so that reportSource can ask the server source to retry; it stays
     * null before that.
     */
    public MediaSourceServer sourceTracker;

    public Attribution attribution = Attribution.ORGANIC;

    public boolean listenerEnabled = false;
    public MediaSourceCallback callback;

    /**
     * 日志上报参数
     */
    public JSONObject reportParams = null;

    public static volatile MediaSourceManager instance;
    /**
     * Checked only by startWorkers: with false, init still reaches inited but no source is
     * started.
     */
    public static boolean enabled = true;
    public static WorkState workState = WorkState.unInit;
    public MediaSourceStorage storage;

    /**
     * Double-checked locking; the volatile instance makes the constructed object visible to
     * threads that skip the lock.
     */
    public static MediaSourceManager getInstance() {
        if (instance == null) {
            synchronized (MediaSourceManager.class) {
                if (instance == null) {
                    instance = new MediaSourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Also overwrites the field, which changes the baseline that onAttributionResult compares
     * against; before init, with the manager's mode off, it yields ORGANIC.
     */
    public Attribution getAttribution() {
        if (AttributionManager.isMediaSourceEnabled()) {
            attribution = AttributionManager.getAttribution();
        } else {
            if (storage == null) {
                attribution = Attribution.ORGANIC;
            } else {
                attribution = storage.getAttribution();
            }
        }
        return attribution;
    }

    public synchronized void initAsync(final Context context, final boolean listenerEnabled, final MediaSourceCallback callback) {
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runInit(MediaSourceManager.this, context, listenerEnabled, callback);
            }
        }, "MediaSourceInit");
        thread.start();
    }

    public static void runInit(final MediaSourceManager target, final Context context, final boolean listenerEnabled, final MediaSourceCallback callback) {
        target.initWork(context, listenerEnabled, callback);
    }

    public final void initWork(Context context, boolean listenerEnabled, MediaSourceCallback callback) {
        synchronized (MediaSourceManager.class) {
            // Only the first caller to find unInit proceeds; every other caller returns at once,
            // even while the first is still initing.
            if (workState != WorkState.unInit) {
                return;
            }

            workState = WorkState.initing;
        }
        this.listenerEnabled = listenerEnabled;
        storage = new MediaSourceStorage(context);

        AttributionReporter.setCallback(callback);
        this.callback = callback;

        AttributionTracker.registerEventListener();
        AttributionReporter.setDeviceInfo(new MediaSourceTracker(context).getInfo());
        // The reported flag is seeded from uploaded only when its key is absent, so on an install
        // already uploaded the flag starts true; a stored value is kept.
        boolean uploaded = storage.isUploaded();
        if (!storage.hasTikTokReportedKey()) {
            storage.setTikTokReported(uploaded);
        }
        // An uploaded install goes to Sleep, which makes both startWorkers and reportSource return
        // without doing anything.
        if (uploaded) {
            workState = WorkState.Sleep;
        } else {
            workState = WorkState.inited;
        }
        startWorkers(context);
    }

    public void reportSource() {
        if (workState == WorkState.inited || workState == WorkState.Working) {
            // good
        } else {
            return;
        }

        // getAndSet lets exactly one caller pass even when several race; this class never clears
        // the flag, so a second report in the same process is skipped.
        if (reportStarted.getAndSet(true)) {
            return;
        }

        FacebookMediaSource.INSTANCE.reportIfReady();
        MediaSourceTiktok.INSTANCE.reportTiktok();
        MediaSourceGpReferer.INSTANCE.tryReport();

        if (sourceTracker != null) {
            sourceTracker.retryReport();
        }

        // The params are built inside the subscription on an IO thread and kept in the field, so
        // the observer can log them.
        Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(ObservableEmitter<JSONObject> e) throws Exception {
                reportParams = ReportRequest.buildReportParams(null, null);
                e.onNext(reportParams);
            }
        }).subscribeOn(Schedulers.io()).flatMap(new Function<JSONObject, ObservableSource<ReportSourceResponse>>() {
            @Override
            public ObservableSource<ReportSourceResponse> apply(JSONObject params) throws Exception {
                return ReportRequest.reportSource(params);
            }
        }).subscribe(new io.reactivex.Observer<ReportSourceResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Marking the install uploaded first means a later init goes to Sleep; a storage
            // failure is swallowed so that the report log and deep-link handling still run.
            @Override
            public void onNext(ReportSourceResponse response) {
                String clsDetail = "onSuccess";
                clsDetail += " reportSourceResponse = " + new Gson().toJson(response);
                try {
                    storage.markUploaded();
                } catch (Throwable t) {

                }

                AttributionReporter.reportSource(response.success, "Main", reportParams.toString(), null);
                // A deep-link config in the response is turned into a Share result and routed
                // through onAttributionResult like any other source's result.
                if (response != null && response.data != null && response.data.deepLinkResponse != null) {
                    // report by source, deal with deep link
                    AttributionResult attributionResult = new AttributionResult();
                    attributionResult.setAttribution(Attribution.Share);
                    attributionResult.setFrom(From.SourceReport);
                    attributionResult.setOrigin(reportParams.toString());
                    attributionResult.setDeepLinkConfigVO(response.data.deepLinkResponse);
                    MediaSourceManager.getInstance().onAttributionResult(attributionResult);
                }
            }

            @Override
            public void onError(Throwable t) {
                // String.valueOf avoids a NullPointerException when building the params failed and
                // the field is still null.
                AttributionReporter.reportSource(false, "Main", String.valueOf(reportParams), t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Deep links reach the caller only when a callback was given and listenerEnabled was true at
     * init.
     */
    public void dispatchDeepLink(DeepLinkEvent deepLinkEvent) {
        if (callback == null || listenerEnabled == false) {
            return;
        }
        callback.onDeepLink(deepLinkEvent);
    }

    /**
     * The first non-organic result wins. Starting from ORGANIC, an incoming Share is adopted and
     * persisted, then passes the equality check; with Share already set, any different attribution
     * is logged as a conflict and dropped.
     */
    public void onAttributionResult(AttributionResult attributionResult) {
        if (attribution == Attribution.ORGANIC) {
            setAttribution(attributionResult.getAttribution());
        }
        if (attribution != attributionResult.getAttribution()) {
            AttributionReporter.logAttributionConflict(attribution, attributionResult.getAttribution());
            return;
        }

        // When the manager's own mode is on, the result is neither logged nor forwarded here.
        if (AttributionManager.isMediaSourceEnabled()) {
            return;
        }
        AttributionReporter.logAttributionResult(attributionResult);
        if (callback == null || listenerEnabled == false) {
            return;
        }
        callback.onAttribution(attributionResult);
    }

    /**
     * Requires initWork to have created storage first.
     */
    public void setAttribution(Attribution attribution) {
        this.attribution = attribution;
        storage.setAttribution(attribution);
    }

    public void startWorkers(Context context) {
        // 对外开关
        if (enabled && workState == WorkState.inited) {
            // good
        } else {
            return;
        }

        // Moving to Working makes any later call return at the check above, so the sources start
        // once.
        workState = WorkState.Working;
        // ========================== 功能实现类 ===============================
        OaidProvider.init(context);

        AttributionManager.init(context.getApplicationContext(), callback);

        FacebookMediaSource.INSTANCE.fetchDeferredLink(context);

        MediaSourceGpReferer.fetchInstallReferrer(context);
        sourceTracker = new MediaSourceServer(context);
        List<BaseMediaSource> list = new ArrayList<>();
        list.add(new UacMediaSource(context));
        list.add(new MediaSourceHuaWei(context));
        list.add(new AppsFlyerMediaSource(context));
        list.add(sourceTracker);

        for (BaseMediaSource source : list) {
            source.setTracker(storage);
            source.start();
        }

        AttributionTracker.trackAttribution(context);
        ClassNameLogger.logClassInfo();
    }
}
