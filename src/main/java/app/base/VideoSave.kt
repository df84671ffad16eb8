/*
 * Copies a media file into the shared gallery through MediaStore. Names containing ".gif" go to
 * the Pictures/veffecto folder and the image collection; everything else goes to DCIM/veffecto and
 * the video collection. saveVideoToAlbum builds the row values, inserts the row, streams the file
 * bytes into it, broadcasts a scan request and returns the stored path.
 * saveVideoToAlbumIgnoreError turns any exception into null. saveVideoToAlbumAsync runs that in an
 * RxJava Single on the io scheduler.
 */
package app.base

import android.content.ContentValues
import android.content.Intent
import android.graphics.Movie
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.AppHolder
import app.util2.AppUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 无论androidq还是androidm以上的统一将文件保存至AL_BUM目录
 */
suspend fun saveVideoToAlbum(inputFile: File): String? = withContext(Dispatchers.IO) {
    val values = ContentValues()
    values.put(MediaStore.Video.Media.DISPLAY_NAME, inputFile.name)
    // MediaStore date columns hold seconds, so the millisecond clock is divided by 1000.
    val currentTime = System.currentTimeMillis() / 1000
    values.put(MediaStore.Video.Media.DATE_ADDED, currentTime)
    values.put(MediaStore.Video.Media.DATE_MODIFIED, currentTime)

    // This is a substring match, so "a.gif.mp4" is also treated as a GIF.
    val isGif = inputFile.name.contains(".gif")
    var duration = 0
    try {
        val retriever = MediaMetadataRetriever()
        // The finally block releases the retriever even when setDataSource throws; the outer catch
        // then handles that exception.
        val tmp = try {
            retriever.setDataSource(inputFile.path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            retriever.release()
        }
        // A duration string that is not a number throws here and also falls into the Movie
        // fallback.
        duration = tmp?.toInt() ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
        // The file is decoded as an animated image instead; any failure leaves the duration at 0.
        duration = kotlin.runCatching {
            inputFile.inputStream().use { Movie.decodeStream(it).duration() }
        }.onFailure { it.printStackTrace() }.getOrDefault(0)
    }
    try {
        values.put(MediaStore.Video.Media.DURATION, duration)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val mAlbum = if (isGif) {
        Environment.DIRECTORY_PICTURES + "/veffecto"
    } else {
        Environment.DIRECTORY_DCIM + "/veffecto"
    }
    // For "clip.mp4" this resolves to <external root>/DCIM/veffecto/clip.mp4. It is the DATA path
    // below Q and the fallback return value.
    val albumPathFile =
        File(
            Environment.getExternalStorageDirectory(),
            mAlbum + File.separator + inputFile.name
        )

    val outputPath = albumPathFile.absolutePath
    albumPathFile.parentFile?.mkdirs()
    if (isGif) {
        values.put(MediaStore.Video.Media.MIME_TYPE, "image/gif")
    } else {
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
    }
    // From Q the provider places the file by RELATIVE_PATH; older versions need the absolute DATA
    // path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // >= android Q
        values.put(MediaStore.Video.Media.RELATIVE_PATH, mAlbum)
    } else {
        // < android Q
        values.put(MediaStore.Video.Media.DATA, outputPath)
    }
    val outUri =
        if (isGif)
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        else
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    val resolver = AppHolder.application.contentResolver
    // If the insert yields no URI, the function returns null without copying anything.
    val uri = resolver.insert(outUri, values) ?: return@withContext null
    resolver.openOutputStream(uri)?.use {
        inputFile.inputStream().use { inputFile ->
            inputFile.copyTo(it)
        }
    } ?: return@withContext null
    try {
        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        intent.data = uri
        AppUtils.getApplication().sendBroadcast(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // On O and later, the _data column of the new row is read so the path the provider actually
    // assigned is returned. A missing cursor or empty path falls back to outputPath.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // >= android O
        val cursor = resolver.query(uri, null, null, null)
        if (cursor != null) {
            cursor.moveToFirst()
            val realPath =
                cursor.getString(cursor.getColumnIndex("_data"))
            cursor.close()
            if (!realPath.isNullOrEmpty()) {
                try {
                    MediaScannerConnection.scanFile(
                        AppUtils.getApplication(),
                        arrayOf(realPath),
                        arrayOf("video/mp4"),
                        null
                    );
                    val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                    intent.data = Uri.fromFile(File(realPath))
                    AppUtils.getApplication().sendBroadcast(intent);
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // realPath is returned even if the scan calls above threw.
                return@withContext realPath
            }
        }
    }
    return@withContext outputPath
}

fun saveVideoToAlbumAsync(inputFile: File): Single<String> {
    return Single.fromCallable {
        // runBlocking holds the io thread until the suspend call finishes.
        runBlocking {
            // A null result throws here, and fromCallable delivers that as the Single's error.
            saveVideoToAlbumIgnoreError(inputFile)!!
        }
    }.subscribeOn(Schedulers.io())
}

suspend fun saveVideoToAlbumIgnoreError(inputFile: File): String? {
    return try {
        saveVideoToAlbum(inputFile)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
