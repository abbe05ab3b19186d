/*
 * Response value for a payment request. It extends BaseRspInfoBO with the payment status, the
 * request serial number, the QR code content and the QR validity in seconds, all kept as strings
 * behind plain getters and setters.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * @Description 支付响应BO
 **/
public class PaymentGdBankRspBo extends BaseRspInfoBO {
    /**
     * A fixed serialVersionUID keeps serialized forms compatible while the fields stay unchanged.
     */
    private static final long serialVersionUID = -6386418305524715340L;
    /**
     * 支付状态
     */
    private String payStatus;
    /**
     * 请求流水号
     */
    private String payOrderId;
    /**
     * 二维码内容
     */
    private String qrCode;
    /**
     * 二维码有效期(秒)
     */
    private String effectiveSeconds;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Returns the validity as text, for example "300" for five minutes, so callers must parse it
     * if they need a number.
     */
    public String getEffectiveSeconds() {
        return effectiveSeconds;
    }

    public void setEffectiveSeconds(String effectiveSeconds) {
        this.effectiveSeconds = effectiveSeconds;
    }

    @Override
    public String toString() {
        // Lists only this class's four fields; nothing inherited from BaseRspInfoBO appears, since
        // super.toString() is not called.
        return "PaymentGdBankRspBo{" +
                "payStatus='" + payStatus + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", effectiveSeconds='" + effectiveSeconds + '\'' +
                '}';
    }
}
