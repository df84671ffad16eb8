/*
 * Writes file and text entries into one zip archive and reports the result to a MigrationReloader
 * listener. The constructor opens the output stream, addFile and addText append entries, and
 * finish closes the stream and sends the final callback. callbackOnSuccess picks the callback
 * pair: onSuccess/onError when true, onFinish/onFailure when false. If the stream could not be
 * opened, both add methods do nothing and finish reports the saved open error.
 */
package crash.log;

import app.core.crash.collector.MigrationReloader;
import crash.util.CrashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * zip 文件写入工具类
 */

public class ZipWriter {

    public MigrationReloader listener;
    public String zipPath;
    //文件压缩流
    public ZipOutputStream zipStream;

    /**
     * Overwritten by every constructor call, so this default is never the value in use.
     */
    public boolean callbackOnSuccess = true;

    /**
     * Kept so that finish can report the open failure after a listener has been set.
     */
    private FileNotFoundException openError;

    /**
     * 初始化，创建文件流
     *
     * @param path : 压缩文件路径
     * @param autoCloseAfterFinished : 为 true 时回调 onSuccess / onError，否则回调 onFinish / onFailure
     */
    public ZipWriter(String path, boolean autoCloseAfterFinished) {
        zipPath = path;
        this.callbackOnSuccess = autoCloseAfterFinished;
        try {
            zipStream = new ZipOutputStream(new FileOutputStream(zipPath));
        } catch (FileNotFoundException e) {
            openError = e;
            // No listener can be set yet during construction, so this report reaches no one.
            // finish reports the same error again.
            reportError(e);
        }
    }

    /**
     * 完成写入，关闭流并通知监听
     */
    public void finish() {
        // The open failed: report it and return without a success or finish callback.
        if (zipStream == null) {
            reportError(openError);
            return;
        }
        try {
            zipStream.close();
        } catch (IOException e) {
            reportError(e);
            // Returning here keeps a failed close from also sending onSuccess or onFinish.
            return;
        }
        if (listener != null && callbackOnSuccess) {
            listener.onSuccess(zipPath);
        } else if (listener != null && !callbackOnSuccess) {
            listener.onFinish(zipPath);
        }
    }

    /**
     * 通过接口向外报告错误（无论是否完成了写入，都会直接以失败告示）
     *
     * @param t 异常
     */
    public final void reportError(Throwable t) {
        // Routes the error to the pair picked by callbackOnSuccess. Without a listener the error
        // is dropped silently.
        if (listener != null && callbackOnSuccess) {
            listener.onError(t);
        } else if (listener != null) {
            listener.onFailure(t);
        }
    }

    public void setListener(MigrationReloader listener) {
        this.listener = listener;
    }

    /**
     * 将文件写入到压缩包指定位置
     */
    public void addFile(String zipEntryPath, File srcFile) {
        if (zipStream == null) {
            return;
        }
        try {
            String msg = "[write] " + zipEntryPath;
            // ZipOutputStream holds one open entry at a time, so each entry is opened, filled and
            // closed before the next one.
            zipStream.putNextEntry(new ZipEntry(zipEntryPath));
            try (FileInputStream fileInputStream = new FileInputStream(srcFile)) {
            byte[] bytes = new byte[1024];
            // Copies in 1 KB chunks. For example, a 2500-byte file reads 1024, 1024 and 452 bytes,
            // then -1 ends the loop.
            for (int count; (count = fileInputStream.read(bytes)) != -1; ) {
                zipStream.write(bytes, 0, count);
            }
            }
            zipStream.closeEntry();
        } catch (IOException e) {
            // Reports the failure but leaves the stream open, so later calls and finish still run.
            reportError(e);
        }
    }

    /**
     * 将字符写入到压缩包指定位置
     */
    public void addText(String zipEntryPath, String content) {
        if (zipStream == null) {
            return;
        }
        String msg = "[write] " + zipEntryPath;
        try {
            zipStream.putNextEntry(new ZipEntry(zipEntryPath));
            // getBytes uses the platform default charset to encode the text.
            zipStream.write(content.getBytes());
            zipStream.closeEntry();
        } catch (IOException e) {
            reportError(e);
        }
    }

}
