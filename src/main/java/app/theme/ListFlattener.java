package app.theme;

import com.welvilio.veffecto.base.service.common.DbCommonPO;

import g.a.o_2;

import j.s.c.Intrinsics;

import java.util.List;

public final class ListFlattener<T, R> implements g.a.b0.i_2 {
    public static final ListFlattener INSTANCE = new ListFlattener();

    public final o_2<? extends DbCommonPO> apply(List<DbCommonPO> it) {
        Intrinsics.g(it, "it");
        return g.a.g0.b.a(it);
    }

    /**
     * Untyped bridge for the raw interface; any argument that is not a List fails with
     * ClassCastException.
     */
    @Override
    public Object apply(Object value) {
        return apply((List) value);
    }
}
