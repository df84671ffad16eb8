/*
 * Puts the frame, colour, pattern and resize use cases behind one object, passing each interface
 * call straight to the matching injected use case. The constructor joins the frame list with
 * statusSubject, and the colour and pattern lists with statusSubject, through combineLatest. Once
 * emitReady has fired and each list has emitted at least once, selectDefaultFrame and
 * doSelectDefaultBg run, and they run again on every later emission of a joined source. destroy
 * tears down the sub use cases after the base class.
 */
package app.canvas.board.presenter;

import com.velmetix.egm_editor.tab.canvas.bean.ColorBean;
import com.velmetix.egm_editor.tab.canvas.bean.FrameBean;
import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean;
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;

import app.base.OptionalValue;
import app.base.SharedInstance;
import app.lifecycle.BaseFrameSource;
import app.lifecycle.BaseUseCase;
import app.lifecycle.CommonUseCase;
import app.engine.service.ClipServiceProvider;
import app.engine.service2.StoryboardOpsLocator;
import app.engine.service2.StoryboardParamOps;
import editor.project.WorkSpaceManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import jallarix.engine.storyboard.QStoryboard;

/**
 * Implements the use-case interfaces itself so callers can hold one object for all four areas; the
 * public fields still expose each use case on its own.
 */
