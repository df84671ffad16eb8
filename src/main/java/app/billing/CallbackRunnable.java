/*
 * Runnable that, when run, passes BillingResults.FALLBACK_RESULT and null data to the callback
 * given at construction.
 */
package app.billing;

final class CallbackRunnable implements Runnable {
    private final ResultCallback callback;

    @Override
    public void run() {
        this.callback.onResult(BillingResults.FALLBACK_RESULT, null);
    }

    CallbackRunnable(MigrationTaskManager taskManager, ResultCallback callback) {
        super();
        this.callback = callback;
    }


}
