package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.xiaojinzi.component.RouterRulesTest;
import com.xiaojinzi.component.support.ConditionCache;
import com.xiaojinzi.component.support.DecoratorCallable;
import com.xiaojinzi.component.support.SingletonCallable;

/** Service table of the test host: a service, and a decorator registered only when LoudCondition matches. */
public final class Router_testServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "router-test";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        ServiceManager.register(RouterRulesTest.Greeter.class, "", new SingletonCallable<RouterRulesTest.PlainGreeter>() {
            @Override
            public RouterRulesTest.PlainGreeter getRaw() {
                return new RouterRulesTest.PlainGreeter();
            }
        });
        if (ConditionCache.getByClass(RouterRulesTest.LoudCondition.class).matches()) {
            ServiceManager.registerDecorator(RouterRulesTest.Greeter.class, "loud", new DecoratorCallable<RouterRulesTest.Greeter>() {
                @Override
                public int priority() {
                    return 0;
                }

                @Override
                public RouterRulesTest.Greeter get(RouterRulesTest.Greeter value) {
                    return () -> value.greet().toUpperCase() + "!";
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregisterDecorator(RouterRulesTest.Greeter.class, "loud");
        ServiceManager.unregister(RouterRulesTest.Greeter.class, "");
    }
}
