/*
 * Shows each emitted TipBean as a short toast, using the bean's second component as the text.
 */
package com.welvilio.veffecto.base.view;

import com.welvilio.veffecto.base.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * 将提示内容以toast形式展示
 */
public final class TipConsumer<T> implements Consumer<TipBean> {

    /**
     * The class holds no per-instance state, so this one shared instance can be reused by any
     * subscriber.
     */
    public static final TipConsumer INSTANCE = new TipConsumer<TipBean>();

    @Override
    public final void accept(final TipBean t) {
        ToastUtil.showShort(t.component2());
    }
}
