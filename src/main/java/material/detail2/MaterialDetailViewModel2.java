/*
 * Exposes the streams, snapshots and player commands of a material detail screen to its UI by
 * handing every call to a single use case, which holds all the state. Parameters declared non-null
 * are checked before forwarding. The no-argument constructor routes through the synthetic one,
 * which builds a new MaterialDetailUseCaseImpl2. The adapter in this package uses the follow and
 * share flags, bindTextureView, play and stop.
 */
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

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import material.detail.MaterialDetailView;
import material.progress.ProgressVO;

import java.util.List;

import kotlin.Pair;

/**
 * A pure delegate: each MaterialDetailView member forwards to useCase. The class adds only the
 * release in onCleared.
 */
public final class MaterialDetailViewModel2 extends BaseViewModel implements MaterialDetailView {
    /**
     * The only state the view model holds. Every getter and command reads or drives this object,
     * and it is never null after construction.
     */
    public final MaterialDetailView useCase;

    public MaterialDetailViewModel2() {
        // Passes null with mask bit 0 set. The synthetic constructor replaces that null with a new
        // use case, so the check below never sees it.
        this(null, 1, null);
    }


    public MaterialDetailViewModel2(MaterialDetailView useCase) {
        // Uses the same default-argument pattern for the base class: a null value with mask 1.
        super(null, 1, null);
        // Rejects a null use case at once, so no forwarding method needs its own null check.
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }

    /**
     * The BehaviorSubject is returned as is. A new subscriber gets the latest item list
     * immediately, and any holder can also push into it.
     */
    @Override
    public BehaviorSubject<List<MaterialDetailItemBeanVO2>> getMaterialItemsStream() {
        return useCase.getMaterialItemsStream();
    }

    @Override
    public BehaviorSubject<Integer> getIntoTypeStream() {
        return useCase.getIntoTypeStream();
    }

    @Override
    public BehaviorSubject<Boolean> getFirstShowStream() {
        return useCase.getFirstShowStream();
    }

    /**
     * Reacts to a click on an item; the response is defined entirely by the use case.
     */
    @Override
    public void onItemClicked() {
        useCase.onItemClicked();
    }

    /**
     * A snapshot of the player state, as opposed to the stream returned below.
     */
    @Override
    public PlayerState getPlayerState() {
        return useCase.getPlayerState();
    }

    @Override
    public Observable<PlayerState> getPlayerStateStream() {
        return useCase.getPlayerStateStream();
    }

    @Override
    public Observable<PlayerPrepareState> getPrepareStateStream() {
        return useCase.getPrepareStateStream();
    }

    /**
     * Also a BehaviorSubject, so a late subscriber sees the last banner index emitted.
     */
    @Override
    public BehaviorSubject<Integer> getBannerIndexStream() {
        return useCase.getBannerIndexStream();
    }

    @Override
    public BehaviorSubject<ProgressVO> getProgressStream() {
        return useCase.getProgressStream();
    }

    @Override
    public BehaviorSubject<Integer> getPageIndexStream() {
        return useCase.getPageIndexStream();
    }

    @Override
    public BehaviorSubject<Boolean> getAutoPlayStream() {
        return useCase.getAutoPlayStream();
    }

    @Override
    public Observable<Long> getPositionStream() {
        return useCase.getPositionStream();
    }

    @Override
    public Observable<Float> getSpeedStream() {
        return useCase.getSpeedStream();
    }

    @Override
    public Observable<Float> getVolumeStream() {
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

    /**
     * The one-argument form. The two-argument seekTo further down also passes a fast flag.
     */
    @Override
    public void seekTo(long position) {
        useCase.seekTo(position);
    }

    @Override
    public void destroy() {
        // Forwards straight to the use case. onCleared reaches the same call after the base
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

    /**
     * The adapter calls this when a playing item has a null or empty video URL.
     */
    @Override
    public void stop() {
        useCase.stop();
    }

    /**
     * The adapter shows the share button only when this is true.
     */
    @Override
    public boolean isILikeIt() {
        return useCase.isILikeIt();
    }

    /**
     * The adapter shows the Instagram follow button only when this is true. TikTok below works the
     * same way.
     */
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

    /**
     * The activity must not be null. The position is passed through without any range check.
     */
    @Override
    public void openMaterialAt(FragmentActivity activity, int position) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        useCase.openMaterialAt(activity, position);
    }

    @Override
    public void setBannerItems(List<? extends BannerConfig.Item> list, int index) {
        Intrinsics.checkNotNullParameter(list, "list");
        useCase.setBannerItems(list, index);
    }

    /**
     * The adapter calls this on every bind of a playing row, before play.
     */
    @Override
    public void bindTextureView(TextureView textureView) {
        Intrinsics.checkNotNullParameter(textureView, "textureView");
        useCase.bindTextureView(textureView);
    }

    /**
     * The uri and videoType must not be null. trimRange may be null, as the adapter passes for a
     * looping online video.
     */
    @Override
    public void play(Uri uri, boolean loop, VideoType videoType, Pair<Long, Long> trimRange) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(videoType, "videoType");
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

    /**
     * Base cleanup runs first, then the use case is destroyed. A caller that also invokes
     * destroy() directly makes two destroy calls reach the use case.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        useCase.destroy();
    }

    /**
     * Unlike the BehaviorSubject getters, a PublishSubject replays nothing. Subscribers see only
     * indices emitted after they subscribe.
     */
    @Override
    public PublishSubject<Integer> getSelectedIndexStream() {
        return useCase.getSelectedIndexStream();
    }

    /**
     * The marker argument is never read. It only keeps this signature apart from the public
     * constructors.
     */
    public /* synthetic */ MaterialDetailViewModel2(MaterialDetailView useCase, int mask, DefaultConstructorMarker marker) {
        // When bit 0 is set, the passed useCase is ignored and a fresh use case is built with its
        // own defaults. Every view model made this way owns a separate player.
        this((mask & 1) != 0 ? new MaterialDetailUseCaseImpl2() : useCase);
    }
}
