/*
 * Only one constant exists, so any code other than its getCode() value counts as not successful;
 * compare with equals, since the code is a String.
 */
package com.zenronix.payment.pay.hcx;

/**
 * 和创信(HCX)接口应答编码：应答及其 data 的 code 为 SUCCESS 的编码时表示成功。
 */
public enum PayHcxRspConstants {

    SUCCESS("0000", "成功");

    private final String code;

    private final String desc;

    PayHcxRspConstants(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
