package player.impl

import com.google.android.exoplayer2.upstream.FileDataSource
import e.k.b.c.v0.j_2

/**
 * Returns the same source instance on every call, never a new one.
 */
class FileDataSourceFactory(private val source: FileDataSource) : j_2.a {
    override fun a(): j_2 = source
}
