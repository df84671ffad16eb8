/*
 * Lets Retrofit send and receive plain strings: a String request parameter becomes a text/plain
 * body, and a String return type receives the whole response body as text.
 */
package app.platform.mobile.sdk.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class TextConverterFactory extends Converter.Factory {

    public static final MediaType TEXT_PLAIN = MediaType.parse("text/plain");

    public static MediaType getMediaType() {
        return TEXT_PLAIN;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                        Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) throws IOException {
                    return RequestBody.create(getMediaType(), value);
                }
            };
        }
        // Returning null tells Retrofit this factory cannot convert the type, so Retrofit tries
        // the next registered factory.
        return null;
    }

    @Override
    public Converter<ResponseBody, String> responseBodyConverter(Type type, Annotation[] annotations,
                             Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // string() reads the entire body into memory and closes it, decoding with the
                    // charset named in its content type.
                    return value.string();
                }
            };
        }
        return null;
    }

}
