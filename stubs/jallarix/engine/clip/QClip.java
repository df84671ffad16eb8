/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jallarix.engine.QEngine;
import jallarix.engine.base.MediaProbe;
import jallarix.engine.base.QRange;
import jallarix.engine.base.QVideoInfo;
import jallarix.utils.QBitmap;
import jallarix.utils.QRect;

/**
 * A clip: a media source, its ranges and its effects. Properties used here: 12289 source type
 * (1 video, 2 image, 3 audio), 12290 QMediaSource, 12291 QVideoInfo, 12292 trim range (timeline
 * ms, from the source range's start), 12293 time scale (timeline = source x scale), 12318 source
 * range (source ms, length -1 = to the end). The clip's length on the timeline is the trim length.
 */
public class QClip implements Serializable {
    public static final int PROP_TYPE = 12289;
    public static final int PROP_SOURCE = 12290;
    public static final int PROP_VIDEO_INFO = 12291;
    public static final int PROP_TRIM_RANGE = 12292;
    public static final int PROP_TIME_SCALE = 12293;
    public static final int PROP_TRANSITION = 12294;
    public static final int PROP_SRC_RANGE = 12318;
    public static final int DEFAULT_IMAGE_LENGTH = 3000;
    public static final int ERR_NO_ENGINE = 0x8fe001;
    public static final int ERR_NO_SOURCE = 0x8fe006;
    public static final int ERR_NOT_INIT = 0x8fe007;

    public QRect cropRect;
    public QRect sourceSize;
    transient QEngine engine;
    private boolean initialized;
    private transient boolean thumbnailManager;
    private int realDuration = -1;
    private final PropertyBag props = new PropertyBag();
    private final ArrayList<QEffect> effects = new ArrayList<>();

    public QClip() {
    }

    /** Opens the media source: its kind, size and duration come from the file. */
    public int init(QEngine engine, QMediaSource source) {
        if (engine == null) {
            return ERR_NO_ENGINE;
        }
        if (source == null || source.getSourceType() != 0 || !(source.getSource() instanceof String)) {
            return ERR_NO_SOURCE;
        }
        MediaProbe probe = MediaProbe.probe((String) source.getSource());
        if (probe == null) {
            return ERR_NO_SOURCE;
        }
        this.engine = engine;
        props.put(PROP_SOURCE, source);
        props.put(PROP_TYPE, probe.type);
        props.put(PROP_VIDEO_INFO, probe.toVideoInfo());
        props.put(PROP_TIME_SCALE, 1.0f);
        if (probe.type == MediaProbe.TYPE_IMAGE) {
            realDuration = -1;
            props.put(PROP_SRC_RANGE, new QRange(0, -1));
            props.put(PROP_TRIM_RANGE, new QRange(0, DEFAULT_IMAGE_LENGTH));
        } else {
            realDuration = probe.duration();
            props.put(PROP_SRC_RANGE, new QRange(0, realDuration));
            props.put(PROP_TRIM_RANGE, new QRange(0, realDuration));
        }
        sourceSize = new QRect(0, 0, probe.width, probe.height);
        setDefaults();
        initialized = true;
        return 0;
    }

    /** Used for clips the engine makes itself (a storyboard's data clip, covers). */
    protected void initEmpty(QEngine engine) {
        this.engine = engine;
        props.put(PROP_TIME_SCALE, 1.0f);
        setDefaults();
        initialized = true;
    }

    private void setDefaults() {
        props.put(12300, Boolean.FALSE);
        props.put(12313, 0);
        props.put(12315, 0);
        props.put(12325, Boolean.FALSE);
        props.put(12326, Boolean.FALSE);
        props.put(12331, 0f);
        props.put(12339, Boolean.FALSE);
        props.put(12342, 0);
    }

