/*
 * Exposes the canvas board's frame, color, pattern and resize contracts to the UI by forwarding
 * each interface method to a single CanvasPresenter. The presenter is built in the constructor
 * from the same CommonUseCase that is handed to BaseViewModel, and the no-argument constructor
 * supplies a UiContractImpl for it. Once the presenter exists, two subscriptions tie the color and
 * pattern selection streams together, so that a positioned pick in one resets or clears the other.
 * The view model keeps no selection state of its own beyond the delegate and those subscriptions.
 */
package app.canvas.board;

import com.velmetix.egm_editor.tab.canvas.bean.ColorBean;
import com.velmetix.egm_editor.tab.canvas.bean.FrameBean;
import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean;
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;

import app.base.OptionalValue;
import app.canvas.board.presenter.CanvasPresenter;
import app.canvas.board.presenter.ColorUseCase;
import app.canvas.board.presenter.FrameUseCase;
import app.canvas.board.presenter.PatternUseCase;
import app.canvas.board.presenter.ResizeUseCase;
import app.lifecycle.BaseFrameSource;
import app.lifecycle.CommonUseCase;
import app.lifecycle.UiContractImpl;
import app.ui.fragment.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class CanvasViewModel extends BaseViewModel
        implements BaseFrameSource, FrameUseCase, ColorUseCase, PatternUseCase, ResizeUseCase {
    /**
     * Presenter that backs every forwarded call. It is final and is assigned before
     * bindSelectionListeners reads its selection streams.
     */
    public final CanvasPresenter delegate;

    /**
     * Default-argument constructor. When bit 0 of mask is set, a new UiContractImpl replaces
     * commonUseCase and the marker is ignored; for example, mask 1 with a null commonUseCase
     * yields a UiContractImpl.
     */
    public CanvasViewModel(CommonUseCase commonUseCase, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new UiContractImpl() : commonUseCase);
    }

    public CanvasViewModel() {
        // Passes mask 1, so this view model always runs on a fresh UiContractImpl.
        this(null, 1, null);
    }

    public CanvasViewModel(CommonUseCase commonUseCase) {
        super(commonUseCase);
        // The presenter receives the same CommonUseCase instance that was given to the base class.
        this.delegate = new CanvasPresenter(commonUseCase, null, null, null, null, 30, null);
        // This call must stay after the delegate assignment, because the listeners subscribe to
        // the delegate's streams and delegate would still be null before it.
        this.bindSelectionListeners();
    }

    @Override
    public Observable<List<FrameBean>> getFrames() {
        return delegate.getFrames();
    }

    @Override
    public EffectPosInfo getEffectPosInfo() {
        return delegate.getEffectPosInfo();
    }

    @Override
    public void selectDefaultFrame() {
        delegate.selectDefaultFrame();
    }

    @Override
    public Observable<List<PatternBean>> getPatterns() {
        return delegate.getPatterns();
    }

    @Override
    public void resetColors() {
        delegate.resetColors();
    }

    @Override
    public void selectFrameByIndex(Integer index, boolean flag) {
        delegate.selectFrameByIndex(index, flag);
    }

    @Override
    public void clearColorSelection() {
        delegate.clearColorSelection();
    }

    @Override
    public Observable<IndexSelectBean> getFrameIndexSelection() {
        return delegate.getFrameIndexSelection();
    }

    @Override
    public Observable<OptionalValue<PatternBean>> getPatternSelection() {
        return delegate.getPatternSelection();
    }

    @Override
    public void clearPatternSelection() {
        delegate.clearPatternSelection();
    }

    @Override
    public void resetPatterns() {
        delegate.resetPatterns();
    }

    /**
     * Forwards to the presenter's reloadDefaults rather than to clearPatternSelection or
     * resetPatterns.
     */
    public void resetPatternSelection() {
        delegate.reloadDefaults();
    }

    /**
     * Forwards to the presenter's emitReady, not to clearColorSelection or resetColors.
     */
    public void resetColorSelection() {
        delegate.emitReady();
    }

    @Override
    public void applyDefaultColor() {
        delegate.applyDefaultColor();
    }

    @Override
    public void applyNoColor() {
        delegate.applyNoColor();
    }

    @Override
    public Observable<Integer> getPatternIndex() {
        return delegate.getPatternIndex();
    }

    @Override
    public void resetFrames() {
        delegate.resetFrames();
    }

    @Override
    public Observable<Integer> getFrameIndex() {
        return delegate.getFrameIndex();
    }

    @Override
    public void destroy() {
        delegate.destroy();
    }

    @Override
    public void selectPatternByIndex(Integer index, boolean flag) {
        delegate.selectPatternByIndex(index, flag);
    }

    @Override
    public void selectDefaultPattern() {
        delegate.selectDefaultPattern();
    }

    @Override
    public Observable<Integer> getColorIndex() {
        return delegate.getColorIndex();
    }

    @Override
    public Observable<List<ColorBean>> getColors() {
        return delegate.getColors();
    }

    @Override
    public Observable<IndexSelectBean> getColorIndexSelection() {
        return delegate.getColorIndexSelection();
    }

    @Override
    public Observable<IndexSelectBean> getPatternIndexSelection() {
        return delegate.getPatternIndexSelection();
    }

    @Override
    public Observable<OptionalValue<ColorBean>> getColorSelection() {
        return delegate.getColorSelection();
    }

    @Override
    public void selectColorByIndex(Integer index, boolean flag) {
        delegate.selectColorByIndex(index, flag);
    }

    // Selecting a color resets the pattern and selecting a pattern clears the color.
    public final void bindSelectionListeners() {
        // Only emissions with a non-null position reach the consumer, so a color event that
        // carries no position leaves the patterns untouched.
        Disposable disposable = getColorIndexSelection()
                .filter(ColorIndexFilter.instance)
                .subscribe(new Consumer<IndexSelectBean>() {
                    @Override
                    public final void accept(IndexSelectBean bean) {
                        CanvasViewModel.this.resetPatterns();
                    }
                });
        // Stored in the base class's getDisposables() together with the pattern subscription
        // below.
        this.getDisposables().add(disposable);
        // Mirror of the color listener: a pattern event with a non-null position clears the color
        // selection.
        disposable = getPatternIndexSelection()
                .filter(PatternIndexFilter.instance)
                .subscribe(new Consumer<IndexSelectBean>() {
                    @Override
                    public final void accept(IndexSelectBean bean) {
                        CanvasViewModel.this.clearColorSelection();
                    }
                });
        this.getDisposables().add(disposable);
    }
}
