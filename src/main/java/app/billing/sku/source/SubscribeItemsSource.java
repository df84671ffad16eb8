/*
 * Supplies the subscription item beans as a single result through one Single.
 */
package app.billing.sku.source;

import com.welvilio.veffecto.base.api.billing_gp.BriveLinItemBean;

import io.reactivex.Single;

import java.util.List;

/**
 * 获取SubscribeItem列表
 */
public interface SubscribeItemsSource {
    Single<List<BriveLinItemBean>> getSubscribeItems();
}
