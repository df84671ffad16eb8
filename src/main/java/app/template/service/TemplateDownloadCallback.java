/*
 * Install callback that tells ProjectManager the template install has finished, passing on the
 * enabled flag given at construction. Success and error are handled alike, and the error code and
 * message are dropped.
 */
package app.template.service;

import app.editor.workspace.ProjectManager;
import app.template.xyt.InstallCallback;

public final class TemplateDownloadCallback implements InstallCallback {

  public final boolean enabled;

  public TemplateDownloadCallback(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void onError(int code, String message) {
    ProjectManager.getInstance().onTemplateInstallFinished(this.enabled);
  }

  @Override
  public void onSuccess() {
    ProjectManager.getInstance().onTemplateInstallFinished(enabled);
  }
}
