/*
 * Abstract MVP controller base that stores the view given to its constructor and exposes it
 * through MvpController's getView and setView.
 */
package com.dordeno.mobile.component.utils.mvp;

import app.component.utils.base.ui.mvp.MvpController;
import app.component.utils.base.ui.mvp.MvpView;

public abstract class BaseController<T extends MvpView> implements MvpController<T> {

    /**
     * Public, so subclasses can read or replace the view directly without setView; it holds
     * whatever the constructor received, null included.
     */
    public T view;

    public BaseController(T view) {
        setView(view);
    }

    @Override
    public T getView() {
        return view;
    }

    @Override
    public void setView(T view) {
        this.view = view;
    }

    public static class ViewNotAttachedException extends RuntimeException {

        public ViewNotAttachedException() {
            super("Please call Controller.attachView(MvpView) before" +
                    " requesting data to the Controller");
        }
    }

}
