/*
 * Process-wide single instance, created lazily under a lock, that gives its base class the ad SDK
 * list from a provider set at runtime.
 */
package ad.core

import com.dordeno.jallarix.ads.AbsAdGlobalMgr
import kotlin.LazyThreadSafetyMode

class AdGlobalMgr private constructor(): AbsAdGlobalMgr() {

    private lateinit var adClientProvider: AdSdkProvider

    /**
     * Copies the provider's list into a new mutable list; setAdClientProvider must run first or
     * the lateinit field throws.
     */
    override fun getSdkListInitInApplication(): MutableList<AdSdk> {
        return adClientProvider.getSdkList().toMutableList()
    }

    override fun reportUserBehavior(eventName: String?, paramMap: Map<String, String>?) {
    }

    fun setAdClientProvider(provider: AdSdkProvider){
        this.adClientProvider = provider
    }

    companion object {
        private val instance: Lazy<AdGlobalMgr> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {  AdGlobalMgr() }
        fun getInstance(): AdGlobalMgr = instance.value
    }
}
