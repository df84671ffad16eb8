/*
 * Provides a full-screen, non-cancelable progress dialog anchored to the bottom of the screen.
 * tip, tip2, cancelShow and tip2Show are delegated to ObservableProperty subclasses. Their
 * afterChange writes each assigned value into the matching view found by id, so plain assignments
 * update the UI. setTipText and showCancel are setters for two of these properties. Taps on the
 * cancel text are forwarded to cancelListener, and setBarProgress moves the round bar.
 */
package app.base.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.welvilio.veffecto.base.R
import com.welvilio.veffecto.base.widget.RoundProgressBar
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ProgressDialog(context: Context) : AppCompatDialog(context, R.style.Dialog1) {

    var tip: String by TipObservable("", this)
    var tip2: String by Tip2Observable("", this)
    /**
     * afterChange runs only on assignment, so these initial values are never pushed into the
     * views; apart from tip, the layout decides the first state.
     */
    var cancelShow: Boolean by CancelShowObservable(true, this)
    var tip2Show: Boolean by Tip2ShowObservable(false, this)

    /**
     * This is read only once, in init. To move the bar afterwards, use setBarProgress.
     */
    var progress = 0
    /**
     * Read when the cancel text is tapped, so it can be assigned after construction; while null,
     * taps do nothing.
     */
    var cancelListener: CancelListener? = null

    init {
        // Back presses and outside taps do not close the dialog; the caller must dismiss it.
        setCancelable(false)
        val root = LayoutInflater.from(context).inflate(R.layout.base_progress_dialog_layout, null, false)
        val tvCancel = root.findViewById<TextView?>(R.id.tvCancel)!!
        val tvTip = root.findViewById<TextView?>(R.id.tvTip)!!
        // At this point tip still holds its initial empty value, because property initializers run
        // before this block.
        tvTip.text = tip
        val progressbar = root.findViewById<RoundProgressBar?>(R.id.progressbar)!!
        progressbar.setProgress(progress)
        tvCancel.setOnClickListener {
            cancelListener?.onCancel()
        }
        // The views that the observers and setBarProgress look up exist only after this call;
        // before it, their safe calls do nothing.
        setContentView(root)
        this.window?.setGravity(Gravity.BOTTOM)
        // MATCH_PARENT in both directions makes the window fill the screen.
        this.window?.let {
            val attrs = it.attributes
            attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs?.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = attrs
        }

    }


    fun setTipText(txt: String) {
        this.tip = txt
    }

    fun showCancel(show: Boolean) {
        this.cancelShow = show
    }

    private class TipObservable(initialValue: String, val dialog: ProgressDialog) :
        ObservableProperty<String>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            // If the view is not found, the assignment is skipped.
            dialog.findViewById<TextView>(R.id.tvTip)?.text = newValue
        }
    }

    private class Tip2Observable(initialValue: String, val dialog: ProgressDialog) :
        ObservableProperty<String>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            dialog.findViewById<TextView>(R.id.tvTip2)?.text = newValue
        }
    }

    private class CancelShowObservable(initialValue: Boolean, val dialog: ProgressDialog) :
        ObservableProperty<Boolean>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            dialog.findViewById<TextView>(R.id.tvCancel)?.visibility =
                if (newValue) {
                    View.VISIBLE
                } else {
                    // INVISIBLE keeps the view's layout space, unlike GONE.
                    View.INVISIBLE
                }
        }
    }

    private class Tip2ShowObservable(initialValue: Boolean, val dialog: ProgressDialog) :
        ObservableProperty<Boolean>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            dialog.findViewById<TextView>(R.id.tvTip2)?.visibility =
                if (newValue) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Only the bar is updated; the progress field keeps its old value.
     */
    fun setBarProgress(progress: Int) {
        this.findViewById<RoundProgressBar>(R.id.progressbar)?.setProgress(progress)
    }


    /**
     * Implemented by the caller to react to the cancel tap; the dialog does not dismiss itself.
     */
    interface CancelListener {
        fun onCancel()
    }
}
