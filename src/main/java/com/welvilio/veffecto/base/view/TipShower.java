/*
 * Shows the second component of each emitted TipBean as a toast; BaseActivity subscribes the
 * shared INSTANCE.
 */
package com.welvilio.veffecto.base.view;

import app.base.ToastUtils;

import io.reactivex.functions.Consumer;

public final class TipShower<T> implements Consumer<TipBean> {
    public static final TipShower INSTANCE = new TipShower();

    @Override
    public final void accept(TipBean it) {
        ToastUtils.showToast(it.component2());
    }
}
