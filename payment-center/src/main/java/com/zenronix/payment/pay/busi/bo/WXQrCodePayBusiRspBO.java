package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class WXQrCodePayBusiRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -7819583378060218434L;

    /** 二维码 */
    private String qrCode = "";

    /** 支付平台返回的支付号 */
    private String payOrderId;

    /** 二维码的超时时间 单位为秒 */
    private String effectiveSeconds;



    /**
     * @return the qrCode
     */
    public String getQrCode() {
        // Returns "" rather than null until a value is set, because the field starts empty.
        // Calling setQrCode(null) still makes it null.
        return qrCode;
    }

    /**
     * @param qrCode
     *            the qrCode to set
     */
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * @return the payOrderId
     */
    public String getPayOrderId() {
        return payOrderId;
    }

    /**
     * @param payOrderId
     *            the payOrderId to set
     */
    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * @return the effectiveSeconds
     */
    public String getEffectiveSeconds() {
        // Seconds are held as text, e.g. "300"; parse the value before doing any arithmetic.
        return effectiveSeconds;
    }

    /**
     * @param effectiveSeconds
     *            the effectiveSeconds to set
     */
    public void setEffectiveSeconds(String effectiveSeconds) {
        this.effectiveSeconds = effectiveSeconds;
    }

    /**
     * The output includes the full qrCode text, then whatever the base class's toString renders.
     */
    @Override
    public String toString() {
        return "WXQrCodePayBusiRspBO [qrCode=" + qrCode + ", payOrderId=" + payOrderId + ", effectiveSeconds=" + effectiveSeconds + ", toString()=" + super.toString() + "]";
    }

}
