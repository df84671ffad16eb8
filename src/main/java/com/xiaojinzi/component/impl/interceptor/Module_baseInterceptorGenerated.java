/*
 * Supplies the module-base host's interceptors. globalInterceptorList builds a fresh list holding
 * the WebViewInterceptor instance looked up through RouterInterceptorCache. initInterceptorMap
 * calls super and then maps the key "permission.read_wirte_storage" to the
 * ReadAndWriteStoragePermissionInterceptor class.
 */
package com.xiaojinzi.component.impl.interceptor;

import androidx.annotation.Keep;

import com.welvilio.veffecto.base.interceptor.ReadAndWriteStoragePermissionInterceptor;
import com.welvilio.veffecto.base.interceptor.WebViewInterceptor;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.RouterInterceptorCache;

import java.util.ArrayList;
import java.util.List;

@Keep
@ComponentGeneratedAnno()
final public class Module_baseInterceptorGenerated extends ModuleInterceptorImpl {

    @Override
    public List<InterceptorBean> globalInterceptorList() {
        List<InterceptorBean> list = new ArrayList<>();
        // The number 1000 is passed along with the instance to InterceptorBean, and each call
        // builds a new one-element list.
        list.add(new InterceptorBean(RouterInterceptorCache.getInterceptorByClass(WebViewInterceptor.class), 1000));
        return list;
    }

    @Override
    public void initInterceptorMap() {
        super.initInterceptorMap();
        // The key is matched as this exact string, so lookups by name must use it unchanged.
        interceptorMap.put("permission.read_wirte_storage", ReadAndWriteStoragePermissionInterceptor.class);
    }

    @Override
    public String getHost() {
        return "module-base";
    }

}
