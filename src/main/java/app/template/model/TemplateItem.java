/*
 * Download list entry that pairs template info and its download URL with status, selection and
 * pending flags. setLabel and setProgress2 accept values but store nothing.
 */
package app.template.model;

import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import app.download.base.DownloadItem;

public class TemplateItem extends DownloadItem {

    public QETemplateInfo templateInfo;
    /**
     * Starts at 1. No accessor is declared in this class.
     */
    public int status = 1;
    public String downloadUrl;
    public boolean selected = false;
    public boolean pending = false;


    public QETemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void setTemplateInfo(QETemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isPending() {
        return pending;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setLabel(String label) {

    }

    public void setProgress2(int progress) {

    }
}
