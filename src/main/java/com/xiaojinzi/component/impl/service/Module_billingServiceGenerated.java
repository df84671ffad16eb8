/*
 * Binds two interfaces for the billing module, BillingService to BillingServiceImpl and
 * ObservableFlag to ReviewConfigRepository, both under the empty-string name, and removes the same
 * two in onDestroy.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class Module_billingServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "module-billing";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        // The module-billing-gp class registers a second BillingService under the name "gp", so
        // two BillingService entries exist that differ only by name. onDestroy here removes only
        // the one registered in this class, and the gp module removes its own.
        ServiceManager.register(com.welvilio.veffecto.base.service.subs.BillingService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.review.BillingServiceImpl>() {
            @Override
            public app.review.BillingServiceImpl getRaw() {
                return new app.review.BillingServiceImpl();
            }
        });
        ServiceManager.register(app.billing.subs.ObservableFlag.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.review.ReviewConfigRepository>() {
            @Override
            public app.review.ReviewConfigRepository getRaw() {
                return new app.review.ReviewConfigRepository();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregister(com.welvilio.veffecto.base.service.subs.BillingService.class, "");
        ServiceManager.unregister(app.billing.subs.ObservableFlag.class, "");
    }

}
