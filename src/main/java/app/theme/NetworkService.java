/*
 * Connection queries: a current check plus two Boolean observable streams.
 */
package app.theme;

import io.reactivex.Observable;

public interface NetworkService {
    boolean isConnected();

    Observable<Boolean> observeConnected();

    Observable<Boolean> observeNetwork();
}
