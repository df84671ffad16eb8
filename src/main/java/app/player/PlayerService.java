/*
 * Contract for one shared audio player: load a URL under a fresh token, observe token and state,
 * control playback.
 */
package app.player;

import io.reactivex.Observable;

public interface PlayerService {

    String load(String url);

    String getToken();

    Observable<String> observeToken();

    int getState();

    Observable<Integer> observeState();

    void pause();

    void start();

    void stop();

}
