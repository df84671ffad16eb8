/*
 * Supplies the module-editor host's interceptors. It declares no global interceptors, and after
 * calling super.initInterceptorMap() it maps the name "testRouter" to the TestInterceptor class in
 * the inherited interceptorMap.
 */
package com.xiaojinzi.component.impl.interceptor;

import androidx.annotation.Keep;

import com.velmetix.egm_editor.TestInterceptor;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

import java.util.Collections;
import java.util.List;

@Keep
@ComponentGeneratedAnno()
final public class Module_editorInterceptorGenerated extends ModuleInterceptorImpl {

    @Override
    public List<InterceptorBean> globalInterceptorList() {
        // Returns the shared immutable empty list, so callers cannot add entries to it.
        return Collections.emptyList();
    }

    @Override
    public void initInterceptorMap() {
        super.initInterceptorMap();
        interceptorMap.put("testRouter", TestInterceptor.class);
    }

    @Override
    public String getHost() {
        return "module-editor";
    }

}
