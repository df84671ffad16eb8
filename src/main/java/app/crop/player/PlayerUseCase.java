/*
 * Combines the frame-source, player and preview-frame contracts with crop-specific state. The
 * preview offset and the trim progress each have a setter and a BehaviorSubject to observe them,
 * and the data source state is exposed as a subject too. Dimens holds two spacings converted from
 * dp to pixels once, when that class is first initialized.
 */
package app.crop.player;

import com.velmetix.crop.bean.DataSourceState;

import app.util2.ScreenUtils;
import app.crop.offset.PreviewOffset;
import app.crop.offset.ProgressInTrim;
import app.frame.PreviewFrameSource;
import app.lifecycle.BaseFrameSource;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;

public interface PlayerUseCase extends BaseFrameSource, player.impl.PlayerUseCase, PreviewFrameSource {


    public final class Dimens {
        public static final Dimens instance = new Dimens();

        /**
         * Filled once in the static block below from 20 dp and 44 dp through
         * ScreenUtils.dpToPixels.
         */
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
     * As an interface field this is implicitly public, static and final, so every implementation
     * shares the one Dimens.instance.
     */
    PlayerUseCase.Dimens dimens = PlayerUseCase.Dimens.instance;

    BehaviorSubject<DataSourceState> observeDataSourceState();

    long getVideoDuration();

    /** The video's whole duration as the route read it, in place of the player's own. */
    void setDurationOverride(long duration);

    long getCurrentPosition();

    float getSpeed();

    PreviewOffset getPreviewOffset();

    void setSourceFile(File file);

    void setPreviewOffset(PreviewOffset previewOffset);

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so an observer sees the
     * current offset at once.
     */
    BehaviorSubject<PreviewOffset> observePreviewOffset();

    void setTrimProgress(ProgressInTrim progressInTrim);

    BehaviorSubject<ProgressInTrim> observeTrimProgress();
}
