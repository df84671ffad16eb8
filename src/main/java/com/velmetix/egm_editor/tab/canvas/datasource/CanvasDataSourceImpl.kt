/*
 * Supplies the canvas background options as lists of beans: solid colors, downloadable pattern
 * templates and frame aspect ratios. Colors and frames are fixed lists built when called or
 * subscribed to. Patterns come from the template merger's callback, which is wrapped in an Rx
 * Single, flattened into one stream of template infos and mapped to PatternBean. getDownloadTo is
 * shared by the pattern pipeline and callers, so a pattern counts as downloaded exactly when the
 * file it names already exists. The class implements CanvasDataSource and is registered for it
 * through ServiceAnno.
 */
package com.velmetix.egm_editor.tab.canvas.datasource

import android.accounts.NetworkErrorException
import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.Keep
import app.canvas.board.datasource.CanvasDataSource
import app.legacy.base.vip.VipService
import app.template.TemplateManager
import app.template.xyt.XytFacade
import app.theme.ServiceLocator
import com.velmetix.egm_editor.R
import com.velmetix.egm_editor.tab.canvas.bean.ColorBean
import com.velmetix.egm_editor.tab.canvas.bean.FrameBean
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean
import com.dordeno.jallarix.templatex.TemplateModel
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo
import com.dordeno.jallarix.templatex.editor.TemplateListener
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

@Keep
@ServiceAnno(value = [CanvasDataSource::class])
class CanvasDataSourceImpl : CanvasDataSource {
    /**
     * Builds the same list as getColor, but as a suspending call run on Dispatchers.IO instead of
     * a Single, so the two builders must be edited together to stay identical.
     */
    suspend fun color1(): List<ColorBean> = withContext(Dispatchers.IO) {
        // Billing state is read on each call, so the first entry reflects the user's current pro
        // status rather than a cached one.
        val proUser = ServiceLocator.getBillingService().isPro()
        val noneColor = CanvasDataSource.noneColor()
        // The four fixed entries always come first in this order: none, blur, black, white. Only
        // the blur entry has 1 as its second argument and 50 as its fourth.
        listOf(
            ColorBean(
                R.drawable.edit_canvas_board_color_none,
                0,
                if (proUser) CanvasDataSource.proNoneColor() else noneColor,
                0,
                false
            ),
            ColorBean(
                R.drawable.edit_canvas_board_color_blur,
                1,
                0,
                50,
                false
            ),
            ColorBean(0, 0, Color.BLACK, 0, false),
            ColorBean(
                R.drawable.edit_canvas_board_color_white,
                0,
                Color.WHITE,
                0,
                false
            )
        ).let(::ArrayList).apply {
            // Common colors follow the fixed four with the last flag false. Free colors come after
            // them with the flag true, so with 4 fixed and N common colors the first free color
            // sits at index 4 + N.
            addAll(CanvasDataSource.commonColors().map { ColorBean(0, 0, it, 0, false) })
            addAll(CanvasDataSource.freeColors().map { ColorBean(0, 0, it, 0, true) })
        }
    }

    /**
     * fromCallable defers building the list until subscription, on whatever scheduler the
     * subscriber picks, so the pro check reflects the state at that moment.
     */
    override fun getColor(): Single<List<ColorBean>> {
        return Single.fromCallable {
            val proUser = ServiceLocator.getBillingService().isPro()
            val noneColor = CanvasDataSource.noneColor()
            listOf(
                ColorBean(
                    R.drawable.edit_canvas_board_color_none,
                    0,
                    if (proUser) CanvasDataSource.proNoneColor() else noneColor,
                    0,
                    false
                ),
                ColorBean(
                    R.drawable.edit_canvas_board_color_blur,
                    1,
                    0,
                    50,
                    false
                ),
                ColorBean(0, 0, Color.BLACK, 0, false),
                ColorBean(
                    R.drawable.edit_canvas_board_color_white,
                    0,
                    Color.WHITE,
                    0,
                    false
                )
            ).let(::ArrayList).apply {
                addAll(CanvasDataSource.commonColors().map { ColorBean(0, 0, it, 0, false) })
                addAll(CanvasDataSource.freeColors().map { ColorBean(0, 0, it, 0, true) })
            }
        }
    }

