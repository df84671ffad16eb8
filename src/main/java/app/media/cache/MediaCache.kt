/*
 * Maps a fixed list of preview media URLs to files under the app cache directory, and reports
 * whether a given path belongs to one of them. getCacheFile builds each file name from the URL's
 * md5() result and its last path segment. isCached rebuilds those paths for every configured
 * source.
 */
package app.media.cache

import app.util2.AppUtils
import app.util2.md5
import java.io.File

interface MediaCache {
    /**
     * Compares the argument with cache file paths, not with source URLs, and never checks whether
     * the file exists.
     */
    fun isCached(url: String?): Boolean {
        val cacheFilePaths =
            MediaCacheConfig.mediaSources.map { MediaCacheConfig.getCacheFile(it.url).path }
        return cacheFilePaths.any { it == url }
    }

    companion object MediaCacheConfig {
        val cacheDir: File = AppUtils.getApplication().cacheDir

        /** 配置的缓存源 */
        val mediaSources = listOf(
            PreviewInfo(
                "https://cdn.example/vcm/39/20210511/193836/997275724349440/202105111938364.mp4",
                "https://cdn.example/vcm/39/20210511/193844/997308381200384/202105111938442.jpg"
            ),
            PreviewInfo(
                "https://cdn.example/vcm/39/20210511/193824/997226154803200/202105111938243.mp4",
                "https://cdn.example/vcm/39/20210511/181406/976008325562368/202105111814067.jpg"
            ),
            PreviewInfo(
                "https://cdn.example/vcm/39/20210511/194021/997714115915776/202105111940215.mp4",
                "https://cdn.example/vcm/39/20210511/181118/975306324484096/202105111811184.jpg"
            ),
        )

        fun getCacheFile(url: String?): File {
            // For a URL ending in "/202105111938364.mp4", the name is the md5() result, an
            // underscore, then "202105111938364.mp4". A null url gives "unKnow_unKnow".
            val lastIndex = url?.lastIndexOf('/') ?: -1
            val fileName = if (lastIndex > -1) url!!.substring(lastIndex + 1) else "unKnow"
            return File(
                cacheDir,
                "${url?.md5() ?: "unKnow"}_$fileName"
            )
        }
    }
}
