/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.ActivityResult;

/** A navigation ready to run. forward and navigate are the same; callbacks arrive on the main thread. */
public interface Call {

    void forward();

    void forward(Callback callback);

    void navigate();

    void navigate(Callback callback);

    /** Starts the page for a result: callback.onSuccess gets what the page returned. */
    void forwardForResult(BiCallback<ActivityResult> callback);

    /** Like forwardForResult; success only when the page's result code is expectedResultCode, else onError. */
    void forwardForResultCodeMatch(Callback callback, int expectedResultCode);
}
