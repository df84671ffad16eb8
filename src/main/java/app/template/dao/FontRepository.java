/*
 * Declares storage for font records: lookup by ttid, listing all rows, and single or bulk upsert
 * keyed by ttid.
 */
package app.template.dao;

import com.dordeno.jallarix.templatex.db.entity.FontInfo;

import java.util.List;

public interface FontRepository {
    FontInfo findByTtid(String ttid);

    List<FontInfo> findAll();

    boolean save(FontInfo itemData);

    boolean saveAll(List<FontInfo> fonts);
}
