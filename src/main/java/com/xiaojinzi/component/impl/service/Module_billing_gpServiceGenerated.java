/*
 * Serves one GooglePlayBilling callable under two keys: BillingApi with the empty name, and
 * BillingService with the name "gp". Both registrations receive the same callable object, so
 * lookups of either key go through one SingletonCallable. onDestroy removes both keys.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class Module_billing_gpServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "module-billing-gp";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        // This raw Class local is used only for the first register call; onDestroy names the same
        // class directly.
        Class BillingApi = app.billing.subs.BillingApi.class;
        com.xiaojinzi.component.support.SingletonCallable callable = new com.xiaojinzi.component.support.SingletonCallable<app.billing.gp.impl.GooglePlayBilling>() {
            @Override
            public app.billing.gp.impl.GooglePlayBilling getRaw() {
                return new app.billing.gp.impl.GooglePlayBilling();
            }
        };
        ServiceManager.register(BillingApi, "", callable);
        // Reusing the callable rather than creating a second one is what ties the two keys to a
        // single SingletonCallable.
        ServiceManager.register(com.welvilio.veffecto.base.service.subs.BillingService.class, "gp", callable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregister(app.billing.subs.BillingApi.class, "");
        ServiceManager.unregister(com.welvilio.veffecto.base.service.subs.BillingService.class, "gp");
    }

}
