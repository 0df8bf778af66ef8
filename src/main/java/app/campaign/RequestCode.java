/*
 * An enum that pairs each request with a fixed int code, 1 or 2, exposed through getCode.
 */
package app.campaign;

/**
 * リクエストコード
 */
public enum RequestCode {

    INPUT_FILE_REQUEST_CODE(1),
    MISSION_LIST_REQUEST_CODE(2),
    ;

    private final int code;

    RequestCode(final int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

}
