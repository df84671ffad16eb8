/*
 * Binds each material item to one row of the detail list, filling its name, lock state, follow and
 * share buttons, preview image, loading animation and video surface. Visibility of the follow and
 * share buttons comes from flags on the shared view model, and visibility of everything else comes
 * from flags on the item. Two latches on the item, realShowLoadingView and realPlay, make the
 * loading animation and the start of playback happen once per item, however often the row is
 * rebound. Playback goes through the view model: a playing row hands over its TextureView and then
 * asks it to play or stop.
 */
package material.detail2;

import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.velmetix.egm_home.R;
import com.velmetix.egm_home.module.material2.bean.MaterialDetailItemBeanVO2;
import com.velmetix.egm_home.module.material2.view.ProgressTextView;
import com.velmetix.egm_home.module.material2.view.VideoProgressView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvilio.veffecto.base.player.VideoType;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialDetailAdapter extends BaseQuickAdapter<MaterialDetailItemBeanVO2, BaseViewHolder> {

    /**
     * One view model serves every row. It supplies the follow and share flags and receives each
     * playing row's surface and play or stop requests.
     */
    public final MaterialDetailViewModel2 viewModel;

    public MaterialDetailAdapter(MaterialDetailViewModel2 vm) {
        super(R.layout.home_material_detail_frag_item2);
        Intrinsics.checkNotNullParameter(vm, "vm");
        viewModel = vm;
    }

    /**
     * Runs on every bind, including rebinds after a notify. For that reason the one-shot work
     * below is guarded by flags stored on the item rather than on the view.
     */
    @Override
    public void convert(BaseViewHolder helper, MaterialDetailItemBeanVO2 item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        System.out.println("helper.adapterPosition = " + helper.getAdapterPosition());
        LottieAnimationView loadingView = helper.getView(R.id.view_loading);
        VideoProgressView progressView = helper.getView(R.id.videoProgressView);
        TextureView textureView = helper.getView(R.id.textureView);
        ImageView playView = helper.getView(R.id.iv_play);
        ImageView previewView = helper.getView(R.id.iv_preview);
        ImageView tiktok = helper.getView(R.id.tiktok_follow);
        ImageView ins = helper.getView(R.id.ins_follow);
        View share = helper.getView(R.id.share);
        ProgressTextView useView = helper.getView(R.id.tv_use);
        TextView nameView = helper.getView(R.id.tv_name);
        nameView.setText(item.getName());
        // The adapter position is read at bind time and given to both custom views, so a rebind
        // after items move hands them the new position.
        useView.setMPosition(helper.getAdapterPosition());
        useView.setLockType(item.getLockType());
        progressView.setPosition(helper.getAdapterPosition());
        tiktok.setVisibility(viewModel.isTikTokFollow() ? View.VISIBLE : View.GONE);
        // The check reuses the visibility just set, so the icon is loaded only when the row
        // actually shows it. The same applies to the Instagram icon below.
        if (tiktok.getVisibility() == View.VISIBLE) {
            Glide.with(mContext).load(R.drawable.res_tiktok3).into(tiktok);
        }
        ins.setVisibility(viewModel.isInsFollow() ? View.VISIBLE : View.GONE);
        if (ins.getVisibility() == View.VISIBLE) {
            Glide.with(mContext).load(R.drawable.res_ins2).into(ins);
        }
        share.setVisibility(viewModel.isILikeIt() ? View.VISIBLE : View.GONE);
        playView.setVisibility(item.isShowPlayView() ? View.VISIBLE : View.GONE);
        // When there is no placeholder, the preview is made INVISIBLE rather than GONE, so it
        // keeps its layout space.
        if (item.isShowPlaceHolderView()) {
            previewView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(Glide.with(mContext).load(item.getPreviewImageUrl()).into(previewView), "Glide.with(mContext)\n   \u2026         .into(ivPreview)");
        } else {
            previewView.setVisibility(View.INVISIBLE);
        }
        // Shown only on the first bind that asks for it. Example: the first bind with show=true
        // and real=false makes the animation visible and sets real=true. A later bind with show
        // still true falls to the else branch and hides it.
        if (item.isShowLoadingView() && !item.isRealShowLoadingView()) {
            item.setRealShowLoadingView(true);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setAnimation(R.raw.res_material_loading);
            System.out.println("loading \u52a8\u753b\u663e\u793a " + helper.getAdapterPosition());
        } else {
            loadingView.setVisibility(View.INVISIBLE);
            loadingView.clearAnimation();
        }
        // 播放
        if (item.isPlay()) {
            System.out.println("\u4e0b\u6807\u4e3a " + helper.getAdapterPosition() + " \u5f00\u59cb\u64ad\u653e1");
            // The surface is bound on every bind of a playing item, before the latch check, so a
            // rebound or recycled row still gives the player its current TextureView.
            viewModel.bindTextureView(textureView);
            // The realPlay latch means play or stop is sent once per item. Later binds only rebind
            // the surface.
            if (!item.isRealPlay()) {
                item.setRealPlay(true);
                // A null or empty URL stops the player instead of parsing an empty Uri.
                if (item.getVideoUrl() == null || item.getVideoUrl().length() == 0) {
                    viewModel.stop();
                } else {
                    // A looping online video with no trim range.
                    viewModel.play(Uri.parse(item.getVideoUrl()), true, VideoType.Online, null);
                }
            }
        }
        // These ids are registered on every bind. Taps on them reach the adapter's child-click
        // listener, keyed by view id.
        helper.addOnClickListener(R.id.tv_use);
        helper.addOnClickListener(R.id.tiktok_follow);
        helper.addOnClickListener(R.id.ins_follow);
        helper.addOnClickListener(R.id.share);
    }
}
