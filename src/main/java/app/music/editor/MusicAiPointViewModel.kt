/*
 * Holds the beat point state for a music editor screen as RxJava BehaviorSubjects and runs the
 * engine's audio analysis for the current music. analyzeAudioAiPoint configures and starts the
 * analyzer on the IO dispatcher. Its listener clears analyzing and then either flags an error or
 * calls extractAudioPoints, which reads the detected beats and publishes them to
 * audioAnalysisStream. The getters build fresh lists from the current subject values and include
 * AI points only while switchStatusSub holds true.
 */
package app.music.editor

import com.dordeno.mobile.engine.model.AiPointData
import com.dordeno.jallarix.supertimeline.bean.MusicBean
import app.ui.fragment.BaseViewModel
import app.engine.EngineConfig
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

    /**
     * This subject has no initial value, so until something is emitted every getter treats the
     * switch as off.
     */
    val switchStatusSub = BehaviorSubject.create<Boolean>()

    val currentMusicStream = BehaviorSubject.create<MusicBean>()
    val audioAnalysisStream = BehaviorSubject.create<AiPointData>()
    val aiPointsStream = BehaviorSubject.create<AiPointData>()

    val pointSubdivisionStream = BehaviorSubject.create<Int>()
    /**
     * Seeded with empty lists, so readers get a list rather than null before the first emission.
     */
    val customPointsStream = BehaviorSubject.createDefault<List<Float>>(mutableListOf())
    val aiFloatPointsStream = BehaviorSubject.createDefault<List<Float>>(mutableListOf())

    val analyzing = BehaviorSubject.createDefault<Boolean>(false)
    val analysisErrorStream = BehaviorSubject.createDefault<Boolean>(false)

    var aiPointsVisible = false
    var hasAudioPoints = false

    suspend fun analyzeAudioAiPoint() {
        analyzing.onNext(true)
        withContext<Unit>(Dispatchers.IO) {
            val audioAnalyzeParam = QAudioAnalyzeParam()
            audioAnalyzeParam.engine = EngineFacade.getEngine()
            audioAnalyzeParam.strInnerParamFilePath = "assets_android://engine/ex/avconfig_ex.xml"
            audioAnalyzeParam.strAudioFilePath = currentMusicStream.value?.filePath
            // The output path is the app version string, and extractAudioPoints passes the same
            // value when it reads the results.
            audioAnalyzeParam.strOutDataFilePath = EngineConfig.getInstance().appVersion
            // The length comes from the music's trimOffset and is 0 when no music has been
            // emitted; the target length is set to the same value.
            audioAnalyzeParam.nLen = currentMusicStream.value?.trimOffset ?: 0
            audioAnalyzeParam.nDstAudioLen = audioAnalyzeParam.nLen
            val analyzer = QAudioAnalyze()
            analyzer.init(audioAnalyzeParam, object : IAudioAnalyzeListener {
                // Cases are checked in order, so an error code wins over status 2, and null data
                // or any other status changes nothing.
                override fun OnAnalyzingProcess(data: QAudioAnalyzeCallBackData?): Int {
                    when {
                        data == null -> {

                        }
                        data.err != 0 -> { // 解析报错
                            analyzing.onNext(false)
                            analysisErrorStream.onNext(true)
                        }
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
     * Empty unless switchStatusSub is true, and a null value counts as off. A fresh list is returned on
     * each call.
     */
    fun getAiPointList() : List<Float> {
        val points = mutableListOf<Float>()
        if (switchStatusSub.value == true) {
            // subdivision 0 uses every beat, anything else only the down beats
            if (pointSubdivisionStream.value == 0) {
                aiPointsStream.value?.apply {
                    points.addAll(beatPos.toList())
                }
            } else {
                aiPointsStream.value?.apply {
                    points.addAll(downBeatPos.toList())
                }
            }
        }
        return points
    }

    fun extractAudioPoints() {
        val result = QAudioAnalyze.getBeatDetectResult(
            EngineConfig.getInstance().appVersion,
            QRange(
                0,
                currentMusicStream.value?.trimOffset ?: 0
            )
        )
        // Publishing runs as a fire-and-forget coroutine on the Default dispatcher and is not tied
        // to this view model.
        GlobalScope.launch(Dispatchers.Default) {
            audioAnalysisStream.onNext(AiPointData(result.beatPos, result.downBeatPos))
        }
    }

    val enabledAiFloatPoints: MutableList<Float> get() {
        val points = mutableListOf<Float>()
        if(switchStatusSub.value == true){
            aiFloatPointsStream.value?.apply {
                points.addAll(this)
            }
        }
        return points
    }


    /**
     * AI float points come first when the switch is on, then custom points, unsorted and with
     * duplicates kept: with the switch on, AI [1.0, 2.0] and custom [1.5] give [1.0, 2.0, 1.5].
     */
    val allPoints: MutableList<Float> get() {
        val points = mutableListOf<Float>()
        if(switchStatusSub.value == true){
            aiFloatPointsStream.value?.apply {
                points.addAll(this)
            }
        }
        customPointsStream.value?.apply {
            points.addAll(this)
        }
        return points
    }

    /**
     * Returns a copy, so changing it leaves the stream's list untouched.
     */
    val customPoints: MutableList<Float> get() {
        val points = mutableListOf<Float>()
        customPointsStream.value?.apply {
            points.addAll(this)
        }
        return points
    }
}
