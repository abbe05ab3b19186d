/*
 * Stand-in for com.ohaotian.plugin.base.exception.ZTBusinessException (ohaotian plugin jar, not published):
 * an unchecked business exception with a message.
 */
package com.ohaotian.plugin.base.exception;

public class ZTBusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ZTBusinessException(String msg) {
        super(msg);
    }
}
