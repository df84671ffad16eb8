/*
 * Mutable template package record that sorts by its boxed order number. compareTo places records
 * with a null order number after all numbered ones and treats two nulls as equal, so a list sorted
 * with Collections.sort keeps numbered records first. The other fields are plain values with
 * matching getters and setters.
 */
package app.template.model2;

public class TemplatePackageRecord implements Comparable<TemplatePackageRecord> {

    public Long id;
    public String groupCode;
    public String modelName;
    public String classCode;
    public String coverUrl;
    public String iconUrl;
    public String remark;
    public Long orderNo;


    /**
     * Examples: this null, other 5 gives 1 (this sorts later); this 3, other null gives -1; both
     * null gives 0; 2 against 7 defers to Long.compareTo and gives a negative value.
     */
    @Override
    public int compareTo(TemplatePackageRecord o) {
        if (this.orderNo == null || o.orderNo == null) {
            return this.orderNo == null ? (o.orderNo == null ? 0 : 1) : -1;
        }
        return this.orderNo.compareTo(o.orderNo);
    }

    /**
     * The argument order differs from the field order: classCode and orderNo come after iconUrl,
     * and remark comes last.
     */
    public TemplatePackageRecord(Long id, String groupCode, String modelName, String coverUrl, String iconUrl,
                                 String classCode, Long orderNo, String remark) {
        this.id = id;
        this.groupCode = groupCode;
        this.modelName = modelName;
        this.coverUrl = coverUrl;
        this.iconUrl = iconUrl;
        this.classCode = classCode;
        this.orderNo = orderNo;
        this.remark = remark;
    }

    /**
     * Leaves orderNo null, so such a record sorts after every record that has an order number.
     */
    public TemplatePackageRecord() {
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getModelName() {
        return modelName;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRemark() {
        return remark;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public Long getId() {
        return id;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
