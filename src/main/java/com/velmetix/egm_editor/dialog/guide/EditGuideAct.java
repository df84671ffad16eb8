/*
 * Runs an editor guide screen, reached through the router path "editor/guide", that shows
 * swipeable guide pages with a page indicator and a single button. onCreate sets the layout and
 * window, then initViews binds the views, pairs the indicator with the pager, installs the
 * page-change and click listeners, creates the adapter and hands the built page list to
 * setGuidePages. The page-change listener keeps currentPage in step and switches the button label
 * between "Next" and "Start". The click listener reads currentPage and guidePages to either
 * advance one page or finish the activity. Back-key releases are consumed in onKeyUp.
 */
package com.velmetix.egm_editor.dialog.guide;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.velmetix.egm_editor.R;
import com.welvilio.veffecto.base.view.BaseActivity;
import com.dordeno.mobile.component.utils.widget.rtl.RtlViewPager;
import com.xiaojinzi.component.anno.RouterAnno;

import common.core.base.config.AppConfig;
import common.core.base.widget.indicator.IndicatorView;
import common.core.base.widget.indicator.IndicatorViewPager;
import common.core.module.guide.page.GuideItem;
import common.core.module.guide.page.GuidePageAdapter;
import common.infra.app.base.vm.BaseViewModel;
import common.infra.app.base.window.WindowHelper;
import common.ui.kit.view.click.helper.ClickUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@RouterAnno(hostAndPath = "editor/guide")
public final class EditGuideAct extends BaseActivity<BaseViewModel> {

    /**
     * Exposed to other code through Companion.getGuideShowKey.
     */
    public static final String guideShowKey = "guide_show";
    /**
     * Static holder whose only job is to hand out guideShowKey; its marker constructor just
     * delegates to the no-argument one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Zero-based index of the page shown; it stays 0 until the first page-change callback arrives.
     */
    public int currentPage;

