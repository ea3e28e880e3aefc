// Stand-in for the framework's ApplicationException: business error raised inside a service (rolls back a transaction).
package com.alrania.base.exception;

public class ApplicationException extends BaseException {

    private static final long serialVersionUID = 1L;

    public ApplicationException(String message) {
        super(message);
    }
}