public final class CanvasPresenter extends BaseUseCase implements BaseFrameSource, FrameUseCase, ColorUseCase,
        PatternUseCase, ResizeUseCase {

    @SuppressWarnings("unchecked")
    public CanvasPresenter(CommonUseCase commonUseCase,
                           FrameUseCase frameUseCase,
                           ColorUseCase colorUseCase,
                           PatternUseCase patternUseCase,
                           ResizeUseCase resizeUseCase) {
        super();

        // Assigned before the streams below are built, because getFrames, getColors and
        // getPatterns read these fields and would hit null otherwise.
        this.frameUseCase = frameUseCase;
        this.colorUseCase = colorUseCase;
        this.patternUseCase = patternUseCase;
        this.resizeUseCase = resizeUseCase;

        // Created before both combineLatest calls that take it as a source. As a PublishSubject it
        // replays nothing, but nothing can emit before these subscriptions exist.
        statusSubject = PublishSubject.create();
        //when frames update, and status update then select a frame
        Disposable frameDisposable = Observable.combineLatest(getFrames(), statusSubject, FrameCombiner.INSTANCE)
                .subscribe(shareInstance -> selectDefaultFrame());
        // Held in the disposables inherited from BaseUseCase. The emitted value is ignored; only
        // the fact of an emission triggers selectDefaultFrame.
        getDisposables().add(frameDisposable);

        //when colors update, patterns update, and status update then select a pattern & color by qeProject
        Disposable patternDisposable = Observable.combineLatest(getColors(), getPatterns(), statusSubject, ColorPatternCombiner.INSTANCE)
                .subscribe(shareInstance -> doSelectDefaultBg());
        // Once colours, patterns and status have all emitted, a new colour list alone, for
        // example, runs doSelectDefaultBg again.
        getDisposables().add(patternDisposable);
    }

    /**
     * Builds use cases from bit flags. Bit 2 swaps in a new FramePanelPresenter, 4 a
     * ColorSelectPresenter, 8 a PatternUseCaseImpl and 16 a ResizeUseCaseImpl, each made from
     * commonUseCase. Clear bits keep the passed argument. For example, mask 10 (2 | 8) creates new
     * frame and pattern use cases and keeps the given colour and resize ones.
     * defaultConstructorMarker is not read.
     */
    public CanvasPresenter(CommonUseCase commonUseCase,
                           FrameUseCase frameUseCase,
                           ColorUseCase colorUseCase,
                           PatternUseCase patternUseCase,
                           ResizeUseCase resizeUseCase,
                           int mask,
                           DefaultConstructorMarker defaultConstructorMarker) {
        this(commonUseCase,
                ((mask & 2) != 0) ? new FramePanelPresenter(commonUseCase) : frameUseCase,
                ((mask & 4) != 0) ? new ColorSelectPresenter(commonUseCase) : colorUseCase,
                ((mask & 8) != 0) ? new PatternUseCaseImpl(commonUseCase) : patternUseCase,
                ((mask & 16) != 0) ? new ResizeUseCaseImpl(commonUseCase) : resizeUseCase);
    }


    /**
     * Set once in the constructor and public so callers can reach a single use case directly.
     */
    public final FrameUseCase frameUseCase;
    public final ColorUseCase colorUseCase;
    public final PatternUseCase patternUseCase;
    public final ResizeUseCase resizeUseCase;

    /**
     * Shared trigger for both selection streams; neither combiner uses its value.
     */
    public final PublishSubject<SharedInstance> statusSubject;

    /**
     * Emits a value on the status subject, which triggers the default selections.
     */
    public void emitReady() {
        // Any value would do, since both combiners return SharedInstance.getInstance() regardless.
        // Each call runs the selections again once every list has emitted at least once.
        statusSubject.onNext(SharedInstance.getInstance());
    }

    /**
     * Selects the default color and pattern when the storyboard has a canvas color, blur or pattern set,
     * otherwise applies no color.
     */
    public final void doSelectDefaultBg() {
        // Any exception while reading the storyboard or clip service falls to the catch, so a
        // failure part way through ends with no colour applied.
        try {
            StoryboardParamOps service = StoryboardOpsLocator.getService();
            QStoryboard qStoryboard = WorkSpaceManager.INSTANCE.getWorkSpace().getStoryboard();
            // A null result counts the same as FALSE in the check below.
            Boolean isSetColorOrBlur = service.getBoolParam(qStoryboard, -1, "canvasIsSetColorOrBlur");

            StoryboardParamOps service1 = StoryboardOpsLocator.getService();
            QStoryboard qStoryboard1 = WorkSpaceManager.INSTANCE.getWorkSpace().getStoryboard();
            Boolean isSetPattern = service1.getBoolParam(qStoryboard1, -1, "canvasIsSetPattern");

            //project has neither color/blur nor pattern set
            if ((isSetColorOrBlur == null || Boolean.FALSE.equals(isSetColorOrBlur))
                    && (isSetPattern == null || Boolean.FALSE.equals(isSetPattern))) {
                // Example: both flags null, or one FALSE and the other null, end here.
                applyNoColor();
                return;
            }
            // Even with a flag set, a missing clip background leaves nothing to restore, so no
            // colour is applied.
            if (ClipServiceProvider.getClipService().getClipBgData() == null) {
                applyNoColor();
                return;
            }
            // The colour is applied before the pattern is selected; the sub use cases choose both
            // defaults.
            applyDefaultColor();
            selectDefaultPattern();
        } catch (Exception e) {
            applyNoColor();
        }
    }

    @Override
    public void destroy() {
        // The base teardown runs first, then the frame, colour and pattern use cases;
        // resizeUseCase is skipped because ResizeUseCase declares no destroy.
        super.destroy();
        frameUseCase.destroy();
        colorUseCase.destroy();
        patternUseCase.destroy();
    }

    /**
     * Resets frames and colors and clears the pattern selection.
     */
    public void reloadDefaults() {
        // Emits nothing on statusSubject itself.
        resetFrames();
        resetColors();
        clearPatternSelection();
    }

    /**
     * Frame calls from here through selectDefaultFrame go straight to frameUseCase;
     * selectDefaultFrame is also what the frame stream triggers.
     */
    @Override
    public Observable<List<FrameBean>> getFrames() {
        return frameUseCase.getFrames();
    }

    @Override
    public void resetFrames() {
        frameUseCase.resetFrames();
    }

    @Override
    public void selectFrameByIndex(Integer position, boolean touchUser) {
        frameUseCase.selectFrameByIndex(position, touchUser);
    }

    @Override
    public Observable<Integer> getFrameIndex() {
        return frameUseCase.getFrameIndex();
    }

    @Override
    public Observable<IndexSelectBean> getFrameIndexSelection() {
        return frameUseCase.getFrameIndexSelection();
    }

    @Override
    public void selectDefaultFrame() {
        frameUseCase.selectDefaultFrame();
    }

    /**
     * Colour calls go to colorUseCase, including clearColorSelection and applyNoColor, so that use
     * case's own versions replace the interface defaults.
     */
    @Override
    public Observable<List<ColorBean>> getColors() {
        return colorUseCase.getColors();
    }

    @Override
    public void resetColors() {
        colorUseCase.resetColors();
    }

    @Override
    public Observable<OptionalValue<ColorBean>> getColorSelection() {
        return colorUseCase.getColorSelection();
    }

    @Override
    public void selectColorByIndex(Integer position, boolean touchUser) {
        colorUseCase.selectColorByIndex(position, touchUser);
    }

    @Override
    public void clearColorSelection() {
        colorUseCase.clearColorSelection();
    }

    @Override
    public void applyDefaultColor() {
        colorUseCase.applyDefaultColor();
    }

    @Override
    public void applyNoColor() {
        colorUseCase.applyNoColor();
    }

    @Override
    public Observable<Integer> getColorIndex() {
        return colorUseCase.getColorIndex();
    }

    @Override
    public Observable<IndexSelectBean> getColorIndexSelection() {
        return colorUseCase.getColorIndexSelection();
    }

    /**
     * Pattern calls go straight to patternUseCase.
     */
    @Override
    public Observable<List<PatternBean>> getPatterns() {
        return patternUseCase.getPatterns();
    }

    @Override
    public void resetPatterns() {
        patternUseCase.resetPatterns();
    }

    @Override
    public Observable<OptionalValue<PatternBean>> getPatternSelection() {
        return patternUseCase.getPatternSelection();
    }

    @Override
    public void selectPatternByIndex(Integer pos, boolean touchUser) {
        patternUseCase.selectPatternByIndex(pos, touchUser);
    }

    @Override
    public void clearPatternSelection() {
        patternUseCase.clearPatternSelection();
    }

    @Override
    public void selectDefaultPattern() {
        patternUseCase.selectDefaultPattern();
    }

    @Override
    public Observable<IndexSelectBean> getPatternIndexSelection() {
        return patternUseCase.getPatternIndexSelection();
    }

    @Override
    public Observable<Integer> getPatternIndex() {
        return patternUseCase.getPatternIndex();
    }

    /**
     * With ResizeUseCaseImpl this is null when no current clip was found at its construction.
     */
    @Override
    public EffectPosInfo getEffectPosInfo() {
        return resizeUseCase.getEffectPosInfo();
    }
}
