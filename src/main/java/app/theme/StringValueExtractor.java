/*
 * Maps one stored row to an OptionalValue of its stringValue, built with ofNullable so a NULL
 * stringValue is wrapped rather than replaced by getString's default.
 */
package app.theme;

import com.welvilio.veffecto.base.service.common.DbCommonPO;

import app.base.OptionalValue;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class StringValueExtractor implements Function<DbCommonPO, OptionalValue<String>> {
    public static final StringValueExtractor INSTANCE = new StringValueExtractor();

    @Override
    public final OptionalValue<String> apply(DbCommonPO it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return OptionalValue.ofNullable(it.getStringValue());
    }
}
