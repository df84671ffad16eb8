/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import jallarix.engine.QEngine;
import jallarix.engine.base.QBubbleTextSource;
import jallarix.engine.base.QRange;
import jallarix.engine.base.QStyle;

/**
 * An effect on a clip (filter, sticker, subtitle, music ...). Properties used here: 4099 group id,
 * 4100 layer id, 4103 template path, 4129 one template parameter (QEffectPropertyData), 4164
 * alpha, 4104 source (for a text effect its first bubble text source), 4185 bubble text sources,
 * 4197 drop keyframes, 4198 transform keyframes, 4315 range on the owner's timeline.
 */
public class QEffect implements Serializable {
    public static final int PROP_GROUP = 4099;
    public static final int PROP_LAYER = 4100;
    public static final int PROP_TEMPLATE = 4103;
    public static final int PROP_SOURCE = 4104;
    public static final int PROP_TEXT_SOURCES = 4185;
    public static final int PROP_PARAM = 4129;
    public static final int PROP_ALPHA = 4164;
    public static final int PROP_KEYFRAMES = 4198;
    /** Setting it true drops the keyframes (PROP_KEYFRAMES). */
    public static final int PROP_REMOVE_KEYFRAMES = 4197;
    public static final int PROP_DEST_RANGE = 4315;
    public static final int ERR_NO_ENGINE = 0x8fe001;
    public static final int ERR_NOT_CREATED = 0x8fe002;

    transient QEngine engine;
    transient QClip owner;
    private boolean created;
    private int effectType;
    private int trackType;
    private final PropertyBag props = new PropertyBag();
    private final TreeMap<Integer, Integer> params = new TreeMap<>();
    private final TreeMap<Integer, QEffect> subItems = new TreeMap<>();
    private final TreeMap<Integer, QEffectExternalSource> externals = new TreeMap<>();

    public static class QEffectSubItemSource implements Serializable {
        public float m_fLayerID;
        public int m_nEffectMode;
        public int m_nEffctSubType;
        public int m_nFrameType;
        public QMediaSource m_mediaSource;
    }

    public static class QEffectExternalSource implements Serializable {
        public QMediaSource mSource;
        public QRange mDataRange;
    }

    /** The sub item kind a template id names: the 16 bits above its lowest 16. */
    public static int getSubItemType(long templateId) {
        return (int) ((templateId >>> 16) & 0xffff);
    }

    public int create(QEngine engine, int effectType, int trackType, int groupId, float layerId) {
        if (engine == null) {
            return ERR_NO_ENGINE;
        }
        this.engine = engine;
        this.effectType = effectType;
        this.trackType = trackType;
        this.created = true;
        props.put(PROP_GROUP, groupId);
        props.put(PROP_LAYER, layerId);
        props.put(PROP_ALPHA, 1.0f);
        props.put(PROP_DEST_RANGE, new QRange(0, -1));
        props.put(4357, Boolean.FALSE);
        return 0;
    }

    public int destory() {
        created = false;
        subItems.clear();
        externals.clear();
        return 0;
    }

    public boolean isCreated() {
        return created;
    }

    public int getGroupId() {
        Object g = props.get(PROP_GROUP);
        return g instanceof Integer ? (Integer) g : 0;
    }

    public int getTrackType() {
        return trackType;
    }

    public int setProperty(int id, Object value) {
        if (!created) {
            return ERR_NOT_CREATED;
        }
        if (id == PROP_PARAM) {
            if (!(value instanceof QStyle.QEffectPropertyData)) {
                return 2;
            }
            QStyle.QEffectPropertyData data = (QStyle.QEffectPropertyData) value;
            params.put(data.mID, data.mValue);
            return 0;
        }
        if (id == PROP_REMOVE_KEYFRAMES) {
            if (Boolean.TRUE.equals(value)) {
                props.put(PROP_KEYFRAMES, null);
            }
            return 0;
        }
        if (id == PROP_DEST_RANGE && value instanceof QRange) {
            value = ((QRange) value).copy();
        }
        props.put(id, value);
        return 0;
    }

