package app.service.impl;

import com.welvilio.veffecto.base.service.common.SystemEventService;
import com.xiaojinzi.component.anno.ServiceAnno;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@ServiceAnno(value = SystemEventService.class, autoInit = true)
public class SystemEventServiceImpl implements SystemEventService {

    /**
     * One subject for all posters and observers.
     */
    public final PublishSubject<HomeEvent> homeEventSubject = PublishSubject.create();

    @Override
    public void postHomeEvent(HomeEvent event) {
        homeEventSubject.onNext(event);
    }

    @Override
    public Observable<HomeEvent> observeHomeEvents() {
        // Every call returns the same subject instance, so all observers share one stream.
        return homeEventSubject;
    }
}
