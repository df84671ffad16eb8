/*
 * Settings screen reached through the router path home/setting, which opens with a bottom slide-in
 * interceptor and closes by sliding out to the bottom. onCreate sets the lazily inflated binding
 * as content and then calls bindClickListeners. That method wires every row and also starts the Rx
 * subscriptions for the cache label and the theme switch, all collected in disposables. The
 * cancel-subscription flow sets restorePending before sending the user to the Play subscriptions
 * page. When the user comes back, onResume runs a single billing restore and shows its result as a
 * toast.
 */
package com.velmetix.egm_home.module.settings.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.velmetix.egm_home.R
import app.home.binding.HomeSettingBinding
import app.storage.FileCacheManager
import app.log2.AppVersion
import app.base.ThrottledClickListener
import app.base.ToastUtils
import app.base.dialog.LoadingDialog
import app.base.dialog.TwoButtonDialog
import app.country.MigrationStatusReporter
import app.storage3.KeyValueStore
import app.purchase.SubscriptionTracker
import app.theme.ServiceLocator
import app.placeholder.PlaceHolderSource
import app.analytics2.translateStatusBar
import app.ui.fragment.BaseViewModel
import com.welvilio.veffecto.base.interceptor.BottomSlideInInterceptor
import com.welvilio.veffecto.base.view.BaseActivity
import app.util2.ContextUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@RouterAnno(hostAndPath = "home/setting", interceptors = [BottomSlideInInterceptor::class])
class SettingAct : BaseActivity<BaseViewModel>() {
    /**
     * Set only when the user confirms cancellation, just before leaving for the store page;
     * onResume reads it and clears it.
     */
    private var restorePending = false
    private val viewBinding by lazy {
        // The binding's static inflater method is looked up by name
        val inflater = ContextUtils.getInflater(this)
        HomeSettingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as HomeSettingBinding
    }

