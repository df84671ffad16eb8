/*
 * Config service contract: getInt reads an integer by key with a caller-supplied default, refresh
 * returns a Completable, and sync returns nothing. The interface field begin is set by calling
 * begin(), which touches Holder.INSTANCE, so initialising the interface also initialises Holder.
 * Each nested enum pairs named choices with the integer code returned by getValue, so a caller can
 * compare the result of getInt against those codes.
 */
package com.welvilio.veffecto.base.service.vcm;

import io.reactivex.Completable;

public interface VCMConfigService {
    int getInt(String key, int defaultValue);

    Completable refresh();

    void sync();

    static boolean begin() {
        // reading INSTANCE forces Holder to be initialised
        VCMConfigService.Holder holder = VCMConfigService.Holder.INSTANCE;
        return true;
    }

    public final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    /**
     * Interface fields are implicitly static and final. This one makes begin() run when the
     * interface initialises, and it always holds true.
     */
    boolean begin = begin();

    public static enum ValueSubscribeReviewUi {
        Close(0),
        Open(1);

        public final int value;

        public final int getValue() {
            return this.value;
        }

        private ValueSubscribeReviewUi(int value) {
            this.value = value;
        }
    }

    public static enum ValueProPagePopup {
        Close(0),
        Open(1);

        public final int value;

        public final int getValue() {
            return this.value;
        }

        private ValueProPagePopup(int value) {
            this.value = value;
        }
    }

    public static enum ValueILikeIt {
        Close(0),
        Open(1);

        public final int value;

        public final int getValue() {
            return this.value;
        }

        private ValueILikeIt(int value) {
            this.value = value;
        }
    }

    /**
     * Unlike the two-valued switches above, this enum has three codes, 0 to 2, with None as 0.
     */
    public static enum ValueFollowMePlz {
        None(0),
        InsFollow(1),
        TikTokFollow(2);

        public final int value;

        public final int getValue() {
            return this.value;
        }

        private ValueFollowMePlz(int value) {
            this.value = value;
        }
    }

    public static enum TutorialsOpen {
        Pro(0),
        InsTutorial(1);

        public final int value;

        public final int getValue() {
            return this.value;
        }

        private TutorialsOpen(int value) {
            this.value = value;
        }
    }

    public static final class DefaultImpls {
        /**
         * Default-argument bridge: superMarker must be null, or the call throws. Bit 2 of mask
         * replaces the passed default with Integer.MIN_VALUE, so getInt$default(s, k, 5, 2, null)
         * calls getInt(k, Integer.MIN_VALUE), while mask 0 keeps 5.
         */
        public static int getInt$default(VCMConfigService service, String key, int defaultValue, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInt");
            } else {
                if ((mask & 2) != 0) {
                    defaultValue = Integer.MIN_VALUE;
                }

                return service.getInt(key, defaultValue);
            }
        }
    }
}
