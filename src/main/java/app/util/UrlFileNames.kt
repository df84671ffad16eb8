package app.util

/** The last path segment of a url, without its query or fragment: "http://h/a/b.mp3?x=1" gives "b.mp3". */
fun String.getFileNameFromUrl(): String = substringBefore('#').substringBefore('?').substringAfterLast('/')
