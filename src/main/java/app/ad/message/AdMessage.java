/*
 * Holds one ad event result: a numeric code fixed at construction, a type and a message that start
 * as empty strings, and a success flag. setErrorCode accepts a value but stores nothing.
 */
package app.ad.message;

public final class AdMessage {
    public int code;
    public String type;
    public String message;
    public boolean success;

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public void setType(String val) {
        this.type = val;
    }

    public void setMessage(String val) {
        this.message = val;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean val) {
        this.success = val;
    }

    public void setErrorCode(int code) {
        // The error code is not kept.
    }

    public AdMessage(int code) {
        this.message = "";
        this.type = "";
        this.code = code;
    }
}
