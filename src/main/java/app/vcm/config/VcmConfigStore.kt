/*
 * Holds the app config in a BehaviorSubject. At construction it loads the last saved JSON from the
 * common service, and every value the subject emits is written back under one key. refresh fetches
 * fresh config through SupportApiProxy for the current country code and language and pushes it
 * into the subject; sync runs refresh and drops any error. getInt reads an integer from the
 * efficacy list of the latest value and falls back to the default until data arrives or when the
 * key is missing.
 */
package app.vcm.config

import app.common.util.AppEnvironment
import app.theme.ServiceLocator
import app.util2.bind
import com.welvilio.veffecto.base.service.vcm.VCMConfigService
import com.dordeno.mobile.platform.support.api.model.AppConfigResponse
import com.dordeno.mobile.platform.util.QVAppRuntime
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.welvilio.veffecto.base.support.AppStateModel
import com.xiaojinzi.component.anno.ServiceAnno
import support.api.SupportApiProxy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

@ServiceAnno(
    VCMConfigService::class,
    autoInit = true
)
internal class VcmConfigStore : VCMConfigService {

    private val configKey = "appVcmConfig"
    private val dataSubject = BehaviorSubject.create<AppConfigResponse.Data>()

    init {
        // Both the restored value and each fetched value are serialized and saved again; save
        // errors are swallowed by onErrorComplete.
        dataSubject.subscribeOn(Schedulers.io())
            .subscribe {
                val json = Gson().toJson(it)
                ServiceLocator.getCommonService().saveString(configKey, json).onErrorComplete().subscribe()
            }
            .bind()

        // If reading or parsing fails, the error goes to IgnoreErrorConsumer and the subject stays
        // empty until a refresh succeeds.
        ServiceLocator.getCommonService().getString(configKey, "")
            .map(ConfigJsonParser)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = IgnoreErrorConsumer, onSuccess = {
                emitData(it)
            })
            .bind()
    }

    private fun fetchAppConfig(): Single<AppConfigResponse> {
        return SupportApiProxy.queryEfficacy(
                AppStateModel.getInstance().countryCode,
                AppEnvironment.getLanguage(),
                2,
                null,
                QVAppRuntime.isLaunchMode(QVAppRuntime.RunMode.FIRST_LAUNCH)
            )
            .firstOrError()
    }

    /**
     * Keeps onNext calls from the startup load and from refresh from running on the subject at the
     * same time.
     */
    @Synchronized
    private fun emitData(data: AppConfigResponse.Data) {
        dataSubject.onNext(data)
    }

    private fun getEfficacyValue(key: String): JsonPrimitive? {
        // The !! throws when there is no value; getInt checks hasValue before calling this.
        val data = dataSubject.value!!

        return data.efficacyList?.getAsJsonPrimitive(key)
    }

    override fun getInt(key: String, default: Int): Int {
        if (!dataSubject.hasValue()) return default

        // For example, with efficacyList {"k": 3}, getInt("k", 0) returns 3, and a key that is
        // absent returns 0.
        return getEfficacyValue(key)?.asInt ?: default
    }

    override fun refresh(): Completable {
        return fetchAppConfig()
            .doOnSuccess {
                emitData(it.data)
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }

    override fun sync() {
        refresh().onErrorComplete().subscribe()
    }
}
