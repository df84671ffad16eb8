package app.platform.mobile.sdk.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.a0;
import l.c0;
import l.v;

import o.e_2;
import o.m_2;

/**
 * Handles String only, sending it as text/plain and reading response bodies back as raw text.
 */
public class TextConverterFactory extends e_2.a {

    public static final v TEXT_PLAIN = v.d("text/plain");

    public static v getMediaType() {
        return TEXT_PLAIN;
    }

    @Override
    public e_2<?, a0> a(Type type, Annotation[] parameterAnnotations,
                        Annotation[] methodAnnotations, m_2 retrofit) {
        // Only the exact String type matches; any other type gets null, meaning this factory
        // declines it.
        if (String.class.equals(type)) {
            return new e_2<String, a0>() {
                @Override
                public a0 a(String value) throws IOException {
                    return a0.create(getMediaType(), value);
                }
            };
        }
        return null;
    }

    @Override
    public e_2<c0, String> b(Type type, Annotation[] annotations,
                             m_2 retrofit) {
        // Response bodies are read whole into a String; non-String types are declined the same
        // way.
        if (String.class.equals(type)) {
            return new e_2<c0, String>() {
                @Override
                public String a(c0 value) throws IOException {
                    return value.string();
                }
            };
        }
        return null;
    }

}
