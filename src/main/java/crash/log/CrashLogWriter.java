package crash.log;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import app.crash.CrashInterceptor;
import app.util2.AppUtils;
import crash.packer.CrashPacker;
import crash.util.CrashUtils;

/**
 * Writes each crash to the crash-log folder as a zip (the crash packer's history with this crash
 * last) and stamps the last crash time. The crash then goes on to the default handler.
 */
public final class CrashLogWriter implements CrashInterceptor {

    @Override
    public boolean intercept(Thread t, Throwable e) {
        try {
            Context context = AppUtils.getApplication();
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            CrashPacker.getInstance().recordCrash("thread " + t.getName() + ": " + trace);
            CrashLogFiles files = new CrashLogFiles(context);
            ZipWriter zip = new ZipWriter(new File(files.getDirectoryPath(), files.createZipName()).getPath(), true);
            zip.addText(CrashPacker.getInstance().getName() + ".txt", CrashPacker.getInstance().getContent());
            zip.finish();
            CrashUtils.setLastCrashTime(context, System.currentTimeMillis());
        } catch (Throwable ignored) {
            // a failing log must not hide the crash itself
        }
        return false;
    }
}
