/*
 * Switches the edit screen between board tabs, caching each tab's view in the host container and
 * making one board current at a time. Permanent boards live in permanentTabs and are never
 * stacked; temporary boards live in tempTabs and are pushed on boardStack, so popBoard and the
 * back key walk back through them and finally to lastPermanentBoard. openBoard calls activate and
 * onStart on the outgoing tab, builds or refreshes the incoming one, shows it and calls
 * deactivate, then hides the outgoing view now or after the larger relevant delay; popBoard does
 * the same with onDestroyed and onCreate. Temporary tabs of non-reuse types are released and
 * detached once they leave and are off the stack.
 */
package app.edit.board;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.edit.board.blank.BlankBoardTab;
import app.canvas.board.CanvasBoard;
import app.filter.board.FilterBoard;
import app.music.option.MusicOptionTab;
import speed.SpeedPanel;
import volume.VolumePanel;
import app.effect.latest.FxBoard;
import app.editor.sticker.StickerEffectPanel;
import editor.board.subtitle.SubtitleBoard;
import app.editor.timeline.EditorPlayerController;
import app.timeline.listener.TimeLineController;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.board.effect.transition.TransitionTab;
import com.velmetix.egm_editor.tab.NavigationView;
import com.velmetix.egm_editor.tab.music.view.MusicAiPointTab;
import com.velmetix.egm_editor.tab.music.view.MusicBoardTab;
import com.velmetix.egm_editor.vm.EditViewModel;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.dordeno.mobile.engine.project.IQEWorkSpace;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

public class TabBoardManager implements BoardManager {

    /**
     * 编辑页父容器
     */
    public BoardHost host;

    /**
     * 常态存在的视图
     */
    public HashMap<BoardType, BoardTab> permanentTabs = new HashMap<>();
    /**
     * 临时存在的视图
     */
    public HashMap<BoardType, BoardTab> tempTabs = new HashMap<>();

    /**
     * 叠层显示的视图
     */
    public Stack<BoardType> boardStack = new Stack<>();

    /**
     * 切换之前的视图
     */
    public BoardType previousBoard = null;

    /**
     * 最后一个常态视图
     */
    public BoardType lastPermanentBoard = null;

    /**
     * 当前页面
     */
    public BoardType currentBoard;

    /**
     * Bound to each tab createTab builds; it is null until setWorkSpace or updateWorkSpace runs,
     * so the BLANK tab made in the constructor starts unbound.
     */
    public IQEWorkSpace workSpace;

    /**
     * Posts the delayed hiding of switched-out tabs.
     */
    public Handler uiHandler = new Handler();

    /**
     * Optional; when set, both callbacks receive the incoming board type, onBoardLeaving before
     * its view is shown and onBoardEntered after.
     */
    public BoardSwitchListener switchListener;

    public EditViewModel viewModel;

    /**
     * Only BLANK is created here, so the loop adds a single hidden, full-size view aligned to the
     * container bottom; currentBoard stays null until the first openBoard.
     */
    public TabBoardManager(EditViewModel viewModel, BoardHost host) {
        this.viewModel = viewModel;
        this.host = host;

        // 创建默认的页面（底部常态）
        BoardTab defaultTab = createTab(BoardType.BLANK);
        defaultTab.onEnterWithData(null);
        permanentTabs.put(BoardType.BLANK, defaultTab);

        for (BoardType type : permanentTabs.keySet()) {
            BoardTab boardTab = permanentTabs.get(type);
            if (boardTab != null) {
                // 初始隐藏
                View itemView = boardTab.getRootView();
                itemView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                host.getContainer().addView(itemView, layoutParams);
            }
        }
    }

    @Override
    public void closeBoard(BoardType type) {
        // Permanent boards are never stacked, so there is nothing to close and the call has no
        // effect.
        if (type == null || type.isPermanent()) {
            return;
        }
        String log = "close:" + type.name();
        // Closing the current board goes through popBoard, which switches to the board beneath or
        // to lastPermanentBoard.
        if (type == currentBoard) {
            popBoard();
        } else if (boardStack.contains(type)) {
            // 未显示在顶层
            boardStack.remove(type);
            // The tab is detached at once, with no delay; reuse types keep their cached tab for a
            // later openBoard.
            BoardTab tab = tempTabs.get(type);
            if (tab != null) {
                if (!type.isReuse()) {
                    // 也要去掉
                    tempTabs.remove(type);
                    tab.release();
                    host.getContainer().removeView(tab.getRootView());
                }
            }
        }
    }

    @Override
    public BoardType getCurrentBoard() {
        return currentBoard;
    }

