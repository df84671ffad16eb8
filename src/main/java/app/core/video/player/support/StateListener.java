package app.core.video.player.support;

/** Told whether the player is buffering or plays normally. */
public interface StateListener {
    int STATE_NORMAL = 0;
    int STATE_BUFFERING = 1;

    void setState(int state);
}
