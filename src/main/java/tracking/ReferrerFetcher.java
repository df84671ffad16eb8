/*
 * Reads install attribution from the Google Play Install Referrer service and forwards it as an
 * analytics event. fetchReferrer builds a client, stores it in referrerClient and starts a
 * connection. The setup callback reads the referrer details through that field and sends them as
 * Dev_Event_GP_Referrer_2 to the listener held by AnalyticsHub. Whichever path the callback takes,
 * it ends the connection.
 */
package tracking;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import link.AnalyticsHub;
import link.LinkEventListener;

import java.util.HashMap;

public final class ReferrerFetcher {
   public InstallReferrerClient referrerClient;

   /**
    * Static accessor the anonymous listener uses to read the fetcher's current client.
    */
   public static final InstallReferrerClient getReferrerClient(ReferrerFetcher fetcher) {
      return fetcher.referrerClient;
   }

   public final void fetchReferrer(Context context) {
      InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
      // Stored before startConnection so the callback can read it. A second fetchReferrer call
      // replaces it, and an earlier callback then reads the new client.
      this.referrerClient = referrerClient;

      referrerClient.startConnection(new InstallReferrerStateListener() {
         @Override
         public void onInstallReferrerSetupFinished(int responseCode) {
            String referrerUrl;
            long referrerClickTime;
            long appInstallTime;
            boolean instantExperienceLaunched;
            ReferrerDetails details;
            String installVersion;
            // Any other code ends here without an event.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
               try {
                  InstallReferrerClient client = ReferrerFetcher.getReferrerClient(ReferrerFetcher.this);
                  details = client.getInstallReferrer();
                  referrerUrl = details.getInstallReferrer();
                  referrerClickTime = details.getReferrerClickTimestampSeconds();
                  appInstallTime = details.getInstallBeginTimestampSeconds();
                  // This value and googlePlayInstantParam both come from
                  // getGooglePlayInstantParam, so the two event entries always match.
                  instantExperienceLaunched = details.getGooglePlayInstantParam();
                  boolean googlePlayInstantParam = details.getGooglePlayInstantParam();
                  installVersion = details.getInstallVersion();
                  LinkEventListener listener = AnalyticsHub.Companion.getInstance().getEventListener();
                  // With no listener registered nothing is sent, and the finally block still ends
                  // the connection.
                  if (listener == null) {
                     return;
                  }

                  HashMap<String,String> map = new HashMap<>();
                  map.put("referrerUrl",referrerUrl);
                  // Timestamps are in seconds and are sent as decimal strings.
                  map.put("referrerClickTime", String.valueOf(referrerClickTime));
                  map.put("appInstallTime",String.valueOf(appInstallTime));
                  map.put("instantExperienceLaunched",String.valueOf(instantExperienceLaunched));
                  map.put("googlePlayInstantParam", String.valueOf(googlePlayInstantParam));
                  map.put("installVersion",installVersion);

                  listener.onEvent("Dev_Event_GP_Referrer_2", map);


               } catch (Exception e) {
                  e.printStackTrace();
               } finally {
                  referrerClient.endConnection();
               }

            } else {
               referrerClient.endConnection();
            }
         }

         // A dropped connection is ignored; nothing reconnects.
         @Override
         public void onInstallReferrerServiceDisconnected() {
         }
      });
   }
}
