/*
 * A checked exception, so every caller of execute must catch or declare it; getErrMsg returns the
 * same text as getMessage.
 */
package com.zenronix.payment.pay.icbc;

/**
 * 调用工行 API 失败（网络、签名、验签或报文解析）。
 */
public class IcbcApiException extends Exception {

    private static final long serialVersionUID = -3127462383290873421L;

    private final String errMsg;

    public IcbcApiException(String errMsg) {
        super(errMsg);
        this.errMsg = errMsg;
    }

    public IcbcApiException(String errMsg, Throwable cause) {
        super(errMsg, cause);
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
