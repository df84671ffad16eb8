/*
 * Immutable HTTP settings created through a builder: get one from Companion.newBuilder(), set the
 * base URL and the enabled flag, then call build(). The constructor copies the builder's values
 * and requires a base URL. Request and response content types always keep the builder's defaults
 * of JSON and plain text, because the builder has no setters for them.
 */
package http.config;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

/**
 * 请求相关的配置
 * 以 builder 的方式管理整个配置
 */
public final class HttpConfig2 {

    public final static Companion Companion = new Companion(null);

    public final boolean enabled;
    // 传递的 baseUrl
    public final String baseUrl;
    // 请求类型
    // 默认就这两种 text/plain  和 application/json
    public final Set<String> requestTypes;
    // 响应类型
    // 默认就这两种 text/plain  和 application/json
    public final Set<String> responseTypes;

    public final boolean getEnabled() {
        return enabled;
    }

    public final Set<String> getRequestTypes() {
        return requestTypes;
    }

    public final Set<String> getResponseTypes() {
        return responseTypes;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public HttpConfig2(Builder builder) {
        String baseUrl = builder.getBaseUrl();
        // Calling build() without setBaseUrl fails at this null check; enabled stays false when it
        // is never set.
        Intrinsics.checkNotNull(baseUrl);
        this.baseUrl = baseUrl;
        this.enabled = builder.getEnabled();
        // The config keeps the builder's own set instances rather than copies, so configs built
        // from one builder share them.
        this.requestTypes = builder.getRequestTypes();
        this.responseTypes = builder.getResponseTypes();
    }

    /**
     * Overload used by build(), which passes null; the marker argument is ignored.
     */
    public HttpConfig2(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    public static final class Builder {

        public boolean enabled;
        /**
         * Both type sets start as JSON and plain text, and no builder method changes them.
         */
        public final Set<String> requestTypes = SetsKt.setOf(new String[]{"application/json", "text/plain"});
        public final Set<String> responseTypes = SetsKt.setOf(new String[]{"application/json", "text/plain"});
        public String baseUrl;

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final Set<String> getRequestTypes() {
            return this.requestTypes;
        }

        public final Set<String> getResponseTypes() {
            return this.responseTypes;
        }

        public final String getBaseUrl() {
            return this.baseUrl;
        }

        public final Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public final Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public final HttpConfig2 build() {
            return new HttpConfig2(this, null);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final Builder newBuilder() {
            return new Builder();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
