package app.exception;

/**
 * A backend answer whose code is not success; carries the code and the message to show.
 */
public class ApiException extends RuntimeException {
    private final int errorCode;
    private final String errorMsg;

    public ApiException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
