/*
 * Supplies subscription product ids and in-app product ids as separate lists.
 */
package app.billing2;

import java.util.List;

public interface SkuProvider {
    List<String> getSubscriptionSkus();

    List<String> getInAppSkus();
}
