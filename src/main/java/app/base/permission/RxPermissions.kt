package app.base.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks the system for runtime permissions through a headless fragment of the activity. request()
 * emits once: true when every permission is granted, false otherwise.
 */
class RxPermissions(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            Observable.just(true)
        } else {
            val fragment = requestFragment()
            val result = PublishSubject.create<Boolean>()
            fragment.pending = result
            fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
            result.take(1)
        }
    }

    private fun requestFragment(): RequestFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        val fragment = RequestFragment()
        manager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /** Receives the system's answer for the permissions it asked for. */
    class RequestFragment : Fragment() {

        var pending: PublishSubject<Boolean>? = null

        @Deprecated("the platform's permission result callback")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            pending?.let {
                pending = null
                it.onNext(granted)
                it.onComplete()
            }
        }
    }

    companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
