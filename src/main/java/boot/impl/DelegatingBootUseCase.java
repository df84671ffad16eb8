/*
 * View model that forwards the boot progress and completion streams to a wrapped BootUseCase. It
 * destroys that delegate whether it is destroyed directly or cleared. The no-argument constructor
 * builds default collaborators through the mask constructor.
 */
package boot.impl;

import app.ui.fragment.BaseViewModel;
import app.lifecycle.CommonUseCase;
import app.lifecycle.UiContractImpl;

import boot.contract.BootUseCase;
import boot.contract.BootUseCaseImpl;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingBootUseCase extends BaseViewModel implements BootUseCase {
    public final BootUseCase bootUseCase;

    public DelegatingBootUseCase() {
        // Mask 3 sets both bits, so both nulls are replaced by defaults before the not-null checks
        // run.
        this(null, null, 3, null);
    }

    public DelegatingBootUseCase(CommonUseCase commonUseCase, BootUseCase bootUseCase) {
        super(commonUseCase);
        Intrinsics.checkNotNullParameter(commonUseCase, "commonUseCase");
        Intrinsics.checkNotNullParameter(bootUseCase, "bootUseCase");
        this.bootUseCase = bootUseCase;
    }

    // Mask bits 1 and 2 select the defaults; the default boot use case shares the chosen common use case.
    public DelegatingBootUseCase(CommonUseCase commonUseCase, BootUseCase bootUseCase, int mask, DefaultConstructorMarker marker) {
        this(commonUseCase = (mask & 1) != 0 ? new UiContractImpl() : commonUseCase, (mask & 2) != 0 ? new BootUseCaseImpl(commonUseCase) : bootUseCase);
    }

    @Override
    public void destroy() {
        this.bootUseCase.destroy();
    }

    @Override
    public Observable<Unit> observeBootDone() {
        return this.bootUseCase.observeBootDone();
    }

    @Override
    public Observable<Integer> observeBootProgress() {
        return this.bootUseCase.observeBootProgress();
    }

    /**
     * The delegate's destroy runs after the base cleanup, so clearing the view model tears down
     * the wrapped use case just as destroy does.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        this.bootUseCase.destroy();
    }
}
