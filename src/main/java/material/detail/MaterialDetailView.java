/*
 * Contract for the material detail screen that combines the lifecycle, player and follow-setting
 * interfaces with reactive streams for page state. BehaviorSubjects hold the latest autoplay,
 * banner, page, progress, item list, entry type and first-show values and replay them to new
 * subscribers.
 */
package material.detail;

import androidx.fragment.app.FragmentActivity;

import com.velmetix.egm_home.module.material2.bean.MaterialDetailItemBeanVO2;
import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import app.lifecycle.BaseFrameSource;

import material.progress.ProgressVO;

import player.impl.PlayerUseCase;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public interface MaterialDetailView extends BaseFrameSource, PlayerUseCase, FollowSettings {
    BehaviorSubject<Boolean> getAutoPlayStream();

    BehaviorSubject<Integer> getBannerIndexStream();

    BannerConfig.Item getBannerItem();

    BehaviorSubject<Integer> getPageIndexStream();

    BehaviorSubject<ProgressVO> getProgressStream();

    /**
     * A PublishSubject emits only to current subscribers, so a selection made before subscribing
     * is not replayed.
     */
    PublishSubject<Integer> getSelectedIndexStream();

    BehaviorSubject<List<MaterialDetailItemBeanVO2>> getMaterialItemsStream();

    /** How the page was entered (MaterialDetailUseCaseImpl2.IntoType). */
    BehaviorSubject<Integer> getIntoTypeStream();

    /** True until the first page has been shown. */
    BehaviorSubject<Boolean> getFirstShowStream();

    void onItemClicked();

    void openMaterialAt(FragmentActivity activity, int position);

    void selectItem(int position);

    void setBannerItems(List<? extends BannerConfig.Item> items, int position);
}
