package app.base;

/** The view side of a controller (MVP): what a controller talks back to. */
public interface BaseCallback {
}
