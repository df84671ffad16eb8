package app.billing.subs;

import g.a.s;

/**
 * Single method that hands out the flag's Boolean value wrapped in s.
 */
public interface ObservableFlag {
    s<Boolean> observe();
}
