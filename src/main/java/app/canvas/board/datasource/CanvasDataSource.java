package app.canvas.board.datasource;

import com.velmetix.egm_editor.tab.canvas.bean.ColorBean;
import com.velmetix.egm_editor.tab.canvas.bean.FrameBean;
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean;

import app.country.AppConfig;
import com.dordeno.mobile.engine.model.clip.ClipBgData;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

public interface CanvasDataSource {
    CanvasDefaults DEFAULTS = CanvasDefaults.INSTANCE;

    Single<List<ColorBean>> getColor();

    Single<List<FrameBean>> getFrame();

    Single<List<PatternBean>> pattern();

    File getDownloadTo(String filepath);

    /** The colour of the "none" entry for a user without Pro. */
    static int noneColor() {
        return DEFAULTS.getDefaultColor();
    }

    /** The colour of the "none" entry for a Pro user. */
    static int proNoneColor() {
        return DEFAULTS.getSelectedColor();
    }

    static int[] commonColors() {
        return DEFAULTS.getPresetColors();
    }

    /** The colours the list marks Pro. */
    static int[] freeColors() {
        return DEFAULTS.getEmptyColors();
    }

    /** Where downloaded patterns are kept. */
    static String downloadDir() {
        return DEFAULTS.getPatternDir();
    }

    final class CanvasDefaults {
        // The preset colours and the default colour stand as empty strings in the first commit
        // (their values are hidden): no colour is made up for them. The presets stay empty, and
        // the default ("none") colour is the engine's no-background colour.
        public static final int[] PRESET_COLORS = new int[]{};
        public static final int[] EMPTY_COLORS = new int[]{};
        public static final int DEFAULT_COLOR = ClipBgData.BG_NONE[0];
        public static int selectedColor = ClipBgData.BG_NONE[0];

        public static final CanvasDefaults INSTANCE = new CanvasDefaults();

        public final int[] getPresetColors() {
            return PRESET_COLORS;
        }

        public final int[] getEmptyColors() {
            return EMPTY_COLORS;
        }

        public final int getDefaultColor() {
            return DEFAULT_COLOR;
        }

        public final int getSelectedColor() {
            return selectedColor;
        }

        public final String getPatternDir() {
            return PATTERN_DIR;
        }

        public static final String PATTERN_DIR = AppConfig.getInstance().rootPath + "Templates/.pattern";

    }
}
