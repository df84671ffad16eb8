package app.reporting;

import java.util.LinkedHashSet;
import java.util.Set;

/** The device's push registration: product, device, device user, country and the tags it is on. */
public class ReportRequest {
    public final String productId;
    public final String deviceId;
    public final String duid;
    public final String countryCode;
    public final Set<String> tags;
    public final String extra;

    ReportRequest(ReportRequestBuilder builder) {
        productId = builder.productId;
        deviceId = builder.deviceId;
        duid = builder.duid;
        countryCode = builder.countryCode;
        tags = builder.tags;
        extra = builder.extra;
    }

    public static class ReportRequestBuilder {
        final String productId;
        final String deviceId;
        final String duid;
        final String countryCode;
        final Set<String> tags;
        String extra;

        public ReportRequestBuilder(String productId, String deviceId, String duid, String countryCode, Set<String> tags) {
            this.productId = productId;
            this.deviceId = deviceId;
            this.duid = duid;
            this.countryCode = countryCode;
            this.tags = tags == null ? new LinkedHashSet<>() : tags;
        }

        public ReportRequestBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public ReportRequest build() {
            return new ReportRequest(this);
        }
    }
}
