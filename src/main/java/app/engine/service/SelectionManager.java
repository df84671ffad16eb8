/*
 * Contract for tracking which timeline clip is selected. Callers select, swap or clear a selection
 * and read the current clip, while SelectionState events and clip streams are exposed as
 * Observables. SelectionState carries the new selection as an OptionalValue.
 */
package app.engine.service;

import com.dordeno.jallarix.supertimeline.bean.SelectBean;

import app.base.OptionalValue;
import app.timeline.listener.TimeLineController;

import io.reactivex.Observable;

public interface SelectionManager {
    class SelectionState {
        public SelectionState(OptionalValue<SelectBean> old, OptionalValue<SelectBean> current) {
            selected = current;
        }
        public OptionalValue<SelectBean> selected;
    }

    void selectClip(TimeLineController clip);

    void swapSelection(SelectBean old, SelectBean current);

    TimeLineController getSelectedClip();

    void clearSelection();

    Observable<SelectionManager.SelectionState> getSelectionStates();

    Observable<TimeLineController> getSelectedClipsStream();

    Observable<TimeLineController> getSelectedClips();
}
