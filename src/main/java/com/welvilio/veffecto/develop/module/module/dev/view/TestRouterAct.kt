/*
 * Screen at route develop/testRouter that sets no content view. Two seconds after creation it
 * forwards to editor/videoEditor, carrying every incoming intent extra plus isToRouter set to
 * false.
 */
package com.welvilio.veffecto.develop.module.module.dev.view

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.video.core.base.page.annotation.ActivityFlag
import app.ui.fragment.BaseViewModel
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@RouterAnno(hostAndPath = "develop/testRouter")
@ActivityFlag(false)
class TestRouterAct : BaseActivity<BaseViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses safe calls because no toolbar is installed here, so there may be no action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // lifecycleScope cancels this coroutine if the activity is destroyed within the 2000 ms,
        // so no forward happens then.
        lifecycleScope.launch {
            delay(2000)
            Router.with(getFragmentContext())
                .putAll(intent.extras!!)
                .putBoolean("isToRouter", false)
                .hostAndPath("editor/videoEditor")
                .forward()
        }
    }

}
