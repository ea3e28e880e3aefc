// Stand-in for the framework's BaseException: unchecked business error whose message goes back to the client.
package com.alrania.base.exception;

/**
 * Answered by GlobalExceptionHandler as a CommonResult with state false and this message.
 */
public class BaseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
