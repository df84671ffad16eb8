/*
 * Stand-in for the ServerLog library (com.xiaojinzi.serverlog), which sends an app's logs to a log server and which
 * no registry here serves; written for this project from its one caller, the develop App Info screen. There is no
 * log server here: it keeps only the tag under which this app run's logs are filed, made once per process.
 */
package com.xiaojinzi.serverlog.impl

import java.util.UUID

object ServerLog {
    /** The tag of this app run's logs. */
    val tag: String by lazy { UUID.randomUUID().toString().substring(0, 8) }
}
