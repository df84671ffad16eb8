package app.review2;

import e.k.b.g.a.j.d_2;

public final class NoopReviewListener<ResultT> implements e.k.b.g.a.j.a<Void> {

    /**
     * A single shared instance that holds no state and ignores the completion result.
     */
    public static final NoopReviewListener instance;

    @Override
    public final void a(d_2<Void> task) {
    }

    static {
        instance = new NoopReviewListener();
    }
}
