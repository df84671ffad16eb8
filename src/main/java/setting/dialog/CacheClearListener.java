/*
 * Handles the confirm and cancel buttons of the clear-cache prompt. Confirm shows a loading dialog
 * and clears the engine's mask cache on an io thread. On success it resets the stored cache size
 * to zero and resets the placeholder source. The loading dialog is dismissed on both success and
 * error, and the subscription goes into the settings dialog's disposables so it ends with that
 * dialog. Cancel does nothing.
 */
package setting.dialog;

import com.xiaojinzi.component.impl.service.ServiceManager;

import app.base.dialog.LoadingDialog;
import app.base.dialog.TwoButtonDialog;
import app.storage3.KeyValueStore;
import app.engine.EngineFacade;
import app.placeholder.PlaceHolderSource;
import app.storage.FileCacheManager;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CacheClearListener implements TwoButtonDialog.ButtonClickListener {

    public final SettingDialog settingDialog;

    public CacheClearListener(SettingDialog settingDialog) {
        this.settingDialog = settingDialog;
    }

    @Override
    public void onConfirm() {
        LoadingDialog loadingDialog = new LoadingDialog(settingDialog.getActivity());
        loadingDialog.show();
        // subscribeOn puts the clear on an io thread wherever it appears in the chain. observeOn
        // returns both callbacks to the main thread, where the dialog can be dismissed.
        Disposable disposable = Completable.fromAction(() -> EngineFacade.getEngine().cleanMaskCache(0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    loadingDialog.dismiss();
                    // A stored size of zero makes the settings cache row answer "No need to clean
                    // up" on its next tap.
                    KeyValueStore.putFloat(FileCacheManager.Companion.getCacheKey(), 0.0F);
                    ServiceManager.get(PlaceHolderSource.class).reset();
                }, e -> {
                    loadingDialog.dismiss();
                });
        // Disposed in SettingDialog.onDestroy, which cuts off the callbacks if the dialog goes
        // away before the clear finishes.
        settingDialog.disposables.add(disposable);
    }

    @Override
    public void onCancel() {

    }
}
