/*
 * Contract for shared UI state: streams of global tips, the loading flag and dismiss events, plus
 * a setter for loading.
 */
package app.lifecycle;

import com.welvilio.veffecto.base.view.TipBean;

import io.reactivex.Observable;

import kotlin.Unit;

public interface CommonUseCase {


    /**
     * show/dismiss global tip
     * */
    Observable<TipBean> observeTip();


    /**
     * show/dismiss global loading
     * */
    void setLoading(boolean loading);

    Observable<Boolean> observeLoading();

    Observable<Unit> observeDismiss();
}
