package app.country;

import com.xiaojinzi.component.support.Condition;

import app.debug.DebugFlags;

/**
 * Matches only while developer mode is on, so the develop decorators wrap their services only then.
 */
public final class RouteCondition implements Condition {
    @Override
    public boolean matches() {
        return DebugFlags.instance.isDevelop();
    }
}
