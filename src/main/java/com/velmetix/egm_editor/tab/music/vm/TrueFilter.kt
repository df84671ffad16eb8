/*
 * Predicate that passes only true values, so a Boolean stream emits only true.
 */
package com.velmetix.egm_editor.tab.music.vm

import io.reactivex.functions.Predicate

    object TrueFilter : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
