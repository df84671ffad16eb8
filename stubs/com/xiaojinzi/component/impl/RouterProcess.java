/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.error.ignore.ActivityResultException;
import com.xiaojinzi.component.error.ignore.InterceptorNotFoundException;
import com.xiaojinzi.component.error.ignore.NavigationFailException;
import com.xiaojinzi.component.error.ignore.TargetActivityNotFoundException;
import com.xiaojinzi.component.impl.interceptor.InterceptorBean;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.support.RouterInterceptorCache;
import com.xiaojinzi.component.support.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One running navigation. Interceptors run on the main thread in this order: the global ones (priority, higher
 * first), then the page interceptors of the route the request names at that point (priority, higher first, table
 * order among equals), then the page of the route the final request names is started. The outcome reaches the
 * caller once, on the main thread.
 */
final class RouterProcess implements RouterInterceptor.Callback {

    private static final AtomicInteger RESULT_KEYS = new AtomicInteger();

    private final RouterRequest originalRequest;
    private final Callback callback;
    private final BiCallback<ActivityResult> resultCallback;
    private boolean ended;

    private RouterProcess(RouterRequest originalRequest, Callback callback, BiCallback<ActivityResult> resultCallback) {
        this.originalRequest = originalRequest;
        this.callback = callback;
        this.resultCallback = resultCallback;
    }

    static void start(RouterRequest request, Callback callback, BiCallback<ActivityResult> resultCallback) {
        final RouterProcess process = new RouterProcess(request, callback, resultCallback);
        final List<RouterInterceptor> globals = new ArrayList<>();
        for (InterceptorBean bean : InterceptorCenter.getInstance().getGlobalInterceptorList()) {
            globals.add(bean.getInterceptor());
        }
        Utils.runOnMain(() -> process.advance(globals, 0, false, request));
    }

    private synchronized boolean isEnded() {
        return ended;
    }

    private synchronized boolean end() {
        if (ended) {
            return false;
        }
        ended = true;
        return true;
    }

    /** Runs interceptor i of the list, or the next stage when the list is done. Main thread only. */
    private void advance(List<RouterInterceptor> interceptors, int i, boolean pageStage, RouterRequest request) {
        if (isEnded()) {
            return;
        }
        try {
            if (i < interceptors.size()) {
                try {
                    interceptors.get(i).intercept(new Step(interceptors, i + 1, pageStage, request));
                } catch (Exception e) {
                    onError(new NavigationFailException(e));
                }
            } else if (!pageStage) {
                advance(pageInterceptors(routeOf(request)), 0, true, request);
            } else {
                startPage(routeOf(request), request);
            }
        } catch (TargetActivityNotFoundException | InterceptorNotFoundException e) {
            onError(e);
        } catch (Exception e) {
            onError(new NavigationFailException(e));
        }
    }

    private static RouterBean routeOf(RouterRequest request) {
        RouterBean bean = RouterCenter.getInstance().getRouterBean(request.hostAndPath());
        if (bean == null) {
            throw new TargetActivityNotFoundException("no route for " + request.uri);
        }
        return bean;
    }

    private static List<RouterInterceptor> pageInterceptors(RouterBean bean) {
        List<PageInterceptorBean> beans = new ArrayList<>(bean.getPageInterceptors());
        beans.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        List<RouterInterceptor> list = new ArrayList<>(beans.size());
        for (PageInterceptorBean b : beans) {
            RouterInterceptor interceptor = b.getInterceptorClass() != null
                    ? RouterInterceptorCache.getInterceptorByClass(b.getInterceptorClass())
                    : InterceptorCenter.getInstance().getByName(b.getInterceptorName());
            if (interceptor == null) {
                throw new InterceptorNotFoundException("no interceptor named " + b.getInterceptorName());
            }
            list.add(interceptor);
        }
        return list;
    }

