/*
 * Declares storage for VIP template records: lookup by file path or numeric id, listing all, and
 * upsert by id.
 */
package app.template.dao;

import com.dordeno.jallarix.templatex.db.entity.VipTemplateInfo;

import java.util.List;

public interface VipTemplateRepository {
    VipTemplateInfo findByFilePath(String filePath);

    List<VipTemplateInfo> findAll();

    VipTemplateInfo findById(long id);

    boolean save(VipTemplateInfo item);
}
