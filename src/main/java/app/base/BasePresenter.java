package app.base;

/**
 * Base of the app's presenters and data sources.
 */
public class BasePresenter {
}
