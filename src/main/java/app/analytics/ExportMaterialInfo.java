package app.analytics;

/**
 * The materials (ttids, comma-joined) and the export kind of the export under way, kept from its
 * start for its success and share events.
 */
public final class ExportMaterialInfo {
    public static final ExportMaterialInfo instance = new ExportMaterialInfo();

    private String effectTtid;
    private String filterTtid;
    private String textTtid;
    private String patternTtid;
    private String stickerTtid;
    private String transitionTtid;
    private boolean ixsaVex;

    public String getEffectTtid() {
        return effectTtid;
    }

    public void setEffectTtid(String effectTtid) {
        this.effectTtid = effectTtid;
    }

    public String getFilterTtid() {
        return filterTtid;
    }

    public void setFilterTtid(String filterTtid) {
        this.filterTtid = filterTtid;
    }

    public String getTextTtid() {
        return textTtid;
    }

    public void setTextTtid(String textTtid) {
        this.textTtid = textTtid;
    }

    public String getPatternTtid() {
        return patternTtid;
    }

    public void setPatternTtid(String patternTtid) {
        this.patternTtid = patternTtid;
    }

    public String getStickerTtid() {
        return stickerTtid;
    }

    public void setStickerTtid(String stickerTtid) {
        this.stickerTtid = stickerTtid;
    }

    public String getTransitionTtid() {
        return transitionTtid;
    }

    public void setTransitionTtid(String transitionTtid) {
        this.transitionTtid = transitionTtid;
    }

    /** Whether it is a quick export. */
    public boolean isIxsaVex() {
        return ixsaVex;
    }

    public void setIxsaVex(boolean ixsaVex) {
        this.ixsaVex = ixsaVex;
    }
}
