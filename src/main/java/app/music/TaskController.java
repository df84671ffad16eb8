package app.music;

/**
 * Progress is reported as an int; start and stop take no arguments.
 */
public interface TaskController {
    int getProgress();

    void start();

    void stop();
}
