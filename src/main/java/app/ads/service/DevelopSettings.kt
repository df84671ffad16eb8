/*
 * Stores developer settings as per-key BehaviorSubjects, booleans and ints kept apart, each
 * persisted to the "sp_develop" store. The first access to a key creates its subject, seeded from
 * the store, and subscribes a writer so every distinct new value is saved. Reads, writes, toggles
 * and observers all share that one subject per key. Defaults come from Configs.keyDefaults when
 * the caller gives none.
 */
package app.ads.service

import app.debug.DebugFlags
import app.develop.config.Configs
import app.theme.ServiceLocator
import app.util2.register
import com.welvilio.veffecto.base.service.common.DevelopService
import com.xiaojinzi.component.anno.ServiceAnno
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

@ServiceAnno(DevelopService::class)
class DevelopSettings : DevelopService {

    private val boolFlows = linkedMapOf<String, BehaviorSubject<Boolean>>()

    private val intFlows = linkedMapOf<String, BehaviorSubject<Int>>()

    /**
     * Hot stream: subscribers see only pairs published after they subscribe.
     */
    private val logEvents = PublishSubject.create<Pair<String, String>>()

    override fun putString(tag: String, content: String) {
        logEvents.onNext(Pair(tag, content))
    }

    override fun getBoolean(key: String, def: Boolean): Boolean {
        return getBoolFlow(key, def).value!!
    }

    override fun getDefaultBoolean(key: String): Boolean {
        // First entry with a matching key wins; unknown keys default to false.
        return Configs.keyDefaults.find { it.key == key }?.defBool ?: false
    }

    override fun getDefaultInt(key: String): Int {
        return Configs.keyDefaults.find { it.key == key }?.defInt ?: -1
    }

    /**
     * def matters only on first creation and only when the store has no value. Later calls return
     * the existing subject whatever def they pass.
     */
    fun getIntFlow(key: String, def: Int = -1): BehaviorSubject<Int> {
        synchronized(intFlows) {
            // The lock ensures each key gets one subject and one persisting subscription.
            if (!intFlows.containsKey(key)) {
                intFlows[key] = BehaviorSubject.createDefault(
                    ServiceLocator.getSpService().getInt2(
                        "sp_develop",
                        key,
                        def
                    )
                )

                // The BehaviorSubject replays its seed, so the seed is written back to the store
                // at once. distinctUntilChanged then skips repeated values, for example 3, 3, 5
                // writes 3 and 5.
                intFlows[key]!!.distinctUntilChanged().subscribeBy {
                    ServiceLocator.getSpService().putInt(
                        "sp_develop",
                        key,
                        it
                    )
                }.register()
            }
        }

        return intFlows.getValue(key)
    }

    override fun getInt(key: String, def: Int): Int {
        return getIntFlow(key, def).value!!
    }

    fun getBoolFlow(key: String, def: Boolean = false): BehaviorSubject<Boolean> {
        synchronized(boolFlows) {
            if (!boolFlows.containsKey(key)) {
                boolFlows[key] = BehaviorSubject.createDefault(
                    ServiceLocator.getSpService().getBool(
                        "sp_develop",
                        key,
                        def
                    )
                )

                boolFlows[key]!!.distinctUntilChanged().subscribeBy {
                    ServiceLocator.getSpService().putBool(
                        "sp_develop",
                        key,
                        it
                    )
                }.register()
            }
        }

        return boolFlows.getValue(key)
    }

    override fun putInt(key: String, value: Int) {
        // If the key was never read, the subject is seeded with the stored value or -1 before
        // value is pushed.
        getIntFlow(key).onNext(value)
    }

    override fun subscribeBehaviorBoolValue(key: String, def: Boolean): Observable<Boolean> {
        // In non-debug builds every change still emits, but always as def; for example, with def
        // false a stored true appears as false.
        return getBoolFlow(key, def).map<Boolean> {
            if (DebugFlags.instance.isDebug) {
                it
            } else {
                def
            }
        }
    }

    override fun subscribeBehaviorIntValue(key: String, def: Int): Observable<Int> {
        return getIntFlow(key, def).map<Int> {
            if (DebugFlags.instance.isDebug) {
                it
            } else {
                def
            }
        }
    }

    override fun contains(key: String): Boolean = getBoolean(key, getDefaultBoolean(key))

    override fun getIntValue(key: String): Int = getInt(key, getDefaultInt(key))

    /**
     * Flips the stored boolean instead of deleting it: true becomes false and is persisted, and
     * vice versa.
     */
    override fun remove(key: String) {
        getBoolFlow(key).let {
            it.onNext(!it.value!!)
        }
    }
}
