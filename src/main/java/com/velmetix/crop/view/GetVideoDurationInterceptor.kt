/*
 * A router interceptor that checks a route's videoFilePath argument, probes the file's duration
 * and adds it to the request before the route goes on. The work runs in a coroutine launched from
 * intercept, so the chain is continued or failed later, not within the call. An empty path or a
 * duration of zero or less ends the chain with an error.
 */
package com.velmetix.crop.view

import app.core.common.util.media.MediaDurationProbe
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.support.ParameterSupport
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetVideoDurationInterceptor :RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        GlobalScope.launch {
            val request = chain.request()
            val videoFilePath = ParameterSupport.getString(request.bundle, "videoFilePath")
            if(videoFilePath.isNullOrEmpty()){
                chain.callback().onError(Exception("videoFilePath is empty"))
                return@launch
            }
            val videoDuration = MediaDurationProbe.getDuration(videoFilePath).toInt()
            if(videoDuration <= 0){
                chain.callback().onError(Exception("the duration of video must > 0"))
                return@launch
            }
            // The new request is built from the current one, so it keeps the existing parameters
            // and adds videoDuration, which VideoCropAct reads back under that key.
            val builder = chain.request().toBuilder()
            builder.putLong("videoDuration",videoDuration.toLong())
            val newRequest = builder.build()
            chain.proceed(newRequest)
        }
    }

}
