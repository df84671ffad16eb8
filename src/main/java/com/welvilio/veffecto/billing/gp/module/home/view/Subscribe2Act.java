/*
 * Subscription purchase page, opened through the router with a bottom slide-in, that shows the
 * view model's item list as a pager of SubscribeItemFragment pages. View model streams drive the
 * loading, retry and content panels, rebuild the pages, fill in the selected item's trial and
 * price text, and move the pager to the selected index. Page changes go back through selectItem,
 * and showItems selects the first default item. The items list is shared by showItems, the adapter
 * and the scroll scaling. Every subscription is observed on the main thread and added to the
 * activity's disposables, and placeholder selections are filtered out before they reach the
 * labels.
 */
package com.welvilio.veffecto.billing.gp.module.home.view;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welvilio.veffecto.base.api.billing_gp.BriveLinItemVO;
import com.welvilio.veffecto.base.interceptor.BottomSlideInInterceptor;
import com.welvilio.veffecto.base.view.BaseActivity;
import com.welvilio.veffecto.subscription.R;
import com.xiaojinzi.component.anno.RouterAnno;

import app.analytics2.AppProcessUtilsKt;
import app.billing.subscribe.SubscribeItemFragment;
import brivelin.viewmodel.BriveLinViewModel;

import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@RouterAnno(
        hostAndPath = "subscription/main2",
        interceptors = {
                BottomSlideInInterceptor.class
        }
)

