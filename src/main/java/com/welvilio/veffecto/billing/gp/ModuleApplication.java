/*
 * Runs in the component framework's application lifecycle: on create it initialises the payment
 * controller with a BillingConfig wrapping the application, and on destroy it does nothing.
 */
package com.welvilio.veffecto.billing.gp;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

import iap.purchase.query.PaymentController;

public @ModuleAppAnno
final class ModuleApplication implements IApplicationLifecycle {

    @Override
    public void onCreate(Application app) {
        PaymentController.getInstance().init(new BillingConfig(app));
    }

    @Override
    public void onDestroy() {

    }
}
