package app.crop.player;

import com.velmetix.crop.bean.DataSourceState;

import app.util2.ScreenUtils;
import app.crop.offset.PreviewOffset;
import app.crop.offset.ProgressInTrim;
import app.media.kit.base.play.Player;
import app.frame.PreviewFrameSource;
import app.media.kit.base.source.BaseFrameSource;

import g.a.l_2;

import java.io.File;

/**
 * Player contract that adds crop preview offset and trim progress state on top of frame-source,
 * playback and preview-frame access.
 */
public interface PlayerUseCase extends BaseFrameSource, Player, PreviewFrameSource {


    /**
     * Pixel spacings are converted from dp once, when the class loads. Being static final, they
     * keep those values for the life of the process.
     */
    public final class Dimens {
        public static final Dimens instance = new Dimens();

        public static final float smallSpacing;
        public static final float largeSpacing;

        public final float getSmallSpacing() {
            return smallSpacing;
        }

        public final float getLargeSpacing() {
            return largeSpacing;
        }

        static {
            smallSpacing = ScreenUtils.dpToPixels(20.0F);
            largeSpacing = ScreenUtils.dpToPixels(44.0F);
        }
    }

    /**
     * Interface constant: every implementation and caller reads the same Dimens instance.
     */
    PlayerUseCase.Dimens dimens = PlayerUseCase.Dimens.instance;

    g.a.i0.a<DataSourceState> observeDataSourceState();

    long getVideoDuration();

    long getCurrentPosition();

    float getSpeed();

    PreviewOffset getPreviewOffset();

    void setSourceFile(File file);

    void setPreviewOffset(PreviewOffset previewOffset);

    l_2<PreviewOffset> observePreviewOffset();

    void setTrimProgress(ProgressInTrim progressInTrim);

    l_2<ProgressInTrim> observeTrimProgress();
}
