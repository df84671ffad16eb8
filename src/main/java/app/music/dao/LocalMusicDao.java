/*
 * Declares storage operations for LocalMusicDB rows: varargs insert, single delete, offset paging,
 * counting, full listing and a reactive count stream.
 */
package app.music.dao;

import com.velmetix.egm_editor.tab.music.bean.LocalMusicDB;

import io.reactivex.Observable;

import java.util.List;

public interface LocalMusicDao {

    void insert(LocalMusicDB... localMusicDB);

    void delete(LocalMusicDB localMusicDB);


    List<LocalMusicDB> getPage(int offset, int pageSize);

    int count();

    List<LocalMusicDB> getAll();


    Observable<Integer> observeCount();
}
