package app.template.xyt;

/** What a TemplateParser reads out of one template file; XytManager.buildInfo copies it into an XytInfo. */
public class ParsedTemplate {
    public long ttid;
    public int templateType;
    public String extraInfo;
    public String title;
    public int catagoryID;
    public int version;
    public int layoutFlag;
    public int streamWidth;
    public int streamHeight;
    public boolean needDownload;
    public int configureCount;
    public Object subPasterId;
}
