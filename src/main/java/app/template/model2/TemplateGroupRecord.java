/*
 * Plain mutable record for a template group holding an id, name, file path, md5 checksum, version,
 * description and type, with public fields that the getters and setters also read and write.
 */
package app.template.model2;

public class TemplateGroupRecord {

    public Long id;
    public String name;
    public String path;
    public String md5;
    public String version;
    public String desc;
    public String type;

    /**
     * The parameter order differs from the field order, with md5 after desc, so callers must pass
     * the arguments in this order. Since most of them are Strings, swapped arguments still
     * compile.
     */
    public TemplateGroupRecord(Long id, String name, String path, String version, String desc,
            String md5, String type) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.version = version;
        this.desc = desc;
        this.md5 = md5;
        this.type = type;
    }

    /**
     * Leaves every field null.
     */
    public TemplateGroupRecord() {
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getMd5() {
        return md5;
    }

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