    public int unInit() {
        for (QEffect e : effects) {
            e.destory();
        }
        effects.clear();
        initialized = false;
        thumbnailManager = false;
        return 0;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public QEngine getEngine() {
        return engine;
    }

    public int setProperty(int id, Object value) {
        if (!initialized) {
            return ERR_NOT_INIT;
        }
        if (value instanceof QRange) {
            value = ((QRange) value).copy();
        }
        if (id == PROP_TIME_SCALE) {
            if (!(value instanceof Float) || !((Float) value > 0f && Float.isFinite((Float) value))) {
                return 2;
            }
            // the covered source stays; the timeline length follows the new scale
            float old = getTimeScale();
            QRange trim = (QRange) props.get(PROP_TRIM_RANGE);
            if (trim != null && old != (Float) value) {
                float k = (Float) value / old;
                props.put(PROP_TRIM_RANGE, new QRange(Math.round(trim.get(0) * k), trim.get(1) < 0 ? trim.get(1) : Math.round(trim.get(1) * k)));
            }
            props.put(id, value);
            return 0;
        }
        if (id == PROP_TRIM_RANGE && value instanceof QRange) {
            QRange trim = (QRange) value;
            int available = availableTimelineLength();
            if (available >= 0) {
                int start = Math.max(0, Math.min(trim.get(0), available));
                int length = trim.get(1) < 0 ? available - start : Math.min(trim.get(1), available - start);
                value = new QRange(start, length);
            }
        }
        props.put(id, value);
        return 0;
    }

    public Object getProperty(int id) {
        Object value = props.get(id);
        return value instanceof QRange ? ((QRange) value).copy() : value;
    }

    public float getTimeScale() {
        Object s = props.get(PROP_TIME_SCALE);
        return s instanceof Float ? (Float) s : 1.0f;
    }

    /** Timeline length the source range allows from its start, -1 when unbounded (images). */
    private int availableTimelineLength() {
        QRange src = (QRange) props.get(PROP_SRC_RANGE);
        int srcStart = src == null ? 0 : src.get(0);
        int srcLen = src == null ? -1 : src.get(1);
        if (srcLen < 0) {
            if (realDuration < 0) {
                return -1;
            }
            srcLen = Math.max(0, realDuration - srcStart);
        }
        return Math.round(srcLen * getTimeScale());
    }

    /** This clip's length on the storyboard timeline (ms). */
    public int getTimelineLength() {
        QRange trim = (QRange) props.get(PROP_TRIM_RANGE);
        if (trim != null && trim.get(1) >= 0) {
            return trim.get(1);
        }
        int available = availableTimelineLength();
        return available < 0 ? 0 : Math.max(0, available - (trim == null ? 0 : trim.get(0)));
    }

    /** The source file's duration; an image has none and reports its length on the timeline. */
    public int getRealVideoDuration() {
        return realDuration >= 0 ? realDuration : getTimelineLength();
    }

    public int insertEffect(QEffect effect) {
        if (!initialized) {
            return ERR_NOT_INIT;
        }
        if (effect == null || !effect.isCreated() || effects.contains(effect)) {
            return 2;
        }
        effects.add(effect);
        effect.attach(engine, this);
        return 0;
    }

    public int removeEffect(QEffect effect) {
        if (effect == null || !effects.remove(effect)) {
            return 2;
        }
        effect.owner = null;
        return 0;
    }

    /** Moves the effect to the given index among the effects of its group. */
    public int moveEffect(QEffect effect, int index) {
        if (effect == null || !effects.contains(effect)) {
            return 2;
        }
        List<QEffect> group = QEffect.inGroup(effects, effect.getGroupId());
        if (index < 0 || index >= group.size()) {
            return 2;
        }
        QEffect target = group.get(index);
        effects.remove(effect);
        effects.add(effects.indexOf(target) + (group.indexOf(effect) < index ? 1 : 0), effect);
        return 0;
    }

    public QEffect getEffectByGroup(int trackType, int groupId, int index) {
        List<QEffect> group = QEffect.inGroup(effects, groupId);
        return index >= 0 && index < group.size() ? group.get(index) : null;
    }

    public int getEffectCountByGroup(int trackType, int groupId) {
        return QEffect.inGroup(effects, groupId).size();
    }

    public int getEffectCount() {
        return effects.size();
    }

    public QEffect getEffect(int index) {
        return index >= 0 && index < effects.size() ? effects.get(index) : null;
    }

    /** Copies this clip, its properties and effects, into target. */
    public int duplicate(QClip target) {
        if (!initialized || target == null) {
            return 2;
        }
        QClip copy = PropertyBag.copy(this);
        target.copyFrom(copy, engine);
        return 0;
    }

    void copyFrom(QClip other, QEngine engine) {
        this.engine = engine;
        this.initialized = other.initialized;
        this.realDuration = other.realDuration;
        this.cropRect = other.cropRect;
        this.sourceSize = other.sourceSize;
        this.props.replaceWith(other.props);
        this.effects.clear();
        this.effects.addAll(other.effects);
        attach(engine);
    }

    /** Binds this clip and its effects to an engine, after loading or copying. */
    public void attach(QEngine engine) {
        this.engine = engine;
        for (QEffect e : effects) {
            e.attach(engine, this);
        }
    }

    public int createThumbnailManager(int width, int height, int quality, boolean opaque) {
        return createThumbnailManager(width, height, quality, opaque, false);
    }

    public int createThumbnailManager(int width, int height, int quality, boolean opaque, boolean hardware) {
        if (!initialized || width <= 0 || height <= 0) {
            return 2;
        }
        thumbnailManager = true;
        return 0;
    }

    public int destroyThumbnailManager() {
        thumbnailManager = false;
        return 0;
    }

    /** Frames are not drawn: the bitmap is left as it is. */
    public int getThumbnail(QBitmap bitmap, int position, boolean async) {
        return thumbnailManager && bitmap != null && !bitmap.isRecycled() ? 0 : 2;
    }

    public int getKeyframe(QBitmap bitmap, int position, boolean again, int mode) {
        return getThumbnail(bitmap, position, again);
    }
}
