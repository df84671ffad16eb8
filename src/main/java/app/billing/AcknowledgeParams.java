/*
 * Holds the purchase token for an acknowledge request, created only through a builder whose build
 * call rejects a missing token. The private constructor forces callers through newBuilder, and no
 * method changes the token after build.
 */
package app.billing;

public final class AcknowledgeParams {

    private String purchaseToken;


    private AcknowledgeParams() {
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    public final static class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public final Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public final AcknowledgeParams build() {
            // Only null is rejected; an empty token passes and is copied into the new instance.
            if (this.purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }else{
                AcknowledgeParams params = new AcknowledgeParams();
                params.purchaseToken = this.purchaseToken;
                return params;

            }
        }
    }


}
