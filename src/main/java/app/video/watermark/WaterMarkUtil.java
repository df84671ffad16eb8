/*
 * Encodes and decodes a watermark as a six-field comma-separated record: version, raw user product
 * id, raw user id, generated user product id, generated user id, and track info. buildWaterMark
 * keeps the raw pair from an existing record, or takes it from the current user when there is
 * none, and sets the generated pair to the current user. parseWaterMark reads the fields back from
 * the same layout that serialize writes.
 */
package app.video.watermark;

public class WaterMarkUtil {
    public static class WaterMarkInfo {
        /**
         * Returns version so the call can be chained.
         */
        public static String setVersion(WaterMarkInfo waterMarkInfo, String version){
            waterMarkInfo.version=version;
            return version;
        }

        public String version="1";

        public String rawUserProductId="";
        public String rawUserId="";
        public String genUserProductId="0";
        public String genUserId="";

        public String trackInfo="";

        /**
         * Field order must match parseWaterMarkFields; a fresh instance serializes to "1,,,0,,".
         */
        public String serialize() {
            return version+","+rawUserProductId+","+rawUserId+","+genUserProductId+","+genUserId+","+trackInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || WaterMarkInfo.class != o.getClass()) return false;

            WaterMarkInfo that = (WaterMarkInfo) o;

            // Every field is compared with equals called on this object's value, so each field
            // here must be non-null.
            if (!version.equals(that.version)) return false;
            if (!rawUserProductId.equals(that.rawUserProductId)) return false;
            if (!rawUserId.equals(that.rawUserId)) return false;
            if (!genUserProductId.equals(that.genUserProductId)) return false;
            if (!genUserId.equals(that.genUserId)) return false;
            return trackInfo.equals(that.trackInfo);
        }

        @Override
        public int hashCode() {
            // Combines the same six fields as equals with the 31 multiplier, so equal records hash
            // equally.
            int result = version.hashCode();
            result = 31 * result + rawUserProductId.hashCode();
            result = 31 * result + rawUserId.hashCode();
            result = 31 * result + genUserProductId.hashCode();
            result = 31 * result + genUserId.hashCode();
            result = 31 * result + trackInfo.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "WaterMarkInfo{" +
                    "version='" + version + '\'' +
                    ", rawUserProductId='" + rawUserProductId + '\'' +
                    ", rawUserId='" + rawUserId + '\'' +
                    ", genUserProductId='" + genUserProductId + '\'' +
                    ", genUserId='" + genUserId + '\'' +
                    ", trackInfo='" + trackInfo + '\'' +
                    '}';
        }
    }

    public static WaterMarkInfo parseWaterMark(String waterMark) {
       // Null or empty input returns null without parsing.
       if (waterMark != null && waterMark.length() > 0) {
            return parseWaterMarkFields(waterMark);
        }
        return null;
    }

    /**
     * The version and track info are not copied from waterMarkInfo, so they keep their defaults;
     * existing raw ids "a","b" with user "c","d" give "1,a,b,c,d,".
     */
    public static String buildWaterMark(WaterMarkInfo waterMarkInfo, String userPid, String userRid) {
        WaterMarkInfo newInfo = new WaterMarkInfo();
        if (waterMarkInfo != null) {
            newInfo.rawUserProductId = waterMarkInfo.rawUserProductId;
            newInfo.rawUserId = waterMarkInfo.rawUserId;
        } else {
            newInfo.rawUserProductId = userPid;
            newInfo.rawUserId = userRid;
        }
        newInfo.genUserProductId = userPid;
        newInfo.genUserId = userRid;
        return newInfo.serialize();
    }

    public static WaterMarkInfo parseWaterMarkFields(String text) {
        // A limit of -1 keeps trailing empty tokens, so "1,,,0,," splits into six tokens; without
        // it there would be four, and the length check would reject the record.
        String[] token = text.split(",", -1);
        // At least five tokens are required; a sixth becomes trackInfo, and any beyond six are
        // ignored.
        if (token.length > 4) {
            WaterMarkInfo waterMarkInfo = new WaterMarkInfo();
            WaterMarkInfo.setVersion(waterMarkInfo, token[0]);
            waterMarkInfo.rawUserProductId = token[1];
            waterMarkInfo.rawUserId = token[2];
            waterMarkInfo.genUserProductId = token[3];
            waterMarkInfo.genUserId = token[4];

            if (token.length > 5){
                waterMarkInfo.trackInfo = token[5];
            }
            return waterMarkInfo;
        }
        return null;
    }
}
