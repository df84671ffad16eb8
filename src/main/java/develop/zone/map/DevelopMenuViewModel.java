/*
 * Builds the list of develop menu entries and also acts as a DevelopService by passing each call
 * on to the service from ServiceLocator. The entries come from two sources: three fixed Router
 * entries and one RouterConfig entry per page returned by Configs. Both lists are filled once in
 * the constructor and held in final fields, so pages that Configs reports later do not appear in
 * an existing instance.
 */
package develop.zone.map;

import app.theme.ServiceLocator;
import app.ui.fragment.BaseViewModel;
import app.develop.config.Configs;

import com.welvilio.veffecto.base.service.common.DevelopService;
import com.welvilio.veffecto.develop.R;
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopItemVO;
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopPageVO;
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopType;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the develop menu items. It also implements DevelopService by forwarding each call to the
 * instance from ServiceLocator. Before forwarding, each String argument is first passed to
 * Intrinsics.checkNotNullParameter along with its parameter name.
 */
public final class DevelopMenuViewModel extends BaseViewModel implements DevelopService {
    /**
     * Holds one RouterConfig item per page, in the iteration order of the Configs pages, each
     * routing to develop/config with that page's icon, title and uid.
     */
    public final List<DevelopItemVO> configItems;
    /**
     * Holds the three fixed entries followed by configItems: with no pages it has just three
     * entries, and with four pages it has seven.
     */
    public final List<DevelopItemVO> allItems;
    /**
     * Set after the super call and before the constructor body, so the lookup happens once per
     * instance and every forwarded call uses that same service.
     */
    public final DevelopService service = ServiceLocator.getDevelopService();

    public DevelopMenuViewModel() {
        super(null, 1, null);
        Iterable pages = Configs.INSTANCE.getPages();

        // collectionSizeOrDefault gives the exact size when pages is a Collection and 10
        // otherwise; the value is used only as the initial capacity.
        ArrayList<DevelopItemVO> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pages, 10));
        Iterator iterator = pages.iterator();
        while (iterator.hasNext()) {
            // The cast assumes every element of pages is a DevelopPageVO; any other element throws
            // ClassCastException.
            DevelopPageVO page = (DevelopPageVO) iterator.next();
            result.add(new DevelopItemVO(DevelopType.RouterConfig, page.getIcon(), page.getTitle(), "develop/config", page.getUid()));
        }
        this.configItems = result;
        // Passes the three fixed Router entries and configItems together to CollectionsKt.plus. Where page
        // items pass a uid, the fixed entries pass null.
        this.allItems = CollectionsKt.plus(CollectionsKt.listOf(new DevelopItemVO[]{new DevelopItemVO(DevelopType.Router, R.drawable.develop_setting1, "App详情", "system/appDetail", null), new DevelopItemVO(DevelopType.Router, R.drawable.develop_phone1, "App Info", "develop/appInfo", null), new DevelopItemVO(DevelopType.Router, R.drawable.develop_map1, "切环境", "develop/switchRegion", null)}), this.configItems);
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<DevelopItemVO> getAllItems() {
        return this.allItems;
    }

    @Override
    public void putString(String tag, String content) {
        // Both checks run before forwarding, so a null tag or content throws here and the service
        // is never called.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(content, "content");
        this.service.putString(tag, content);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultVal) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.service.getBoolean(key, defaultVal);
    }

    @Override
    public boolean getDefaultBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.service.getDefaultBoolean(key);
    }

    @Override
    public int getDefaultInt(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.service.getDefaultInt(key);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.service.getInt(key, defaultValue);
    }

    @Override
    public int getIntValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.service.getIntValue(key);
    }

    @Override
    public void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.service.putInt(key, value);
    }

    @Override
    public Observable<Boolean> subscribeBehaviorBoolValue(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.service.subscribeBehaviorBoolValue(key, defaultValue);
    }

    @Override
    public Observable<Integer> subscribeBehaviorIntValue(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.service.subscribeBehaviorIntValue(key, defaultValue);
    }

    @Override
    public void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.service.remove(key);
    }

    @Override
    public boolean contains(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.service.contains(key);
    }
}
