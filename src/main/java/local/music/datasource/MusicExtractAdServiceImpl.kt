package local.music.datasource

import app.music.PlayerController
import app.storage3.KeyValueStore
import app.theme.ServiceLocator
import com.xiaojinzi.component.anno.ServiceAnno
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The music extraction chances, served as app.music.PlayerController (the editor module's service
 * table registers it so): a base number of free extractions granted once a day (the day is kept in
 * the local music database's extract records) and the chances earned by reward ads. Position is the
 * base count, duration the reward count; "playing" means no chance is left, so the music tab asks to
 * unlock one by an ad. seekTo uses chances, setVolume adds reward chances, play grants the day's base
 * again, pause clears both, release uses the one an extraction took.
 */
@ServiceAnno(PlayerController::class)
class MusicExtractAdServiceImpl : PlayerController {

    private val base = BehaviorSubject.createDefault(KeyValueStore.getInt(KEY_BASE, 0))
    private val reward = BehaviorSubject.createDefault(KeyValueStore.getInt(KEY_REWARD, 0))

    override fun observePosition(): Observable<Int> = base

    override fun observeDuration(): Observable<Int> = reward

    override fun isPlaying(continuation: Continuation<in Boolean>): Any? = bridge(continuation) {
        grantToday()
        base.value!! + reward.value!! <= 0
    }

    override fun pause(continuation: Continuation<in Unit>): Any? = bridge(continuation) { store(0, 0) }

    override fun play(continuation: Continuation<in Unit>): Any? =
        bridge(continuation) { store(DAILY_FREE, reward.value!!) }

    override fun release() {
        use(1)
    }

    override fun seekTo(position: Int, continuation: Continuation<in Unit>): Any? = bridge(continuation) { use(position) }

    override fun setVolume(volume: Int, continuation: Continuation<in Unit>): Any? =
        bridge(continuation) { store(base.value!!, reward.value!! + volume) }

    /** The first check of a day grants the day's free extractions and records the day. */
    private suspend fun grantToday() {
        val music = ServiceLocator.getMusicService()
        if (!suspendCoroutineUninterceptedOrReturn<Boolean> { music.isAvailable(it) }) {
            store(DAILY_FREE, reward.value!!)
            suspendCoroutineUninterceptedOrReturn<Unit> { music.scanLocal(it) }
        }
    }

    /** Free chances go first, then the earned ones. */
    @Synchronized
    private fun use(count: Int) {
        val fromBase = minOf(count, base.value!!)
        store(base.value!! - fromBase, maxOf(0, reward.value!! - (count - fromBase)))
    }

    @Synchronized
    private fun store(baseCount: Int, rewardCount: Int) {
        KeyValueStore.putInt(KEY_BASE, baseCount)
        KeyValueStore.putInt(KEY_REWARD, rewardCount)
        base.onNext(baseCount)
        reward.onNext(rewardCount)
    }

    private fun <T> bridge(continuation: Continuation<in T>, block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation)

    private companion object {
        const val KEY_BASE = "music_extract_base_count"
        const val KEY_REWARD = "music_extract_reward_count"
        /** One free extraction a day. */
        const val DAILY_FREE = 1
    }
}
