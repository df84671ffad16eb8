package app.counter;

import io.reactivex.subjects.BehaviorSubject;

public interface CounterSource {
    /**
     * Each getter returns a subject, so callers can both read and push counts.
     */
    BehaviorSubject<Integer> observeLikes();

    BehaviorSubject<Integer> observeShares();

    BehaviorSubject<Integer> observeViews();
}
