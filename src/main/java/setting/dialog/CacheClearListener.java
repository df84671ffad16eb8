package setting.dialog;

import com.xiaojinzi.component.impl.service.ServiceManager;

import app.base.dialog.LoadingDialog;
import app.base.dialog.TwoButtonDialog;
import app.country.prefs.KeyValueStore;
import app.engine.EngineFacade;
import app.placeholder.PlaceHolderSource;
import app.storage.FileCacheManager;

import g.a.Completable;
import g.a.h0.Schedulers;
import g.a.x.b.AndroidSchedulers;
import g.a.y.Disposable;

/**
 * Confirm handler for the clean-cache prompt raised by SettingDialog.
 */
public class CacheClearListener implements TwoButtonDialog.ButtonClickListener {

    public final SettingDialog settingDialog;

    public CacheClearListener(SettingDialog settingDialog) {
        this.settingDialog = settingDialog;
    }

    @Override
    public void onConfirm() {
        LoadingDialog loadingDialog = new LoadingDialog(settingDialog.getActivity());
        loadingDialog.show();
        // The loading dialog is dismissed in both callbacks. Only the first also zeroes the stored
        // size and resets the placeholder source.
        Disposable disposable = Completable.o(() -> EngineFacade.getEngine().cleanMaskCache(0))
                .p(AndroidSchedulers.a())
                .x(Schedulers.c())
                .v(() -> {
                    loadingDialog.dismiss();
                    KeyValueStore.putFloat(FileCacheManager.formatter.getCacheSizeKey(), 0.0F);
                    ServiceManager.get(PlaceHolderSource.class).reset();
                }, e -> {
                    loadingDialog.dismiss();
                });
        // Tied to the settings dialog's disposables, so destroying that dialog disposes this job
        // too.
        settingDialog.disposables.b(disposable);
    }

    @Override
    public void onCancel() {

    }
}
