package app.ad.service2

import io.reactivex.Completable

/**
 * Loads the ad config (display positions, providers, limits) into the ad manager.
 */
interface AdConfigService {
    suspend fun preload()

    /** Completes once a config has been applied. */
    fun loadConfig(): Completable
}
