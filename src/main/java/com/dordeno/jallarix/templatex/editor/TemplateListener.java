/*
 * Callback for a template request: a cache or HTTP result, or an error.
 */
package com.dordeno.jallarix.templatex.editor;

import androidx.annotation.Keep;

@Keep
public interface TemplateListener<T> {
    enum ResultType{
        Cache, Http
    }

    void onResult(ResultType type, T t);

    void onError(int code, String msg);
}
