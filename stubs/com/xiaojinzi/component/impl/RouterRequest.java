/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.support.Action;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * One navigation: where from (context or fragment), where to (uri: scheme://host/path?query; the route key is
 * host/path), the extras, and how to start. Interceptors change a request through toBuilder().
 */
public class RouterRequest {

    public static final String DEFAULT_SCHEME = "router";

    public final Context context;
    public final Fragment fragment;
    public final Uri uri;
    public final Bundle bundle;
    public final Integer requestCode;
    public final boolean isForResult;
    public final List<Integer> intentFlags;
    public final Action afterStartAction;

    RouterRequest(BaseBuilder<?> b) {
        context = b.context;
        fragment = b.fragment;
        Uri.Builder ub = new Uri.Builder().scheme(b.scheme).authority(b.host).path("/" + b.path);
        for (Map.Entry<String, String> e : b.query.entrySet()) {
            ub.appendQueryParameter(e.getKey(), e.getValue());
        }
        uri = ub.build();
        bundle = new Bundle(b.bundle);
        requestCode = b.requestCode;
        isForResult = b.isForResult;
        intentFlags = Collections.unmodifiableList(new ArrayList<>(b.intentFlags));
        afterStartAction = b.afterStartAction;
    }

    /** The route key: host/path. */
    public String hostAndPath() {
        String path = uri.getPath();
        return uri.getAuthority() + (path == null || path.equals("/") ? "" : path);
    }

    public Context getRawContext() {
        return fragment != null ? fragment.getContext() : context;
    }

    public Activity getRawActivity() {
        if (fragment != null) {
            return fragment.getActivity();
        }
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The activity the request came from, else the app's top activity (null when none is alive). */
    public Activity getRawOrTopActivity() {
        Activity activity = getRawActivity();
        return activity != null ? activity : Component.getTopActivity();
    }

    public Builder toBuilder() {
        Builder b = new Builder();
        b.context = context;
        b.fragment = fragment;
        b.scheme = uri.getScheme();
        b.host = uri.getAuthority();
        b.path = stripSlash(uri.getPath());
        for (String name : uri.getQueryParameterNames()) {
            b.query.put(name, uri.getQueryParameter(name));
        }
        b.bundle.putAll(bundle);
        b.requestCode = requestCode;
        b.isForResult = isForResult;
        b.intentFlags.addAll(intentFlags);
        b.afterStartAction = afterStartAction;
        return b;
    }

    static String stripSlash(String path) {
        if (path == null) {
            return "";
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }

    public static class Builder extends BaseBuilder<Builder> {
        public Builder() {
        }
    }

    /** What Builder, Navigator and RxNavigator share; each method returns the builder itself. */
    public abstract static class BaseBuilder<T extends BaseBuilder<T>> {

        private static final Random RANDOM = new Random();

        Context context;
        Fragment fragment;
        String scheme = DEFAULT_SCHEME;
        String host;
        String path = "";
        final Map<String, String> query = new LinkedHashMap<>();
        final Bundle bundle = new Bundle();
        Integer requestCode;
        boolean isForResult;
        final List<Integer> intentFlags = new ArrayList<>();
        Action afterStartAction;

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        public T scheme(String scheme) {
            this.scheme = scheme;
            return self();
        }

        /** "host/path", e.g. "gallery/main". A new target drops the query of an earlier url. */
        public T hostAndPath(String hostAndPath) {
            String hp = stripSlash(hostAndPath);
            int slash = hp.indexOf('/');
            host = slash < 0 ? hp : hp.substring(0, slash);
            path = slash < 0 ? "" : hp.substring(slash + 1);
            query.clear();
            return self();
        }

        /** scheme://host/path?query; each query parameter also becomes a String extra. */
        public T url(String url) {
            Uri u = Uri.parse(url);
            if (u.getAuthority() == null) {
                hostAndPath(u.getPath() == null ? "" : u.getPath());
            } else {
                if (u.getScheme() != null) {
                    scheme = u.getScheme();
                }
                host = u.getAuthority();
                path = stripSlash(u.getPath());
                query.clear();
            }
            for (String name : u.getQueryParameterNames()) {
                String value = u.getQueryParameter(name);
                query.put(name, value);
                bundle.putString(name, value);
            }
            return self();
        }

        public T putString(String key, String value) {
            bundle.putString(key, value);
            return self();
        }

        public T putInt(String key, int value) {
            bundle.putInt(key, value);
            return self();
        }

        public T putLong(String key, long value) {
            bundle.putLong(key, value);
            return self();
        }

        public T putBoolean(String key, boolean value) {
            bundle.putBoolean(key, value);
            return self();
        }

        public T putParcelable(String key, Parcelable value) {
            bundle.putParcelable(key, value);
            return self();
        }

        public T putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
            bundle.putParcelableArrayList(key, value);
            return self();
        }

        public T putSerializable(String key, Serializable value) {
            bundle.putSerializable(key, value);
            return self();
        }

        public T putAll(Bundle extras) {
            if (extras != null) {
                bundle.putAll(extras);
            }
            return self();
        }

        /** Starts the page with startActivityForResult(intent, requestCode) (forward), so the caller's
         *  onActivityResult sees the result. */
        public T requestCode(int requestCode) {
            this.requestCode = requestCode;
            return self();
        }

        public T requestCodeRandom() {
            return requestCode(1 + RANDOM.nextInt(0xFFFE));
        }

        public T addIntentFlags(int... flags) {
            for (int flag : flags) {
                intentFlags.add(flag);
            }
            return self();
        }

        /** Runs on the main thread right after the page is started (e.g. overridePendingTransition). */
        public T afterStartAction(Action action) {
            afterStartAction = action;
            return self();
        }

        public RouterRequest build() {
            return new RouterRequest(this);
        }
    }
}
