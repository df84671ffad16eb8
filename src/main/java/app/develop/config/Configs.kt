/*
 * Describes the developer-settings screen as data: lazily built lists of groups holding checkbox,
 * single-select, state and action items, put together into one main page and a list of themed
 * pages. Checkbox and select items are keyed by strings handled through DevelopService. State
 * items take a supplier lambda that returns an RxJava Observable of display text. Action items
 * take a suspend block. Group lists are shared, so the same item objects appear in mainPage and in
 * pages. The private objects at the end connect items to ServiceLocator services, and
 * ThemeChangeDialog chooses between switching night mode, offering a relaunch, or reverting.
 */
package app.develop.config

import android.os.Environment
import androidx.appcompat.app.AlertDialog
import app.analytics2.relaunchMainActivity
import app.base.ActivityStack
import app.storage.StorageDirUtils
import app.theme.ServiceLocator
import app.util2.AppUtils
import app.util2.Md5Utils
import com.welvilio.veffecto.base.service.common.DevelopService
import com.welvilio.veffecto.base.service.vcm.VCMConfigService
import com.welvilio.veffecto.develop.R
import com.welvilio.veffecto.develop.module.module.dev.bean.*
import com.welvilio.veffecto.base.service.common.DownloadService
import com.xiaojinzi.component.impl.service.ServiceManager
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Nothing here is built until a lazy property is first read, so the first read of mainPage or
 * pages is what runs the service lookups inside the group lists it needs.
 */
