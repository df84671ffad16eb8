package app.theme;

import com.welvilio.veffecto.base.service.common.DbCommonPO;

import app.base.OptionalValue;

import j.s.c.Intrinsics;

public final class StringValueExtractor<T, R> implements g.a.b0.i_2<DbCommonPO, OptionalValue<String>> {
    public static final StringValueExtractor INSTANCE = new StringValueExtractor();

    @Override
    public final OptionalValue<String> apply(DbCommonPO it) {
        Intrinsics.g(it, "it");
        // stringValue can be null because the DAO reads NULL columns as they are, so ofNullable is
        // used to accept it.
        return OptionalValue.ofNullable(it.getStringValue());
    }
}
