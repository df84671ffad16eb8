package com.common.app.base.startup

/** Start-up state kept for the life of the process. */
object StartupFlags {
    /** Set once the boot screen has shown its progress bar; later boot screens leave it hidden. */
    @JvmStatic
    var progressShown = false
}
