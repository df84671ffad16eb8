/*
 * Ties module "egm_egitor" into the routing framework's lifecycle: onCreate hands its host string
 * to five central registries, and onDestroy withdraws it from them. Each override calls its
 * superclass version before its own work.
 */
package com.xiaojinzi.component.impl.application;

/**
 * 编译时生成的主要信息:
 * 模块的生命周期管理
 */
@androidx.annotation.Keep
@com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
public final class Egm_egitorModuleAppGeneratedDefault extends ModuleApplicationImpl {

    /**
     * Egm_egitorRouterGenerated.getHost returns the same text, so the route table and this class
     * share one host.
     */
    @Override
    public String getHost() {
        return "egm_egitor";
    }

    /**
     * Only the superclass setup runs; no ModuleApplication is added here.
     */
    @Override
    public void initList() {
        super.initList();

    }

    /**
     * Registers in this order: routes, services, interceptors, degrade handlers, fragments, each
     * call keyed by the constant from getHost().
     */
    @Override
    public void onCreate(android.app.Application application) {
        super.onCreate(application);

        // 注册路由
        com.xiaojinzi.component.impl.RouterCenter.getInstance().register(getHost());
        // 注册 service
        com.xiaojinzi.component.impl.service.ServiceCenter.getInstance().register(getHost());
        // 注册拦截器
        com.xiaojinzi.component.impl.interceptor.InterceptorCenter.getInstance().register(getHost());
        // 注册降级的总线
        com.xiaojinzi.component.impl.RouterDegradeCenter.getInstance().register(getHost());
        // 注册 fragment
        com.xiaojinzi.component.impl.fragment.FragmentCenter.getInstance().register(getHost());

    }

    /**
     * Unregisters from the same five centers in the same order as onCreate, then calls
     * ClassCache.clear, which takes no host argument.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 解注册路由
        com.xiaojinzi.component.impl.RouterCenter.getInstance().unregister(getHost());
        // 解注册 service 总线
        com.xiaojinzi.component.impl.service.ServiceCenter.getInstance().unregister(getHost());
        // 解注册拦截器总线
        com.xiaojinzi.component.impl.interceptor.InterceptorCenter.getInstance().unregister(getHost());
        // 解注册降级服务总线
        com.xiaojinzi.component.impl.RouterDegradeCenter.getInstance().unregister(getHost());
        // 解注册 fragment
        com.xiaojinzi.component.impl.fragment.FragmentCenter.getInstance().unregister(getHost());

        // 清除缓存的类
        com.xiaojinzi.component.cache.ClassCache.clear();

    }
}
