/*
 * Response for an Alipay Huabei instalment payment, returning QR code content, its validity period
 * and the payment order id on top of the BaseRspInfoBO fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 支付宝花呗分期支付rspbo
 *
 */
public class AliHbfqPayBusiRspBo extends BaseRspInfoBO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8878337396866709557L;

    /**
     * 二维码
     */
    private String qrCode;
    /**
     * 有效时间
     */
    private String effectiveSeconds;
    /**
     * 支付单号
     */
    private String payOrderId;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * effectiveSeconds is held as text, so a caller that needs a number must parse it, for example
     * Integer.parseInt("300") giving 300. A null or non-numeric value would make that parse fail.
     */
    public String getEffectiveSeconds() {
        return effectiveSeconds;
    }

    public void setEffectiveSeconds(String effectiveSeconds) {
        this.effectiveSeconds = effectiveSeconds;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Only the three fields declared here are printed; inherited response fields are left out
     * because super.toString() is not called.
     */
    @Override
    public String toString() {
        return "AliHbfqPayBusiRspBo{" +
                "qrCode='" + qrCode + '\'' +
                ", effectiveSeconds='" + effectiveSeconds + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                '}';
    }
}
