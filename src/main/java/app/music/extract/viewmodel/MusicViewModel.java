/*
 * View model that exposes a music-selection use case to the UI, delegating to an injected or
 * default-built use case and tearing it down when cleared.
 */
package app.music.extract.viewmodel;

import app.music.extract.inputname.domain.InputMusicNameUseCaseImpl;
import app.music.extract.inputname.domain.MusicUseCase;
import app.ui.fragment.BaseViewModel;

import app.lifecycle.CommonUseCase;
import app.lifecycle.UiContractImpl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every use-case call to the wrapped instance. onCleared also destroys that instance.
 */
public final class MusicViewModel extends BaseViewModel implements MusicUseCase {
    private final MusicUseCase useCase;

    public MusicViewModel() {
        // Mask 3 sets both low bits, so the no-argument path builds a new UiContractImpl and an
        // InputMusicNameUseCaseImpl over it, ignoring the null arguments.
        this(null, null, 3, null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        useCase.destroy();
    }

    public MusicViewModel(CommonUseCase commonUseCase, MusicUseCase useCase) {
        // The base class receives commonUseCase before the null checks below run.
        super(commonUseCase);
        Intrinsics.checkNotNullParameter(commonUseCase, "commonUseCase");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }



    /**
     * Java evaluates arguments left to right, so the assignment in the first argument has already
     * replaced commonUseCase when the second argument builds the default.
     */
    public MusicViewModel(CommonUseCase commonUseCase, MusicUseCase useCase, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // bits of mask select defaults; the default use case is built on the same common use case
        this((mask & 1) != 0 ? (commonUseCase = new UiContractImpl()) : commonUseCase, (mask & 2) != 0 ? new InputMusicNameUseCaseImpl(commonUseCase) : useCase);

    }


    @Override
    public void selectMusic(String musicName, String musicFilePath) {
        Intrinsics.checkNotNullParameter(musicName, "musicName");
        Intrinsics.checkNotNullParameter(musicFilePath, "musicFilePath");
        useCase.selectMusic(musicName, musicFilePath);
    }

    @Override
    public void destroy() {
        useCase.destroy();
    }


}
