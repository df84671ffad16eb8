/*
 * Combines player state with a loading flag, giving true only when it is neither playing nor
 * loading.
 */
package com.velmetix.module.music.extract.preview.view

import com.welvilio.veffecto.base.player.PlayerState
import io.reactivex.functions.BiFunction

internal object NotPlayingCombiner : BiFunction<PlayerState, Boolean, Boolean> {
    override fun apply(t1: PlayerState, t2: Boolean): Boolean {
        return t1 != PlayerState.PLAYING && t2.not()
    }
}
