package material.detail;

import androidx.fragment.app.FragmentActivity;

import com.velmetix.egm_home.module.material2.bean.MaterialDetailItemBeanVO2;
import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import app.usecase.BaseFrameSource;

import material.progress.ProgressVO;

import player.impl.PlayerUseCase;

import java.util.List;

/**
 * Detail screen contract that combines player control and follow settings with observable streams
 * for items, page, banner, progress and selection.
 */
public interface MaterialDetailView extends BaseFrameSource, PlayerUseCase, FollowSettings {
    g.a.i0.a<Boolean> getAutoPlayStream();

    g.a.i0.a<Integer> getBannerIndexStream();

    BannerConfig.Item getBannerItem();

    g.a.i0.a<Integer> getPageIndexStream();

    g.a.i0.a<ProgressVO> getProgressStream();

    g.a.i0.b<Integer> getSelectedIndexStream();

    g.a.i0.a<List<MaterialDetailItemBeanVO2>> getMaterialItemsStream();

    void openMaterialAt(FragmentActivity activity, int position);

    void selectItem(int position);

    void setBannerItems(List<? extends BannerConfig.Item> items, int position);
}
