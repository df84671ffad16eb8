/*
 * Shows a swipeable onboarding guide of video pages and leaves it when the button is pressed on
 * the last page. onCreate sets the layout and calls initViews. initViews wires a TabBar and a
 * pager together through TabPagerBinder, registers the page-select listener and the button click,
 * and then fills the adapter with the pages from buildGuidePages through showGuidePages. The
 * select listener writes currentPosition and the click handler compares it with guidePages, so
 * both rely on showGuidePages having stored the list. On the last page the click goes to
 * checkProPopupAndFinish, which either forwards to the subscription route and finishes in its
 * callbacks or finishes at once.
 */
package com.velmetix.egm_home.guide;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.velmetix.egm_home.R;
import com.welvilio.veffecto.base.service.vcm.VCMConfigService;
import com.welvilio.veffecto.base.view.BaseActivity;
import com.dordeno.mobile.component.utils.widget.rtl.RtlViewPager;
import com.xiaojinzi.component.anno.RouterAnno;
import com.xiaojinzi.component.impl.Callback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;

import app.util.LayoutDirectionUtil;
import app.tabs.TabBar;
import app.tabs.TabPagerBinder;
import app.guide.GuideAdapter;
import app.guide.GuidePage;
import app.ui.fragment.BaseViewModel;
import app.analytics2.AppProcessUtilsKt;
import app.purchase.SubscriptionTracker;
import app.theme.ServiceLocator;
import view.click.ViewClicks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through the router at the path editor/guide.
 */
@RouterAnno(hostAndPath = "editor/guide")
public final class EditGuideAct extends BaseActivity<BaseViewModel> {

    /**
     * Starts empty, so a click before any pages are shown goes straight to checkProPopupAndFinish,
     * because 0 is not below -1; showGuidePages replaces it with the list handed to the adapter.
     */
    public List<GuidePage> guidePages = CollectionsKt.emptyList();

    /**
     * Index of the page last reported by the select listener; the start button uses it to choose
     * between advancing and finishing.
     */
    public int currentPosition;

    /**
     * Exposed to other code through Companion.getShowKey; nothing in this class reads it.
     */
    public static final String GUIDE_SHOW_KEY = "guide_show";

    public TabBar rlvIndicator;
    public RtlViewPager viewPager;
    public AppCompatTextView btnStart;

    public GuideAdapter guidePageAdapter;

    public TabPagerBinder indicatorViewPager;

    // 创建引导页列表
    public final List<GuidePage> buildGuidePages() {
        // Each page gets a title, a subtitle and a raw-resource video URI, and the order of the
        // adds is the order the pager shows them.
        List<GuidePage> list = new ArrayList<>();
        // 引导页对象
        GuidePage guidePage = new GuidePage();

        // 引导页的第0项
        guidePage.setTitle("Welcome to Veffecto!");
        guidePage.setSubtitle("Edit with AI effects");
        // Builds an android.resource URI from the package name followed by the raw resource id, so
        // the video is addressed inside this app's own resources.
        guidePage.setVideoPath("android.resource://"+getPackageName()+"/"+R.raw.guide_video1);
        list.add(guidePage);

        // 引导页的第1项
        guidePage = new GuidePage();
        guidePage.setTitle("Make Awesome Videos");
        guidePage.setSubtitle("Aesthetic effects & Filters");
        guidePage.setVideoPath("android.resource://"+getPackageName()+"/"+R.raw.guide_video2);
        list.add(guidePage);

        return list;
    }

    /**
     * Every path out of this method ends the activity: directly in the else branch, or from the
     * router callback once forwarding has succeeded, failed or been cancelled.
     */
    public final void checkProPopupAndFinish() {
        boolean result = false;
        if (ServiceLocator.getVcmConfigService().getInt("propage_popup",
                VCMConfigService.ValueProPagePopup.Close.getValue()) ==
                VCMConfigService.ValueProPagePopup.Open.getValue()) {
            ServiceLocator.getBillingService().isPro();
        }
        if (result) {
            // Tags the subscription source as IAP before the route is started.
            SubscriptionTracker.setFrom("IAP");
            Router.with(this)
                    .hostAndPath("subscription/home")
                    .putBoolean("isFromHome", true)
                    .forward(new Callback() {
                        @Override
                        public void onSuccess(RouterResult result) {
                            finish();
                        }

                        @Override
                        public void onError(RouterErrorResult errorResult) {
                            finish();
                        }

                        @Override
                        public void onCancel(RouterRequest routerRequest) {
                            finish();
                        }

                        // Left empty, so only the three terminal callbacks above finish the
                        // activity.
                        @Override
                        public void onEvent(RouterResult successResult, RouterErrorResult errorResult) {
                        }
                    });
        } else {
            finish();
        }
    }

    public final void initViews() {
        // These lookups need the layout that onCreate sets, which is why onCreate calls
        // setContentView before initViews.
        rlvIndicator = findViewById(R.id.rlv_indicator);
        viewPager = findViewById(R.id.view_pager);
        btnStart = findViewById(R.id.btnStart);

        indicatorViewPager = new TabPagerBinder(rlvIndicator, viewPager);
        if (LayoutDirectionUtil.isRtl()) {
            viewPager.refreshAdapter();
        }
        // Stores each selected position so the click handler knows which page is showing.
        indicatorViewPager.setTabSelectListener(new TabPagerBinder.OnSelectListener() {
            @Override
            public void onSelected(int previousPosition, int selectedPosition) {
                currentPosition = selectedPosition;
                if (selectedPosition == guidePages.size() - 1) {
                    btnStart.setText("Next");
                } else {
                    btnStart.setText("Next");
                }
            }
        });

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                // With two pages, a click at position 0 selects page 1, while a click at position
                // 1 (size - 1) takes the finish path instead.
                if (currentPosition < guidePages.size() - 1) {
                    indicatorViewPager.selectItem(currentPosition + 1, true);
                } else {
                    checkProPopupAndFinish();
                }
            }
        }, btnStart);

        // The adapter must exist before showGuidePages runs, because that method fills it and
        // binds it to the indicatorViewPager created above.
        guidePageAdapter = new GuideAdapter();
        showGuidePages(buildGuidePages());
    }

    public final void showGuidePages(List<GuidePage> list) {
        // Items are set before the adapter is bound, and guidePages is updated afterwards so the
        // click bounds match what the pager holds.
        guidePageAdapter.setItems(list);
        indicatorViewPager.bindAdapter(guidePageAdapter);
        guidePages = list;

        if (list.size() == 1) {
            btnStart.setText("Next");
        } else {
            btnStart.setText("Next");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout_guide);

        Window window = getWindow();
        AppProcessUtilsKt.translateStatusBar(window);
        initViews();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consuming the back key's release keeps the base Activity from handling it, so the guide
        // cannot be dismissed with the back key.
        return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyUp(keyCode, event);
    }

    public static final EditGuideAct.Companion Companion;

    static {
        // Created once when the class loads; the marker constructor only forwards to the
        // no-argument one.
        Companion = new EditGuideAct.Companion(null);
    }

    public static final class Companion {
        /**
         * Returns the same value held in GUIDE_SHOW_KEY.
         */
        public final String getShowKey() {
            return EditGuideAct.GUIDE_SHOW_KEY;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
