/*
 * Callback that receives a migration's outcome as a single success flag.
 */
package app.migration;

public interface MigrationCallback {

  void onResult(boolean success);
}
