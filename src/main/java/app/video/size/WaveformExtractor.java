/*
 * Extracts the left-channel samples of an audio file through the engine's PCM extractor and
 * streams them to a callback on the main thread. extractWaveform sizes the run from
 * getExtractCount, then builds a turbo setting and a parameter object around a listener, and then
 * creates and starts the extractor. The listener adds each batch to one shared Vector, posts a
 * cumulative snapshot to the caller, and queues a stop on the main thread once the run ends or
 * reports an error.
 */
package app.video.size;

import android.text.TextUtils;

import java.util.Vector;

import app.engine.EngineFacade;

import jallarix.engine.base.QUtils;
import jallarix.engine.base.QVideoInfo;
import jallarix.engine.base.pcm.QPCMECallbackData;
import jallarix.engine.base.pcm.QPCMEDataFloat;
import jallarix.engine.base.pcm.QPCMEListener;
import jallarix.engine.base.pcm.QPCMEParam;
import jallarix.engine.base.pcm.QPCMETurboSetting;
import jallarix.engine.base.pcm.QPCMExtractor;

public class WaveformExtractor {

    /**
     * Receives the processed length reported by the extractor together with every sample gathered
     * so far, not just the latest batch.
     */
    public interface WaveformCallback {
        void onWaveformData(int processedLen, Float[] waveformData);
    }

    //抽样精度为40 ms
    public static int getExtractCount(String audioFile) {
        // A null info makes this return -1, which makes extractWaveform return without ever
        // calling back.
        QVideoInfo qVideoInfo = QUtils.getVideoInfo(EngineFacade.getEngine(), audioFile);
        if (qVideoInfo == null) {
            return -1;
        }
        // Integer division by 40 drops any remainder, so a value of 10010 gives 250.
        return qVideoInfo.get(11) / 40;
    }

    public static void extractWaveform(int srcStartPos, int srcLen, String audioFile, WaveformCallback callback) {
        if (TextUtils.isEmpty(audioFile)) {
            return;
        }
        int extractCount = getExtractCount(audioFile);
        if (extractCount < 0) {
            return;
        }
        // This Vector is shared by every listener call and only grows, so each snapshot repeats
        // all earlier samples.
        final Vector<Object> totalData = new Vector<>();
        QPCMEParam param;
        final QPCMExtractor extractor = new QPCMExtractor();
        QPCMETurboSetting turboSetting = createTurboSetting(extractCount);
        param = createParam(srcStartPos, srcLen, audioFile, turboSetting, new QPCMEListener() {
            @Override
            public void onCallback(final QPCMECallbackData data) {
                if (data == null) {
                    return;
                }
                QPCMEDataFloat floatData = data.floatData;
                String msg = "new status=" + data.status + ",errCode=" + data.errCode + ",dataType=" + data.dataType +
                        ",processedlen=" + data.processedlen + ",totalDuration=" + data.totalDuration + ",floatData=" + (data.floatData != null ? data.floatData.left.length : 0) +
                        ",floatData maxAbsLeft=" + (data.floatData != null ? data.floatData.maxAbsLeft : 0);

                int status = data.status;
                // Only status 2 with non-null float data adds samples, but every other status
                // still posts the current snapshot below.
                if (status == 2) {
                    if (floatData != null) {
                        for (int i = 0; i < floatData.left.length; i++) {
                            totalData.add(floatData.left[i]);
                        }
                    }
                } else if (status == 4) {
                    int count = data.totalDuration * 40 / 1000;
                    int data_size = totalData.size();
                }
                String strTotalData = "totalData=" + totalData.size();
                // The array is copied here, so the main-thread callback sees the samples as of
                // this call even if more arrive before it runs.
                Float[] floatArray = totalData.toArray(new Float[0]);
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onWaveformData(data.processedlen, floatArray);
                        }
                    }
                });
                //need close
                if (data.status == 4 || data.processedlen == data.totalDuration) {
                    // The stop is queued on the main thread after the data post from this same
                    // call, so it runs after the final snapshot is delivered.
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            extractor.stop();
                        }
                    });
                } else if (data.errCode != 0) {
                    // A nonzero error code also stops extraction, but this branch runs only when
                    // the finished condition above was not met.
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            extractor.stop();
                        }
                    });
                }
            }
        });

        // The extractor receives the param, and with it the listener, before start is called, and
        // the listener then drives the rest of the run.
        extractor.create(EngineFacade.getEngine(), param);
        extractor.start();
    }

    public static QPCMETurboSetting createTurboSetting(int extractCount) {
        QPCMETurboSetting turboSetting = new QPCMETurboSetting();
        turboSetting.extractUnit = extractCount;
        turboSetting.callOffBipolar = true;
        return turboSetting;
    }

    public static QPCMEParam createParam(int startPos, int len, String audioFile,
                                         QPCMETurboSetting turboSetting,
                                         QPCMEListener listener) {
        QPCMEParam param = new QPCMEParam();
        param.audioFile = audioFile;
        param.dataType = 2;
        param.startPos = startPos;
        param.len = len;
        // Only the left channel is requested, which matches the listener reading floatData.left
        // alone.
        param.needLeft = true;
        param.needRight = false;
        param.turboSetting = turboSetting;
        param.listener = listener;
        return param;
    }
}
