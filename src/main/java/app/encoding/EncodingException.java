/*
 * Unchecked exception for encoding failures, built with a message and optionally a cause.
 */
package app.encoding;

public final class EncodingException extends RuntimeException {

    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
