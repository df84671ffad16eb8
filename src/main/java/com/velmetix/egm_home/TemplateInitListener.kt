/*
 * Font scan callback that ignores success; HomeActivity passes it to FontLoader.
 */
package com.velmetix.egm_home

import app.template.db.FontLoader

class TemplateInitListener : FontLoader.FontScanCallback {
    override fun onSuccess() {}
}
