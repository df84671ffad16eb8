package material.detail2;

import android.net.Uri;
import android.view.TextureView;

import androidx.fragment.app.FragmentActivity;

import app.ui.fragment.BaseViewModel;

import com.velmetix.egm_home.module.material2.bean.MaterialDetailItemBeanVO2;
import com.velmetix.egm_home.module.material2.domain.MaterialDetailUseCaseImpl2;
import com.welvilio.veffecto.base.player.PlayerPrepareState;
import com.welvilio.veffecto.base.player.PlayerState;
import com.welvilio.veffecto.base.player.VideoType;
import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import g.a.l_2;

import j.s.c.DefaultConstructorMarker;
import j.s.c.Intrinsics;

import material.detail.MaterialDetailView;
import material.progress.ProgressVO;

import java.util.List;

import kotlin.Pair;

/**
 * A pure delegate: each MaterialDetailView member forwards to useCase. The class adds only the
 * release in onRelease.
 */
public final class MaterialDetailViewModel2 extends BaseViewModel implements MaterialDetailView {
    /**
     * Player and list state live in this object, so view models built on the same use case share
     * one player.
     */
    public final MaterialDetailView useCase;

    public MaterialDetailViewModel2() {
        // Mask 1 marks useCase as omitted, so the synthetic constructor builds a new
        // MaterialDetailUseCaseImpl2.
        this(null, 1, null);
    }


    public MaterialDetailViewModel2(MaterialDetailView useCase) {
        // Mask 1 lets the base constructor's first parameter take its default.
        super(null, 1, null);
        Intrinsics.g(useCase, "useCase");
        this.useCase = useCase;
    }

    @Override
    public g.a.i0.a<List<MaterialDetailItemBeanVO2>> getMaterialItemsStream() {
        return useCase.getMaterialItemsStream();
    }

    @Override
    public PlayerState getPlayerState() {
        return useCase.getPlayerState();
    }

    @Override
    public l_2<PlayerState> getPlayerStateStream() {
        return useCase.getPlayerStateStream();
    }

    @Override
    public l_2<PlayerPrepareState> getPrepareStateStream() {
        return useCase.getPrepareStateStream();
    }

    @Override
    public g.a.i0.a<Integer> getBannerIndexStream() {
        return useCase.getBannerIndexStream();
    }

    @Override
    public g.a.i0.a<ProgressVO> getProgressStream() {
        return useCase.getProgressStream();
    }

    @Override
    public g.a.i0.a<Integer> getPageIndexStream() {
        return useCase.getPageIndexStream();
    }

    @Override
    public g.a.i0.a<Boolean> getAutoPlayStream() {
        return useCase.getAutoPlayStream();
    }

    @Override
    public l_2<Long> getPositionStream() {
        return useCase.getPositionStream();
    }

    @Override
    public l_2<Float> getSpeedStream() {
        return useCase.getSpeedStream();
    }

    @Override
    public l_2<Float> getVolumeStream() {
        return useCase.getVolumeStream();
    }

    @Override
    public BannerConfig.Item getBannerItem() {
        return useCase.getBannerItem();
    }

    @Override
    public long getCurrentPosition() {
        return useCase.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return useCase.getDuration();
    }

    @Override
    public void seekTo(long position) {
        useCase.seekTo(position);
    }

    @Override
    public void destroy() {
        // Forwards straight to the use case. onRelease reaches the same call after the base
        // release runs.
        useCase.destroy();
    }

    @Override
    public void pause() {
        useCase.pause();
    }

    @Override
    public void resume() {
        useCase.resume();
    }

    @Override
    public void reset() {
        useCase.reset();
    }

    @Override
    public void stop() {
        useCase.stop();
    }

    @Override
    public boolean isILikeIt() {
        return useCase.isILikeIt();
    }

    @Override
    public boolean isInsFollow() {
        return useCase.isInsFollow();
    }

    @Override
    public boolean isTikTokFollow() {
        return useCase.isTikTokFollow();
    }

    @Override
    public void selectItem(int position) {
        useCase.selectItem(position);
    }

    @Override
    public void openMaterialAt(FragmentActivity activity, int position) {
        Intrinsics.g(activity, "activity");
        useCase.openMaterialAt(activity, position);
    }

    @Override
    public void setBannerItems(List<? extends BannerConfig.Item> list, int index) {
        Intrinsics.g(list, "list");
        useCase.setBannerItems(list, index);
    }

    @Override
    public void bindTextureView(TextureView textureView) {
        Intrinsics.g(textureView, "textureView");
        useCase.bindTextureView(textureView);
    }

    @Override
    public void play(Uri uri, boolean loop, VideoType videoType, Pair<Long, Long> trimRange) {
        Intrinsics.g(uri, "uri");
        Intrinsics.g(videoType, "videoType");
        useCase.play(uri, loop, videoType, trimRange);
    }

    @Override
    public void seekTo(long position, boolean fast) {
        useCase.seekTo(position, fast);
    }

    @Override
    public void setTrimRange(Pair<Long, Long> trimRange) {
        useCase.setTrimRange(trimRange);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // The base release runs first, then the use case is destroyed, so the player is torn down
        // together with this view model.
        useCase.destroy();
    }

    @Override
    public g.a.i0.b<Integer> getSelectedIndexStream() {
        return useCase.getSelectedIndexStream();
    }

    public /* synthetic */ MaterialDetailViewModel2(MaterialDetailView useCase, int mask, DefaultConstructorMarker marker) {
        // When bit 0 is set, the passed useCase is ignored and a fresh use case is built with its
        // own defaults (mask 3). Every view model made this way owns a separate player.
        this((mask & 1) != 0 ? new MaterialDetailUseCaseImpl2(null, null, 3, null) : useCase);
    }
}
