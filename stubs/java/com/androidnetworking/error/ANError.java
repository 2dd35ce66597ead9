// Stand-in for Fast Android Networking's ANError (com.amitshekhar.android:android-networking),
// written from the app's callers.
package com.androidnetworking.error;

/**
 * A failed request. errorCode is the HTTP status, or 0 when no response came (connection failure,
 * timeout, a request that could not be built); errorBody is the response body when one came;
 * errorDetail names the kind of failure: {@link #CONNECTION_ERROR}, {@link #RESPONSE_ERROR} (a
 * status outside 2xx) or {@link #PARSE_ERROR} (a 2xx body that is not the JSON type asked for).
 */
public class ANError extends Exception {

    private static final long serialVersionUID = 1L;

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(String message, Throwable cause, int errorCode, String errorBody,
            String errorDetail) {
        super(message, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    /** The HTTP status, or 0 when no response came. */
    public int getErrorCode() {
        return errorCode;
    }

    /** The response body, or null when no response came. */
    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
