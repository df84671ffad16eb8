/*
 * Holds the app's night-mode choice in a BehaviorSubject seeded from stored preferences. Each
 * value it emits is saved back to storage on the main thread, and stop applies the current value
 * to AppCompatDelegate. setNightMode toggles the stored value; when async is true, it also
 * launches the main activity and applies the mode at once. Observers receive the current mode as
 * soon as they subscribe.
 */
package app.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import app.analytics2.launchMainActivity
import app.util2.DisposableRegistry
import com.xiaojinzi.component.anno.ServiceAnno
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

@ServiceAnno(ThemeService::class)
class AppThemeService : ThemeService {
    /**
     * MODE_NIGHT_YES is used when nothing is stored. The initial value is also written back,
     * because the subscriber receives it on subscribe.
     */
    private val themeSubject =
        BehaviorSubject.createDefault(ServiceLocator.getSpService().getInt2("system", "appTheme", MODE_NIGHT_YES))
            .apply {
                DisposableRegistry.add(
                    observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onNext = { mode -> ServiceLocator.getSpService().putInt("system", "appTheme", mode) }
                    )
                )
            }

    override fun stop() {
        applyThemeMode(themeSubject.value!!)
    }

    fun applyThemeMode(mode: Int) {
        // 不产生有效改变的时候，不处理状态
        if (mode != AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }

    /**
     * isNightMode reads the stored choice, while isDarkMode reads the mode AppCompatDelegate
     * currently applies. The two can differ after setNightMode(false) until stop runs.
     */
    override fun isNightMode(): Boolean {
        return getThemeMode() == MODE_NIGHT_YES
    }

    override fun isDarkMode(): Boolean {
        return AppCompatDelegate.getDefaultNightMode() == MODE_NIGHT_YES
    }

    override fun setNightMode(async: Boolean) {
        themeSubject.value.let {
            // Any value other than MODE_NIGHT_YES, such as NO or follow-system, toggles to YES;
            // only YES toggles to NO.
            if (it == null || it != MODE_NIGHT_YES) {
                themeSubject.onNext(MODE_NIGHT_YES)
            } else {
                themeSubject.onNext(MODE_NIGHT_NO)
            }
        }
        if (async) {
            launchMainActivity()
            stop()
        }
    }

    override fun getThemeMode(): Int {
        return themeSubject.value!!
    }

    override fun observeThemeMode(): Observable<Int> = themeSubject
}
