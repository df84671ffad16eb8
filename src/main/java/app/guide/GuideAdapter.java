/*
 * Pager adapter for the guide screen, where each page shows a title, a subtitle and a looping
 * video taken from one GuidePage in items. The tab pager calls getRealCount for the page count,
 * createTabView for each tab and createItemView for each page. createItemView reuses a passed view
 * or inflates one, fills it, sizes the video with adjustVideoLayout and starts playback.
 */
package app.guide;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.velmetix.egm_home.R;

import app.tabs.TabPagerBinder;
import app.util2.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GuideAdapter extends TabPagerBinder.TabPagerAdapter {
    /**
     * Starts as an empty list, so getRealCount returns 0 until setItems supplies pages.
     */
    public List<GuidePage> items = CollectionsKt.emptyList();

    @Override
    public int getRealCount() {
        return this.items.size();
    }

    @Override
    public View createTabView(int position, View view, ViewGroup viewGroup) {
        // A fresh tab view is inflated on every call; the passed view is ignored and every tab
        // uses the same layout.
        View tabView = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.home_guide_tab_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(tabView, "view");
        return tabView;
    }

    @Override
    public View createItemView(int position, View view, ViewGroup viewGroup) {
        TextView titleView;
        TextView tipView;
        VideoView videoView;
        View itemView = view;
        // A recycled view is used as is, so its child views are found again and overwritten with
        // this position's data.
        if (itemView == null) {
            itemView = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.home_layout_guide_page_item, viewGroup, false);
        }
        if (itemView != null) {
            titleView = itemView.findViewById(R.id.tvTitle);
        } else {
            titleView = null;
        }
        if (itemView != null) {
            tipView = itemView.findViewById(R.id.tvTip);
        } else {
            tipView = null;
        }
        if (itemView != null) {
            videoView = itemView.findViewById(R.id.videoView);
        } else {
            videoView = null;
        }
        if (titleView != null) {
            titleView.setText(this.items.get(position).getTitle());
        }
        if (tipView != null) {
            tipView.setText(this.items.get(position).getSubtitle());
        }
        // Any exception while setting up or starting the video stops playback, but the view is
        // still returned, so the page keeps its text.
        try {
            if (videoView != null) {
                videoView.setVideoURI(Uri.parse(this.items.get(position).getVideoPath()));
            }
            if (videoView != null) {
                videoView.requestFocus();
            }
            if (videoView != null) {
                // Shared listener that restarts the video when it ends and switches it to looping.
                videoView.setOnCompletionListener(LoopCompletionListener.INSTANCE);
            }
            adjustVideoLayout(videoView);
            if (videoView != null) {
                videoView.setOnPreparedListener(new PreparedNoOpListener());
            }
            if (videoView != null) {
                videoView.setOnErrorListener(new ErrorSwallowListener());
            }
            if (videoView != null) {
                // This second prepared listener replaces the one set above, so it is the one
                // called when the video is ready.
                videoView.setOnPreparedListener(new SilentPreparedListener());
            }
            if (videoView != null) {
                videoView.start();
            }
        } catch (Exception e) {
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
        return itemView;
    }

    /**
     * Swaps the list reference; a null list throws from the not-null check.
     */
    public final void setItems(List<GuidePage> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    // Sizes the video to a 1.5 height-to-width ratio, fitted to the screen.
    public final void adjustVideoLayout(VideoView videoView) {
        int widthPixels = AppUtils.getApplication().getResources().getDisplayMetrics().widthPixels;
        int heightPixels = AppUtils.getApplication().getResources().getDisplayMetrics().heightPixels;
        float ratio = ((float) heightPixels) / ((float) widthPixels);
        ViewGroup.LayoutParams layoutParams = videoView != null ? videoView.getLayoutParams() : null;
        // Example: a 1080x2400 screen gives ratio 2.22, so height 2400 and width 1600; 1080x1440
        // gives 1.33, so width 1080 and height 1620. One side matches the screen and the other may
        // exceed it.
        if (1.5f < ratio) {
            if (layoutParams != null) {
                layoutParams.height = heightPixels;
            }
            if (layoutParams != null) {
                layoutParams.width = (int) (((float) heightPixels) / 1.5f);
            }
        } else {
            if (layoutParams != null) {
                layoutParams.width = widthPixels;
            }
            if (layoutParams != null) {
                layoutParams.height = (int) (1.5f * ((float) widthPixels));
            }
        }
        if (videoView != null) {
            videoView.setLayoutParams(layoutParams);
        }
    }
}
