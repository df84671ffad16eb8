/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.storyboard;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jallarix.engine.QEngine;
import jallarix.engine.base.IQFilePathModifier;
import jallarix.engine.base.IQSessionStateListener;
import jallarix.engine.base.QRange;
import jallarix.engine.base.QSessionState;
import jallarix.engine.base.QVideoInfo;
import jallarix.engine.base.SessionReporter;
import jallarix.engine.clip.PropertyBag;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QMediaSource;
import jallarix.engine.clip.QTransition;

/**
 * A storyboard: the clips in order, a data clip holding the project-wide effects, and numbered
 * properties (16392 opening cover, 16393 ending cover, 16394 theme template id, 16396 watermark,
 * 12291 video info).
 * Clips follow each other on the timeline; a clip's transition overlaps it with the next clip.
 * A project file is the storyboard's stored form.
 */
public class QStoryboard {
    public static final int PROP_SUB_COVER = 16392;
    public static final int PROP_MAIN_COVER = 16393;
    public static final int PROP_THEME = 16394;
    public static final int PROP_POINT_SIZE = 16395;
    /** Whether the export draws the app's watermark over the video. */
    public static final int PROP_WATERMARK = 16396;
    public static final int ERR_NO_ENGINE = 0x8fe001;
    public static final int ERR_NOT_INIT = 0x8fe007;
    public static final int ERR_NO_FILE = 0x8fe006;
    public static final int ERR_BAD_FILE = 0x8fe008;
    private static final String MAGIC = "QStoryboard/1";

    private QEngine engine;
    private IQSessionStateListener listener;
    private State state = new State();

    static final class State implements Serializable {
        final ArrayList<QClip> clips = new ArrayList<>();
        QClip dataClip;
        final PropertyBag props = new PropertyBag();
    }

    private static final class DataClip extends QClip {
        DataClip(QEngine engine) {
            initEmpty(engine);
        }
    }

    public int init(QEngine engine, IQSessionStateListener listener) {
        if (engine == null) {
            return ERR_NO_ENGINE;
        }
        this.engine = engine;
        this.listener = listener;
        state = new State();
        state.dataClip = new DataClip(engine);
        return 0;
    }

    public int unInit() {
        for (QClip clip : state.clips) {
            clip.unInit();
        }
        state = new State();
        engine = null;
        return 0;
    }

    public QEngine getEngine() {
        return engine;
    }

    public QClip getDataClip() {
        return state.dataClip;
    }

    public int getClipCount() {
        return state.clips.size();
    }

    public QClip getClip(int index) {
        return index >= 0 && index < state.clips.size() ? state.clips.get(index) : null;
    }

    public int getIndex(QClip clip) {
        return state.clips.indexOf(clip);
    }

    public int insertClip(QClip clip, int position) {
        if (engine == null) {
            return ERR_NOT_INIT;
        }
        if (clip == null || !clip.isInitialized() || state.clips.contains(clip)) {
            return 2;
        }
        if (position < 0 || position > state.clips.size()) {
            position = state.clips.size();
        }
        state.clips.add(position, clip);
        return 0;
    }

    public int moveClip(QClip clip, int position) {
        if (clip == null || !state.clips.remove(clip)) {
            return 2;
        }
        if (position < 0 || position > state.clips.size()) {
            position = state.clips.size();
        }
        state.clips.add(position, clip);
        return 0;
    }

    public int removeClip(QClip clip) {
        return clip != null && state.clips.remove(clip) ? 0 : 2;
    }

    public int setProperty(int id, Object value) {
        if (engine == null) {
            return ERR_NOT_INIT;
        }
        state.props.put(id, value);
        return 0;
    }

    public Object getProperty(int id) {
        if (state.props.has(id)) {
            return state.props.get(id);
        }
        if (id == QClip.PROP_VIDEO_INFO && !state.clips.isEmpty()) {
            QVideoInfo first = (QVideoInfo) state.clips.get(0).getProperty(QClip.PROP_VIDEO_INFO);
            QVideoInfo info = new QVideoInfo();
            if (first != null) {
                info.set(QVideoInfo.WIDTH, first.get(QVideoInfo.WIDTH));
                info.set(QVideoInfo.HEIGHT, first.get(QVideoInfo.HEIGHT));
            }
            info.set(QVideoInfo.VIDEO_DURATION, getDuration());
            return info;
        }
        return null;
    }

    /** The clips in timeline order: the opening cover, the clips, the ending cover. */
    private List<QClip> timeline() {
        ArrayList<QClip> list = new ArrayList<>();
        Object sub = state.props.get(PROP_SUB_COVER);
        if (sub instanceof QClip) {
            list.add((QClip) sub);
        }
        list.addAll(state.clips);
        Object main = state.props.get(PROP_MAIN_COVER);
        if (main instanceof QClip) {
            list.add((QClip) main);
        }
        return list;
    }

    private static int transitionLength(QClip clip) {
        Object t = clip.getProperty(QClip.PROP_TRANSITION);
        return t instanceof QTransition && ((QTransition) t).getTemplate() != null ? Math.max(0, ((QTransition) t).getDuration()) : 0;
    }

