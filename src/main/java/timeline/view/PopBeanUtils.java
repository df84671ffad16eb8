/*
 * Returns the layer of the last bean in list order that is not filterBean, or null if no other
 * bean is left. It copies the other beans, maps each one to its layer, then takes the last value
 * with Kotlin's lastOrNull.
 */
package timeline.view;

import com.dordeno.jallarix.supertimeline.bean.PopBean;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PopBeanUtils {
    /**
     * Collects the x of every bean except filterBean and returns the last one.
     */
    public static final Integer getLastOtherX(List<? extends PopBean> list, PopBean filterBean) {
        ArrayList<PopBean> otherBeans = new ArrayList<>();
        Iterator<? extends PopBean> iterator = list.iterator();

        while(iterator.hasNext()) {
            PopBean bean = iterator.next();
            // Compares references, so a bean that is equal to filterBean but a different object is
            // kept.
            if (bean != filterBean) {
                otherBeans.add(bean);
            }
        }

        Collection<Object> xValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(otherBeans, 10));
        Iterator<PopBean> otherIterator = otherBeans.iterator();

        while(otherIterator.hasNext()) {
            PopBean bean = otherIterator.next();
            xValues.add(bean.layer);
        }

        return (Integer) CollectionsKt.lastOrNull((List<Object>) xValues);
    }
}
