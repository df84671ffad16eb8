/*
 * Creates a Play Billing client and keeps it connected, posting each step to the Android main
 * thread. connect builds the client with pending purchases enabled, hands it to the optional
 * callback, and then runs a connection task. execute later runs onSuccess once the client is
 * ready, connecting first if needed. It runs onFailure when another task is running or setup
 * fails. Connection events reach the current ConnectionListener through listenerProxy.
 */
package app.billing2;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Connect to google billing service.
 */
public class BillingConnector {

  public BillingClient billingClient;
  public BillingManager.ConnectionListener listener;
  /**
   * Reads the listener field at call time, so setListener may come before or after connecting, and
   * a null listener just drops events.
   */
  public final BillingManager.ConnectionListener listenerProxy =
      new BillingManager.ConnectionListener() {
        @Override
        public void onConnectResult(boolean success, String code) {
          if (listener != null) {
            listener.onConnectResult(success, code);
          }
        }

        @Override
        public void onConnecting() {
          if (listener != null) {
            listener.onConnecting();
          }
        }

        @Override
        public void onDisconnected() {
          if (listener != null) {
            listener.onDisconnected();
          }
        }
      };

  /**
   * Guards against overlapping connection attempts. It is set when a task starts and cleared when
   * setup finishes, when the client was already ready, or when the service disconnects.
   */
  public boolean running = false;

  public void connect(final Context context, final PurchasesUpdatedListener listener,
      final ConnectCallback callback) {
    // runInBackground posts to the Android main thread, so the client is built there and the first
    // connection task runs right after it in the same step.
    runInBackground(new Runnable() {
      @Override
      public void run() {
        final BillingClient.Builder builder = BillingClient.newBuilder(context);
        builder.enablePendingPurchases();
        billingClient = builder.setListener(listener).build();
        if (callback != null) {
          callback.onConnected(billingClient);
        }
        createDefaultTask().run();
      }
    });
  }

  public final void runInBackground(final Runnable task) {
    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
      @Override
      public void run() {
        if (task != null) {
          task.run();
        }
      }
    });
  }

  public void execute(final Runnable onSuccess, final Runnable onFailure) {
    runInBackground(createTask(onSuccess, onFailure));
  }

  public void setListener(BillingManager.ConnectionListener listener) {
    this.listener = listener;
  }

  public final Runnable createDefaultTask() {
    return createTask(null, null);
  }

  /**
   * Reads billingClient when the task is created, not when it runs. A task made through execute
   * before connect's posted step has built the client does nothing and calls neither onSuccess nor
   * onFailure.
   */
  public final Runnable createTask(final Runnable onSuccess, final Runnable onFailure) {
    // 创建连接并且设置个监听器。
    BillingClient billingClient = this.billingClient;
    if (billingClient == null) {
      return new Runnable() {
        @Override
        public void run() {
          // do nothing
        }
      };
    }
    return new Runnable() {
      @Override
      public void run() {
        if (running) {
          if (onFailure != null) {
            onFailure.run();
          }
          return;
        }
        running = true;
        // A client that is already ready runs onSuccess at once without notifying the listener.
        if (BillingConnector.this.billingClient.isReady()) {
          if (onSuccess != null) {
            onSuccess.run();
          }
          running = false;
          return;
        }
        listenerProxy.onConnecting();
        BillingConnector.this.billingClient.startConnection(new BillingClientStateListener() {
          @Override
          public void onBillingSetupFinished(BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
              if (onSuccess != null) {
                onSuccess.run();
              }
              listenerProxy.onConnectResult(true, String.valueOf(BillingClient.BillingResponseCode.OK));
            } else {
              if (onFailure != null) {
                onFailure.run();
              }
              listenerProxy.onConnectResult(false, String.valueOf(billingResult.getResponseCode()));
            }
            running = false;
          }

          @Override
          public void onBillingServiceDisconnected() {
            listenerProxy.onDisconnected();
            running = false;
          }
        });
      }
    };
  }

  public interface ConnectCallback {
    void onConnected(BillingClient billingClient);
  }
}
