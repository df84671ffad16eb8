/*
 * Event channel: postHomeEvent publishes a system event, and observeHomeEvents streams posted
 * events as an Observable.
 */
package com.welvilio.veffecto.base.service.common;

import io.reactivex.Observable;

public interface SystemEventService {

    void postHomeEvent(final HomeEvent homeEvent);

    Observable<HomeEvent> observeHomeEvents();

    enum HomeEvent {
        HOME, HOME_LONG_PRESS, RECENT_APP, LOCK_SCREEN
    }
}
