/*
 * Supplies the hosting activity's ViewModelStore, so ViewModels obtained through it are shared
 * with the activity and outlive this fragment.
 */
package com.welvilio.veffecto.billing.module.home.view

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AbnormalFragmentViewModelStoreProvider constructor(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException when the fragment is not attached.
        val componentActivity: ComponentActivity = fragment.requireActivity()
        return componentActivity.viewModelStore
    }
}
