/*
 * Holds the display and playback flags of one video item, with default title, cover and video
 * URLs. Clearing isPlay cascades: it clears isRealPlay and isShowLoadingView, and the latter
 * clears isRealShowLoadingView. Setting either to true changes nothing else.
 */
package com.velmetix.egm_home.module.material2.bean

import androidx.annotation.Keep
import kotlin.properties.Delegates

@Keep
class MaterialDetailItemBeanVO2(
    val name: String = "测试标题", //视频标题
    val previewImageUrl: String = "https://upload-images.jianshu.io/upload_images/1315745-c2feead298d7b343.jpg", //视频封面
    val videoUrl: String? = "https://stream7.iqilu.com/10339/upload_transcode/202002/18/20200218114723HDu3hhxqIT.mp4", //视频地址
    var isShowPlaceHolderView: Boolean = false,
    var isShowPlayView: Boolean = true,
    var isRealShowLoadingView: Boolean = false, //真正控制loading的显示和隐藏
    var isRealPlay : Boolean = false, //真正控制播放开始的Boolean值
    var lockType : Int = 0,
) {
    /**
     * 更新显示播放器loading的状态
     */
    var isShowLoadingView: Boolean by Delegates.observable(false){_, _, newValue ->
        if(!newValue) {
            isRealShowLoadingView = false
        }
    }


    /**
     * 置为false时重置真正播放和loading的状态
     */
    var isPlay: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (!newValue) {
            isRealPlay = false
            // This assignment fires the isShowLoadingView observer, so isRealShowLoadingView is
            // reset as well.
            isShowLoadingView = false
        }
    }
}
