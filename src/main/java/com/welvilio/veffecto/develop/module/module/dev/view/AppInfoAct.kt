/*
 * Developer screen, routed at develop/appInfo, that shows a fixed sheet of build, package,
 * version, region, user and device facts. onCreate inflates the view binding and sets up the
 * toolbar with an up button. It then calls showAppInfo once to fill every field, and initListeners
 * to attach long-press handlers to the package name, version number and device id rows. Values are
 * read only at creation, so the sheet does not refresh while it is open.
 */
package com.welvilio.veffecto.develop.module.module.dev.view

import android.os.Build
import android.os.Bundle
import app.base.ActivityStack
import app.base.ToastUtils
import app.video.core.base.page.annotation.ActivityFlag
import app.theme.ToastService
import app.analytics2.translateStatusBar
import com.welvilio.veffecto.base.view.BaseActivity
import app.develop.view.AppInfoActBinding
import app.debug.DebugFlags
import app.ui.fragment.BaseViewModel
import device.login.DeviceUserFacade
import app.route.RouteFacade
import com.dordeno.mobile.platform.route.country.Zone
import app.util2.AppUtils
import app.util2.ContextUtils
import app.util2.ScreenUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.Utils
import com.xiaojinzi.serverlog.impl.ServerLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

@RouterAnno(hostAndPath = "develop/appInfo")
@ActivityFlag(false)
class AppInfoAct : BaseActivity<BaseViewModel>() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use
     * reads the same binding.
     */
    private val binding by lazy {
        AppInfoActBinding.inflate(ContextUtils.getInflater(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.translateStatusBar()
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)//设置返回键可用
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        showAppInfo()
        initListeners()
    }

    private fun initListeners() {
        // Each of the three handlers works the same way. If the row's text is set, it passes that
        // text to the ToastService found through ServiceManager, then shows a fixed toast. When
        // called off the main thread, that toast is posted to the main dispatcher. Returning true
        // marks the long press as consumed.
        binding.llPackageName.setOnLongClickListener{
            val tvPackageName = binding.tvPackageName
            tvPackageName.text?.let {
                ServiceManager.requiredGet(ToastService::class.java)
                        .showToast(it.toString())
                if (Utils.isMainThread()) {
                    ToastUtils.showToast("复制成功")
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast("复制成功")
                    }
                }
            }
            true
        }
        // Same flow as the package name row, applied to the version number text.
        binding.llVersionNumber.setOnLongClickListener{
            val tvVersionNumber = binding.tvVersionNumber
            tvVersionNumber.text?.let {
                ServiceManager.requiredGet(ToastService::class.java)
                        .showToast(it.toString())
                if (Utils.isMainThread()) {
                    ToastUtils.showToast("复制成功")
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast("复制成功")
                    }
                }
            }
            true
        }
        // Same flow again, applied to the device id text, which may be empty when no user info was
        // found.
        binding.llDeviceId.setOnLongClickListener{
            val tvDeviceId = binding.tvDeviceId
            tvDeviceId.text?.let {
                ServiceManager.requiredGet(ToastService::class.java)
                        .showToast(it.toString())
                if (Utils.isMainThread()) {
                    ToastUtils.showToast("复制成功")
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast("复制成功")
                    }
                }
            }
            true
        }
    }

    private fun showAppInfo() {
        // topmost activity that is not marked with ActivityAnno
        val act = ActivityStack.getInstance().activities
            .findLast {
                // Pages carrying @ActivityFlag, this one included, are skipped, so the label names
                // the page the developer came from; if every page is flagged, the text is left as
                // laid out.
                it.javaClass.getAnnotation(ActivityFlag::class.java) == null
            }
        act?.apply {
            binding.tvTopActivity.text = javaClass.kotlin.simpleName
        }
        binding.tvPackageType.text = if (DebugFlags.instance.isDebug()) "Debug" else "Release"
        binding.tvIsDevelop.text = DebugFlags.instance.isDevelop().toString()
        binding.tvPackageName.text = AppUtils.getApplication().packageName
        binding.tvVersionName.text = AppUtils.getApplication()
            .run {
                packageManager.getPackageInfo(
                    packageName,
                    0
                ).versionName
            }
        // longVersionCode exists from API 28 (P); older systems fall back to the int versionCode.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            binding.tvVersionNumber.text = AppUtils.getApplication().run {
                val info =
                    packageManager.getPackageInfo(packageName, 0);
                info.longVersionCode.toString()
            }
        } else {
            binding.tvVersionNumber.text = AppUtils.getApplication().run {
                val info =
                    packageManager.getPackageInfo(packageName, 0);
                info.versionCode.toString()
            }
        }
        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older systems show a
        // placeholder instead.
        binding.tvMinSystemVersion.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AppUtils.getApplication().applicationInfo.run {
                    minSdkVersion.toString()
                }
            } else {
                "Not Support"
            }
        // Gated on API 24 like the minimum version above, so both rows show the placeholder
        // together on older systems.
        binding.tvTargetSystemVersion.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AppUtils.getApplication().applicationInfo.run {
                    targetSdkVersion.toString()
                }
            } else {
                "Not Support"
            }
        binding.apply {
            tvCountryAppUse.text = "Unknow"
            tvZoneAppUse.text = "美区"
        }
        binding.tvCountry.text = RouteFacade.getCountry()
        // A null zone and any zone not listed below both display ---.
        binding.tvZone.text = RouteFacade.getZone()?.let { zone ->
            when (zone) {
                Zone.ZONE_BIG_CHINA -> "中国区，杭州"
                Zone.ZONE_EAST_ASIA -> "亚洲区，新加坡"
                Zone.ZONE_AMERICAN -> "美区"
                Zone.ZONE_MIDDLE_EAST -> "中东区，法兰克福"
                else -> "---"
            }
        } ?: "---"

        val user = DeviceUserFacade.getUserInfo()
        // Null when no user info is available, which leaves the row empty.
        binding.tvDeviceId.text = user?.deviceId
        binding.tvServerLogTag.text = ServerLog.tag
        binding.tvSystemLanguage.text = Locale.getDefault().language
        // ABIs are joined with a comma and a space, so arm64-v8a and armeabi-v7a become
        // "arm64-v8a, armeabi-v7a"; an empty list gives null text. Below API 21 the two legacy
        // single-ABI fields are used.
        binding.tvSystemAbi.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Build.SUPPORTED_ABIS.toList()
        } else {
            arrayListOf(Build.CPU_ABI, Build.CPU_ABI2)
        }.reduceOrNull { sum, element ->
            "$sum, $element"
        }
        binding.tvSystemVersion.text = Build.VERSION.RELEASE
        binding.tvPhoneMakert.text = Build.MODEL
        // Shown as width * height, for example 1080 * 2340.
        binding.tvScreenSize.text = "${ScreenUtils.getScreenWidth()} * ${ScreenUtils.getScreenHeight()}"
    }
}
