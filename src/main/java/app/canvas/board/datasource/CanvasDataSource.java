package app.canvas.board.datasource;

import android.graphics.Color;

import com.velmetix.egm_editor.tab.canvas.bean.ColorBean;
import com.velmetix.egm_editor.tab.canvas.bean.FrameBean;
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean;

import app.country.AppConfig;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

public interface CanvasDataSource {
    CanvasDefaults DEFAULTS = CanvasDefaults.INSTANCE;

    Single<List<ColorBean>> getColor();

    Single<List<FrameBean>> getFrame();

    Single<List<PatternBean>> pattern();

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

        public static final String PATTERN_DIR = AppConfig.getInstance().rootPath + "Templates/.pattern";

    }
}
