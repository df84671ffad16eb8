package link;

import android.content.Context;

import tracking.OaidReporter;
import tracking.ReferrerFetcher;

/**
 * The link (deep-link attribution) entry: asks the link server which link an install came from, reads
 * the install referrer, and passes their events to the registered listener.
 */
public final class AnalyticsHub {
    public static final Companion Companion = new Companion();
    private static final AnalyticsHub instance = new AnalyticsHub();

    public volatile LinkEventListener eventListener;

    public static final class Companion {
        public AnalyticsHub getInstance() {
            return instance;
        }
    }

    /** Reads the install referrer; its event reaches the listener set by then. */
    public void init(Context context) {
        new ReferrerFetcher().fetchReferrer(context.getApplicationContext());
    }

    public void queryLink(String adid, String oaid, LinkCallback callback) {
        OaidReporter.INSTANCE.reportIds(adid, oaid, callback);
    }

    public LinkEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(LinkEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
