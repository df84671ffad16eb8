/*
 * Converts an optional JSON string into AppConfigResponse.Data with Gson, as an RxJava mapping
 * function applied to the saved config text.
 */
package app.vcm.config

import app.base.OptionalValue
import com.dordeno.mobile.platform.support.api.model.AppConfigResponse
import com.google.gson.Gson
import io.reactivex.functions.Function

internal object ConfigJsonParser : Function<OptionalValue<String>, AppConfigResponse.Data> {
    override fun apply(t: OptionalValue<String>): AppConfigResponse.Data {
        return Gson().fromJson(t.get(), AppConfigResponse.Data::class.java)
    }
}
