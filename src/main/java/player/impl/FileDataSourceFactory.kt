/*
 * Hands ExoPlayer one prepared FileDataSource, returning that same instance on each
 * createDataSource call.
 */
package player.impl

import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.DataSource

class FileDataSourceFactory(private val source: FileDataSource) : DataSource.Factory {
    override fun createDataSource(): DataSource = source
}
