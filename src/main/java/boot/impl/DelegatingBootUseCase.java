package boot.impl;

import app.ui.fragment.BaseViewModel;
import app.usecase.CommonUseCase;
import app.usecase.CommonUseCaseImpl;

import boot.contract.BootUseCase;
import boot.contract.BootUseCaseImpl;

import g.a.l_2;

import j.Unit;
import j.s.c.DefaultConstructorMarker;
import j.s.c.Intrinsics;

/**
 * Forwards boot streams to the wrapped use case and destroys it on both destroy and clear.
 */
public final class DelegatingBootUseCase extends BaseViewModel implements BootUseCase {
    public final BootUseCase bootUseCase;

    public DelegatingBootUseCase() {
        // Mask 3 takes both defaults, so both null arguments are replaced before the null checks
        // run.
        this((CommonUseCase) null, (BootUseCase) null, 3, (DefaultConstructorMarker) null);
    }

    public DelegatingBootUseCase(CommonUseCase commonUseCase, BootUseCase bootUseCase) {
        super(commonUseCase);
        Intrinsics.g(commonUseCase, "commonUseCase");
        Intrinsics.g(bootUseCase, "bootUseCase");
        this.bootUseCase = bootUseCase;
    }

    // Mask bits 1 and 2 select the defaults; the default boot use case shares the chosen common use case.
    public DelegatingBootUseCase(CommonUseCase commonUseCase, BootUseCase bootUseCase, int mask, DefaultConstructorMarker marker) {
        this(commonUseCase = (mask & 1) != 0 ? new CommonUseCaseImpl() : commonUseCase, (mask & 2) != 0 ? new BootUseCaseImpl(commonUseCase) : bootUseCase);
    }

    @Override
    public void destroy() {
        this.bootUseCase.destroy();
    }

    @Override
    public l_2<Unit> observeBootDone() {
        return this.bootUseCase.observeBootDone();
    }

    @Override
    public l_2<Integer> observeBootProgress() {
        return this.bootUseCase.observeBootProgress();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing destroys the wrapped use case even if destroy was already called.
        this.bootUseCase.destroy();
    }
}
