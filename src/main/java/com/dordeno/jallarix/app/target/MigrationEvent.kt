/*
 * Carries one migration update: its type and optional progress, result, error text, size,
 * draft-scan flag and callback, with progress defaulting to 0.
 */
package com.dordeno.jallarix.app.target

import androidx.annotation.Keep
import app.datamigration.ActionListener

@Keep
data class MigrationEvent(
    val type: MigrationType,
    val progress: Float = 0f,
    val success: Boolean? = null,
    val errorMsg: String? = null,
    val needSize: Long? = null,
    val needScanDraft: Boolean? = null,
    val listener: ActionListener? = null
)