public final class Subscribe2Act extends BaseActivity<BriveLinViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_main_act2);

        AppProcessUtilsKt.translateStatusBar(getWindow());

        SubItemViewPager vp = (SubItemViewPager) _$_findCachedViewById(R.id.vp);
        // Keeps two pages on each side alive, so the neighbours shown in the pager's side padding
        // stay rendered.
        vp.setOffscreenPageLimit(2);

        final TextView tv_purchased = (AppCompatTextView) _$_findCachedViewById(R.id.tv_purchased);
        // setFlags replaces the paint's whole flag set with just the underline flag.
        tv_purchased.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        /*
         * Loading state
         */

        Disposable loadingDisposable = Objects.requireNonNull(getViewModel()).getLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loading -> {

                    SubItemViewPager pager = (SubItemViewPager) _$_findCachedViewById(R.id.vp);
                    // Disabling the pager makes SubItemViewPager drop touches, so pages cannot be
                    // swiped while loading.
                    pager.setEnabled(!loading);

                    AppCompatImageView iv_loading = (AppCompatImageView) _$_findCachedViewById(R.id.iv_loading);
                    iv_loading.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
                    if (loading) {
                        // While loading, Glide loads the loading drawable into the image.
                        // Otherwise the drawable is cleared, so the hidden view no longer holds
                        // it.
                        Glide.with(getFragmentContext())
                                .load(R.drawable.res_loading2)
                                .into((AppCompatImageView) _$_findCachedViewById(R.id.iv_loading));
                    } else {
                        AppCompatImageView loadingImage = (AppCompatImageView) _$_findCachedViewById(R.id.iv_loading);
                        loadingImage.setImageDrawable(null);
                    }

                });
        DisposableKt.addTo(loadingDisposable, getDisposables());

        // The retry row is shown only while the failed flag is true, and INVISIBLE keeps its
        // layout space.
        Disposable loadFailedDisposable = Objects.requireNonNull(getViewModel()).getLoadFailed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(failed -> {
                    ((LinearLayout) _$_findCachedViewById(R.id.ll_retry)).setVisibility(failed ? View.VISIBLE : View.INVISIBLE);
                });
        DisposableKt.addTo(loadFailedDisposable, getDisposables());


        // The content panel is shown only while the success flag is true.
        Disposable loadSuccessDisposable = Objects.requireNonNull(getViewModel()).getLoadSuccess()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    ((LinearLayout) _$_findCachedViewById(R.id.ll_loading_content)).setVisibility(success ? View.VISIBLE : View.INVISIBLE);
                });
        DisposableKt.addTo(loadSuccessDisposable, getDisposables());


        /*
         * Basic data loading
         */
        Disposable itemListDisposable = Objects.requireNonNull(getViewModel()).getItemList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Each emitted list rebuilds every page and installs a new adapter.
                    showItems(list);
                });
        DisposableKt.addTo(itemListDisposable, getDisposables());

        /*
         * Display specific products
         */
        Disposable selectedDisposable = Objects.requireNonNull(getViewModel()).getSelectedItem()
                .filter(NonPlaceholderFilter.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vo -> {

                    ((AppCompatTextView) _$_findCachedViewById(R.id.tv_days_free)).setText(vo.getDaysFreeTrialDesc());
                    ((AppCompatTextView) _$_findCachedViewById(R.id.tv_price_desc)).setText(vo.getPriceDesc());
                });
        DisposableKt.addTo(selectedDisposable, getDisposables());

        Disposable indexDisposable = Objects.requireNonNull(getViewModel()).getSelectedIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // The pager only moves when the index differs from its current page, so an
                    // index for the page already shown, such as one just swiped to, does not set
                    // the page again.
                    if (vp.getCurrentItem() != it) {
                        vp.setCurrentItem(it);
                    }
                });
        DisposableKt.addTo(indexDisposable, getDisposables());

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(final int position, float positionOffset, final int positionOffsetPixels) {
                // While dragging from page position toward position+1 with offset positionOffset in
                // [0,1), page position shrinks from 1.0 to 0.8 and page position+1 grows from 0.8 to
                // 1.0. For example, positionOffset = 0.5 gives 0.9 for both.
                final float scaleChange = positionOffset * 0.2f;
                float nextScale = 0.8f + scaleChange;
                float currentScale = 1.0f - scaleChange;
                // Indexes the same items list that the adapter serves. The size check skips the
                // next page when position is the last one.
                items.get(position).setIconScale(currentScale);
                if (items.size() > position + 1) {
                    items.get(position + 1).setIconScale(nextScale);
                }
            }

            @Override
            public void onPageSelected(final int position) {
                // Both user swipes and setCurrentItem changes arrive here and are passed on to the
                // view model.
                getViewModel().selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    public final void showItems(List<BriveLinItemVO> items) {
        // collectionSizeOrDefault uses the list's size as the initial capacity, or 10 for an
        // iterable that is not a collection. Each VO gets a new fragment.
        Collection<SubscribeItemFragment> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (BriveLinItemVO vo : items) {
            collection.add(new SubscribeItemFragment(vo));
        }
        List<SubscribeItemFragment> newItems = CollectionsKt.toMutableList(collection);
        SubItemViewPager vp = (SubItemViewPager) _$_findCachedViewById(R.id.vp);
        // The shared list is replaced in place because the field is final, and the adapter and
        // scroll listener read this same instance.
        this.items.clear();
        this.items.addAll(newItems);

        // A new adapter is set on each call. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only
        // the visible page and leaves the others started.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return Subscribe2Act.this.items.size();
            }

            @Override
            public Fragment getItem(int position) {
                return Subscribe2Act.this.items.get(position);
            }
        });
        int i = 0;
        int size = this.items.size();
        if (size < 0) {
            return;
        }
        // Select the first item marked as default, if any
        while (i < size && !this.items.get(i).getItem().isDefault()) {
            i++;
        }
        // With no default item, i reaches size and the selection is left alone. For example,
        // defaults [false, true, false] stop at i = 1 and select the second page.
        if (i == size) {
            return;
        }
        getViewModel().selectItem(i);
    }

    // Fragments for the current pages, refilled by showItems and read by the adapter and
    // onPageScrolled.
    public final List<SubscribeItemFragment> items = new ArrayList<>();

    @Override
    public Class<BriveLinViewModel> getViewModelClass() {
        return BriveLinViewModel.class;
    }

    public HashMap _$_findViewCache;

    // Same lazy id cache as the detail page: a miss falls back to findViewById and stores the
    // result, and a stored null is looked up again.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
