/*
 * Contract for a service that exposes HomeEvent values as a stream and accepts dispatched events.
 */
package com.velmetix.egm_base.service;

import g.a.l_2;

public interface SystemEventService {
    l_2<HomeEvent> getHomeEvents();
    void dispatchHomeEvent(HomeEvent event);

    enum HomeEvent {
        HOME,
        HOME_LONG_PRESS,
        RECENT_APP,
        LOCK_SCREEN,
    }
}
