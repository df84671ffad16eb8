package app.export2;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public interface ExportLauncher {
    /**
     * Has the same shape as ShareLauncher.shareFile; only the method name differs.
     */
    g.a.a exportFile(FragmentActivity fragmentActivity, File file);
}
