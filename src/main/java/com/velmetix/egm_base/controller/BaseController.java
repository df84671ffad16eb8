/*
 * Holds the view callback for a controller. setView attaches it, detachView resets it to null, and
 * getView returns whatever is attached, which is null before attaching or after detaching.
 */
package com.velmetix.egm_base.controller;

import app.base.BaseCallback;

public abstract class BaseController<T extends BaseCallback> {

    public T view;

    public void setView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public T getView() {
        return this.view;
    }


    public static class ViewNotAttachedException extends RuntimeException {
        public ViewNotAttachedException() {
            super("Please call Controller.attachView(MvpView) before" +
                    " requesting data to the Controller");
        }
    }
}