    public Object getProperty(int id) {
        if (id == PROP_PARAM) {
            QStyle.QEffectPropertyData[] all = new QStyle.QEffectPropertyData[params.size()];
            int i = 0;
            for (Map.Entry<Integer, Integer> e : params.entrySet()) {
                all[i++] = data(e.getKey(), e.getValue());
            }
            return all;
        }
        Object value = props.get(id);
        if (value == null && id == PROP_SOURCE) {
            // a text effect's source is its first bubble text source
            Object texts = props.get(PROP_TEXT_SOURCES);
            Object[] all = texts instanceof QMediaMulSource ? ((QMediaMulSource) texts).getSource() : null;
            if (all != null && all.length > 0 && all[0] instanceof QBubbleTextSource) {
                return new QMediaSource(2, true, all[0]);
            }
        }
        return value instanceof QRange ? ((QRange) value).copy() : value;
    }

    private static QStyle.QEffectPropertyData data(int id, int value) {
        QStyle.QEffectPropertyData d = new QStyle.QEffectPropertyData();
        d.mID = id;
        d.mValue = value;
        return d;
    }

    /**
     * The template parameter set by id; one never set has its template's starting value, where the
     * engine knows the template's properties (QStyle.getIEPropertyInfo), else null.
     */
    public QStyle.QEffectPropertyData getEffectPropData(int id) {
        Integer value = params.get(id);
        if (value == null) {
            Object template = props.get(PROP_TEMPLATE);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("0x([0-9A-Fa-f]{16})")
                    .matcher(template instanceof String ? (String) template : "");
            QStyle.QEffectPropertyInfo[] infos = m.find()
                    ? QStyle.getIEPropertyInfo(engine, Long.parseUnsignedLong(m.group(1), 16)) : null;
            for (int i = 0; infos != null && i < infos.length; i++) {
                if (infos[i].id == id) {
                    return data(id, infos[i].cur_value);
                }
            }
        }
        return value == null ? null : data(id, value);
    }

    public QKeyFrameTransformData.Value getKeyframeTransformValue(int index) {
        Object data = props.get(PROP_KEYFRAMES);
        if (!(data instanceof QKeyFrameTransformData)) {
            return null;
        }
        QKeyFrameTransformData.Value[] values = ((QKeyFrameTransformData) data).values;
        return values != null && index >= 0 && index < values.length ? values[index] : null;
    }

    public int setSubItemSource(QEffectSubItemSource source) {
        if (!created || source == null) {
            return 2;
        }
        QEffect sub = new QEffect();
        int ret = sub.create(engine, effectType, trackType, getGroupId(), source.m_fLayerID);
        if (ret != 0) {
            return ret;
        }
        if (source.m_mediaSource != null) {
            sub.props.put(PROP_TEMPLATE, source.m_mediaSource.getSource());
        }
        sub.props.put(4100, source.m_fLayerID);
        sub.owner = owner;
        subItems.put(source.m_nEffctSubType, sub);
        return 0;
    }

    public QEffect getSubItemEffect(int subType, float time) {
        return subItems.get(subType);
    }

    public int destorySubItemEffect(int subType, float time) {
        QEffect sub = subItems.remove(subType);
        if (sub != null) {
            sub.destory();
        }
        return 0;
    }

    public int setExternalSource(int index, QEffectExternalSource source) {
        if (!created || source == null) {
            return 2;
        }
        QEffectExternalSource kept = new QEffectExternalSource();
        kept.mSource = source.mSource;
        kept.mDataRange = source.mDataRange == null ? null : source.mDataRange.copy();
        externals.put(index, kept);
        return 0;
    }

    public int getExternalSource(int index, QEffectExternalSource out) {
        QEffectExternalSource kept = externals.get(index);
        if (kept == null || out == null) {
            return 2;
        }
        out.mSource = kept.mSource;
        out.mDataRange = kept.mDataRange == null ? null : kept.mDataRange.copy();
        return 0;
    }

    void attach(QEngine engine, QClip owner) {
        this.engine = engine;
        this.owner = owner;
        for (QEffect sub : subItems.values()) {
            sub.attach(engine, owner);
        }
    }

    /** Effects of one group in their order on the owner. */
    static ArrayList<QEffect> inGroup(java.util.List<QEffect> effects, int groupId) {
        ArrayList<QEffect> list = new ArrayList<>();
        for (QEffect e : effects) {
            if (e.getGroupId() == groupId) {
                list.add(e);
            }
        }
        return list;
    }
}
