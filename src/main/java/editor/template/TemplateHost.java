/*
 * Services a template page needs from the screen that hosts it. TemplateTabAdapter and
 * TemplateItemAdapter use it to toggle loading and empty states, read and set the first-item flag,
 * and reach the view pager, the page adapter and the recent-template store, as well as the board
 * manager and the timeline controller.
 */
package editor.template;

import android.view.ViewGroup;

import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.dordeno.jallarix.supertimeline.bean.PopBean;

import app.tabs.TabPagerBinder;
import app.tabs.TabPagerBinder.TabPagerAdapter;
import app.edit.board.BoardManager;
import app.timeline.listener.TimeLineController;
import app.export.player.SeekCallback;
import template.latest.LatestStore;

public interface TemplateHost {
    void refresh();

    void setAdapterRefresh();

    void setCurrentPopBean(PopBean popBean);

    void setEmptyState(boolean empty);

    /**
     * The flag gates TemplateItemAdapter.syncSelection: while it is true, no automatic selection
     * happens.
     */
    void setIsInitFirstItem(boolean initFirstItem);

    void setLoadingState(boolean loading);

    void setMiniTimelineBlock(boolean block);

    IFakeLayerApi getFakeLayerApi();

    boolean getIsInitFirstItem();

    ViewGroup getMainLayout();

    TabPagerAdapter getPageAdapter();

    SeekCallback getPlayListener();

    LatestStore getRecent();

    BoardManager getTabHelper();

    TimeLineController getTimelineApi();

    TabPagerBinder getViewPager();
}
