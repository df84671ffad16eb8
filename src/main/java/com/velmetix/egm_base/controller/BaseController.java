package com.velmetix.egm_base.controller;

import app.mvp.base.callback.BaseCallback;

/**
 * The view stays null until setView and again after detachView, so getView may return null.
 */
public abstract class BaseController {

    public BaseCallback view;

    public void setView(BaseCallback view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public BaseCallback getView() {
        return this.view;
    }


    public static class ViewNotAttachedException extends RuntimeException {
        public ViewNotAttachedException() {
            super("Please call Controller.attachView(MvpView) before" +
                    " requesting data to the Controller");
        }
    }
}
