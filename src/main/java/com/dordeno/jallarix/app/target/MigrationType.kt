package com.dordeno.jallarix.app.target

/** What a data-migration event tells: its progress, the space it needs, a question for the user, its end. */
enum class MigrationType {
    Progress,
    OnCheckSize,
    OnCheckUser,
    Success
}
