/*
 * Delivers extracted waveform data to the timeline for a selected music or clip bean. It holds the
 * timeline only through a weak reference.
 */
package app.editor.timeline;

import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.bean.MusicBean;
import com.dordeno.jallarix.supertimeline.bean.SelectBean;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;

import app.video.size.WaveformExtractor;

import java.lang.ref.WeakReference;

public class SelectBeanListener implements WaveformExtractor.WaveformCallback{

    public SelectBean selectBean;
    public WeakReference<SuperTimeLine> timeLine;

    public SelectBeanListener(SuperTimeLine timeLine, SelectBean selectBean) {
        this.timeLine = new WeakReference<>(timeLine);
        this.selectBean = selectBean;
    }

    /**
     * Data is dropped if the timeline has been collected or the bean is neither a MusicBean nor a
     * ClipBean. route and data are passed through unchanged.
     */
    @Override
    public void onWaveformData(int route, Float[] data) {
        SuperTimeLine view = timeLine.get();
        if (view == null) return;

        if (this.selectBean instanceof MusicBean) {
            view.getMusicApi().setWaveform((MusicBean)selectBean, route, data);
        } else if(this.selectBean instanceof ClipBean){
            view.getClipApi().setWaveform((ClipBean)selectBean, route, data);
        }
    }
}
