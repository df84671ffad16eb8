/*
 * Points view model lookup at the activity's store, so instances outlive the fragment and are
 * shared with sibling fragments.
 */
package com.velmetix.egm_home.module.material2.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// 提供宿主 Activity 的 ViewModelStore
class MaterialDetailItemFragment2ViewStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Throws through requireActivity if called while the fragment is detached.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
