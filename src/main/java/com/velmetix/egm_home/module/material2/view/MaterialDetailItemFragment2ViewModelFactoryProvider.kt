/*
 * Lets a fragment's view models be created by the host activity's default factory, looked up only
 * when invoked.
 */
package com.velmetix.egm_home.module.material2.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// 提供宿主 Activity 默认的 ViewModelProvider.Factory
class MaterialDetailItemFragment2ViewModelFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws if the fragment is not attached at call time.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
