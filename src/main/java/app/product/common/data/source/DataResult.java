package app.product.common.data.source;

/**
 * Outcome of one load: success, a code (0 when all went well) and a message.
 */
public class DataResult {

    private final boolean success;
    private final int code;
    private final String message;

    public DataResult(boolean success) {
        this(success, 0, "");
    }

    public DataResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
