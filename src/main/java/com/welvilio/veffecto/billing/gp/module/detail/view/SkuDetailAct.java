/*
 * Product detail page opened through the router with an alpha fade-in, which fades out with
 * alpha_out when it finishes. On create it subscribes to the view model's tick stream to show a
 * zero-padded hours, minutes and seconds countdown. It also turns a discount image 2 degrees every
 * 100 ms and closes on a throttled tap on the root layout. Both subscriptions are observed on the
 * main thread and added to the base activity's disposable container. Views are found once and then
 * served from an id-keyed cache.
 */
package com.welvilio.veffecto.billing.gp.module.detail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvilio.veffecto.base.interceptor.AlphaInAnimInterceptor;
import com.welvilio.veffecto.base.view.BaseActivity;
import com.welvilio.veffecto.subscription.R;
import com.xiaojinzi.component.anno.RouterAnno;

import app.base.ThrottledClickListener;
import app.analytics2.AppProcessUtilsKt;
import app.billing.countdown.TickCounterViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p> 商品详情页
 */
@RouterAnno(
        hostAndPath = "subscription/skuDetail",
        interceptors = {AlphaInAnimInterceptor.class}
)
public final class SkuDetailAct extends BaseActivity<TickCounterViewModel> {
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish: the incoming screen gets no animation (0) and this page fades
        // out with alpha_out.
        overridePendingTransition(0, R.anim.alpha_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_sku_detail_act);
        AppProcessUtilsKt.translateStatusBar(getWindow());
        // 初始化倒计时
        Disposable timerDisposable =
                Objects.requireNonNull(getViewModel()).getTicks()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(value -> {
                            // Show hours, minutes, and seconds
                            long currentSeconds = value % 60;
                            // The tick is taken as total seconds, so 3725 leaves 5 seconds, then
                            // 62 gives 2 minutes, then 1 hour.
                            value /= 60;
                            long currentMinutes = value % 60;
                            value /= 60;
                            // Hours keep whatever remains and are never wrapped, so 100 hours
                            // shows as 100. Each value above 9 is printed as is and smaller ones
                            // get a leading 0, so 7 shows as 07.
                            long currentHours = value;

                            ((AppCompatTextView) _$_findCachedViewById(R.id.tv_hours)).setText(currentHours > 9 ? String.valueOf(currentHours) : "0" + currentHours);
                            ((AppCompatTextView) _$_findCachedViewById(R.id.tv_minutes)).setText(currentMinutes > 9 ? String.valueOf(currentMinutes) : "0" + currentMinutes);
                            ((AppCompatTextView) _$_findCachedViewById(R.id.tv_seconds)).setText(currentSeconds > 9 ? String.valueOf(currentSeconds) : "0" + currentSeconds);
                        });
        // Adding the timer subscription to the activity's disposables lets it be disposed together
        // with the page's other subscriptions.
        DisposableKt.addTo(timerDisposable, getDisposables());
        // 点击取消
        ((RelativeLayout) _$_findCachedViewById(R.id.root)).setOnClickListener(new ThrottledClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Goes through the overridden finish, so the tap also gets the fade-out.
                finish();
            }
        }));
        // The counter lives outside the lambda so it keeps its count across ticks. The angle is
        // (count * 2) % 360, so tick 185 gives 370 % 360 = 10 degrees, and a full turn takes 180
        // ticks, or 18 seconds.
        final AtomicInteger counter = new AtomicInteger();
        Disposable rotationDisposable =
                Observable.interval(100L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> {
                            ((ImageView) _$_findCachedViewById(R.id.iv_discount_anim)).setRotation(counter.getAndIncrement() * 2 % 360);
                        });
        DisposableKt.addTo(rotationDisposable, getDisposables());
    }

    @Override
    public Class<TickCounterViewModel> getViewModelClass() {
        return TickCounterViewModel.class;
    }


    /**
     * View缓存
     */
    public HashMap _$_findViewCache;

    // Creates the map on first use, then falls back to findViewById on a miss and stores the
    // result. A null result is stored too, and because a stored null reads as a miss, that id is
    // looked up again next time.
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
