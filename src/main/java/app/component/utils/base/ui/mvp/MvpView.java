package app.component.utils.base.ui.mvp;

/** The view side of an MVP pair. */
public interface MvpView {
}
