/*
 * Sends advertising identifiers to the report API and hands the answer to a LinkCallback.
 * reportIds puts adid and oaid into a JSON object, leaving out null ones. It subscribes on the IO
 * scheduler and observes on the Android main thread, so ReportObserver calls the callback on the
 * main thread.
 */
package tracking;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import link.LinkCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.api.ReportApiProxy;

public final class OaidReporter {
   public static final OaidReporter INSTANCE = new OaidReporter();

   public final void reportIds(String adid, String oaid, LinkCallback callback) {
      try {
         JSONObject rootJson = new JSONObject();
         if (adid != null) {
            rootJson.put("adid", adid);
         }

         if (oaid != null) {
            rootJson.put("oaid", oaid);
         }

         ReportApiProxy.changeDeepLink(rootJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportObserver(callback));
      } catch (JSONException e) {
         // JSONObject.put declares JSONException, which is rethrown here unchecked.
         throw sneakyThrow(e);
      }

   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
