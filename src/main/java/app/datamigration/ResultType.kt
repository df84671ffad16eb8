package app.datamigration

/**
 * The kinds of callback the copy step sends through UpdateCallbackUtils.notifyCallback: 1 progress,
 * 2 failure (ends the run), 3 too little free space (the shortfall in bytes).
 */
object ResultType {
    const val COPYING = 1
    const val COPY_FAIL = 2
    const val NO_ENOUGH_FREE_SIZE = 3
}
