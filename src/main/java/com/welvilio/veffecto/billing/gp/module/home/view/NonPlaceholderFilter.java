/*
 * Rx predicate that passes only items not marked as placeholders, shared as a single INSTANCE, so
 * placeholder selections never reach the trial and price labels.
 */
package com.welvilio.veffecto.billing.gp.module.home.view;

import com.welvilio.veffecto.base.api.billing_gp.BriveLinItemVO;

import io.reactivex.functions.Predicate;

public final class NonPlaceholderFilter implements Predicate<BriveLinItemVO> {

    public static final NonPlaceholderFilter INSTANCE = new NonPlaceholderFilter();


    @Override
    public final boolean test(BriveLinItemVO it) {
        return !it.isPlaceHolder();
    }
}
