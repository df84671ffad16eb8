/*
 * Upserts music records keyed by local path: subclasses supply lookup, insert and update, and
 * syncAll picks one of them per item in list order.
 */
package app.music.dao

import com.velmetix.egm_editor.tab.music.bean.MusicDB1

abstract class MusicLocalSync {
    open fun syncAll(list: List<MusicDB1>) {
        list.forEach {
            val dbRecord = this.findByLocalPath(it.localPath)
            if(dbRecord == null){
                insertMusic(it)
            }else{
                // keep the stored row id so the existing record is replaced
                updateMusic(it.copy(_id = dbRecord._id))
            }
        }
    }

    /**
     * A null result makes syncAll insert instead of update.
     */
    abstract fun findByLocalPath(localPath: String): MusicDB1?

    abstract fun insertMusic(music: MusicDB1)

    abstract fun updateMusic(music: MusicDB1)
}
