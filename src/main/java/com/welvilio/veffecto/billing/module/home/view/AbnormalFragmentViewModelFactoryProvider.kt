/*
 * Supplies a ViewModel factory taken from the hosting activity rather than from the fragment, so
 * the fragment creates ViewModels the same way the activity does.
 */
package com.welvilio.veffecto.billing.module.home.view

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AbnormalFragmentViewModelFactoryProvider constructor(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws while the fragment is detached, so invoke only works while it is
        // attached.
        val componentActivity: ComponentActivity = fragment.requireActivity()
        return componentActivity.defaultViewModelProviderFactory
    }
}
