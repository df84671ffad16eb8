package com.velmetix.egm_home.draft

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.AppEventLogger
import app.base.ThrottledClickListener
import app.draft.adapter.DraftAdapter
import app.draft.dialog.DraftChooseDialog
import app.draft.dialog.DraftClearDialog
import app.project.store.ClipDbManager
import app.ui.fragment.BaseFragment
import app.ui.fragment.BaseViewModel
import com.dordeno.mobile.engine.project.db.entity.QEDBProject
import com.velmetix.egm_biz_router.EditorIntentInfo
import com.velmetix.egm_home.ProjectListMapper
import com.velmetix.egm_home.ProjectSnapshotCallable
import com.velmetix.egm_home.R
import com.velmetix.export.ExportIntentParams
import com.xiaojinzi.component.impl.Router
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The drafts page of the home screen: the stored projects, newest first. A tap opens one in the
 * editor; its menu edits it, exports it to the album or shares the export to an app (through the
 * export page) or deletes it; "Clear" deletes them all. Each delete is confirmed first.
 */
class DraftFragment : BaseFragment<BaseViewModel>(R.layout.home_layout_fragment_draft) {

    private lateinit var adapter: DraftAdapter

    override fun onViewReady() {
        super.onViewReady()
        adapter = DraftAdapter(requireContext())
        adapter.setActionListener(object : DraftAdapter.OnItemActionListener {
            override fun onItemClick(item: QEDBProject) {
                openEditor(item)
            }

            override fun onEditClick(item: QEDBProject, position: Int) {
                showActions(item)
            }

            override fun onDeleteClick(item: QEDBProject, position: Int) {
                confirmDelete(listOf(item), DELETE_ONE)
            }
        })
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        requireView().findViewById<View>(R.id.layoutClear)!!.setOnClickListener(ThrottledClickListener {
            confirmDelete(ArrayList(adapter.items), CLEAR_ALL)
        })
    }

    override fun onResume() {
        super.onResume()
        loadDrafts()
    }

    /** Reads the stored projects off the main thread and shows them. */
    fun loadDrafts() {
        Single.fromCallable(ProjectSnapshotCallable)
            .map(ProjectListMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { show(emptyList()) }, onSuccess = { show(it) })
            .addTo(disposables)
    }

    private fun show(projects: List<QEDBProject>) {
        adapter.setItems(projects.sortedByDescending { it.modify_time ?: "" })
        adapter.notifyDataSetChanged()
        val none = projects.isEmpty()
        requireView().findViewById<View>(R.id.layoutEmpty)!!.visibility = if (none) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.layoutClear)!!.visibility = if (none) View.GONE else View.VISIBLE
    }

    private fun openEditor(project: QEDBProject) {
        val info = EditorIntentInfo()
        info.prjUrl = project.prj_url
        Router.with(this)
            .hostAndPath("editor/videoEditor")
            .putParcelable(EditorIntentInfo.EXTRA_EDIT_INTENT_DATA, info)
            .forward()
    }

    /**
     * Exports the project on the export page (editor/export), which saves the file to the album;
     * a share type (the sheet's) then hands it to that app. Not from the editor: the page closes home.
     */
    private fun export(project: QEDBProject, shareType: Int) {
        val params = ExportIntentParams()
        params.projectUrl = project.prj_url
        params.from = "EXPORT_FROM_DRAFT"
        Router.with(this)
            .hostAndPath("editor/export")
            .putSerializable("EXPORT_INTENT_PARAMS", params)
            .putInt("shareType", shareType)
            .forward()
    }

    private fun showActions(project: QEDBProject) {
        val dialog = DraftChooseDialog(requireContext())
        dialog.setListener(object : DraftChooseDialog.OnChooseListener {
            override fun onShare(type: Int) {
                dialog.dismiss()
                export(project, type)
            }

            override fun onEdit() {
                openEditor(project)
            }

            override fun onSave() {
                dialog.dismiss()
                export(project, 0)
            }

            override fun onDelete() {
                confirmDelete(listOf(project), DELETE_ONE)
            }
        })
        dialog.show()
    }

    private fun confirmDelete(projects: List<QEDBProject>, type: Int) {
        if (projects.isEmpty()) {
            return
        }
        val dialog = DraftClearDialog(requireContext(), type)
        dialog.setListener(object : DraftClearDialog.OnClearListener {
            override fun onClear() {
                if (type == CLEAR_ALL) {
                    AppEventLogger.logDraftClear("clear", projects.size)
                }
                delete(projects)
            }

            override fun onCancel() {
                if (type == CLEAR_ALL) {
                    AppEventLogger.logDraftClear("cancel", projects.size)
                }
            }
        })
        dialog.show()
    }

    /** Removes each project's row, its clips' rows and its folder, then shows what is left. */
    private fun delete(projects: List<QEDBProject>) {
        Completable.fromAction {
            val db = ClipDbManager.getInstance()
            for (project in projects) {
                val id = project._id ?: continue
                db.getClipDao().findByClipId(id).forEach { clip -> db.getClipDao().delete(clip) }
                db.getProjectDao().deleteById(id)
                project.prj_url?.let { File(it).parentFile?.deleteRecursively() }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { loadDrafts() }, onComplete = { loadDrafts() })
            .addTo(disposables)
    }

    companion object {
        /** DraftClearDialog's wording for one draft; any other type asks to clear them all. */
        const val DELETE_ONE = 2
        const val CLEAR_ALL = 1
    }
}
