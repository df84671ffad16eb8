package app.music.extract.inputname.domain

import app.base.ActivityStack
import app.base.BaseUseCase
import app.base.CommonUseCase
import app.theme.ServiceLocator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputMusicNameUseCaseImpl(val commonUseCase: CommonUseCase) : BaseUseCase(), MusicUseCase {
    override fun onInputCompleted(musicName: String, musicFilePath: String) {
        scope.launch(Dispatchers.IO) {
            commonUseCase.setLoading(true)
            // Loading is cleared on both paths. The extract screen is finished only after a
            // successful import, so a failed import leaves the user on it.
            try {
                ServiceLocator.getMusicService().importFile(File(musicFilePath), musicName)
                commonUseCase.setLoading(false)
                ActivityStack.getInstance().finishNamed("extractMusic")
            }catch (e: Exception){
                commonUseCase.setLoading(false)
            }
        }
    }
}
