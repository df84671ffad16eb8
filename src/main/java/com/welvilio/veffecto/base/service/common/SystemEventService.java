package com.welvilio.veffecto.base.service.common;

import g.a.l_2;

public interface SystemEventService {

    void postHomeEvent(final HomeEvent homeEvent);

    l_2<HomeEvent> observeHomeEvents();

    enum HomeEvent {
        HOME, HOME_LONG_PRESS, RECENT_APP, LOCK_SCREEN
    }
}