    private void startPage(RouterBean bean, RouterRequest request) throws Exception {
        Fragment fragment = request.fragment;
        Activity activity = request.getRawActivity();
        if ((fragment != null && !fragment.isAdded()) || (activity != null && activity.isDestroyed())) {
            onCancel(request);
            return;
        }
        Context context = request.getRawContext();
        if (context == null) {
            throw new NavigationFailException("no context to start " + request.uri + " from");
        }
        Intent intent;
        if (bean.getCustomerIntentCall() != null) {
            intent = bean.getCustomerIntentCall().get(request);
        } else if (bean.getTargetClass() != null) {
            intent = new Intent(context, bean.getTargetClass());
        } else {
            throw new TargetActivityNotFoundException("route " + request.hostAndPath() + " names no page");
        }
        intent.putExtras(request.bundle);
        for (int flag : request.intentFlags) {
            intent.addFlags(flag);
        }
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (request.isForResult) {
            launchForResult(request, fragment != null ? fragment.requireActivity() : activity, intent);
        } else if (request.requestCode != null && fragment != null) {
            fragment.startActivityForResult(intent, request.requestCode);
        } else if (request.requestCode != null && activity != null) {
            activity.startActivityForResult(intent, request.requestCode);
        } else if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
        if (request.afterStartAction != null) {
            request.afterStartAction.run();
        }
        if (!request.isForResult) {
            onSuccess(new RouterResult(originalRequest, request));
        }
    }

    /** The result comes back through the host activity's ActivityResultRegistry; its destruction cancels the wait. */
    private void launchForResult(final RouterRequest request, Activity activity, Intent intent) {
        if (!(activity instanceof ComponentActivity)) {
            throw new NavigationFailException("a result needs a ComponentActivity or a Fragment to come back to");
        }
        final ComponentActivity host = (ComponentActivity) activity;
        final int requestCode = request.requestCode == null ? -1 : request.requestCode;
        final List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>(1);
        final LifecycleEventObserver watcher = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                launcher.get(0).unregister();
                onCancel(request);
            }
        };
        launcher.add(host.getActivityResultRegistry().register("component-router-" + RESULT_KEYS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.get(0).unregister();
                    host.getLifecycle().removeObserver(watcher);
                    onActivityResult(request, new ActivityResult(requestCode, result.getResultCode(), result.getData()));
                }));
        host.getLifecycle().addObserver(watcher);
        launcher.get(0).launch(intent);
    }

    private void onActivityResult(RouterRequest request, ActivityResult activityResult) {
        if (end()) {
            Utils.runOnMain(() -> resultCallback.onSuccess(new RouterResult(originalRequest, request), activityResult));
        }
    }

    private void onCancel(RouterRequest request) {
        if (!end()) {
            return;
        }
        Utils.runOnMain(() -> {
            if (callback != null) {
                callback.onCancel(request);
            }
            if (resultCallback != null) {
                resultCallback.onCancel(request);
            }
        });
    }

    /** The page started (or an interceptor ended the navigation as done). A result navigation needs the page's result. */
    @Override
    public void onSuccess(RouterResult result) {
        if (resultCallback != null) {
            onError(new ActivityResultException("the navigation ended without a page result"));
            return;
        }
        if (!end()) {
            return;
        }
        Utils.runOnMain(() -> {
            if (callback != null) {
                callback.onSuccess(result);
                callback.onEvent(result, null);
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        if (!end()) {
            return;
        }
        final RouterErrorResult errorResult = new RouterErrorResult(originalRequest, error);
        Utils.runOnMain(() -> {
            if (callback != null) {
                callback.onError(errorResult);
                callback.onEvent(null, errorResult);
            }
            if (resultCallback != null) {
                resultCallback.onError(errorResult);
            }
        });
    }

    /** The chain handed to interceptor i - 1: proceed runs interceptor i (or the next stage) on the main thread. */
    private final class Step implements RouterInterceptor.Chain {
        private final List<RouterInterceptor> interceptors;
        private final int next;
        private final boolean pageStage;
        private final RouterRequest request;
        private boolean proceeded;

        Step(List<RouterInterceptor> interceptors, int next, boolean pageStage, RouterRequest request) {
            this.interceptors = interceptors;
            this.next = next;
            this.pageStage = pageStage;
            this.request = request;
        }

        @Override
        public RouterRequest request() {
            return request;
        }

        @Override
        public void proceed(RouterRequest request) {
            Utils.checkNullPointer(request, "request");
            synchronized (this) {
                if (proceeded) {
                    return; // an interceptor's turn moves the navigation on once
                }
                proceeded = true;
            }
            Utils.runOnMain(() -> advance(interceptors, next, pageStage, request));
        }

        @Override
        public RouterInterceptor.Callback callback() {
            return RouterProcess.this;
        }
    }
}
