/*
 * Data-access contract: insert one common row, or find rows by key.
 */
package app.theme;

import com.welvilio.veffecto.base.service.common.DbCommonPO;

import java.util.List;

public interface DbCommonDao {

    void insert(DbCommonPO po);

    List<DbCommonPO> findByKey(String key);
}
