/*
 * Unlocks music extraction behind an ad as a MusicLoader. It shows loading while the ad loads,
 * shows the ad, then suspends on a player controller call before tracking success. Failures are
 * tracked and rethrown, and the finally block always clears loading.
 */
package app.music.domain

import app.lifecycle.BaseUseCase
import app.lifecycle.CommonUseCase
import app.purchase.MusicExtractEvents
import app.theme.ServiceLocator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ExtractMusicAdRewardUseCaseImpl(private val commonUseCase: CommonUseCase) : BaseUseCase(), MusicLoader {

    // MusicLoader takes its continuation as the last argument.
    override fun loadMusic(continuation: Continuation<in Unit>): Any? =
        (suspend { unlock() }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun unlock() {
        try {
            commonUseCase.setLoading(true)
            ServiceLocator.getAdService().loadAd(3)
            commonUseCase.setLoading(false)
            ServiceLocator.getAdService().showForJava(3)
            // Resumes when setVolume resumes the continuation, or at once if setVolume returns a
            // result instead of the suspend marker.
            suspendCoroutineUninterceptedOrReturn<Unit> { ServiceLocator.getPlayerController().setVolume(2, it) }
            MusicExtractEvents.trackUnlockResult(true)
        } catch (error : Exception) {
            MusicExtractEvents.trackUnlockResult(false)
            throw error
        } finally {
            commonUseCase.setLoading(false)
        }
    }
}
