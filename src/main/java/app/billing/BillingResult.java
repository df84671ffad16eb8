/*
 * A response code and debug message fixed at build time through a nested builder; only the code
 * has a getter.
 */
package app.billing;

public final class BillingResult {
    private int responseCode;
    private String debugMessage;


    public final int getResponseCode() {
        return this.responseCode;
    }

    public static BillingResult.Builder newBuilder() {
        return new BillingResult.Builder();
    }


    public static class Builder {
        private Builder() {}



        /**
         * Defaults to zero when setResponseCode is never called.
         */
        private int responseCode;
        /**
         * Starts as an empty string, so a build that never calls setDebugMessage does not store
         * null.
         */
        private String debugMessage="";


        public BillingResult.Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult.Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            BillingResult result = new BillingResult();
            result.responseCode = responseCode;
            result.debugMessage = debugMessage;
            return result;


        }
    }
}
