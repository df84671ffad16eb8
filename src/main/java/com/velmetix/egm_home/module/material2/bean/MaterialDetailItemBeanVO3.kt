/*
 * Holds the cover and video URLs of one item plus two playback flags. Every write to either flag,
 * even of an unchanged value, calls adjustState.
 */
package com.velmetix.egm_home.module.material2.bean

import androidx.annotation.Keep
import kotlin.properties.Delegates

@Keep
class MaterialDetailItemBeanVO3(
    val previewImageUrl: String = "https://upload-images.jianshu.io/upload_images/1315745-c2feead298d7b343.jpg", //视频封面
    val videoUrl: String = "https://stream7.iqilu.com/10339/upload_transcode/202002/18/20200218114723HDu3hhxqIT.mp4" //视频地址
) {

    /**
     * 是否真正开始播放
     */
    var isStartPlay  : Boolean by Delegates.observable(false){ _, _, _ ->
        adjustState()
    }
    /**
     * 是否即将开始播放
     */
    var isWillPlay  : Boolean by Delegates.observable(false){ _, _, _ ->
        adjustState()
    }


    /**
     * Both observers call this after the new value is stored, so it reads the current flags.
     */
    private fun adjustState() {
        if(isWillPlay){
            //准备开始,

        }
    }
}
