/*
 * No-op font scan callback for callers that need one but ignore the result.
 */
package app.template.service;

import app.template.db.FontLoader;

public final class EmptySuccessCallback implements FontLoader.FontScanCallback {

  @Override
  public void onSuccess() {

  }
}
