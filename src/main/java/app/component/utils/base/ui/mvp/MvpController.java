package app.component.utils.base.ui.mvp;

/** The controller side of an MVP pair, holding its view. */
public interface MvpController<T extends MvpView> {

    T getView();

    void setView(T view);
}
