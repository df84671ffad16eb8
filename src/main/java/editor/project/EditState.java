package editor.project;

import com.dordeno.jallarix.supertimeline.api.TimeLineOtherApi;
import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.bean.MusicBean;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.supertimeline.bean.SelectBean;
import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;

import java.util.List;

import app.engine.service.SelectionManager;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.timeline.listener.ClipApi;
import app.timeline.listener.ClipListener;
import app.timeline.listener.MusicApi;
import app.timeline.listener.MusicListener;
import app.timeline.listener.PopApi;
import app.timeline.listener.PopListener;
import app.timeline.listener.TimeLineController;
import editor.timeline.bean.TextStyle;
import editor.timeline.bean.TimedItem;

/**
 * The editor's timeline as the boards use it (TimeLineController): the super timeline with its
 * state (which board shows over it), its selected bean, and its clips, pops and music by engine id.
 */
public class EditState implements TimeLineController {
    public final SuperTimeLine timeLine;
    public BaseSuperTimeLine.State state = BaseSuperTimeLine.State.Normal;
    public int currentLine;
    public boolean scrollEnabled = true;
    public SelectBean selected;
    public ClipListener clipListener;
    public TextStyle clipTextStyle;
    public PopListener popListener;
    public MusicListener musicListener;

    public EditState(SuperTimeLine timeLine) {
        this.timeLine = timeLine;
    }

    @Override
    public void setState(BaseSuperTimeLine.State state) {
        this.state = state;
        timeLine.invalidate();
    }

    @Override
    public void setCurrentLine(int line) {
        currentLine = line;
    }

    @Override
    public int getCurrentLine() {
        return currentLine;
    }

    @Override
    public void setLineLong(TimeLineOtherApi.LineLong buttonType) {
        timeLine.getOtherApi().setLineStyle(buttonType);
    }

    @Override
    public void setScrollEnabled(boolean isEnabled) {
        scrollEnabled = isEnabled;
        timeLine.setEnabled(isEnabled);
    }

    /** Back to the plain timeline: no board state, nothing selected. */
    @Override
    public void reset() {
        state = BaseSuperTimeLine.State.Normal;
        selectBean(null);
    }

    @Override
    public SelectBean getSelected() {
        return selected;
    }

    @Override
    public void selectBean(SelectBean selectBean) {
        updateSelection(selectBean, true);
    }

    /** A clip bean is selected on the timeline too; updateView tells the timeline's listener. */
    @Override
    public void updateSelection(SelectBean selectBean, boolean updateView) {
        selected = selectBean;
        timeLine.selectClip(selectBean instanceof ClipBean ? (ClipBean) selectBean : null, updateView);
    }

    /** The bean (a music, a pop; null: none) becomes the selection the editor's services see; changed draws it again. */
    @Override
    public void updateSelectionState(SelectBean selectBean, boolean changed) {
        SelectBean old = selected;
        selected = selectBean;
        ServiceManager.get(SelectionManager.class).swapSelection(old, selectBean);
        if (changed) {
            timeLine.invalidate();
        }
    }

    @Override
    public SuperTimeLine getTimeLine() {
        return timeLine;
    }

    private final PopApi popApi = new PopApi() {
        @Override
        public void setPopListener(PopListener callback) {
            popListener = callback;
        }

        @Override
        public void setPopRange(PopBean pop, long start, long length, int editLayer) {
            pop.startTime = start;
            pop.length = length;
            pop.layer = editLayer;
            timeLine.invalidate();
        }

        @Override
        public void setPopItems(PopBean pop, List<TimedItem> items) {
            pop.keyFrames = items;
            timeLine.invalidate();
        }

        @Override
        public TimedItem getPopItem(PopBean pop, long start) {
            for (TimedItem item : pop.keyFrames) {
                if (item.position == start) {
                    return item;
                }
            }
            return null;
        }

        @Override
        public PopBean getPop(String id) {
            for (PopBean pop : timeLine.getPopBeans()) {
                if (pop.engineId != null && pop.engineId.equals(id)) {
                    return pop;
                }
            }
            return null;
        }
    };

    private final ClipApi clipApi = new ClipApi() {
        @Override
        public void setClipListener(ClipListener listener) {
            clipListener = listener;
        }

        @Override
        public void setClipItemCallback(TextStyle textStyle) {
            clipTextStyle = textStyle;
        }

        @Override
        public void setClipRange(ClipBean clip, long start, long end) {
            timeLine.getClipApi().updateTrim(clip, start, end - start);
        }

        @Override
        public ClipBean getClip(String id) {
            return timeLine.getClipApi().findClip(id);
        }

        @Override
        public void deleteClip(ClipBean clip) {
            timeLine.getClipApi().removeClip(clip);
        }

        @Override
        public void clearClips() {
            timeLine.getClipApi().removeAllClips();
        }

        @Override
        public void refresh() {
            for (ClipBean clip : timeLine.getClipApi().getClipBeans()) {
                refreshClip(clip);
            }
        }

        @Override
        public void refreshClip(ClipBean clip) {
            timeLine.getClipApi().updateClip(clip);
        }
    };

    private final MusicApi musicApi = new MusicApi() {
        @Override
        public void setMusicListener(MusicListener listener) {
            musicListener = listener;
        }

        @Override
        public void setMusicRange(MusicBean music, long start, long end, long editStart) {
            music.startTime = start;
            music.endTime = end;
            music.inPoint = editStart;
            timeLine.invalidate();
        }

        @Override
        public MusicBean getMusic(String id) {
            for (MusicBean music : timeLine.getMusicBeans()) {
                if (music.engineId != null && music.engineId.equals(id)) {
                    return music;
                }
            }
            return null;
        }
    };

    @Override
    public PopApi getPopApi() {
        return popApi;
    }

    @Override
    public ClipApi getClipApi() {
        return clipApi;
    }

    @Override
    public MusicApi getMusicApi() {
        return musicApi;
    }
}
