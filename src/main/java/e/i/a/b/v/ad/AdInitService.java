package e.i.a.b.v.ad;

import io.reactivex.Completable;

/**
 * The ad SDKs' start-up, looked up through ServiceLocator.getInitService: initSignal completes once
 * the ad SDKs have been initialised (RewardAdServiceImpl waits on it before loading a position the
 * SDKs do not support yet).
 */
public interface AdInitService {
    Completable initSignal();
}
