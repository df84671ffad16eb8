/*
 * Mutable data holder for one template package row, the entity that TemplatePackageRepository
 * stores, filters by class code, model and group code, and sorts by order number. All fields are
 * public, so the repository reads groupCode directly and the getters and setters only copy values
 * in and out. Nothing is checked, so any field may be null or zero.
 */
package app.template.model2;

public class TemplatePackageItem {
    /**
     * Boxed Long, so it can be null before the row is given an id.
     */
    public Long id;
    /**
     * Group key: the repository keeps only one item per group code, both when saving and when
     * querying.
     */
    public String groupCode;
    public String title;
    public String coverUrl;
    public String iconUrl;
    public String remark;
    public String category;
    public String locale;
    /**
     * Sort key for both repository list queries, lowest first; it defaults to 0 when the no-arg
     * constructor is used.
     */
    public long orderNo;

    public String name;
    public int vip;
    public String desc;

    public String author;
    public String tag;
    /**
     * Compared with TemplateModel.getValue() in replaceAll; an item with a null model is never
     * saved there.
     */
    public String model;
    public int status;
    public int flag;
    public int sort;
    public long createTime;
    public String extra;
    public int priority;
    public int type;
    public int level;
    /**
     * Filter key for findGroupsByClassCode and deleteByClassCode.
     */
    public String classCode;

    public String version;

    /**
     * The argument order differs from the field order: orderNo, locale, priority, vip and category
     * come last. Many parameters share the types String or int, so swapped arguments compile
     * without error and must be matched by position.
     */
    public TemplatePackageItem(Long id, String groupCode, String title,
                               String coverUrl, String iconUrl, String remark, String name,
                               String desc, String author, String tag, String model,
                               int status, int flag, int sort, long createTime, String extra,
                               int type, int level, String classCode, String version, long orderNo, String locale, int priority, int vip, String category) {
        this.id = id;
        this.groupCode = groupCode;
        this.title = title;
        this.coverUrl = coverUrl;
        this.iconUrl = iconUrl;
        this.remark = remark;
        this.name = name;
        this.desc = desc;
        this.author = author;
        this.tag = tag;
        this.model = model;
        this.status = status;
        this.flag = flag;
        this.sort = sort;
        this.createTime = createTime;
        this.extra = extra;
        this.type = type;
        this.level = level;
        this.classCode = classCode;
        this.version = version;
        this.orderNo = orderNo;
        this.locale = locale;
        this.priority = priority;
        this.vip = vip;
        this.category = category;
    }

    /**
     * Leaves object fields null and numeric fields 0, so orderNo 0 sorts such an item ahead of any
     * positive order number.
     */
    public TemplatePackageItem() {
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


    public void setCategory(String category) {
        this.category = category;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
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

    public String getCategory() {
        return category;
    }

    public String getLocale() {
        return locale;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public int getVip() {
        return vip;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getAuthor() {
        return author;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Read by replaceAll to decide whether an item belongs to the model being replaced.
     */
    public String getModel() {
        return model;
    }

    public int getStatus() {
        return status;
    }

    public int getFlag() {
        return flag;
    }

    public int getSort() {
        return sort;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExtra() {
        return extra;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getVersion() {
        return version;
    }

    public Long getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
