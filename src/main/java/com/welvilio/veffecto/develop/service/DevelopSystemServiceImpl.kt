package com.welvilio.veffecto.develop.service

import androidx.appcompat.app.AppCompatDelegate
import app.theme.AppStateService
import app.theme.ServiceLocator
import io.reactivex.Observable

/**
 * Develop decorator of the system service (registered by the develop service table under its
 * route condition): while the develop switch "isForceUseLightTheme" is on, the app's theme reads
 * as light (night mode off); everything else is the decorated service's.
 */
class DevelopSystemServiceImpl(private val target: AppStateService) : AppStateService by target {

    private fun isForceLight() = ServiceLocator.getDevelopService().isEnabled("isForceUseLightTheme")

    override fun getThemeMode(): Int =
        if (isForceLight()) AppCompatDelegate.MODE_NIGHT_NO else target.getThemeMode()

    override fun observeThemeMode(): Observable<Int> =
        target.observeThemeMode().map { if (isForceLight()) AppCompatDelegate.MODE_NIGHT_NO else it }

    override fun observeNightMode(): Observable<Boolean> =
        target.observeNightMode().map { it && !isForceLight() }

    override fun isNightMode(): Boolean = !isForceLight() && target.isNightMode()

    override fun isDarkMode(): Boolean = !isForceLight() && target.isDarkMode()
}
