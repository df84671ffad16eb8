package app.guide;

/**
 * One page of the edit guide: a title, a subtitle under it and the video that plays behind them.
 */
public final class GuidePage {
    private String title;
    private String subtitle;
    private String videoPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
