/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.cache.ClassCache;

/** Entry of navigation: Router.with(context or fragment).hostAndPath("host/path").putXxx(..).forward(..). */
public final class Router {

    private Router() {
    }

    /** From an Activity (results and transitions go to it) or any other Context (the page starts in a new task). */
    public static Navigator with(Context context) {
        return new Navigator(context);
    }

    public static Navigator with(Fragment fragment) {
        return new Navigator(fragment);
    }

    /** The generated implementation of a @RouterApiAnno interface: the class named &lt;interface&gt;RouterApiGenerated. */
    public static <T> T withApi(Class<T> apiClass) {
        String name = apiClass.getName() + "RouterApiGenerated";
        try {
            return apiClass.cast(ClassCache.getOrCreate(Class.forName(name)));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no router api implementation " + name, e);
        }
    }
}