    /** Start and length of each timeline slot; [i][2] is the overlap with the next slot. */
    private int[][] layout() {
        List<QClip> list = timeline();
        int[][] slots = new int[list.size()][3];
        int start = 0;
        for (int i = 0; i < list.size(); i++) {
            int length = list.get(i).getTimelineLength();
            slots[i][0] = start;
            slots[i][1] = length;
            if (i + 1 < list.size()) {
                int overlap = Math.min(transitionLength(list.get(i)), Math.min(length, list.get(i + 1).getTimelineLength()));
                slots[i][2] = overlap;
                start = start + length - overlap;
            }
        }
        return slots;
    }

    public int getDuration() {
        int[][] slots = layout();
        if (slots.length == 0) {
            return 0;
        }
        int[] last = slots[slots.length - 1];
        return last[0] + last[1];
    }

    public QRange getClipTimeRange(int index) {
        int[][] slots = layout();
        return index >= 0 && index < slots.length ? new QRange(slots[index][0], slots[index][1]) : null;
    }

    public QRange getTransitionTimeRange(int index) {
        int[][] slots = layout();
        if (index < 0 || index >= slots.length) {
            return null;
        }
        int end = slots[index][0] + slots[index][1];
        return new QRange(end - slots[index][2], slots[index][2]);
    }

    public QClipPosition GetClipPositionByIndex(int index) {
        if (index < 0 || index >= timeline().size()) {
            return null;
        }
        QClipPosition position = new QClipPosition();
        position.clipID = index;
        return position;
    }

    public int GetTimeByClipPosition(QClipPosition position) {
        if (position == null) {
            return 0;
        }
        QRange range = position.isTransition ? getTransitionTimeRange((int) position.clipID) : getClipTimeRange((int) position.clipID);
        return range == null ? 0 : range.get(0) + position.position;
    }

    /** Copies everything this storyboard holds into target, which shares the engine. */
    public int duplicate(QStoryboard target) {
        if (engine == null || target == null) {
            return 2;
        }
        target.engine = engine;
        target.state = copyState(state);
        target.attach();
        return 0;
    }

    private static State copyState(State state) {
        ArrayList<Object> box = new ArrayList<>();
        box.add(state);
        @SuppressWarnings("unchecked")
        ArrayList<Object> copy = PropertyBag.copy(box);
        return (State) copy.get(0);
    }

    private void attach() {
        for (QClip clip : timeline()) {
            clip.attach(engine);
        }
        if (state.dataClip != null) {
            state.dataClip.attach(engine);
        }
    }

    /** Writes the project file on an engine thread; the listener hears status 4 when it is done. */
    public int saveProject(final String path, final IQSessionStateListener listener) {
        if (engine == null) {
            return ERR_NOT_INIT;
        }
        if (path == null || path.isEmpty()) {
            return 2;
        }
        final State snapshot = copyState(state);
        final int duration = getDuration();
        SessionReporter.runAfterCallerWaits(new Runnable() {
            @Override
            public void run() {
                int err = 0;
                File file = new File(path);
                try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
                    out.writeUTF(MAGIC);
                    out.writeObject(snapshot);
                } catch (Exception e) {
                    err = ERR_BAD_FILE;
                }
                SessionReporter.report(listener, new QSessionState(QSessionState.STATUS_STOPPED, err, duration, duration));
            }
        });
        return 0;
    }

    /** Reads a project file on an engine thread; stored media paths pass the engine's path modifier (property 28). */
    public int loadProject(final String path, final IQSessionStateListener listener) {
        if (engine == null) {
            return ERR_NOT_INIT;
        }
        if (path == null || !new File(path).isFile()) {
            return ERR_NO_FILE;
        }
        SessionReporter.runAfterCallerWaits(new Runnable() {
            @Override
            public void run() {
                int err = 0;
                try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(path)))) {
                    if (!MAGIC.equals(in.readUTF())) {
                        throw new java.io.IOException("not a project file");
                    }
                    State loaded = (State) in.readObject();
                    Object modifier = engine.getProperty(28);
                    if (modifier instanceof IQFilePathModifier) {
                        for (QClip clip : loaded.clips) {
                            Object src = clip.getProperty(QClip.PROP_SOURCE);
                            if (src instanceof QMediaSource && ((QMediaSource) src).getSource() instanceof String) {
                                String to = ((IQFilePathModifier) modifier).ModifyPaht((String) ((QMediaSource) src).getSource());
                                if (to != null) {
                                    ((QMediaSource) src).setSource(to);
                                    clip.setProperty(QClip.PROP_SOURCE, src);
                                }
                            }
                        }
                    }
                    state = loaded;
                    attach();
                } catch (Exception e) {
                    err = ERR_BAD_FILE;
                }
                int duration = getDuration();
                SessionReporter.report(listener, new QSessionState(QSessionState.STATUS_STOPPED, err, duration, duration));
            }
        });
        return 0;
    }
}
