/*
 * Placeholder service registered through @ServiceAnno as the PlaceHolderController. setEnabled
 * starts installing the templates under the app root's Templates/ folder and loading fonts.
 * dismiss pushes the shared instance to the current subscribers of the subject that observeHolders
 * returns.
 */
package app.template.service;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.base.SharedInstance;
import app.country.AppConfig;
import app.refresh.PlaceHolderController;
import app.template.path.TemplatePaths;
import app.template.xyt.XytFacade;
import app.template.db.FontLoader;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@ServiceAnno(PlaceHolderController.class)
public final class TemplateServiceImpl implements PlaceHolderController {

  public final PublishSubject<SharedInstance> placeholderSubject;

  public TemplateServiceImpl() {
    this.placeholderSubject = PublishSubject.create();
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Install the templates from the "Templates/" folder, then load the fonts
    XytFacade.installZipAsync(AppConfig.getInstance().rootPath + "Templates/",
        new TemplateDownloadCallback(enabled));
    // Font loading starts right after the install call returns rather than from its callback, so
    // it does not wait for the install to report back.
    FontLoader.getInstance().loadFonts(TemplatePaths.fontPath, new EmptySuccessCallback());
  }

  @Override
  public void dismiss() {
    // A PublishSubject does not replay, so observers that subscribe after this call miss the
    // emission.
    this.placeholderSubject.onNext(SharedInstance.getInstance());
  }

  @Override
  public Observable<SharedInstance> observeHolders() {
    return this.placeholderSubject;
  }
}
