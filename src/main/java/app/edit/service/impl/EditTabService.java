/*
 * Broadcasts tab selections from selectTab to subscribers of observeTab through one
 * PublishSubject, which replays nothing: a subscriber sees only selections made after it
 * subscribed, and selections made with no subscriber are lost.
 */
package app.edit.service.impl;

import com.welvilio.veffecto.base.service.edit.EditService;
import com.xiaojinzi.component.anno.ServiceAnno;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Edit tab state bus.
 */
@ServiceAnno(EditService.class)
public final class EditTabService implements EditService {
    public final PublishSubject<EditService.TabBean> tabSubject = PublishSubject.create();

    @Override
    public void selectTab(EditService.TabBean type) {
        tabSubject.onNext(type);
    }

    @Override
    public Observable<EditService.TabBean> observeTab() {
        return tabSubject;
    }
}
