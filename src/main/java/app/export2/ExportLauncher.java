package app.export2;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public interface ExportLauncher {
    /**
     * Has the same shape as ShareLauncher.shareFile; only the method name differs.
     */
    io.reactivex.Completable exportFile(FragmentActivity fragmentActivity, File file);
}
