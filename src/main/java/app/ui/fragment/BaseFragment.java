/*
 * Fragment base that can bind a view model's loading and tip streams to a loading dialog and
 * toasts. onViewCreated gets the view model from createViewModel. It subscribes when
 * shouldShowLoading or shouldShowTip return true, then calls onViewReady. Those subscriptions end
 * in onDestroyView, while disposables lasts until onDestroy.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import app.base.ToastUtils;
import app.base.dialog.LoadingDialog;

import java.util.Objects;

public class BaseFragment<VM extends BaseViewModel> extends Fragment {

    public VM viewModel;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cleared rather than disposed in onDestroyView, so it accepts new subscriptions when the view
     * is created again.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    public LoadingDialog loadingDialog = null;

    public FragmentActivity activity = null;
    public View rootView = null;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseFragment() {
    }

    public boolean shouldShowLoading() {
        return false;
    }

    public boolean shouldShowTip() {
        return false;
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // Created once, lazily, on the activity captured in onAttach, then reused.
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
    }

    public VM getViewModel() {
        // Throws NullPointerException until onViewCreated has stored a non-null view model.
        return Objects.requireNonNull(viewModel);
    }

    public VM requiredViewModel() {
        return getViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // After dispose, anything added to either container is disposed at once.
        disposables.dispose();
        viewDisposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDisposables.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first created view is kept and returned on later calls, so the same view object is
        // reused after onDestroyView.
        return rootView == null ? rootView = super.onCreateView(inflater, container, savedInstanceState) : rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated on every onViewCreated; a null result skips both subscriptions, but
        // onViewReady still runs.
        viewModel = createViewModel();
        if (viewModel != null) {
            //加载对话框
            if (shouldShowLoading()) {
                // Observed on the main thread because showing or dismissing the dialog touches
                // views.
                viewDisposables.add(viewModel.observeLoading().observeOn(AndroidSchedulers.mainThread()).subscribe(loading -> {
                    if (loading) {
                        showLoading();
                    } else {
                        dismissLoading();
                    }
                }));
            }

            //吐丝对话框
            if (shouldShowTip()) {
                viewDisposables.add(viewModel.observeTip().observeOn(AndroidSchedulers.mainThread()).subscribe(tip -> {
                    ToastUtils.showToast(tip.getContent());
                }));
            }
        }
        onViewReady();
    }

    public VM createViewModel() {
        return null;
    }

    public void onViewReady() {

    }
}
