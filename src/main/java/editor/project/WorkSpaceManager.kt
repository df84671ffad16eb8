/*
 * Holds the single current workspace and turns each change into destroy and init events. These
 * events unbind and bind a PlaybackSeekService. Replacing a workspace emits destroy for the old
 * one before init for the new one, and clearing emits only destroy. The subscriptions are created
 * in the init block, when the object is first accessed.
 */
package editor.project

import app.engine.service.WorkSpaceBinder
import app.edit.service.impl.PlaybackSeekService
import app.util2.disposeOnExit
import com.dordeno.mobile.engine.project.IQEWorkSpace
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import kotlin.properties.Delegates

object WorkSpaceManager {

    /**
     * store 在 workSpace 初始化和销毁时同步处理相关数据
     */
    val store: WorkSpaceBinder = PlaybackSeekService()

    /**
     * PublishSubject does not replay past items, so a subscriber added later misses earlier
     * changes.
     */
    private val initSubject = PublishSubject.create<IQEWorkSpace>()
    private val destroySubject = PublishSubject.create<IQEWorkSpace>()

    /**
     * 在workSpace 更新时会产出对应的初始化和销毁事件
     */
    val initObservable: Observable<IQEWorkSpace> get() = initSubject

    val destroyObservable: Observable<IQEWorkSpace> get() = destroySubject

    /**
     * The callback runs after each assignment and does not compare old with new. Setting A, then
     * B, then B again emits init(A), then destroy(A) and init(B), then destroy(B) and init(B).
     */
    private var iQEWorkSpace by Delegates.observable<IQEWorkSpace?>(null
    ) { _, old, new ->
        if (new == null) {
            //初始化时，workSpace也是null
            if (old != null) {
                //这里只需要发送销毁事件
                destroySubject.onNext(old)
            }
        } else if (old == null) {
            //这里只需要发送初始化事件
            initSubject.onNext(new)
        } else {
            //这里需要将两个都发送
            destroySubject.onNext(old)
            initSubject.onNext(new)
        }
    }


    val workSpace: IQEWorkSpace? get() = iQEWorkSpace


    init {
        //当workSpace初始化时，同步初始化相关依赖的服务
        initObservable.subscribe(InitConsumer).disposeOnExit()
        //当workSpace需要同步销毁的数据
        destroyObservable.subscribe(DestroyConsumer).disposeOnExit()
    }


    object InitConsumer : Consumer<IQEWorkSpace> {
        override fun accept(workSpace: IQEWorkSpace) {
            store.bind(workSpace)
        }
    }

    object DestroyConsumer : Consumer<IQEWorkSpace> {
        override fun accept(workSpace: IQEWorkSpace) {
            store.unbind(workSpace)
        }
    }


    fun clearWorkSpace() {
        setWorkSpace(null)
    }

    /**
     * store.bind and store.unbind run synchronously, on the thread that calls this.
     */
    fun updateWorkSpace(iqeWorkSpace: IQEWorkSpace) {
        setWorkSpace(iqeWorkSpace)
    }

    /**
     * All bind and unbind callbacks finish inside this assignment, before it returns.
     */
    private fun setWorkSpace(new: IQEWorkSpace?) {
        iQEWorkSpace = new
    }

}
