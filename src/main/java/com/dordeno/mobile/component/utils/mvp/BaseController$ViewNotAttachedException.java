/*
 * Unchecked exception whose fixed message asks callers to attach a view before requesting
 * controller data.
 */
package com.dordeno.mobile.component.utils.mvp;

public class BaseController$ViewNotAttachedException extends RuntimeException {
    public BaseController$ViewNotAttachedException() {
        super("Please call Controller.attachView(MvpView) before" + " requesting data to the Controller");
    }
}
