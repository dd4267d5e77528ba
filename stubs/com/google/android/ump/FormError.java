// Stand-in for Google UMP (user-messaging-platform), which Maven does not serve:
// a plain error value (the stand-in never reports one).
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }
    public String getMessage() { return message; }
}
