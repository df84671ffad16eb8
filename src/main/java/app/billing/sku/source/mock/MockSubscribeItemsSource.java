/*
 * Implements SubscribeItemsSource with a fixed list of eight BriveLinItemBean entries built in
 * code, so no network or store query happens. The entries alternate between two image addresses
 * and carry yearly price strings, and only the third passes true as its first argument.
 */
package app.billing.sku.source.mock;

import com.welvilio.veffecto.base.api.billing_gp.BriveLinItemBean;

import app.base.BasePresenter;
import app.billing.sku.source.SubscribeItemsSource;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public final class MockSubscribeItemsSource extends BasePresenter implements SubscribeItemsSource {
    @Override
    public Single<List<BriveLinItemBean>> getSubscribeItems() {
        final List<BriveLinItemBean> subItems = new ArrayList<>();

        subItems.add(new BriveLinItemBean(false, "https://i.loli.net/2020/10/09/c4H82rFwAUhSRIP.png", 3, "$29.99/Year"));
        subItems.add(new BriveLinItemBean(false, "https://i.loli.net/2020/10/09/d8XyaZmGhDNU5up.png", 0, "$39.99/Year"));
        subItems.add(new BriveLinItemBean(true, "https://i.loli.net/2020/10/09/c4H82rFwAUhSRIP.png", 0, "$99.99/Year"));
        subItems.add(new BriveLinItemBean(false, "https://i.loli.net/2020/10/09/d8XyaZmGhDNU5up.png", 0, "$9.99/Year"));
        subItems.add(new BriveLinItemBean(false, "https://i.loli.net/2020/10/09/c4H82rFwAUhSRIP.png", 2, "$19.99/Year"));
        subItems.add(new BriveLinItemBean(false, "https://i.loli.net/2020/10/09/d8XyaZmGhDNU5up.png", 0, "$2.99/Year"));
        subItems.add(new BriveLinItemBean(false, "https://i.loli.net/2020/10/09/c4H82rFwAUhSRIP.png", 0, "$23.99/Year"));
        subItems.add(new BriveLinItemBean(false, "https://i.loli.net/2020/10/09/d8XyaZmGhDNU5up.png", 0, "$22.99/Year"));
        // The list is built on each call to getSubscribeItems, not on subscription, and
        // Single.just hands that same ArrayList instance to every subscriber of the returned
        // Single.
        return Single.just(subItems);
    }
}
