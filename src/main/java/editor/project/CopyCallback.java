/*
 * Router callback that, on success, dismisses the pro-features dialog and immediately starts
 * export for the owning EditorPage through EditorPage.startExportNow(owner, true).
 */
package editor.project;

import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.support.CallbackAdapter;

import app.dialog.ProFeaturesInUseDialog;

public class CopyCallback extends CallbackAdapter {

    public final EditorPage owner;

    public final ProFeaturesInUseDialog dialog;

    public CopyCallback(EditorPage owner, ProFeaturesInUseDialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RouterResult result) {
        super.onSuccess(result);
        dialog.dismiss();
        String onSuccess = "onSuccess" + System.currentTimeMillis();
        EditorPage.startExportNow(owner, true);
    }
}