object Configs {

/**
 * Calls a music or player service method that is declared in Java with a trailing Continuation
 * (a suspend function seen from Java).
 */
private suspend fun <T> bridge(call: (Continuation<T>) -> Any?): T = suspendCoroutineUninterceptedOrReturn(call)

/**
 * 配置 key 和默认值
 */
val keyDefaults: List<DevelopService.KeyAndDefValue> by lazy {
    // Only these five keys get explicit defaults, each with false and -1; other keys used by items
    // below, such as adSplash, vipSet or isCatchANR, are absent from this list.
    listOf(
        DevelopService.KeyAndDefValue("isDevelopViewVisible", false, -1),
        DevelopService.KeyAndDefValue("adMain", false, -1),
        DevelopService.KeyAndDefValue("propage_popup", false, -1),
        DevelopService.KeyAndDefValue("isForceUseLightTheme", false, -1),
        DevelopService.KeyAndDefValue("closeBootWait", false, -1)
    )
}

/**
 * The -1 value marks the unset choice; this instance is shared only by the tsSet select, while
 * every other select builds its own -1 option.
 */
private val unsetOption = IntOptionVO(
    text = "未设置",
    value = -1
)

/**
 * 正式环境的选项
 */
private val releaseOption = IntOptionVO(
    text = "正式",
    value = 1
)

/**
 * TS 环境的选项
 */
private val tsOption = IntOptionVO(
    text = "TS",
    value = 2
)

/**
 * Mixes plain key-backed checkboxes with a business checkbox whose checked state streams from
 * DarkThemeSupplier and whose reset runs DarkThemeResetAction; the isForceUseLightTheme box runs
 * ThemeChangeDialog after its value changes. This list appears on both mainPage and the system
 * page.
 */
private val systemGroups by lazy {
    listOf(
        DevelopGroupVO(
            "System Basic",
            listOf(
                DevelopGroupItemCheckBoxVO(
                    key = "closeBootWait",
                    content = "关闭启动等待",
                    tip = "只需等待一秒"
                ),
                BusinessGroupItemCheckBoxVO(
                    R.drawable.develop_config1,
                    "Dark Theme",
                    DarkThemeSupplier.instance,
                    DarkThemeResetAction.instance
                ),
                DevelopGroupItemCheckBoxVO(
                    key = "isForceUseLightTheme",
                    content = "是否强制使用亮色模式",
                    afterChangedAction = ThemeChangeDialog.instance
                )
            )
        )
    )
}

/**
 * A read-only row whose text is the Boolean from observeConnected, turned into true or false by
 * NetworkStateSupplier.
 */
private val systemStateGroups by lazy {
    listOf(
        /**
         * 部分系统相关状态提示
         */
        DevelopGroupVO(
            "System",
            listOf(
                DevelopStateGroupItemVO(
                    R.drawable.develop_config1,
                    "网络连接状态",
                    NetworkStateSupplier.instance
                )
            )
        )
    )
}

/**
 * 环境配置
 */
private val environmentGroups by lazy {
    // 环境配置
    listOf(
        DevelopGroupVO(
            "环境",
            listOf(
                // 环境
                DevelopGroupItemSingleSelectVO(
                    R.drawable.develop_config1,
                    "tsSet",
                    "切换 TS 环境. 方便访问 正式和 TS 环境 \n为了安全考虑 \nRelease 包切换需连 Wifi 进行验证",
                    null,
                    DevelopService.DevelopServiceDefaults.getInt(ServiceLocator.getDevelopService(), "tsSet"),
                    listOf(
                        unsetOption,
                        releaseOption,
                        tsOption
                    ),
                    true
                )
            )
        )
    )
}

/**
 * 变现配置
 */
private val subscriptionGroups by lazy {
    // Each select's current value comes from DevelopServiceDefaults.getInt, evaluated once when
    // this lazy list is first built, so that constructor argument is a snapshot from first access.
    // Unlike tsSet, both selects here pass false as their last argument.
    listOf(
        DevelopGroupVO(
            "订阅",
            listOf(
                // vip 状态
                DevelopStateGroupItemVO(
                    R.drawable.develop_config1,
                    "会员状态",
                    VipStateSupplier.instance
                ),

                DevelopGroupItemCheckBoxVO(
                    key = "isAskToIrregularity",
                    content = "是否询问去(不合规/合规)页面"
                ),

                // 去水印相关切换按钮
                DevelopGroupItemSingleSelectVO(
                    R.drawable.develop_config1,
                    "removeWaterSet",
                    "切换 去水印",
                    null,
                    DevelopService.DevelopServiceDefaults.getInt(ServiceLocator.getDevelopService(), "removeWaterSet"),
                    listOf(
                        IntOptionVO(
                            text = "未设置",
                            value = -1
                        ),
                        IntOptionVO(
                            text = "非 去水印",
                            value = 1
                        ),
                        IntOptionVO(
                            text = "去水印",
                            value = 2
                        )
                    ),
                    false
                ),
                // VIP 相关切换按钮
                DevelopGroupItemSingleSelectVO(
                    R.drawable.develop_config1,
                    "vipSet",
                    "切换 Vip",
                    null,
                    DevelopService.DevelopServiceDefaults.getInt(ServiceLocator.getDevelopService(), "vipSet"),
                    listOf(
                        IntOptionVO(
                            text = "未设置",
                            value = -1
                        ),
                        IntOptionVO(
                            text = "非 VIP",
                            value = 1
                        ),
                        IntOptionVO(
                            text = "VIP",
                            value = 2
                        )
                    ),
                    false
                ),
                DevelopGroupItemCheckBoxVO(
                    key = "isSwitchToVipWhenBug",
                    content = "购买的时候切换到 VIP"
                )
            )
        )
    )
}

/**
 * Of these three keys only adMain has an entry in keyDefaults.
 */
private val adGroups by lazy {
    listOf(
        DevelopGroupVO(
            "广告",
            listOf(
                DevelopGroupItemCheckBoxVO(
                    key = "adMain",
                    content = "关闭全部广告"
                ),
                DevelopGroupItemCheckBoxVO(
                    key = "adSplash",
                    content = "关闭开屏广告"
                ),
                DevelopGroupItemCheckBoxVO(
                    key = "adReward",
                    content = "关闭激励广告"
                )
            )
        )
    )
}

/**
 * Apart from the -1 unset choice, every option value is taken from a VCMConfigService enum, so the
 * stored int always matches whatever that enum defines. As with the other selects, the current
 * value argument is read once when this list is built.
 */
private val vcmGroups by lazy {
    listOf(
        DevelopGroupVO(
            "vcm 配置",
            listOf(
                /**
                 * 首页 banner 跳转的地址
                 */
                DevelopGroupItemSingleSelectVO(
                    R.drawable.develop_config1,
                    "tutorials_open",
                    "首页 banner 跳转",
                    "需要重新启动进入首页才能看到效果",
                    DevelopService.DevelopServiceDefaults.getInt(ServiceLocator.getDevelopService(), "tutorials_open"),
                    listOf(
                        IntOptionVO(
                            text = "未设置",
                            value = -1
                        ),
                        IntOptionVO(
                            text = "Pro",
                            value = VCMConfigService.TutorialsOpen.Pro.value
                        ),
                        IntOptionVO(
                            text = "InsTutorial",
                            value = VCMConfigService.TutorialsOpen.InsTutorial.value
                        )
                    ),
                    false
                ),

                DevelopGroupItemSingleSelectVO(
                    R.drawable.develop_config1,
                    "subscribe_review_ui",
                    "订阅页不合规开关",
                    "第一次进入会生效, 第二次进入需要重启 App 才能生效! 因为控制的变量会被缓存(需求保证一次 App 的运行只能进入合规/不合规的其中一个) \n并且订阅配置的是否询问去(合规/不合规)开关 优先于此配置",
                    DevelopService.DevelopServiceDefaults.getInt(ServiceLocator.getDevelopService(), "subscribe_review_ui"),
                    listOf(
                        IntOptionVO(
                            text = "未设置",
                            value = -1
                        ),
                        IntOptionVO(
                            text = "打开",
                            value = VCMConfigService.ValueSubscribeReviewUi.Open.value
                        ),
                        IntOptionVO(
                            text = "关闭",
                            value = VCMConfigService.ValueSubscribeReviewUi.Close.value
                        )
                    ),
                    false
                ),

                DevelopGroupItemSingleSelectVO(
                    R.drawable.develop_config1,
                    "i_like_it",
                    "素材详情页分享开关",
                    null,
                    DevelopService.DevelopServiceDefaults.getInt(ServiceLocator.getDevelopService(), "i_like_it"),
                    listOf(
                        IntOptionVO(
                            text = "未设置",
                            value = -1
                        ),
                        IntOptionVO(
                            text = "打开",
                            value = VCMConfigService.ValueILikeIt.Open.value
                        ),
                        IntOptionVO(
                            text = "关闭",
                            value = VCMConfigService.ValueILikeIt.Close.value
                        )
                    ),
                    false
                ),

                DevelopGroupItemSingleSelectVO(
                    R.drawable.develop_config1,
                    "propage_popup",
                    "首页自动弹会员开关",
                    "需要重新启动进入首页才能看到效果",
                    DevelopService.DevelopServiceDefaults.getInt(ServiceLocator.getDevelopService(), "propage_popup"),
                    listOf(
                        IntOptionVO(
                            text = "未设置",
                            value = -1
                        ),
                        IntOptionVO(
                            text = "打开",
                            value = VCMConfigService.ValueProPagePopup.Open.value
                        ),
                        IntOptionVO(
                            text = "关闭",
                            value = VCMConfigService.ValueProPagePopup.Close.value
                        )
                    ),
                    false
                ),

                DevelopGroupItemSingleSelectVO(
                    R.drawable.develop_config1,
                    "follow_me_plz",
                    "素材详情页 TikTok/Ins 显示 配置",
                    null,
                    DevelopService.DevelopServiceDefaults.getInt(ServiceLocator.getDevelopService(), "follow_me_plz"),
                    listOf(
                        IntOptionVO(
                            text = "未设置",
                            value = -1
                        ),
                        IntOptionVO(
                            text = "None",
                            value = VCMConfigService.ValueFollowMePlz.None.value
                        ),
                        IntOptionVO(
                            text = "Ins",
                            value = VCMConfigService.ValueFollowMePlz.InsFollow.value
                        ),
                        IntOptionVO(
                            text = "TikTok",
                            value = VCMConfigService.ValueFollowMePlz.TikTokFollow.value
                        )
                    ),
                    false
                ),


            )
        )
    )
}

/**
 * Two independent checkboxes stored under video_transcode and video_trim.
 */
private val albumGroups by lazy {
    listOf(
        DevelopGroupVO(
            "相册",
            listOf(
                DevelopGroupItemCheckBoxVO(
                    key = "video_transcode",
                    content = "关闭转码缓存(转码过的视频下次会直接使用上一次转码好的视频)"
                ),
                DevelopGroupItemCheckBoxVO(
                    key = "video_trim",
                    content = "当选择一个视频的时候, 去 trim 的页面"
                )
            )
        )
    )
}

/**
 * Action rows run suspend blocks that reach music or player service methods through bridge; rows
 * given currentContentObservableCallable also show a live text line from their supplier.
 */
private val musicGroups by lazy {
    listOf(
        DevelopGroupVO(
            "音乐提取功能",
            listOf(

                DevelopActionGroupItemVO(
                    currentContentObservableCallable = ExtractCountSupplier.instance,
                    content = "增加12个本地测试音乐",
                    tip = "首次需要网络, 下载一个线上的音乐到本地",
                    action = {
                        val downloadDir =
                            StorageDirUtils.getPublicDirectory(
                                AppUtils.getApplication(),
                                Environment.DIRECTORY_DOWNLOADS
                            )
                        (1..12)
                            .map { "$it.m4a" }
                            .map { "https://files.example/tempFiles/blob/main/music1/${it}?raw=true" }
                            .forEachIndexed { index, url ->
                                // 单个文件下载或导入失败时跳过, 继续处理下一个
                                try {
                                    // The file name is the MD5 of the URL, so each of the 12 URLs
                                    // maps to one stable file in the public Downloads directory
                                    // and later runs find the same file.
                                    val tmpFile =
                                        File(downloadDir, "${Md5Utils.md5(url)}.m4a")
                                    // Downloads only when the file is missing, so a file kept from
                                    // an earlier run is imported without network access. Because
                                    // each await completes before the next URL starts, files are
                                    // fetched one at a time.
                                    if (!tmpFile.exists()) {
                                        ServiceManager.requiredGet(DownloadService::class.java).downloadTasks(
                                            listOf(DownloadService.DownloadTask(
                                                url = url, downloadTo = tmpFile
                                            ))
                                        ).await()
                                    }
                                    // Imports under the names test1 to test12, since index runs
                                    // from 0 to 11.
                                    bridge<Unit> {
                                        ServiceLocator.getMusicService()
                                            .importFile(tmpFile, "test${index + 1}", it)
                                    }
                                } catch (e: Exception) {
                                    // Any other failure for one file is dropped and the loop moves
                                    // to the next URL; rethrowing cancellation lets the enclosing
                                    // coroutine stop instead of continuing through the remaining
                                    // files.
                                    if (e is CancellationException) throw e
                                }
                            }
                    }
                ),

                DevelopActionGroupItemVO(
                    content = "清空本地音乐",
                    action = {
                        bridge<Unit> { ServiceLocator.getMusicService().clearCache(it) }
                    }
                ),

                DevelopActionGroupItemVO(
                    currentContentObservableCallable = ExtractSummarySupplier.instance,
                    content = "可用次数详细信息"
                ),

                DevelopActionGroupItemVO(
                    content = "消耗一次机会",
                    action = {
                        bridge<Unit> { ServiceLocator.getPlayerController().seekTo(1, it) }
                    }
                ),

                DevelopActionGroupItemVO(
                    content = "奖励一次提取机会",
                    action = {
                        bridge<Unit> { ServiceLocator.getPlayerController().setVolume(1, it) }
                    }
                ),

                DevelopActionGroupItemVO(
                    content = "删除今天已经提取的记录",
                    tip = "再次重启进入 App 可刷新出今日的免费次数",
                    action = {
                        bridge<Unit> { ServiceLocator.getMusicService().syncTracks(it) }
                    }
                ),

                DevelopActionGroupItemVO(
                    content = "强制刷新基础次数",
                    action = {
                        bridge<Unit> { ServiceLocator.getMusicService().loadTrackList(it) }
                        bridge<Unit> { ServiceLocator.getPlayerController().play(it) }
                    }
                ),

                DevelopActionGroupItemVO(
                    content = "清空所有次数",
                    action = {
                        bridge<Unit> { ServiceLocator.getPlayerController().pause(it) }
                    }
                ),
            )
        )
    )
}

/**
 * Two checkbox keys, subDelay and signalDelay, shown on the RxJava page together with that page's
 * description text.
 */
private val rxJavaGroups by lazy {
    listOf(
        DevelopGroupVO(
            "RxJava",
            listOf(
                DevelopGroupItemCheckBoxVO(
                    key = "subDelay",
                    content = "subscribeOn 延迟"
                ),
                DevelopGroupItemCheckBoxVO(
                    key = "signalDelay",
                    content = "observeOn 延迟"
                )
            )
        )
    )
}

/**
 * A single checkbox stored under isCatchANR.
 */
private val anrGroups by lazy {
    listOf(
        DevelopGroupVO(
            "ANR",
            listOf(
                DevelopGroupItemCheckBoxVO(
                    key = "isCatchANR",
                    content = "是否捕获 ANR"
                )
            )
        )
    )
}

/**
 * The UUID is generated on first access and then kept for the life of the process. Groups appear
 * in the order system, environment, subscription, and they are the same lazy lists used by the
 * separate pages.
 */
val mainPage by lazy {
    DevelopPageVO(
        AppUtils.randomUuid(),
        null,
        R.drawable.develop_app1,
        "DevelopMain",
        systemGroups + environmentGroups + subscriptionGroups
    )
}

/**
 * Evaluated once, on first access. Kotlin's default lazy is synchronized, so concurrent first
 * reads still build the pages only once. The result holds seven pages in the order listed at the
 * end.
 */
val pages by lazy {
    // Each page gets a fresh random UUID at build time; because this block runs once, those ids
    // stay fixed afterwards.
    val environmentPage = DevelopPageVO(
        AppUtils.randomUuid(),
        null,
        R.drawable.develop_app1,
        "环境",
        environmentGroups
    )
    val subscriptionPage = DevelopPageVO(
        AppUtils.randomUuid(),
        null,
        R.drawable.develop_app1,
        "变现",
        subscriptionGroups
    )
    // The system page adds the network state group after the same system groups that mainPage
    // shows.
    val systemPage = DevelopPageVO(
        AppUtils.randomUuid(),
        null,
        R.drawable.develop_setting1,
        "系统配置",
        systemGroups + systemStateGroups
    )
    val adPage = DevelopPageVO(
        AppUtils.randomUuid(),
        null,
        R.drawable.develop_ad1,
        "广告配置",
        adGroups
    )
    val vcmPage = DevelopPageVO(
        AppUtils.randomUuid(),
        null,
        R.drawable.develop_vcm_config1,
        "vcm 配置",
        vcmGroups
    )
    // This is the only page that passes a description as its second argument; every other page
    // passes null.
    val rxJavaPage = DevelopPageVO(
        AppUtils.randomUuid(),
        "只要你使用 Observable 和 Single, 并且有切换到 IO 线程的动作, 此功能就能发挥作用. \\n" +
                "此功能仅在 develop 状态下有效. 是一个实验性功能, 为了提升开发的测试效率.",
        R.drawable.develop_app1,
        "RxJava",
        rxJavaGroups
    )
    val anrPage = DevelopPageVO(
        AppUtils.randomUuid(),
        null,
        R.drawable.develop_app1,
        "ANR",
        anrGroups
    )
    val albumPage = DevelopPageVO(
        AppUtils.randomUuid(),
        null,
        R.drawable.develop_app1,
        "相册",
        albumGroups
    )
    val musicPage = DevelopPageVO(
        AppUtils.randomUuid(),
        null,
        R.drawable.develop_app1,
        "音乐提取功能",
        musicGroups
    )
    // Pages are returned in this order, beginning with the vcm page.
    listOf(
        vcmPage,
        systemPage,
        adPage,
        rxJavaPage,
        anrPage,
        albumPage,
        musicPage
    )
}

/**
 * Each call of instance builds a new Observable from the billing service. mapper is declared after
 * instance but is read only when the lambda runs, after the object has finished initializing.
 */
private object VipStateSupplier {
    val instance: () -> Observable<String> = {
        ServiceLocator.getBillingService()
            .observeProState()
            .map(mapper)
    }
    /**
     * Turns the pro flag into the text true or false.
     */
    private val mapper = Function<Boolean, String> { it.toString() }
}

/**
 * sample(500 ms) passes on only the latest count from each half-second window and emits nothing
 * for a window with no new value; for example, counts 4, 5 and 6 arriving in one window show only
 * 6.
 */
private object ExtractCountSupplier {
    val instance: () -> Observable<String> = {
        ServiceLocator.getMusicService()
            .observeProgress()
            .sample(500, TimeUnit.MILLISECONDS)
            .map(mapper)
    }
    /**
     * Prefixes the count with its label, so 6 becomes 当前总个数：6.
     */
    private val mapper = Function<Int, String> { "当前总个数：" + it.toString() }
}

/**
 * combineLatest stays silent until both player streams have emitted at least once, then emits
 * again whenever either one changes, using the latest value of the other.
 */
private object ExtractSummarySupplier {
    val instance: () -> Observable<String> = {
        Observable.combineLatest(
            ServiceLocator.getPlayerController().observePosition(),
            ServiceLocator.getPlayerController().observeDuration(),
            transformer
        )
    }
    /**
     * The first stream's value is baseCount and the second's is rewardCount; for example, 3 and 2
     * give 总次数: 5, 其中基础次数: 3, 奖励次数：2.
     */
    private val transformer = BiFunction<Int, Int, String> { baseCount, rewardCount -> "总次数: ${baseCount + rewardCount}, 其中基础次数: ${baseCount}, 奖励次数：${rewardCount}" }
}

/**
 * Like the other suppliers, each call builds a new connectivity Observable mapped to text.
 */
private object NetworkStateSupplier {
    val instance: () -> Observable<String> = {
        ServiceLocator.getSystemService().observeConnected().map(mapper)
    }
    private val mapper = Function<Boolean, String> { it.toString() }
}

/**
 * Passes the night-mode Boolean through unchanged, because the checkbox item consumes a Boolean
 * rather than text.
 */
private object DarkThemeSupplier {
    val instance: () -> Observable<Boolean> = {
        ServiceLocator.getSystemService().observeNightMode()
    }
}

/**
 * Reset action for the Dark Theme checkbox.
 */
private object DarkThemeResetAction {
    val instance: () -> Unit = { resetDarkTheme() }
    /**
     * The reset always writes false, whatever the current mode is.
     */
    private fun resetDarkTheme() {
        ServiceLocator.getSystemService().setNightMode(false)
    }
}

/**
 * Runs after the isForceUseLightTheme checkbox changes. The outcome depends on the new value, on
 * two system-service flags, and on whether an activity is on top.
 */
private object ThemeChangeDialog {
    /**
     * Receives the checkbox's new checked value.
     */
    val instance: (isChecked: Boolean) -> Unit = { showThemeDialog(it) }
    private fun showThemeDialog(isChecked: Boolean) {
        // The dialog is offered only when isDarkMode is true and the box was just checked.
        val isNowAllow: Boolean = (
                ServiceLocator.getSystemService().isDarkMode() &&
                        isChecked
                )
        /**
         * 当前状态是否为正在切换的状态
         */
        val isChanging: Boolean = (
                ServiceLocator.getSystemService().isNightMode() &&
                        isChecked
                )
        // topActivity can be null, and then no dialog can be shown, so the outcome is decided
        // directly.
        val activity = ActivityStack.getInstance().topActivity
        if (activity == null) {
            // With no activity, only the changing case does anything, turning night mode on; an
            // unchecked box leaves everything as it is.
            if (isChanging) {
                ServiceLocator.getSystemService().setNightMode(true)
            }
        } else {
            // Trace: when isChecked is false, both flags are false, so no dialog appears and
            // setNightMode is never called.
            if (isNowAllow) {
                val dialog = AlertDialog.Builder(activity)
                dialog.apply {
                    setTitle("Tip")
                    setMessage("是否重启生效主题切换?")
                    // Cancel turns night mode back off, but only if it was in the changing state.
                    setNegativeButton("cancel") { dialog, which ->
                        if (isChanging) {
                            ServiceLocator.getSystemService().setNightMode(false)
                        }
                    }
                    // OK applies night mode in the changing state; otherwise it relaunches the
                    // main activity so the theme is picked up on restart.
                    setPositiveButton("ok") { dialog, which ->
                        if (isChanging) {
                            ServiceLocator.getSystemService().setNightMode(true)
                        } else {
                            relaunchMainActivity()
                        }
                    }
                }
                // The dialog is built and shown on the top activity, and its buttons run the
                // handlers above.
                dialog.create().show()
            } else {
                // 假如未被允许. 且处于切换状态
                if (isChanging) {
                    // Reaching here with isChanging true means the box is checked but isDarkMode
                    // is false, so night mode is turned off instead of applied.
                    ServiceLocator.getSystemService().setNightMode(false)
                }
            }
        }
    }
}
}
