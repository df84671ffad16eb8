package app.core.crash.collector;

/** Told how writing a crash-log archive ended, in one of its two modes (see ZipWriter). */
public interface MigrationReloader {

    void onSuccess(String path);

    void onError(Throwable error);

    void onFinish(String path);

    void onFailure(Throwable error);
}
