/*
 * Horizontal row of recommendations with two titles and a use button, whose mode comes from
 * setRecommendType. Tapping the button logs a filter or text click depending on that mode and
 * notes whether both storage permissions were already granted. It then requests read and write
 * storage access: on error it shows a permission dialog and logs a refusal, and otherwise it
 * notifies the placeholder service and routes to the gallery in edit mode. Changing the mode
 * through setRecommendType rather than assigning type keeps the adapter's recommendType in step
 * with the view.
 */
package com.velmetix.egm_home.home.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.AppEventLogger
import app.base.ThrottledClickListener
import app.base.dialog.PermissionDialog
import app.country.requestPermissions
import app.notify.PlaceHolderNotifier
import app.util.DensityUtils
import app.gallery.GalleryModes
import com.velmetix.egm_biz_router.EditorIntentInfo
import com.velmetix.egm_home.R
import com.velmetix.egm_home.home.HomeRecommendAdapter
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import io.reactivex.rxkotlin.subscribeBy
import android.widget.TextView

class HomeRecommendView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var adapter = HomeRecommendAdapter(context)
    /**
     * Decides which click event the use button logs; defaults to the filter mode.
     */
    var type = RecommendType.TYPE_FILTER

    enum class RecommendType {
        TYPE_FILTER,
        TYPE_TEXT
    }

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.home_layout_home_recommend, this, true)

        // Horizontal layout with scrolling turned off, so the row cannot be dragged sideways.
        val manager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally() = false
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            // Six dp converted to pixels once, when the decoration is created.
            private val spacing = DensityUtils.dpToPxInt(6)

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                    state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // With three items, position 0 gets spacing only on its right, position 1 on both
                // sides and position 2 only on its left, so neighbours sit two spacings apart and
                // the outer edges are flush; a single item takes the first branch.
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = 0
                    outRect.right = spacing
                    outRect.top = 0
                    outRect.bottom = 0
                } else if (position < adapter.itemCount - 1) {
                    outRect.left = spacing
                    outRect.right = spacing
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    outRect.left = spacing
                    outRect.right = 0
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }

        })

        // Throttled so quick repeated taps do not start several permission requests or
        // navigations.
        findViewById<TextView>(R.id.tvUse)!!.setOnClickListener(ThrottledClickListener {
            if (type == RecommendType.TYPE_FILTER) {
                AppEventLogger.logHomeIntentClick("filter_use")
            } else {
                AppEventLogger.logHomeIntentClick("text_use")
            }
            // True only when both storage permissions are held before the request is made.
            val permission = listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
            // The first lambda runs when the request ends in an error, treated here as the user
            // refusing.
            getStoragePermission().subscribeBy({
                PermissionDialog(context, null).show()
                AppEventLogger.logHomePermissionClick("homepage", "disagree")
            }) {
                // The notifier may be absent from ServiceManager, in which case the notify call is
                // skipped.
                val placeholderHolder = ServiceManager.get(PlaceHolderNotifier::class.java)
                placeholderHolder?.notifyChanged()
                // A default-constructed EditorIntentInfo is forwarded to the gallery together with
                // the edit mode.
                val editorIntentInfo = EditorIntentInfo()
                Router.with(context)
                        .hostAndPath("gallery/main")
                        .putParcelable("editIntentData", editorIntentInfo)
                        .putInt("gallery_mode_key", GalleryModes.MODE_EDIT)
                        .forward()
                // Consent is only logged when the permissions were not granted beforehand
                if (!permission) {
                    AppEventLogger.logHomePermissionClick("homepage", "agree")
                }
            }
        })
    }

    /**
     * Updates the view's type and the adapter's recommendType together.
     */
    fun setRecommendType(reType: RecommendType) {
        type = reType
        adapter.recommendType = type
    }

    /**
     * The third string becomes the label of the use button.
     */
    fun setTitle(title1: String, title2: String, title3: String) {
        findViewById<TextView>(R.id.tvTitle1)!!.text = title1
        findViewById<TextView>(R.id.tvTitle2)!!.text = title2
        findViewById<TextView>(R.id.tvUse)!!.text = title3
    }

    /**
     * Requires the view's context to be a FragmentActivity; the cast throws for any other context.
     */
    private fun getStoragePermission() = requestPermissions(context as FragmentActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

}
