/*
 * Holds an integer position as a replayable stream: it starts at 0, emitPosition pushes each new
 * value, and late subscribers receive the latest one.
 */
package app.music.editor;

import app.ui.fragment.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class PositionViewModel extends BaseViewModel {

    public final BehaviorSubject<Integer> positionSubject;

    public PositionViewModel() {
        positionSubject = BehaviorSubject.createDefault(0);
    }

    /**
     * Every call emits, even when pos equals the current value.
     */
    public final void emitPosition(int pos) {
        positionSubject.onNext(pos);
    }

    public final Observable<Integer> getPositionSubject() {
        return positionSubject;
    }
}
