/*
 * Supplies the interceptors for host "egm_egitor": it returns no global interceptors and maps one
 * named interceptor, "testRouter", to the TestInterceptor class.
 */
package com.xiaojinzi.component.impl.interceptor;

import androidx.annotation.Keep;

import com.velmetix.egm_editor.TestInterceptor;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

import java.util.Collections;
import java.util.List;

@Keep
@ComponentGeneratedAnno
public final class Egm_egitorInterceptorGenerated extends ModuleInterceptorImpl {

    @Override
    public String getHost() {
        return "egm_egitor";
    }

    @Override
    public List<InterceptorBean> globalInterceptorList() {
        return Collections.emptyList();
    }

    @Override
    public void initInterceptorMap() {
        super.initInterceptorMap();

        // The map stores the class rather than an instance, so creating the interceptor is left to
        // whoever reads interceptorMap; a second put under "testRouter" would replace this entry.
        interceptorMap.put(
                "testRouter",
                TestInterceptor.class
        );
    }

}
