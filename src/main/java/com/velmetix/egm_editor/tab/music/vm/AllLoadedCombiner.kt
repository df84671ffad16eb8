package com.velmetix.egm_editor.tab.music.vm

import io.reactivex.functions.BiFunction

    /**
     * Emits true when no pages remain; with total 0 and page 1 (20 > 0) that is right after the
     * first load.
     */
    object AllLoadedCombiner : BiFunction<Int, Int, Boolean> {
    override fun apply(t1: Int, t2: Int): Boolean {
        return allLoaded(t1, t2)
    }

    // true once the loaded pages cover the total count
    fun allLoaded(total: Int, page: Int): Boolean = page * 20 > total

}
