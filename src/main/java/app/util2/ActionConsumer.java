package app.util2;

import g.a.b0.Consumer;

import j.s.b.Function1;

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
