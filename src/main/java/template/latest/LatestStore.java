package template.latest;

import com.dordeno.jallarix.templatex.latest.LatestData;

import java.util.LinkedList;

/**
 * Store of recently used template entries, read back as a list.
 */
public interface LatestStore {

    /**
     * Retrieve all entries from the cache.
     */
    LinkedList<LatestData> getAll();

    /**
     * Add an entry to the cache.
     *
     * @param data Latest data entry
     */
    void put(LatestData data);

}
