/*
 * Base for one edit-screen board, built by TabBoardManager from a class-keyed dependency map and
 * driven by it through lifecycle hooks. The manager calls activate on the board it leaves and
 * deactivate on the board it shows, and reads the delay getters to time the hiding of the other
 * board.
 */
package app.edit.board;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.editor.timeline.EditorPlayerController;
import app.timeline.listener.TimeLineController;
import com.velmetix.egm_editor.tab.NavigationView;
import com.velmetix.egm_editor.vm.EditViewModel;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.dordeno.mobile.engine.project.IQEWorkSpace;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

/**
 * Base class for an edit board tab.
 */
public abstract class BoardTab {

    public FragmentActivity activity;

    public EditorPlayerController toolbarHost;

    public TimeLineController editState;

    public NavigationView navigationView;

    public EditViewModel viewModel;

    public BoardManager boardListener;

    public IQEWorkSpace workSpace;
    /**
     * Set by deactivate and cleared by activate; the manager's delayed hide skips this tab if the
     * flag is true again by the time it runs.
     */
    public boolean attached;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The FragmentActivity entry must be present because it owns the ViewModelProvider, so every
     * tab of one activity gets the same EditViewModel.
     */
    public BoardTab(HashMap<Class<?>, Object> input) {
        activity = (FragmentActivity)input.get(FragmentActivity.class);
        boardListener = (BoardManager)input.get(BoardManager.class);
        editState = (TimeLineController) input.get(TimeLineController.class);
        navigationView = (NavigationView) input.get(NavigationView.class);
        toolbarHost = (EditorPlayerController) input.get(EditorPlayerController.class);

        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        viewModel = viewModelProvider.get(EditViewModel.class);
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract View createView();

    /**
     * The manager calls this repeatedly on one tab to show, hide and remove its view, so
     * createView must return the same instance each time.
     */
    public final View getRootView() {
        return createView();
    }

    public void onCreate() {
    }

    public void onEnterWithData(Object extra) {

    }

    public void onDataUpdated(Object extra) {

    }

    public void onShow(Object extra) {
    }

    public void onStart() {
    }

    /**
     * Zero makes the manager hide the other tab at once instead of posting the hide.
     */
    public int getShowDelay() {
        return 0;
    }

    public int getEnterDelay() {
        return 0;
    }

    public int getHideDelay() {
        return 0;
    }

    public int getLeaveDelay() {
        return 0;
    }

    public boolean isBackIntercepted() {
        return false;
    }

    public void onMessage(BoardType fromBoard, Object extra) {
    }

    public void onStop() {

    }

    public void onDestroyed() {
    }

    public void reenterBoard() {
        boardListener.closeBoard(boardListener.getCurrentBoard());
    }

    public void setWorkSpace(IQEWorkSpace workSpace) {
        this.workSpace = workSpace;
    }

    public void bindWorkSpace(IQEWorkSpace workSpace) {
        this.workSpace = workSpace;
    }

    public void release() {
        disposables.dispose();
    }

    /**
     * The manager passes the type of the board it switches to as extra.
     */
    public final void activate(Object extra) {
        attached = false;
        onShow(extra);
    }

    public final void deactivate() {
        attached = true;
        onHide();
    }

    public void onHide() {
    }
}