    /**
     * Builds the Play subscriptions URL from skuId and this app's package name and opens it with
     * ACTION_VIEW; the cancel dialog passes an empty skuId.
     */
    fun openSubscriptionManagement(context: Context, skuId: String) {
        val url = "https://play.google.com/store/account/subscriptions?sku=$skuId&package=${context.packageName}"
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        }catch (e: Exception){
            // If startActivity throws, for example because no app can handle the intent, the user
            // sees a short toast and the stack trace is printed.
            Toast.makeText(context, "can't find any app market", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * The cache label is recomputed on every PlaceHolderSource emission. The subscription lives in
     * disposables with the others.
     */
    private fun observeCacheSize(){
        // The emitted item is ignored; each emission only triggers a fresh read of the formatted
        // size from FileCacheManager on the main thread.
        ServiceManager.requiredGet(PlaceHolderSource::class.java).observeItems()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                viewBinding.tvCache.text = FileCacheManager.formatCacheSize()
            }
            .addTo(disposables)
    }

    /**
     * Every row except layoutCancelSub uses ThrottledClickListener to absorb rapid repeat taps.
     */
    private fun bindClickListeners() {
        viewBinding.ivBackSettings.setOnClickListener(ThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        }))
        viewBinding.llThemeSwitch.setOnClickListener(ThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Night mode changes go through this dialog; swThemeSwitch itself is updated only
                // by the observeNightMode subscription below.
                DarkModeSwitchDialog(fragmentContext).show()
            }
        }))

        viewBinding.rlPro.setOnClickListener(ThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Records "setting" as the source before routing to subscription/home.
                SubscriptionTracker.setFrom("setting")
                Router.with(fragmentContext).hostAndPath("subscription/home").forward()
            }
        }))

        viewBinding.layoutPolic.setOnClickListener(ThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Router.with(fragmentContext).url("http://h5.app.example/web/h5template/815469aa-3892-46d3-a160-95f59b9a47a4-language=en/dist/index.html").forward()
            }
        }))
        viewBinding.layoutTerm.setOnClickListener(ThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Router.with(fragmentContext).url("http://h5.app.example/web/h5template/57f0c962-c6c7-4ea8-bf2f-36513f47e55c-language=en/dist/index.html").forward()
            }
        }))
        viewBinding.layoutInstagram.setOnClickListener(ThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MigrationStatusReporter.followInstagram(fragmentContext, "Setting_Followme_Click")
            }
        }))
        viewBinding.layoutTiktok.setOnClickListener(ThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MigrationStatusReporter.followTikTok(fragmentContext, "Setting_Followme_Click")
            }
        }))
        viewBinding.cacheLayout.setOnClickListener(ThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The stored size is reset to 0F after a successful clean, so a second tap right
                // after cleaning shows the "No need to clean up" toast and opens no dialog.
                val cacheSize = KeyValueStore.getFloat(FileCacheManager.cacheKey, 0F)
                if (cacheSize == 0F) {
                    ToastUtils.showToast("No need to clean up")
                    return
                }
                val dialog = TwoButtonDialog(fragmentContext)

                dialog.setTexts("Clean Cache", "The cache occupies too much memory, which may cause freezing. Clear your cache to free up space?", "Yes", "Later")
                dialog.setListener(object : TwoButtonDialog.ButtonClickListener{
                    override fun onConfirm() {
                        // The loading dialog is shown before the work starts and is dismissed in
                        // both the success and the error callback.
                        val loadingDialog = LoadingDialog(fragmentContext)
                        loadingDialog.show()
                        // subscribeOn puts CleanMaskCacheAction on an io thread; observeOn
                        // delivers both callbacks on the main thread, where the dialog is
                        // dismissed and the store is updated.
                        Completable.fromAction(CleanMaskCacheAction)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                            {
                                loadingDialog.dismiss()
                                // On success the stored size is zeroed and the placeholder source
                                // is reset; the !! throws if PlaceHolderSource is not registered.
                                KeyValueStore.putFloat(FileCacheManager.cacheKey, 0F)
                                ServiceManager.get(PlaceHolderSource::class.java)!!.reset()
                            },
                            {
                                // On error only the loading dialog goes away; the stored size is
                                // left as it was, so the row still offers cleaning.
                                loadingDialog.dismiss()

                            }
                        ).addTo(disposables)
                    }

                    override fun onCancel() {

                    }

                })
                dialog.show()
            }
        }))
        viewBinding.layoutCancelSub.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ServiceLocator.getBillingService().release()
                if(true){
                    // The confirmation dialog appears only when the billing service reports an
                    // active subscription; otherwise a toast is shown.
                    if(ServiceLocator.getBillingService().isSubscribed()){
                        showCancelSubscriptionDialog()
                    }else {
                        ToastUtils.showToast("Upcoming Renewal Orders not found")
                    }
                }else {
                    ToastUtils.showToast("No VIP record found")
                }
            }
        })

        observeCacheSize()
        // Keeps the switch in step with the night mode state; the subscription lives in
        // disposables with the others.
        ServiceLocator.getSystemService().observeNightMode()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isDark -> viewBinding.swThemeSwitch.isChecked = isDark }
            .addTo(disposables)
    }

    /**
     * Confirming sets restorePending before opening the store page, so the next onResume runs a
     * restore; cancelling does nothing.
     */
    private fun showCancelSubscriptionDialog(){
        val dialog = TwoButtonDialog(fragmentContext)

        dialog.setTexts("Cancel Subscription ",
            "After canceling the subscription, you will no longer have access to vip functions and materials. Do you wish to cancel your subscription now?",
            "Yes", "No")
        dialog.setListener(object : TwoButtonDialog.ButtonClickListener{
            override fun onConfirm() {
                restorePending = true
                openSubscriptionManagement(this@SettingAct, "")
            }
            override fun onCancel() {

            }
        })
        dialog.show()
    }

    /**
     * Calling overridePendingTransition after super.finish replaces the exit animation: 0 means no
     * animation for the activity underneath, and this one slides out to the bottom.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is adjusted before the content view is set.
        window.translateStatusBar()
        setContentView(viewBinding.root)
        viewBinding.tvVersionSettings.text = "V ${AppVersion.getVersionName(this)}"
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Entered only on the first resume after the user confirmed cancellation and left for the
        // store page.
        if(restorePending){
            // When not connected, no restore, loading indicator or toast happens.
            if(ServiceLocator.getBillingService().isConnected()){
                // If the restore does not finish within 8 s it fails with a timeout. Completion is
                // then held back 300 ms. doFinally hides loading and calls release on
                // success, error or disposal.
                ServiceLocator.getBillingService().restore()
                    .timeout(8L, TimeUnit.SECONDS)
                    .delay(300L, TimeUnit.MILLISECONDS)
                    .doFinally {
                        // doFinally sits before observeOn, so it runs on whatever thread ends the
                        // upstream, which is not necessarily the main thread.
                        hideLoading()
                        ServiceLocator.getBillingService().release()
                    }
                    .doOnSubscribe {
                        // Loading is shown when the chain is subscribed, before restore starts; a
                        // timeout ends in RestoreFailureAction like any other error.
                        showLoading()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(RestoreFailureAction, RestoreSuccessAction)
                    .addTo(disposables)
            }
            // The flag is cleared even when isConnected() is false, so a later resume will not
            // retry.
            restorePending = false
        }
    }
}
