package app.music.editor

import com.dordeno.mobile.engine.model.AiPointData
import com.dordeno.jallarix.supertimeline.bean.MusicBean
import app.ui.fragment.BaseViewModel
import app.engine._VivaEngineClient
import app.engine.EngineFacade
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jallarix.engine.audioanalyze.IAudioAnalyzeListener
import jallarix.engine.audioanalyze.QAudioAnalyze
import jallarix.engine.audioanalyze.QAudioAnalyzeCallBackData
import jallarix.engine.audioanalyze.QAudioAnalyzeParam
import jallarix.engine.base.QRange

class MusicAiPointViewModel : BaseViewModel() {

    val aiEnabled = BehaviorSubject.create<Boolean>()

    val currentMusic = BehaviorSubject.create<MusicBean>()
    val audioAnalysis = BehaviorSubject.create<AiPointData>()
    val aiPoints = BehaviorSubject.create<AiPointData>()

    val pointSubdivision = BehaviorSubject.create<Int>()
    val customPoints = BehaviorSubject.createDefault<List<Float>>(mutableListOf())
    val aiFloatPoints = BehaviorSubject.createDefault<List<Float>>(mutableListOf())

    val analyzing = BehaviorSubject.createDefault<Boolean>(false)
    val analysisError = BehaviorSubject.createDefault<Boolean>(false)

    var aiPointsVisible = false
    var hasAudioPoints = false

    /**
     * analyzing goes true here and is cleared only by the callback on an error or on status 2.
     */
    suspend fun analyzeAudioAiPoint() {
        analyzing.onNext(true)
        withContext<Unit>(Dispatchers.IO) {
            val audioAnalyzeParam = QAudioAnalyzeParam()
            audioAnalyzeParam.engine = EngineFacade.getEngine()
            audioAnalyzeParam.strInnerParamFilePath = "assets_android://engine/ex/avconfig_ex.xml"
            audioAnalyzeParam.strAudioFilePath = currentMusic.value?.filePath
            // The output path must match the key that extractAudioPoints passes to
            // getBeatDetectResult; both use appVersion.
            audioAnalyzeParam.strOutDataFilePath = _VivaEngineClient.getInstance().appVersion
            // With no current music or no length, the analysed length is 0.
            audioAnalyzeParam.nLen = currentMusic.value?.length?.toInt() ?: 0
            audioAnalyzeParam.nDstAudioLen = audioAnalyzeParam.nLen
            val sdk = QAudioAnalyze()
            sdk.init(audioAnalyzeParam, object : IAudioAnalyzeListener {
                override fun OnAnalyzingProcess(data: QAudioAnalyzeCallBackData?): Int {
                    when {
                        // A null callback is ignored and analysis keeps waiting.
                        data == null -> {

                        }
                        data.err != 0 -> { // 解析报错
                            analyzing.onNext(false)
                            analysisError.onNext(true)
                        }
                        // Points are read only at this status. Other error-free callbacks change
                        // nothing and still return 0.
                        data.status == 2 -> {
                            analyzing.onNext(false)
                            extractAudioPoints()
                        }
                    }
                    return 0
                }
            }, null)
        }
    }

    /**
     * Empty unless aiEnabled is true, and a null value counts as off. A fresh list is returned on
     * each call.
     */
    fun getBeatPoints() : List<Float> {
        val points = mutableListOf<Float>()
        if (aiEnabled.value == true) {
            // subdivision 0 uses every beat, anything else only the down beats
            if (pointSubdivision.value == 0) {
                aiPoints.value?.apply {
                    points.addAll(beatPos.toList())
                }
            } else {
                aiPoints.value?.apply {
                    points.addAll(downBeatPos.toList())
                }
            }
        }
        return points
    }

    fun extractAudioPoints() {
        // The range runs from 0 to the music length, or from 0 to 0 when there is no current
        // music.
        val result = QAudioAnalyze.getBeatDetectResult(
            _VivaEngineClient.getInstance().appVersion,
            QRange(
                0,
                currentMusic.value?.length?.toInt() ?: 0
            )
        )
        // The result is emitted off the analyzer callback thread, on Dispatchers.Default.
        GlobalScope.launch(Dispatchers.Default) {
            audioAnalysis.onNext(AiPointData(beatPos = result.beatPos, downBeatPos = result.downBeatPos))
        }
    }

    fun getEnabledAiFloatPoints() : MutableList<Float> {
        val points = mutableListOf<Float>()
        if(aiEnabled.value == true){
            aiFloatPoints.value?.apply {
                points.addAll(this)
            }
        }
        return points
    }


    /**
     * Enabled AI points come first, then custom points. Nothing is sorted or deduplicated.
     */
    fun getAllPoints() : MutableList<Float> {
        val points = mutableListOf<Float>()
        if(aiEnabled.value == true){
            aiFloatPoints.value?.apply {
                points.addAll(this)
            }
        }
        customPoints.value?.apply {
            points.addAll(this)
        }
        return points
    }

    fun getCustomPointList() : MutableList<Float> {
        val points = mutableListOf<Float>()
        customPoints.value?.apply {
            points.addAll(this)
        }
        return points
    }
}
