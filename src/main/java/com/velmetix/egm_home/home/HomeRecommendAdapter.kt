/*
 * Feeds a RecyclerView from a mixed list, where each BannerConfig.Item becomes a material card and
 * any other element becomes a row of three banner tiles. setData replaces the list,
 * getItemViewType picks the row type per position, and onCreateViewHolder and onBindViewHolder
 * branch on that type. Card binding sizes the image and a Lottie placeholder to one shared width,
 * loads the image with Glide, and logs a show event and sets a tag label from the item's
 * eventContent JSON. Tapping a card calls openMaterialDetail, which logs click events and routes
 * to the material detail screen with every item in the list.
 */
package com.velmetix.egm_home.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.velmetix.egm_home.R
import com.velmetix.egm_home.home.view.HomeRecommendView
import com.velmetix.egm_home.module.material2.domain.MaterialDetailUseCaseImpl2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView
import com.dordeno.mobile.platform.support.api.model.BannerConfig
import com.xiaojinzi.component.impl.Router
import home.banner.BannerViewModel
import app.analytics.event.AppEventLogger
import app.country.MigrationStatusReporter
import app.util2.ScreenUtils
import view.click.ViewClicks
import org.json.JSONObject

class HomeRecommendAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There are only two view types: getItemViewType maps a BannerConfig.Item to 0 and every other
     * element to 1.
     */
    companion object {
        const val VIEW_TYPE_BANNER = 1
        const val VIEW_TYPE_ITEM = 0
    }

    /**
     *  设置类别
     */
    var recommendType = HomeRecommendView.RecommendType.TYPE_FILTER
    /**
     * setData assigns the caller's list as is, without copying it.
     */
    private var items: List<Any> = emptyList()
    /**
     * The context is cast to FragmentActivity when the adapter is built, so constructing it with
     * any other kind of Context throws a ClassCastException.
     */
    private val homeViewModel by (context as FragmentActivity).viewModels<BannerViewModel>()
    private var itemWidth = 0

    /**
     * The card width is half of what is left after 16dp on each side and 14dp between the columns.
     * At density 3 on a 1080px screen this gives (1080 - 96 - 42) / 2 = 471px.
     */
    init {
        itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPixels(16f) * 2 -
                ScreenUtils.dpToPixels(14.toFloat())).div(2).toInt()
    }

    //跳转详情页
    fun openMaterialDetail(position: Int, isDrag: Boolean) {
        // Any exception is swallowed, such as eventContent without a "ttid" string or a "type"
        // int. In that case nothing is logged and no navigation happens.
        try {
            context?.let {ctx ->
                if (items[position] !is BannerConfig.Item) {
                    return
                }
                val data = items[position] as BannerConfig.Item
                // A null or empty eventContent skips both the logging and the navigation.
                if (!TextUtils.isEmpty(data.eventContent)) {
                    val jsonObject = JSONObject(data.eventContent)
                    val ttid = jsonObject.getString("ttid")
                    val type = jsonObject.getInt("type")

                    // eventCode 123 always logs its own fixed label whatever the type is.
                    // Otherwise types 8, 2, 3 and 6 each map to a label, and any other type logs
                    // an empty string.
                    if (data.eventCode == 123) {
                        AppEventLogger.logHomeMaterialClick(ttid, data.configTitle, "扣像滤镜")
                    } else {
                        val typeTitle = when (type) {
                            8 -> "贴纸"
                            2 -> "滤镜"
                            3 -> "字幕"
                            6 -> "特效"
                            else -> ""
                        }
                        AppEventLogger.logHomeMaterialClick(ttid, data.configTitle, typeTitle)
                    }

                    AppEventLogger.logHomeIntentClick("material")

                    // The list is wrapped in an ArrayList so it can go through putSerializable,
                    // and banner elements are dropped from it.
                    val redirectList = ArrayList(items.filter {
                        it is BannerConfig.Item
                    })
                    Router.with(ctx).hostAndPath("home/materialDetail2")
                        .putSerializable("data", redirectList)
                        .putInt("into_type", if (isDrag) MaterialDetailUseCaseImpl2.IntoType.typeDrag else MaterialDetailUseCaseImpl2.IntoType.typeClick)
                        .putInt("position", position - 1)
                        .forward()
                }
            }
        } catch (e: Exception) {

        }
    }

    //设置数据
    fun setData(data: MutableList<Any>) {
        items = data
        // Every visible row is rebound, and no per-item change events are sent.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a BannerConfig.Item, including unrelated types, is rendered as a
        // banner row.
        return if (items[position] is BannerConfig.Item) {
            VIEW_TYPE_ITEM
        } else {
            VIEW_TYPE_BANNER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_BANNER) {
            //bannerView
            val view = LayoutInflater.from(parent.context).inflate(R.layout.home_layout_banner, null, false)
            return BannerViewHolder(view)
        } else {
            //item
            val view = LayoutInflater.from(parent.context).inflate(R.layout.home_layout_recommend_item, null, false)
                .apply {
                    // Children are clipped to the root view's outline, so content cannot draw past
                    // the shape its background defines.
                    clipToOutline = true
                }
            return ItemViewHolder(view)
        }
    }

    /**
     * Each view is looked up once when the holder is created. If the layout lacks one of these
     * ids, the !! makes creation fail with a NullPointerException.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: DynamicLoadingImageView = itemView.findViewById(R.id.imageView)!!
        var lottieView: LottieAnimationView = itemView.findViewById(R.id.lottieView)!!
        var titleView: TextView = itemView.findViewById(R.id.tvTitle)!!
        val tagView: TextView = itemView.findViewById(R.id.tvTag)!!
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        var layoutItem1: RelativeLayout = itemView.findViewById(R.id.layoutItem1)!!
        var layoutItem2: RelativeLayout = itemView.findViewById(R.id.layoutItem2)!!
        var layoutItem3: RelativeLayout = itemView.findViewById(R.id.layoutItem3)!!

    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_BANNER) {
            //banner
            holder as BannerViewHolder
            holder.layoutItem1.clipToOutline = true
            holder.layoutItem2.clipToOutline = true
            holder.layoutItem3.clipToOutline = true

            // The three tiles share the screen width minus 56dp. At density 3 on a 1080px screen
            // this gives (1080 - 168) / 3 = 304px wide and 304 * 1.1320754 ≈ 344px tall.
            val itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(56)) * 1f / 3f
            val width = itemSize.toInt()
            val height = (itemSize * 1.1320754f).toInt()

            holder.layoutItem1.apply {
                // The params are assigned back to the view so that it asks for a new layout with
                // the new size.
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.width = width
                lp.height = height
                layoutParams = lp
            }

            holder.layoutItem2.apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.width = width
                lp.height = height
                layoutParams = lp
            }

            holder.layoutItem3.apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.width = width
                lp.height = height
                layoutParams = lp
            }

            // Only the second and third tiles log an intent event; the first tile only opens its
            // destination.
            holder.layoutItem1.setOnClickListener {
                MigrationStatusReporter.openFirstBannerItem(context)
            }

            holder.layoutItem2.setOnClickListener {
                MigrationStatusReporter.followTikTok(context)
                AppEventLogger.logHomeIntentClick("follow_tiktok")
            }

            holder.layoutItem3.setOnClickListener {
                MigrationStatusReporter.followInstagram(context)
                AppEventLogger.logHomeIntentClick("follow_ins")
            }
        } else {


            //item
            holder as ItemViewHolder

            // This cast holds because getItemViewType returns VIEW_TYPE_ITEM only for
            // BannerConfig.Item elements.
            val item = items[position] as BannerConfig.Item

            holder.imageView.apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.width = itemWidth
                // The height follows the shared card width. For example, a width of 471px gives a
                // height of 471 * 1.7791411 ≈ 837px.
                lp.height = (itemWidth * 1.7791411f).toInt()
                layoutParams = lp
            }

            // 设置点击监听器
            ViewClicks.bind(object : ViewClicks.ClickCallback<View> {
                override fun onClick(view: View) {
                    //埋点
                    openMaterialDetail(position, false)
                }
            }, holder.imageView)


            // The Lottie view gets the same size as the image, so it covers the card area until
            // ImageLoadListener hides it.
            holder.lottieView.apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.width = itemWidth
                lp.height = (itemWidth * 1.7791411f).toInt()
                layoutParams = lp
            }

            holder.titleView.text = item.configTitle


            try {
                context?.let {
                    // The listener is attached before into(), so it receives the outcome of this
                    // request.
                    val imageRequest = Glide.with(it).load(item.configUrl)

                    // 添加加载监听器
                    imageRequest.addListener(ImageLoadListener(item, holder))

                    imageRequest.into(holder.imageView)
                }


            } catch (e: Exception) {
                // Load errors thrown here are ignored, which leaves the Lottie placeholder
                // showing.
                e.message
            }

            if (items[position] !is BannerConfig.Item) {
                return
            }

            // Show logging and the tag label come from the same eventContent JSON as click
            // logging. A parse failure leaves the tag text empty.
            holder.tagView.text = ""
            try {
                val data = items[position] as BannerConfig.Item
                if (!TextUtils.isEmpty(data.eventContent)) {
                    val jsonObject = JSONObject(data.eventContent)
                    val ttid = jsonObject.getString("ttid")
                    val type = jsonObject.getInt("type")

                    // eventCode 123 sets the "#AI Effect" tag whatever the type is. Type 60 is
                    // labelled here but not in openMaterialDetail, where a click on it logs an
                    // empty label.
                    if (data.eventCode == 123) {
                        AppEventLogger.logHomeMaterialShow(ttid, data.configTitle, "扣像滤镜")

                        holder.tagView.setText("#AI Effect")
                    } else {
                        val typeTitle = when (type) {
                            8 -> {
                                holder.tagView.setText("#Sticker")
                                "贴纸"
                            }
                            2 -> {
                                holder.tagView.setText("#Filter")
                                "滤镜"
                            }
                            3 -> {
                                holder.tagView.setText("#Text")
                                "字幕"
                            }
                            6 -> {
                                holder.tagView.setText("#Effect")
                                "特效"
                            }
                            60 -> {
                                holder.tagView.setText("#AI Effect")
                                "AI滤镜"
                            }
                            else -> ""
                        }
                        AppEventLogger.logHomeMaterialShow(ttid, data.configTitle, typeTitle)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }


    /**
     * 定义了一个内部类 ImageLoadListener，它实现了 Glide 库中的 RequestListener 接口。
    RequestListener 接口用于监控 Glide 图片加载过程中的各种事件
     */
    private class ImageLoadListener(
        private val item: BannerConfig.Item?, private val holder: RecyclerView.ViewHolder?) : RequestListener<Drawable> {

        /**
         * On a successful load the placeholder animation is stopped and the view is removed from
         * layout. Returning false lets Glide still put the drawable into the target.
         */
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            (holder as ItemViewHolder).lottieView.cancelAnimation()
            holder.lottieView.visibility = View.GONE
            return false
        }

        /**
         * On a failed load the Lottie placeholder stays visible. Returning false leaves Glide's
         * own failure handling in place.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            return false
        }
    }


}
