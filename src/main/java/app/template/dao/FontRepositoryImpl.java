/*
 * Implements font storage on a greenDAO data-access object taken from the session given to the
 * constructor. Lookups query by the ttid property and take the first match. Writes are upserts:
 * they look up an existing row by ttid and, if there is one, copy the incoming fields onto it
 * before writing it back. saveAll first collapses its input to one entry per ttid, then runs that
 * same upsert for each entry.
 */
package app.template.dao;

import org.greenrobot.greendao.query.QueryBuilder;

import com.dordeno.mobile.templatex.db.FontInfoDao;
import com.dordeno.jallarix.templatex.db.entity.FontInfo;

import template.db.TemplateDaoSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字体表操作实现
 */

public class FontRepositoryImpl implements FontRepository {

    public FontInfoDao dao;

    public FontRepositoryImpl(TemplateDaoSession daoSession) {
        dao = daoSession.getFontInfoDao();
    }

    /**
     * Returns the first row whose ttid matches, or null when there is none; any further rows with
     * the same ttid are ignored.
     */
    @Override
    public FontInfo findByTtid(String ttid) {
        QueryBuilder<FontInfo> queryBuilder = dao.queryBuilder();
        queryBuilder.where(FontInfoDao.Properties.Ttid.eq(ttid));
        List<FontInfo> list = queryBuilder.build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<FontInfo> findAll() {
        return dao.loadAll();
    }

    @Override
    public boolean save(FontInfo itemData) {
        // When a row with this ttid exists, the stored instance is updated through copyFontInfo
        // and written back. Its fields that copyFontInfo does not set (anything other than
        // filePath, ttid and fileName) keep their stored values.
        FontInfo fontInfo = findByTtid(itemData.ttid);
        if (fontInfo == null) {
            dao.insertOrReplace(itemData);
        } else {
            copyFontInfo(fontInfo, itemData);
            dao.insertOrReplace(fontInfo);
        }
        return true;
    }

    @Override
    public boolean saveAll(List<FontInfo> fonts) {
        // The first item seen for each ttid is kept and later items with the same ttid are
        // dropped. Because the map is a HashMap, the writes do not follow input order.
        Map<String, FontInfo> m = new HashMap<>();
        for (FontInfo item : fonts) {
            if (!m.containsKey(item.ttid)) {
                m.put(item.ttid, item);
            } else {
                String detailMessage = "duplicate data when replace All id=" + item.ttid;
            }
        }

        for (FontInfo fontInfo : m.values()) {
            if (fontInfo == null) {
                continue;
            }
            FontInfo oldFontInfo = findByTtid(fontInfo.ttid);
            if (oldFontInfo == null) {
                dao.insertOrReplace(fontInfo);
            } else {
                copyFontInfo(oldFontInfo, fontInfo);
                dao.insertOrReplace(oldFontInfo);
            }
        }
        return true;
    }

    public final void copyFontInfo(FontInfo oldData, FontInfo newData) {
        oldData.filePath = newData.filePath;
        oldData.ttid = newData.ttid;
        oldData.fileName = newData.fileName;
    }
}
