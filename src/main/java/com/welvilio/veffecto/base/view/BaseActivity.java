/*
 * Base activity that can obtain a view model and connect its loading, tip and dismiss streams to
 * the screen on the main thread. Subclasses opt in by overriding getViewModelClass,
 * shouldObserveLoading and shouldShowTip. With the defaults, no view model is created and nothing
 * is subscribed. Every subscription goes into one CompositeDisposable, which onDestroy disposes
 * after hiding the loading dialog. The accessors at the end are extra names that return the same
 * view model or container.
 */
package com.welvilio.veffecto.base.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.dialog.LoadingDialog;
import app.ui.fragment.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public class BaseActivity<VM extends BaseViewModel> extends AppCompatActivity {

    /**
     * Stays null until onCreate, and stays null for good when getViewModelClass returns null.
     */
    public VM viewModel;
    public LoadingDialog loadingDialog;
    public String className = getClass().getSimpleName();
    /**
     * Disposed once, in onDestroy; RxJava disposes anything added after that straight away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public FragmentActivity mContext;


    /**
     * Fails when called before onCreate or when the subclass supplied no view model class.
     */
    public final VM requireViewModel() {
        VM vm = viewModel;
        Intrinsics.checkNotNull(vm);
        return vm;
    }

    public void finishSelf() {
        finish();
    }

    public final void showLoading() {
        // The dialog is built on first use and then reused by later calls.
        if (loadingDialog == null) {
            FragmentActivity fragmentContext = getFragmentContext();
            loadingDialog = new LoadingDialog(fragmentContext);
        }
        Dialog dialog = loadingDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any subscription is made, because showLoading builds the dialog from this
        // context.
        mContext = this;
        final Class<VM> clazz = getViewModelClass();
        if (clazz != null) {
            // ViewModelProvider scopes the instance to this activity, so recreation gets the same
            // view model back.
            viewModel = new ViewModelProvider(this).get(clazz);
        }
        VM vm = viewModel;
        if (vm != null) {
            if (shouldObserveLoading()) {
                // Loading flags are moved to the main thread because the dialog must be shown and
                // dismissed on the UI thread.
                disposables.add(vm.observeLoading().observeOn(AndroidSchedulers.mainThread()).subscribe(isShow -> {
                    if (isShow) {
                        showLoading();
                    } else {
                        hideLoading();
                    }
                }));
            }

            if (shouldShowTip()) {
                Disposable disposable = vm.observeTip().observeOn(AndroidSchedulers.mainThread()).subscribe(TipShower.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(disposable, "targetViewModel.subscrib\u2026Util.showShort(content) }");
                disposables.add(disposable);
            }

            // Unlike the other two streams, the dismiss stream is always subscribed when a view
            // model exists. Each emission goes through finishSelf, so subclasses can change how
            // the screen closes.
            VM finishViewModel = viewModel;
            Intrinsics.checkNotNull(finishViewModel);
            Disposable disposable = finishViewModel.observeDismiss().observeOn(AndroidSchedulers.mainThread()).subscribe(consumer -> {
                finishSelf();
            });
            Intrinsics.checkNotNullExpressionValue(disposable, "mViewModel!!.subscribeBe\u2026onActivityFinishEvent() }");
            disposables.add(disposable);
        }
    }
    

    /**
     * Throws if read before onCreate has set mContext.
     */
    public final FragmentActivity getFragmentContext() {
        FragmentActivity fragmentActivity = mContext;
        if (fragmentActivity != null) {
            return fragmentActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    public boolean shouldShowTip() {
        return false;
    }

    public boolean shouldObserveLoading() {
        return false;
    }

    /**
     * Returning null skips the view model and every subscription in onCreate.
     */
    public Class<VM> getViewModelClass() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is hidden before the activity goes away, so a visible dialog is not left
        // attached to a dead window.
        hideLoading();
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        boolean result;
        // The toolbar home or up button closes this activity; other items go to the default
        // handling.
        if (itemId == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public final void hideLoading() {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            // Dismisses only a dialog that is currently showing, so repeated calls and calls
            // before showLoading do nothing.
            if (dialog.isShowing()) {
                Dialog dialog2 = loadingDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
            }
        }
    }

    public final String getClassName() {
        return className;
    }

    public final VM getViewModel() {
        return viewModel;
    }

    // Other names the subclasses use for the members above.

    public final VM requiredViewModel() {
        return requireViewModel();
    }

    public final VM getMViewModel() {
        return viewModel;
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final CompositeDisposable disposables() {
        return disposables;
    }

    public final CompositeDisposable getMDisposables() {
        return disposables;
    }

    public final CompositeDisposable getCompositeDisposable() {
        return disposables;
    }
}
