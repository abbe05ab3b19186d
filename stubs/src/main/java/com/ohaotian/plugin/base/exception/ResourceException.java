/*
 * Stand-in for com.ohaotian.plugin.base.exception.ResourceException (ohaotian plugin jar, not published):
 * an unchecked exception that carries an error code and a message.
 */
package com.ohaotian.plugin.base.exception;

public class ResourceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String code;

    public ResourceException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
