package app.canvas.board.datasource;

import android.graphics.Color;

import com.velmetix.egm_editor.tab.canvas.bean.ColorBean;
import com.velmetix.egm_editor.tab.canvas.bean.FrameBean;
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean;

import app.base.config.CountryConfig;

import g.a.s;

import java.io.File;
import java.util.List;

public interface CanvasDataSource {
    CanvasDefaults DEFAULTS = CanvasDefaults.INSTANCE;

    s<List<ColorBean>> getColor();

    s<List<FrameBean>> getFrame();

    s<List<PatternBean>> pattern();

    File getDownloadTo(String filepath);

    final class CanvasDefaults {
        public static final int[] PRESET_COLORS = new int[]{
                Color.parseColor(""),
                Color.parseColor(""),
                Color.parseColor(""),
                Color.parseColor(""),
                Color.parseColor(""),
                Color.parseColor(""),
                Color.parseColor(""),
                Color.parseColor(""),
                Color.parseColor(""),
                Color.parseColor(""),
                Color.parseColor(""),
                Color.parseColor("")
        };
        public static final int[] EMPTY_COLORS = new int[]{};
        public static final int DEFAULT_COLOR = Color.parseColor("");
        public static int selectedColor = Color.parseColor("");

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

        public static final String PATTERN_DIR = CountryConfig.getInstance().rootDir + "Templates/.pattern";

    }
}
