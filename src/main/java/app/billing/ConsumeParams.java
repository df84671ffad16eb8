/*
 * Holds the purchase token for a consume request, created only through newBuilder since the
 * constructor is private. Build refuses a missing token, and no method changes the token
 * afterward.
 */
package app.billing;

public final class ConsumeParams {
    private String purchaseToken;

    private ConsumeParams() {
    }



    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public final static class Builder {

        private String purchaseToken;

        private Builder() {

        }

        public final Builder setPurchaseToken(String purchaseToken){
            this.purchaseToken = purchaseToken;
            return this;
        }

        public final ConsumeParams build() {
            // Only null is rejected; an empty token passes and is copied into the new instance.
            if (this.purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }else{
                ConsumeParams params = new ConsumeParams();
                params.purchaseToken = this.purchaseToken;
                return params;
            }

        }

    }
}
