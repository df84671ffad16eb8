package app.country;

import com.xiaojinzi.component.support.Condition;

/**
 * Matches only when the delegated check returns true.
 */
public final class RouteCondition implements Condition {
    @Override
    public boolean matches() {
        return e.u.a.d_2.m.h();
    }
}
