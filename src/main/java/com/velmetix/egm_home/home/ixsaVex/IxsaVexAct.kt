/*
 * Screen reached through the home/fastExport route that takes an id string and a serialized list
 * of trimmed clips from its intent extras and hands both to an IxsaVexHelper. The helper reports
 * back through a callback: a true result shows the export dialog and a false one dismisses it,
 * while a failure shows a toast and finishes the activities named fastExportFail, one of the names
 * this activity registers through its ActivityStack annotation. The helper is created in onCreate
 * and released in onDestroy.
 */
package com.velmetix.egm_home.home.ixsaVex

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.base.ActivityStack
import app.base.dialog.FilterRecognizeDialog
import app.analytics2.translateStatusBar
import app.ixsavex.IxsaVexHelper
import app.util2.AppUtils
import com.velmetix.egm_home.R
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel
import com.xiaojinzi.component.anno.RouterAnno

@ActivityStack.ActivityName("fastExportSuccess", "fastExportFail")
@RouterAnno(hostAndPath = "home/fastExport")
class IxsaVexAct : FragmentActivity() {

    /**
     * Built with autoShow off so it only appears when the helper reports a true result.
     */
    private val exportDialog = FilterRecognizeDialog().apply {
        autoShow = false
    }
    /**
     * Assigned in onCreate before loadProject runs; onDestroy relies on it having been set there.
     */
    private lateinit var ixsaVexHelper: IxsaVexHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.translateStatusBar()
        setContentView(R.layout.home_layout_quick_act)

        val ttid = intent.extras?.getString("ttid")
        val clipData = intent.extras?.getSerializable("clipData") as ArrayList<TrimedClipItemDataModel>

        ixsaVexHelper = IxsaVexHelper(
            object : IxsaVexHelper.Callback2 {
                override fun onResult(hasFace: Boolean) {
                    if (hasFace) {
                        exportDialog?.showDialog(supportFragmentManager)
                    } else {
                        exportDialog?.dismiss()
                    }
                }

                override fun getActivity(): Activity {
                    return this@IxsaVexAct
                }

                override fun onFailure() {
                    Toast.makeText(AppUtils.getApplication(), "No human body in the video… 😢\nPlease select another video and\n try again.", Toast.LENGTH_LONG).show()
                    ActivityStack.getInstance().finishNamed("fastExportFail")
                }
            }
        )
        // The ttid extra must be present, since the not-null assertion throws when it is missing.
        ixsaVexHelper.loadProject(ttid!!, clipData)
    }

    override fun onDestroy() {
        super.onDestroy()
        ixsaVexHelper.release()
    }
}