    /**
     * Starts empty, so any size() - 1 check gives -1 until setGuidePages replaces it.
     */
    public List<GuideItem> guidePages = CollectionsKt.emptyList();
    /**
     * All view fields below are assigned in initViews; the private getters throw
     * UninitializedPropertyAccessException if they are read before then.
     */
    public IndicatorViewPager indicatorViewPager;
    public AppCompatTextView btnStart;
    public RtlViewPager viewPager;
    public GuidePageAdapter guidePageAdapter;
    public IndicatorView rlvIndicator;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getGuideShowKey() {
            return guideShowKey;
        }
    }

    /**
     * Builds two pages in display order, each with a title, a description and a remote webp image;
     * adding or removing items changes the page count that the button logic depends on.
     */
    public final List<GuideItem> buildGuidePages() {
        List<GuideItem> data = new ArrayList<>();
        GuideItem st1 = new GuideItem();
        st1.setTitle("Try AI Filters");
        st1.setDescription("Suitable for video with human body");
        st1.setImageUrl("http://cdn.example/vcm/39/20201228/110510/" +
                "76130d229685495e8c3b95f67fb503d8/" +
                "202012281105102.webp");
        data.add(st1);

        GuideItem st2 = new GuideItem();
        st2.setTitle("HD Export");
        st2.setDescription("Get better results after export");
        st2.setImageUrl("http://cdn.example/vcm/39/20201228/110750/" +
                "d3bd654c02e342e1a7cdda65b043bde8/" +
                "202012281107505.webp");
        data.add(st2);
        return data;
    }

    private int getCurrentPage() {
        return currentPage;
    }

    private List<GuideItem> getGuidePages() {
        return guidePages;
    }

    /**
     * Intrinsics throws on null, so the following throw is never reached and callers always get a
     * non-null view.
     */
    private AppCompatTextView getBtnStart() {
        AppCompatTextView appCompatTextView = this.btnStart;
        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnStart");
            throw null;
        }
        return appCompatTextView;
    }

    private IndicatorViewPager getIndicatorViewPager() {
        IndicatorViewPager pager = this.indicatorViewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indicatorViewPager");
            throw null;
        }
        return pager;
    }

    /**
     * setContentView must run before initViews, because initViews looks the views up by id in this
     * layout.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_layout_guide);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        WindowHelper.setup(window);
        initViews();
    }

    /**
     * The order matters: the indicator and pager must exist before IndicatorViewPager is built,
     * and both the pager wrapper and btnStart must be set before setGuidePages runs at the end.
     */
    public final void initViews() {
        View findViewById = findViewById(R.id.rlv_indicator);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rlv_indicator)");
        this.rlvIndicator = (IndicatorView) findViewById;

        View findViewById2 = findViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.view_pager)");
        this.viewPager = (RtlViewPager) findViewById2;

        View findViewById3 = findViewById(R.id.btnStart);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.btnStart)");
        this.btnStart = (AppCompatTextView) findViewById3;

        IndicatorView indicatorView = this.rlvIndicator;
        if (indicatorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlvIndicator");
            throw null;
        }
        RtlViewPager rtlViewPager = this.viewPager;
        if (rtlViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Links the indicator strip to the pager so that page changes on either side are reported
        // through one listener.
        this.indicatorViewPager = new IndicatorViewPager(indicatorView, rtlViewPager);
        // Only right-to-left configurations mirror the pager; left-to-right layouts keep its
        // default direction.
        if (AppConfig.isRtlLayout()) {
            RtlViewPager rtlViewPager2 = this.viewPager;
            if (rtlViewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            rtlViewPager2.applyRtlLayout();
        }
        IndicatorViewPager pager = this.indicatorViewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indicatorViewPager");
            throw null;
        }
        pager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public final void onIndicatorPageChange(int i, int i2) {
                // The second callback argument is taken as the new page index. With two pages,
                // index 1 equals size - 1 and sets "Start", and index 0 sets "Next".
                currentPage = i2;
                if (i2 == getGuidePages().size() - 1) {
                    getBtnStart().setText("Start");
                } else {
                    getBtnStart().setText("Next");
                }
            }
        });

        ClickUtils.OnClickListener<View> clickListener = new ClickUtils.OnClickListener<View>() {
            @Override
            public final void onClick(View view) {
                // With two pages: at page 0, 0 < 1, so the pager scrolls smoothly to page 1. At
                // page 1, 1 < 1 is false, so the activity finishes. With an empty list, 0 < -1 is
                // false, so the first click finishes.
                if (getCurrentPage() < getGuidePages().size() - 1) {
                    getIndicatorViewPager().setCurrentItem(getCurrentPage() + 1, true);
                } else {
                    finish();
                }
            }
        };
        // ClickUtils takes its target views as an array; only the start button is registered.
        View[] viewArr = new View[1];
        AppCompatTextView appCompatTextView = this.btnStart;
        if (appCompatTextView != null) {
            viewArr[0] = appCompatTextView;
            ClickUtils.setOnClickListener(clickListener, viewArr);
            // The adapter has to exist before setGuidePages, which throws if guidePageAdapter is
            // still null.
            this.guidePageAdapter = new GuidePageAdapter();
            setGuidePages(buildGuidePages());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnStart");
        throw null;
    }

    /**
     * Requires initViews to have set the adapter, pager wrapper and button. The list goes into the
     * adapter, the adapter is attached to the pager, and the list is stored for the listeners. The
     * button then starts as "Start" for exactly one page and as "Next" otherwise, including for an
     * empty list.
     */
    public final void setGuidePages(List<GuideItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        GuidePageAdapter adapter = this.guidePageAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guidePageAdapter");
            throw null;
        } else {
            adapter.setData(list);
            IndicatorViewPager pager = this.indicatorViewPager;
            if (pager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("indicatorViewPager");
                throw null;
            } else {
                GuidePageAdapter adapter2 = this.guidePageAdapter;
                if (adapter2 != null) {
                    pager.setAdapter(adapter2);
                    this.guidePages = list;
                    if (list.size() == 1) {
                        AppCompatTextView appCompatTextView = this.btnStart;
                        if (appCompatTextView != null) {
                            appCompatTextView.setText("Start");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnStart");
                            throw null;
                        }
                    } else {
                        AppCompatTextView appCompatTextView2 = this.btnStart;
                        if (appCompatTextView2 != null) {
                            appCompatTextView2.setText("Next");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnStart");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("guidePageAdapter");
                    throw null;
                }
            }
        }
    }

    /**
     * Returns true for the back key without calling the superclass, so the default back handling
     * in Activity.onKeyUp does not run; other keys pass through.
     */
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

}
