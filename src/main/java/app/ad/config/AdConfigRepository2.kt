/*
 * Supplies ad configuration lists and keeps the last list loaded in adConfigList. Configs are
 * fetched from the server by country code and saved to a file cache; on a failed response or an
 * error the cached list is read instead, while loadCachedConfigs reads only the cache.
 * parseAdSettings turns an extend JSON string into AdStats limits.
 */
package app.ad.config

import android.content.Context
import app.ad.stats.AdStats
import com.google.gson.reflect.TypeToken
import com.dordeno.mobile.component.filecache.FileCache
import com.dordeno.moblie.component.qvadconfig.model.AdConfigResp
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

class AdConfigRepository2 private constructor(){

    var adConfigList: List<AdConfigResp.AdConfig> = listOf()
        private set

    companion object {
        private val instance: Lazy<AdConfigRepository2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {  AdConfigRepository2() }
        fun getLazyInstance(): AdConfigRepository2 = instance.value

        /**
         * 解析 extend
         */
        fun parseAdSettings(extendsStr: String): AdStats {
            val adStats = AdStats()
            try {
                // optLong and optInt give 0 for missing or non-numeric keys; malformed JSON leaves
                // all five fields at their AdStats defaults and only prints the stack trace.
                val extendJson = JSONObject(extendsStr)
                adStats.waitTime = extendJson.optLong("waittime")
                adStats.activationTime =  extendJson.optInt("activationtime")
                adStats.limitDisCount = extendJson.optInt("show")
                adStats.limitCloseCount = extendJson.optInt("close")
                adStats.limitTriggerInterval = extendJson.optInt("trigger_interval")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return adStats
        }
    }

    fun loadCachedConfigs(ctx: Context): Observable<List<AdConfigResp.AdConfig>> {
        return getFileCache(ctx)
                .cache
                .map {
                    // Each emitted cache list also replaces adConfigList.
                    adConfigList = it
                    it
                }
    }


    private fun getConfigFromServer(appContext: Context, countryCode: String): Single<List<AdConfigResp.AdConfig>> {
        return AdConfigRepository.INSTANCE.fetchAdConfig(countryCode)
                .map {
                    if (it.success) {
                        getFileCache(appContext).saveCache(it.data)
                        it.data
                    } else {
                        // An unsuccessful response falls back to a blocking read of the cached
                        // list.
                        getFileCache(appContext).cacheSync
                    }
                }
                .onErrorReturn {
                    getFileCache(appContext).cacheSync
                }
    }

    fun getFileCache(ctx: Context): FileCache<List<AdConfigResp.AdConfig>> {
        // Builds a new cache handle on each call, always with the same name and element type.
        return FileCache.Builder(ctx, "QvAdConfig", AdConfigListType().type).build()
    }


    class AdConfigListType: TypeToken<List<AdConfigResp.AdConfig>>() {}


    fun loadConfigs(ctx: Context, countryCode: String): Observable<List<AdConfigResp.AdConfig>> {
        return getConfigFromServer(ctx, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retry(3)
                .map {
                    adConfigList = it
                    it
                }
                .toObservable()
    }
}
