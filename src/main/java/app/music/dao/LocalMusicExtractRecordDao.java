/*
 * Declares storage for LocalMusicExtractRecordDB rows: varargs insert, lookup and deletion by a
 * refresh-day string, and clearing all.
 */
package app.music.dao;

import com.velmetix.egm_editor.tab.music.bean.LocalMusicExtractRecordDB;

import java.util.List;

public interface LocalMusicExtractRecordDao {

    void insert(LocalMusicExtractRecordDB... localMusicDB);

    List<LocalMusicExtractRecordDB> getByRefreshDay(String refreshDay);

    void deleteByRefreshDay(String refreshDay);

    void deleteAll();

}
