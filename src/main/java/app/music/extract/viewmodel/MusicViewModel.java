package app.music.extract.viewmodel;

import app.music.extract.inputname.domain.InputMusicNameUseCaseImpl;
import app.music.extract.inputname.domain.MusicUseCase;
import app.ui.fragment.BaseViewModel;

import app.usecase.CommonUseCase;
import app.usecase.CommonUseCaseImpl;

import j.s.c.DefaultConstructorMarker;
import j.s.c.Intrinsics;

/**
 * Forwards every use-case call to the wrapped instance. release also destroys that instance.
 */
public final class MusicViewModel extends BaseViewModel implements MusicUseCase {
    private final MusicUseCase useCase;

    public MusicViewModel() {
        // A mask of 3 sets both bits, so both default implementations are built.
        this(null, null, 3, null);
    }

    @Override
    public void release() {
        super.release();
        useCase.destroy();
    }

    public MusicViewModel(CommonUseCase commonUseCase, MusicUseCase useCase) {
        super(commonUseCase);
        Intrinsics.g(commonUseCase, "commonUseCase");
        Intrinsics.g(useCase, "useCase");
        this.useCase = useCase;
    }



    public MusicViewModel(CommonUseCase commonUseCase, MusicUseCase useCase, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // bits of mask select defaults; the default use case is built on the same common use case
        this(commonUseCase = (mask & 1) != 0 ? new CommonUseCaseImpl() : commonUseCase, (mask & 2) != 0 ? new InputMusicNameUseCaseImpl(commonUseCase) : useCase);

    }


    @Override
    public void selectMusic(String musicName, String musicFilePath) {
        Intrinsics.g(musicName, "musicName");
        Intrinsics.g(musicFilePath, "musicFilePath");
        useCase.selectMusic(musicName, musicFilePath);
    }

    @Override
    public void destroy() {
        useCase.destroy();
    }


}
