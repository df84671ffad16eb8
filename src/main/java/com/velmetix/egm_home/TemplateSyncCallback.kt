/*
 * Install callback that clears ProjectManager loading on both outcomes; only success announces via
 * TemplateEvents that templates are installed.
 */
package com.velmetix.egm_home

import app.editor.workspace.ProjectManager
import app.template.xyt.InstallCallback
import app.template.center.event.TemplateEvents

class TemplateSyncCallback : InstallCallback {
    override fun onSuccess() {
        ProjectManager.getInstance().setLoading(false)
        TemplateEvents.onTemplatesInstalled()
    }

    override fun onError(errCode: Int, errMsg: String) {
        ProjectManager.getInstance().setLoading(false)
    }
}
