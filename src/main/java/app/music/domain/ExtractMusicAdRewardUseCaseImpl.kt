package app.music.domain

import app.base.usecase.BaseUseCase
import app.base.usecase.CommonUseCase
import app.purchase.MusicExtractEvents
import app.theme.ServiceLocator

class ExtractMusicAdRewardUseCaseImpl(private val commonUseCase: CommonUseCase) : BaseUseCase(), MusicLoader {

    override suspend fun loadMusic() {
        try {
            commonUseCase.setLoading(true)
            ServiceLocator.adService.loadAd(3)
            commonUseCase.setLoading(false)
            ServiceLocator.adService.preloadAd(3)
            ServiceLocator.playerController.setVolume(2)
            MusicExtractEvents.trackUnlockResult(true)
        } catch (error : Exception) {
            // The failure is tracked and then rethrown, so the caller still sees the error.
            MusicExtractEvents.trackUnlockResult(false)
            throw error
        } finally {
            // Runs on both paths, so an exception from loadAd never leaves the loading state on.
            commonUseCase.setLoading(false)
        }
    }
}
