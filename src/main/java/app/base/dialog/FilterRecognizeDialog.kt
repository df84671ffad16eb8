/*
 * Shows a dialog fragment with a loading image for filter recognition. When autoShow is true,
 * showing it also starts a timer in the fragment's lifecycleScope that dismisses it after 20
 * seconds, unless the lifecycle ends first.
 */
package app.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.welvilio.veffecto.base.R
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilterRecognizeDialog : BaseDialogFragment() {
    /**
     * Checked only inside showDialog, so it must be set before showing; changing it later does not
     * stop a timer that is already running.
     */
    var autoShow = true
    override fun createDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.base_filter_recognize_dialog2, null, false)
        val downloadView = root.findViewById<DynamicLoadingImageView>(R.id.downloadView)!!
        downloadView.setImage(R.drawable.res_filter_recognize)
        return root
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun showDialog(manager: FragmentManager) {
        super.showDialog(manager)
        if (autoShow) {
            lifecycleScope.launch(Dispatchers.Main) {
                //自动取消
                delay(1000 * 20)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
