package app.player;

import g.a.l_2;

/**
 * Playback contract; state values are the integers used by the implementation.
 */
public interface PlayerService {

    /**
     * Each call yields a fresh token, so callers can tell successive loads apart.
     */
    String load(String url);

    String getToken();

    l_2<String> observeToken();

    int getState();

    l_2<Integer> observeState();

    void pause();

    void start();

    void stop();

}
