// Stand-in for the framework's RequiredException: a required value or record is missing.
package com.alrania.base.exception;

public class RequiredException extends BaseException {

    private static final long serialVersionUID = 1L;

    public RequiredException(String message) {
        super(message);
    }
}
