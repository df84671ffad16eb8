package app.template.center.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Template events for the screens that show templates: the zipped templates shipped under the
 * app root have been installed, so their lists can be read again.
 */
object TemplateEvents {

    private val installed = PublishSubject.create<Unit>()

    /** Emits once for each finished install. */
    fun observeTemplatesInstalled(): Observable<Unit> = installed

    fun onTemplatesInstalled() {
        installed.onNext(Unit)
    }
}
