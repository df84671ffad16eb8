/*
 * Imports a chosen audio file under a name the user gives, running on the IO dispatcher with a
 * loading flag shown. On success it closes the activity stack entry named extractMusic.
 */
package app.music.extract.inputname.domain

import app.base.ActivityStack
import app.lifecycle.BaseUseCase
import app.lifecycle.CommonUseCase
import app.theme.ServiceLocator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class InputMusicNameUseCaseImpl(val commonUseCase: CommonUseCase) : BaseUseCase(), MusicUseCase {
    override fun selectMusic(musicName: String, musicFilePath: String) {
        scope.launch(Dispatchers.IO) {
            commonUseCase.setLoading(true)
            try {
                // The raw continuation is passed to importFile, so the coroutine continues when
                // importFile resumes it, or at once if importFile returns anything other than
                // COROUTINE_SUSPENDED.
                suspendCoroutineUninterceptedOrReturn<Unit> { ServiceLocator.getMusicService().importFile(File(musicFilePath), musicName, it) }
                commonUseCase.setLoading(false)
                ActivityStack.getInstance().finishNamed("extractMusic")
            }catch (e: Exception){
                commonUseCase.setLoading(false)
            }
        }
    }
}
