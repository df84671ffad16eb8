/*
 * Declares storage for individual template records: lookup by template code, listing by group
 * code, merging a batch, replacing one template or a whole group, and clearing all.
 */
package app.template.dao;

import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import java.util.List;

public interface TemplateInfoRepository {

    QETemplateInfo findByTemplateCode(String templateCode);

    void clearAll();

    List<QETemplateInfo> queryByGroupCode(String groupCode);

    boolean mergeAll(List<QETemplateInfo> items);

    boolean replaceByTemplateCode(String templateCode, QETemplateInfo item);

    boolean replaceByGroupCode(String groupCode, List<QETemplateInfo> items);
}
