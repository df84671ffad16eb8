/*
 * Shows a prompt asking the user to follow one of two social accounts, picked by the "lockType"
 * extra, and returns a boolean "data" result saying whether the user seems to have followed.
 * onCreate reads the extras and logs a show event. It sets a default false result, wires the
 * follow and close buttons, and fills the views through bindLockContent. A follow click stores the
 * click time and opens the profile link in another app. When this screen comes back to the
 * foreground, onResume turns the time spent away into the result and finishes.
 */
package com.velmetix.egm_editor.dialog.focusLock

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import com.velmetix.egm_editor.R
import app.databinding.FocusLockBinding
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.analytics.AnalyticsRecorder
import app.ui.fragment.BaseViewModel

import com.bumptech.glide.Glide

@RouterAnno(
    hostAndPath = "editor/faceLock",
)
class FocusLockAct : BaseActivity<BaseViewModel>() {

    val viewBinding by lazy { FocusLockBinding.inflate(layoutInflater) }

    companion object {
        @JvmField
        val TIKTOK_IMAGE_URL =
            "https://images.example/focus_lock/tiktok.webp"
        @JvmField
        val INS_IMAGE_URL =
            "https://images.example/focus_lock/instagram.webp"
    }

    /**
     * Set only after startActivity returns without throwing, so a failed launch never lets
     * onResume close the screen.
     */
    private var hasVisitedLink = false
    /**
     * Time of the last follow click; onResume measures the time spent away from this value.
     */
    private var clickTime: Long = 0L

    // 1115: TikTok, 1116: Instagram
    private var lockType: Int = 1115
    /**
     * Passed unchanged to every analytics call and may be null when the extra is missing.
     */
    private var ttid: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.layoutImage.clipToOutline = true

        // A value other than 1115 or 1116 leaves the title, image and follow action unset, and a
        // close click is logged with an empty platform.
        lockType = intent.getIntExtra("lockType", 1115)
        ttid = intent.getStringExtra("ttid")

        when (lockType) {
            1115 -> {
                AnalyticsRecorder.recordFollowShow2(ttid, "tiktok")
            }
            1116 -> {
                AnalyticsRecorder.recordFollowShow2(ttid, "ins")
            }
        }

        // Default result, so leaving by the close button or back still returns RESULT_OK with data
        // false; onResume may replace it.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("data", false)
        })

        viewBinding.layoutFollow.setOnClickListener {
            // Taken before the link opens, so onResume's elapsed time covers the whole visit
            // outside this screen.
            clickTime = System.currentTimeMillis()
            if (lockType == 1115) {
                openTikTok()
                AnalyticsRecorder.recordFollowShowClick2(ttid, "tiktok", "follow")
            } else if (lockType == 1116) {
                openInstagram()
                AnalyticsRecorder.recordFollowShowClick2(ttid, "ins", "follow")
            }
        }
        viewBinding.ivClose.setOnClickListener {
            AnalyticsRecorder.recordFollowShowClick2(
                ttid,
                if (lockType == 1115) "tiktok" else if (lockType == 1116) "ins" else "",
                "close"
            )
            finish()
        }

        bindLockContent()
    }

    fun bindLockContent() {
        when (lockType) {
            1115 -> {
                viewBinding.tvTitle.text = "Follow us \non TikTok"
                viewBinding.tvTip.text = "Get access to effects for FREE!"
                // Bounds must be set by hand because setCompoundDrawables draws nothing for a
                // drawable without bounds.
                val drawable: Drawable = resources.getDrawable(R.drawable.edit_focus_lock_tiktok)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.tvFollow.setCompoundDrawables(drawable, null, null, null)

                Glide.with(this)
                    .load(TIKTOK_IMAGE_URL)
                    .into(viewBinding.ivBg)

                viewBinding.layoutFollow.setBackgroundResource(R.drawable.edit_foucs_lock_shape_radius_24)
            }
            1116 -> {
                viewBinding.tvTitle.text = "Follow us \non Instagram"
                viewBinding.tvTip.text = "Get access to effects for FREE!"
                val drawable: Drawable = resources.getDrawable(R.drawable.edit_focus_lock_instagram)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.tvFollow.setCompoundDrawables(drawable, null, null, null)

                Glide.with(this)
                    .load(INS_IMAGE_URL)
                    .into(viewBinding.ivBg)

                viewBinding.layoutFollow.setBackgroundResource(R.drawable.edit_shape_ins)
            }
        }
    }

    fun openInstagram() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val uri =
                Uri.parse("https://www.instagram.com/example_account/")
            intent.data = uri
            startActivity(intent)
            // If no app can handle the link, startActivity throws, the flag stays false, and the
            // click has no visible effect.
            hasVisitedLink = true
        } catch (ignored: Exception) {
        }
    }

    fun openTikTok() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val uri =
                Uri.parse("https://vm.tiktok.com/EXAMPLE/")
            intent.data = uri
            startActivity(intent)
            hasVisitedLink = true
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on first display, so the flag keeps the screen from closing right
        // away.
        if (hasVisitedLink) {
            // Coming back more than 1300 ms after the click counts as a follow: after 2000 ms data
            // is true, after 800 ms it is false. The screen finishes either way.
            if (System.currentTimeMillis() - clickTime > 1300) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("data", true)
                })
            } else {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("data", false)
                })
            }
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
