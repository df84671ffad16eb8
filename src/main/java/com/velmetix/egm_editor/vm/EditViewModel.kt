/*
 * Subscribes to two event streams when the view model is created. One pauses the open workspace's
 * player on home events. The other watches the operate queue and shows a success toast for a
 * finished split, a non-silent delete or a rebuilt transition. Both subscriptions are added to the
 * inherited disposables.
 */
package com.velmetix.egm_editor.vm

import app.base.ToastUtils
import app.engine.effect.ClipDeleteOperate
import app.engine.effect.ClipSplitOperate
import app.engine.effect.TransitionOperate
import app.engine.service.OperateWorker
import app.ui.fragment.BaseViewModel
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi
import com.welvilio.veffecto.base.service.common.SystemEventService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.Utils
import editor.project.WorkSpaceManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditViewModel : BaseViewModel() {
    /**
     * Looked up once from ServiceManager; the !! makes construction throw if no OperateWorker is
     * registered.
     */
    private val editOperateService = ServiceManager.get(
        OperateWorker::class.java
    )!!
    private val systemEventService: SystemEventService =
        ServiceManager.get(SystemEventService::class.java)!!

    /**
     * Assigned from outside; requireFakeLayerApi throws if it is called before a value is set.
     */
    var fakeLayerApi: IFakeLayerApi? = null
    fun requireFakeLayerApi() = fakeLayerApi!!



    init {
        // Pause the player when a home event arrives
        val homeEventDisposable = systemEventService.observeHomeEvents().subscribe {
            // With no open workspace the home event is ignored.
            if (WorkSpaceManager.workSpace != null) {
                WorkSpaceManager.workSpace!!.playerAPI.control.pause()

            }
        }
        // Adding the subscription to disposables ties it to the inherited disposables collection.
        disposables.add(homeEventDisposable)

        // Toasts are shown on the main thread; off it they are posted there
        val operateDisposable = editOperateService.operateQueue.subscribe {
            // Each operate type toasts only when isApplied is true and isWorking is false; other
            // emissions pass with no toast.
            if (it is ClipSplitOperate && it.isApplied && !it.isWorking) {
                // ToastUtils is called directly on the main thread; from any other thread the call
                // is posted to Dispatchers.Main through GlobalScope.
                if (Utils.isMainThread()) {
                    ToastUtils.showToast("Split successfully")

                } else
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast("Split successfully")

                    }
            } else if (it is ClipDeleteOperate && it.isApplied && !it.isWorking) {
                // Silent deletes show no toast.
                if (!it.isSilent) {
                    if (Utils.isMainThread()) {
                        ToastUtils.showToast("Delete successfully")

                    } else
                        GlobalScope.launch(Dispatchers.Main) {
                            ToastUtils.showToast("Delete successfully")

                        }
                }
            } else if (it is TransitionOperate && it.isApplied && !it.isWorking && it.isRebuild) {
                if (Utils.isMainThread()) {
                    ToastUtils.showToast("Copy successfully")

                } else
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast("Copy successfully")

                    }
            }
        }
        disposables.add(operateDisposable)
    }
}
