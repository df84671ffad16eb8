/*
 * Holds timeline selection state as two streams. swapSelection publishes old and new selections,
 * wrapped so either may be null, to current subscribers only. selectClip records a controller that
 * getSelectedClip and getSelectedClipsStream see at once, while getSelectedClips sees it only
 * after clearSelection copies the latest one across.
 */
package app.edit.service.impl;

import com.dordeno.jallarix.supertimeline.bean.SelectBean;
import com.xiaojinzi.component.anno.ServiceAnno;

import app.base.OptionalValue;
import app.engine.service.SelectionManager;
import app.timeline.listener.TimeLineController;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

@ServiceAnno(SelectionManager.class)
public class TimelineSelectionService implements SelectionManager {
    /**
     * Not replayed: subscribers of getSelectionStates miss swaps made before they subscribed.
     */
    public final PublishSubject<SelectionState> selectSubject = PublishSubject.create();
    public final BehaviorSubject<TimeLineController> stateSubject = BehaviorSubject.create();
    /**
     * Changes only when clearSelection is called, so it can lag behind stateSubject until then.
     */
    public final BehaviorSubject<TimeLineController> stateOutput = BehaviorSubject.create();

    @Override
    public Observable<TimeLineController> getSelectedClips() {
        return stateOutput;
    }

    @Override
    public TimeLineController getSelectedClip() {
        // Null until selectClip has been called once.
        return stateSubject.getValue();
    }

    @Override
    public Observable getSelectionStates() {
        return selectSubject;
    }

    @Override
    public void swapSelection(SelectBean oldSelect, SelectBean newSelect) {
        // Either side may be null; the wrapping carries an absent selection through the stream.
        selectSubject.onNext(new SelectionState(OptionalValue.ofNullable(oldSelect), OptionalValue.ofNullable(newSelect)));
    }

    @Override
    public void selectClip(TimeLineController mTimeLineListener) {
        // Replayed to later subscribers of getSelectedClipsStream; stateOutput is untouched until
        // clearSelection.
        stateSubject.onNext(mTimeLineListener);
    }

    @Override
    public void clearSelection() {
        // Before any selectClip this does nothing rather than emitting null.
        if(stateSubject.hasValue()) {
            stateOutput.onNext(stateSubject.getValue());
        }
    }

    @Override
    public Observable<TimeLineController> getSelectedClipsStream() {
        return stateSubject;
    }
}