    @Override
    public boolean sendToBoard(BoardType viewType, BoardType fromBoard, Object extra) {
        // 通知某页面做加载与更新逻辑，任何页面
        if (viewType == null) {
            return false;
        }
        // Only cached tabs receive the message and nothing is created, so false means a null type
        // or no cached tab in the map matching the type's permanence.
        if (viewType.isPermanent()) {
            BoardTab tab = permanentTabs.get(viewType);
            if (tab != null) {
                tab.onMessage(fromBoard, extra);
                return true;
            }
        } else {
            BoardTab tab = tempTabs.get(viewType);
            if (tab != null) {
                tab.onMessage(fromBoard, extra);
                return true;
            }
        }
        return false;
    }

    @Override
    public void openBoard(BoardType type, Object extra) {
        // The fake layer mode is set even when the board is already current: NONE for the six
        // listed types, LOCATION_SELECT for all others.
        switch (type) {
            case FILTER:
            case CANVAS:
            case MUSIC:
            case MUSIC_OPTION:
            case SPEED:
            case VOLUME:
                viewModel.requireFakeLayerApi().setMode(IFakeLayerApi.Mode.NONE);
                break;
            default:
                viewModel.requireFakeLayerApi().setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
                break;
        }
        // Every temporary board adds the WATER_MASK_DELETE function; permanent boards leave the
        // function set unchanged.
        if (!type.isPermanent()) {
            viewModel.requireFakeLayerApi().addFunction(IFakeLayerApi.FakeFunction.WATER_MASK_DELETE);
        }

        // 跳转到同一页面
        if (currentBoard == type) {
            // 直接更新数据
            if (currentBoard.isPermanent()) {
                permanentTabs.get(currentBoard).onDataUpdated(extra);
            } else {
                BoardTab temp = tempTabs.get(currentBoard);
                if (temp != null) {
                    temp.onDataUpdated(extra);
                }
            }
            // Returning here skips stack changes, listener callbacks and the hide task.
            return;
        }
        // Remembered so that popping the last temporary board returns here; moving between
        // temporary boards leaves it unchanged.
        if (!type.isPermanent() && currentBoard.isPermanent()) {
            lastPermanentBoard = currentBoard;
        }
        previousBoard = currentBoard;

        BoardTab from = null;
        BoardTab to = null;
        boolean removeFrom = false;
        /* 1. 先隐藏fromTab（如果有）; */
        if (previousBoard != null) {
            if (previousBoard.isPermanent()) {
                from = permanentTabs.get(previousBoard);
                // The outgoing tab learns the target type through activate; its view stays visible
                // until the hide task runs.
                from.activate(type);
                from.onStart();
            } else {
                from = tempTabs.get(previousBoard);
                if (from != null) {
                    from.activate(type);
                    from.onStart();
                    // A non-reuse temporary tab is dropped from the cache only when it is no
                    // longer stacked; one still on the stack stays cached so popBoard can return
                    // to it.
                    if (!previousBoard.isReuse()) {
                        if (!boardStack.contains(previousBoard)) {
                            tempTabs.remove(previousBoard);
                            // 不展示
                            removeFrom = true;
                        }
                    }
                }
            }
        }
        /* 2. 跳转并显示到指定页面或从缓存容器中复用 */
        if (host.getNavigationView() != null) {
            // The navigation view is optional in the host; when present, its focus follows the
            // target type.
            host.getNavigationView().setFocusTab(type);
        }
        if (type.isPermanent()) {
            to = permanentTabs.get(type);
            // A first opening builds the tab, gives it extra through onEnterWithData and attaches
            // its view; later openings pass extra to onDataUpdated instead.
            if (to == null) {
                to = createTab(type);
                to.onEnterWithData(extra);
                permanentTabs.put(type, to);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                host.getContainer().addView(to.getRootView(), layoutParams);
            } else {
                to.onDataUpdated(extra);
            }
            // Permanent boards are not pushed, so opening one from a temporary board leaves the
            // stack entries in place.
            currentBoard = type;
            if (switchListener != null) {
                switchListener.onBoardLeaving(type);
            }
            // Shown first, then deactivate sets attached, so a pending hide task for this same tab
            // leaves it visible.
            to.getRootView().setVisibility(View.VISIBLE);
            to.deactivate();
            to.onStop();
            if (switchListener != null) {
                switchListener.onBoardEntered(currentBoard);
            }
        } else {
            to = tempTabs.get(type);
            if (to == null) {
                to = createTab(type);
                to.onEnterWithData(extra);
                tempTabs.put(type, to);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                host.getContainer().addView(to.getRootView(), layoutParams);
            } else {
                to.onDataUpdated(extra);
            }
            currentBoard = type;
            if (switchListener != null) {
                switchListener.onBoardLeaving(type);
            }
            // Only temporary boards are pushed; one already beneath leaves its old place first.
            boardStack.remove(type);
            // Example: with stack [A, B], opening A gives [B, A]; opening C gives [A, B, C].
            boardStack.push(type);

            to.getRootView().setVisibility(View.VISIBLE);
            to.deactivate();
            to.onStop();
            if (switchListener != null) {
                switchListener.onBoardEntered(currentBoard);
            }
            String log = "toTab: 压栈:" + boardStack.size();
        }

        // from and removeFrom are reassigned above, so they are copied into these locals before
        // the Runnable captures them.
        BoardTab temp = from;
        boolean removeTemp = removeFrom;
        // Example: if to shows after 200 ms and from leaves after 300 ms, hiding waits 300 ms;
        // with no from tab, only the show delay counts.
        int delay = Math.max(to.getShowDelay(), from != null ? from.getLeaveDelay() : 0);

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // A tab shown again before the delay ran (deactivate set attached) stays visible.
                if (temp != null && !temp.attached) {
                    temp.getRootView().setVisibility(View.GONE);
                }
                // Release and removal apply only to a tab already dropped from tempTabs in step 1.
                if (removeTemp) {
                    temp.release();
                    host.getContainer().removeView(temp.getRootView());
                }
            }
        };

        // A zero delay runs the task synchronously, so the old view is hidden before openBoard
        // returns; otherwise it is posted to the looper of the thread that constructed uiHandler.
        if (delay > 0) {
            uiHandler.postDelayed(task, delay);
        } else {
            task.run();
        }
    }

    public interface BoardSwitchListener {
        void onBoardEntered(BoardType type);
        void onBoardLeaving(BoardType type);
    }

    /**
     * 隐藏当前显示的视图
     */
    public void hideCurrent() {
        // Changes visibility only; no lifecycle hook runs and attached is left as it is, so
        // showCurrent restores the same tab.
        if (currentBoard != null) {
            BoardTab currentView;
            if (currentBoard.isPermanent()) {
                currentView = permanentTabs.get(currentBoard);
            } else {
                currentView = tempTabs.get(currentBoard);
            }
            if (currentView != null) {
                currentView.getRootView().setVisibility(View.GONE);
            }
        }
    }

    public void showCurrent() {
        if (currentBoard != null) {
            BoardTab currentView;
            if (currentBoard.isPermanent()) {
                currentView = permanentTabs.get(currentBoard);
            } else {
                currentView = tempTabs.get(currentBoard);
            }
            if (currentView != null) {
                currentView.getRootView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each tab receives the same class-keyed map that BoardTab's constructor reads; types without
     * a case yield null.
     */
    public final BoardTab createTab(BoardType type) {
        BoardTab tab = null;
        HashMap<Class<?>, Object> input = new HashMap<>();
        input.put(FragmentActivity.class, host.getActivity());
        input.put(BoardManager.class, this);
        input.put(TimeLineController.class, host.getEditState());
        input.put(NavigationView.class, host.getNavigationView());
        input.put(EditorPlayerController.class, host.getToolbarHost());
        switch (type) {
            case FILTER:
                tab = new FilterBoard(input);
                break;
            case CANVAS:
                tab = new CanvasBoard(input);
                break;
            case MUSIC:
                tab = new MusicBoardTab(input);
                break;
            case MUSIC_OPTION:
                tab = new MusicOptionTab(input);
                break;
            case SPEED:
                tab = new SpeedPanel(input);
                break;
            case VOLUME:
                tab = new VolumePanel(input);
                break;
            case BLANK:
                tab = new BlankBoardTab(input);
                break;
            case EFFECT_FX:
                tab = new FxBoard(input);
                break;
            case EFFECT_SUBTITLE:
                tab = new SubtitleBoard(input);
                break;
            case EFFECT_STICKER:
                tab = new StickerEffectPanel(input);
                break;
            case TRANSITION:
                tab = new TransitionTab(input);
                break;
            case PEOPLE_FILTER:
                // A second FilterBoard class from another package, written fully qualified because
                // the imported simple name is already taken.
                tab = new editor.filter.board.FilterBoard(input);
                break;
            case MUSIC_AI_POINT:
                tab = new MusicAiPointTab(input);
                break;
            default:
                break;
        }
        if (tab != null) {
            // Tabs created before any workspace is set stay unbound until updateWorkSpace or their
            // own setter runs.
            if (workSpace != null) {
                tab.bindWorkSpace(workSpace);
            }
        }
        return tab;
    }

    /**
     * 返回键处理：当前页面未拦截时弹出栈顶页面
     */
    public boolean isBackIntercepted() {
        // The current tab gets the first chance; if it declines, the key pops the stack. true
        // means either happened, and a permanent current board with an empty stack yields false.
        boolean intercept = false;
        if (currentBoard != null) {
            BoardTab currentView;
            if (currentBoard.isPermanent()) {
                currentView = permanentTabs.get(currentBoard);
            } else {
                currentView = tempTabs.get(currentBoard);
            }
            if (currentView != null) {
                intercept = currentView.isBackIntercepted();
            }
        }
        if (!intercept) {
            return popBoard();
        }
        return intercept;
    }

    /**
     * Disposes each tab's subscriptions but keeps both maps and the attached views.
     */
    public void releaseAll() {
        Iterator<BoardTab> iterator = permanentTabs.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().release();
        }

        iterator = tempTabs.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().release();
        }
    }

    /**
     * Only permanent tabs are updated here, through setWorkSpace; cached temporary tabs keep their
     * old workspace, while tabs created later get this one.
     */
    public void setWorkSpace(IQEWorkSpace workSpace) {
        this.workSpace = workSpace;
        for (BoardType type : permanentTabs.keySet()) {
            BoardTab boardTab = permanentTabs.get(type);
            if (boardTab != null) {
                boardTab.setWorkSpace(workSpace);
            }
        }
    }

    /**
     * Unlike setWorkSpace, this reaches both maps and uses bindWorkSpace.
     */
    public void updateWorkSpace(IQEWorkSpace workSpace) {
        this.workSpace = workSpace;
        for (BoardType type : permanentTabs.keySet()) {
            BoardTab boardTab = permanentTabs.get(type);
            if (boardTab != null) {
                boardTab.bindWorkSpace(workSpace);
            }
        }
        for (BoardType type : tempTabs.keySet()) {
            BoardTab tab = tempTabs.get(type);
            if (tab != null) {
                tab.bindWorkSpace(workSpace);
            }
        }
    }

    /**
     * 弹出当前视图，如果有undestroyed的视图
     * @return 是否执行了弹出操作
     */
    public final boolean popBoard() {
        // An empty stack returns false, which isBackIntercepted passes on.
        if (boardStack.empty()) {
            return false;
        }
        boolean popped = false;
        // The entry is popped even when no cached tab matches it; in that case the method returns
        // false with nothing switched.
        BoardType topType = boardStack.pop();
        BoardTab topTab = tempTabs.get(topType);

        if (topTab != null) {
            // 需要先destroyed，然后切换到当前topTab
            BoardTab toTab = null;
            BoardType toBoardType = null;
            // The destination is the new stack top, or lastPermanentBoard when the stack is empty:
            // popping C from [A, C] goes to A, and popping A from [A] goes to lastPermanentBoard.
            if (!boardStack.empty()) {
                // 有顶层视图
                toBoardType = boardStack.peek();
                toTab = tempTabs.get(toBoardType);
            } else {
                // 没有顶层视图，退回到lastPermanentTab
                toBoardType = lastPermanentBoard;
                toTab = permanentTabs.get(toBoardType);
            }
            // The leaving tab gets the destination type as extra, then onDestroyed, before the
            // destination is shown.
            topTab.activate(toBoardType);
            topTab.onDestroyed();
            if (!topType.isReuse()) {
                previousBoard = topType;
                tempTabs.remove(topType);
            }
            // With no cached destination, for example a null lastPermanentBoard, the top tab is
            // already popped and destroyed, its view stays visible and currentBoard is unchanged.
            if (toTab == null) {
                return false;
            }
            currentBoard = toBoardType;
            if (switchListener != null) {
                switchListener.onBoardLeaving(toBoardType);
            }
            toTab.getRootView().setVisibility(View.VISIBLE);
            toTab.deactivate();
            // Returning to a board calls onCreate, where openBoard calls onStop.
            toTab.onCreate();
            if (switchListener != null) {
                switchListener.onBoardEntered(currentBoard);
            }
            popped = true;

            boolean removeTemp = !topType.isReuse(); // 稍后移除tempTopTab

            // Uses the enter and hide delays rather than the show and leave delays that openBoard
            // uses; for example, an enter delay of 0 and a hide delay of 250 waits 250 ms.
            int delay = Math.max(toTab.getEnterDelay(), topTab.getHideDelay());
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    // There is no attached check here: the popped view is hidden whenever the task
                    // runs.
                    if (topTab != null) {
                        topTab.getRootView().setVisibility(View.GONE);
                    }
                    if (removeTemp) {
                        topTab.release();
                        host.getContainer().removeView(topTab.getRootView());
                    }
                }
            };
            if (delay > 0) {
                uiHandler.postDelayed(task, delay);
            } else {
                task.run();
            }
        }
        return popped;
    }

    /**
     * Supplies the container that every tab view is added to and the dependencies that createTab
     * puts into each tab's map.
     */
    public interface BoardHost {
        FragmentActivity getActivity();
        NavigationView getNavigationView();
        ViewGroup getContainer();
        TimeLineController getEditState();
        EditorPlayerController getToolbarHost();
    }
}
