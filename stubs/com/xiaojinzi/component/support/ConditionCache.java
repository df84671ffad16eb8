/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.cache.ClassCache;

/** One shared instance per Condition class (created with its no-argument constructor). */
public final class ConditionCache {

    private ConditionCache() {
    }

    public static <T extends Condition> T getByClass(Class<T> conditionClass) {
        return ClassCache.getOrCreate(conditionClass);
    }
}