    override fun pattern(): Single<List<PatternBean>> {
        // Adapts the callback API to a Single that emits the nested map once: an outer map of
        // inner maps keyed by String, with QETemplateInfo values.
        return Single.create<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>> { emitter ->
            if (emitter.isDisposed) return@create
            TemplateManager.getMerger().getMergeDetail(
                TemplateModel.BACKGROUND,
                object : TemplateListener<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>> {
                    override fun onResult(
                        resultType: TemplateListener.ResultType,
                        data: LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>
                    ) {
                        // The disposed checks stop a late callback from emitting into a subscriber
                        // that has already gone away.
                        if (emitter.isDisposed) return
                        emitter.onSuccess(data)
                    }

                    override fun onError(code: Int, msg: String) {
                        if (emitter.isDisposed) return
                        // Every error code and message is turned into a bare
                        // NetworkErrorException, so callers cannot tell the failures apart.
                        emitter.onError(NetworkErrorException())

                    }

                })
        }.flatMapObservable { Observable.fromIterable(it.values) }
            .flatMap { Observable.fromIterable(it.values) }
            .map {
                // Looked up for each template rather than once per stream, and requiredGet is
                // called for every item.
                val vipService = ServiceManager.requiredGet(VipService::class.java)
                // Each bean starts as STATE_PRE_DOWNLOAD with no local file. The hex template code
                // is converted three times, for the VIP check, the id and the unlock check.
                PatternBean(
                    it.templateCode,
                    0,
                    it.showImg,
                    it.downUrl,
                    null,
                    vipService.isVipTemplate(XytFacade.ttidHexToLong(it.templateCode)),
                    false,
                    XytFacade.ttidHexToLong(it.templateCode),
                    vipService.isTemplateUnlocked(XytFacade.ttidHexToLong(it.templateCode)),
                    PatternBean.DownloadState.STATE_PRE_DOWNLOAD
                )
            }
            .filter {
                // Drops templates with a null or empty download URL, which is what makes the !! in
                // the following doOnNext hold.
                if (TextUtils.isEmpty(it.downloadUrl)) return@filter false
                return@filter true
            }.doOnNext {
                // A file already present at the derived path marks the pattern as downloaded and
                // attaches that file, so nothing is fetched again.
                val file = getDownloadTo(it.downloadUrl!!)
                if (file.exists()) {
                    it.localFile = file
                    it.downloadState = PatternBean.DownloadState.STATE_DOWNLOAD_COMPLETE
                }
            }.toList()
    }

    /**
     * Keeps only the text after the last '/', so "a/b/c.zip" maps to "c.zip" in downloadDir. Text
     * without a slash is used whole, a query string is kept, and a URL ending in '/' gives an
     * empty name.
     */
    override fun getDownloadTo(downloadUrl: String): File {
        var prefix = downloadUrl;
        val slashIndex = prefix.lastIndexOf('/')
        if (slashIndex > -1) {
            prefix = prefix.substring(slashIndex + 1)
        }
        return File(CanvasDataSource.downloadDir(), prefix)
    }

    /**
     * Returns seven frames. The first is NONE with ratio 0. The rest are NORMAL, and each ratio is
     * the label's first number over its second, so 9:16 gives 0.5625. The 6.1" entry uses 9/19.5,
     * about 0.4615, and the 4:3 entry has 0 as its drawable.
     */
    override fun getFrame(): Single<List<FrameBean>> {
        return Single.fromCallable {
            listOf(
                FrameBean(
                    FrameBean.Type.NONE,
                    R.drawable.edit_canvas_board_frame_none,
                    0F,
                    "Original",
                    false
                ),
                FrameBean(
                    FrameBean.Type.NORMAL,
                    R.drawable.edit_canvas_board_frame_1_1,
                    1F,
                    "1:1",
                    false
                )
                ,
                FrameBean(
                    FrameBean.Type.NORMAL,
                    R.drawable.edit_canvas_board_frame_9_16,
                    9 / 16F,
                    "9:16",
                    false
                )
                ,
                FrameBean(
                    FrameBean.Type.NORMAL,
                    R.drawable.edit_canvas_board_frame_4_5,
                    4 / 5F,
                    "4:5",
                    false
                )
                , FrameBean(
                    FrameBean.Type.NORMAL,
                    R.drawable.edit_canvas_board_frame_16_9,
                    16 / 9F,
                    "16:9",
                    false
                )
                , FrameBean(
                    FrameBean.Type.NORMAL,
                    R.drawable.edit_canvas_board_frame_9_19p5,
                    9 / 19.5F,
                    "6.1\"",
                    false
                )
                , FrameBean(
                    FrameBean.Type.NORMAL,
                    0,
                    4 / 3F,
                    "4:3",
                    false
                ),
            )
        }
    }
}
