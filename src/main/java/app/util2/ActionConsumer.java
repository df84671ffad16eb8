/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each value accept receives is
 * passed to that function, and its result is dropped.
 */
package app.util2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {

    public final Function1 action;

    @Override
    public final void accept(Object value) {
        this.action.invoke(value);
    }

    public ActionConsumer(Function1 action) {
        super();
        this.action = action;
    }
}
