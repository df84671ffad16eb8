package app.download.values;

/** One event of a download that a ThreadTask is handed (dispatch); no caller reads any field of it. */
public class DownloadEvent {
}
