package app.media.cache

import com.xiaojinzi.component.anno.ServiceAnno

/** The media cache service: the cached preview media that MediaCache's configuration lists. */
@ServiceAnno(MediaCache::class)
class MediaCacheImpl : MediaCache
