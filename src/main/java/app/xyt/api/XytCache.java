/*
 * Contract for a store of XytInfo records, looked up by long ttid or by file path and changed in
 * batches.
 */
package app.xyt.api;

import com.dordeno.mobile.component.template.model.XytInfo;

import java.util.HashMap;
import java.util.List;

public interface XytCache {

    HashMap<Long, XytInfo> getAll();

    XytInfo findByTtid(long ttid);

    XytInfo findByPath(String filePath);

    void remove(List<XytInfo> deviceFileList);

    void insert(List<XytInfo> deviceFileList);

}
