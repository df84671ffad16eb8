/*
 * Indexes XytInfo records in memory by ttid and by file path, on top of a greenDAO table. Lookups
 * read only the maps. Remove and insert update both maps, then write the table in one transaction.
 */
package app.xyt.api.impl;

import com.dordeno.mobile.component.template.model.FromType;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.component.template.model.XytInfoDao;

import app.xyt.MigrationListener;
import app.xyt.api.XytCache;
import app.xyt.dao.XytDaoSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class XytCacheImpl implements XytCache {

    public XytInfoDao dao;
    public ConcurrentHashMap<String, XytInfo> pathMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Long, XytInfo> ttidMap = new ConcurrentHashMap<>();

    public XytCacheImpl(XytDaoSession daoSession) {
        long curTime = System.currentTimeMillis();
        // A null session leaves dao null and both maps empty.
        if (daoSession == null) {
            return;
        }

        dao = daoSession.getInfoDao();

        List<XytInfo> infoList = dao.queryBuilder().list();
        List<XytInfo> deleteList = new ArrayList<>();
        for (XytInfo xytInfo : infoList) {
            // Non-Local rows are kept only while their file exists on disk. Local rows skip the
            // disk check.
            if (xytInfo.fromType != FromType.Local.value() && !(new File(xytInfo.getFilePath())).exists()) {
                deleteList.add(xytInfo);
                continue;
            }
            ttidMap.put(xytInfo.ttidLong, xytInfo);
            // The first row read for a path wins. Later rows with that path are deleted from the
            // table, though ttidMap already holds them.
            if (!pathMap.containsKey(xytInfo.filePath)) {
                pathMap.put(xytInfo.filePath, xytInfo);
            } else {
                //filePath conflict
                deleteList.add(xytInfo);
            }
        }

        dao.deleteInTx(deleteList);

        MigrationListener.log("--->XytDB-->CacheMap=" + pathMap.size() + ",QueryMap=" + ttidMap.size() + ",deleteList=" + deleteList.size() + ",cost=" + (System.currentTimeMillis() - curTime) + "");
    }

    @Override
    public HashMap<Long, XytInfo> getAll() {
        // Returns a copy, so changes made by callers don't reach the cache.
        return new HashMap<>(ttidMap);
    }

    @Override
    public XytInfo findByTtid(long ttidLong) {
        return ttidMap.get(ttidLong);
    }

    @Override
    public XytInfo findByPath(String filePath) {
        return pathMap.get(filePath);
    }

    @Override
    public void remove(List<XytInfo> list) {
        List<XytInfo> deleteList = new ArrayList<>();
        for (XytInfo xytInfo : list) {
            ttidMap.remove(xytInfo.ttidLong);
            pathMap.remove(xytInfo.filePath);
            // Rows without a database id were never stored, so they are only taken out of the
            // maps.
            if (xytInfo.getId() != null) {
                deleteList.add(xytInfo);
            }
        }
        dao.deleteInTx(deleteList);
    }

    @Override
    public void insert(List<XytInfo> list) {
        long curTime = System.currentTimeMillis();
        ArrayList<XytInfo> inserted = new ArrayList<>();
        for (XytInfo xytInfo : list) {
            ttidMap.put(xytInfo.ttidLong, xytInfo);
            // A record whose path is already cached still replaces its ttid entry, but it is not
            // inserted into the table.
            if (!pathMap.containsKey(xytInfo.filePath)) {
                pathMap.put(xytInfo.filePath, xytInfo);
                inserted.add(xytInfo);
            }
        }
        dao.insertInTx(inserted);
        MigrationListener.log("--->XytDB-->query xytList.size=" + list.size() + ",insert.size=" + inserted.size() + ",cost=" + (System.currentTimeMillis() - curTime) + "");
    }

}
