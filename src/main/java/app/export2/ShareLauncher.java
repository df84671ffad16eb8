package app.export2;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public interface ShareLauncher {
    /**
     * Has the same shape as ExportLauncher.exportFile; only the method name differs.
     */
    io.reactivex.Completable shareFile(FragmentActivity fragmentActivity, File file);
}
