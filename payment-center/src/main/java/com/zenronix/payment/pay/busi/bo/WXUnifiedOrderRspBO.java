/*
 * Carries the result of a WeChat unified-order request back to its caller. Besides whatever
 * BaseRspInfoBO supplies, it holds the prepay session id, the NATIVE QR-code link or the MWEB
 * launch link, a redirect URL, the payment-center order id and a validity period. Each field is a
 * plain String with a getter and a setter, and no value passed to a setter is checked.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * @Description 微信统一下单返回报文
 */
public class WXUnifiedOrderRspBO extends BaseRspInfoBO {

    /**
     * Fixed so that serialized instances keep a stable class version across recompiles.
     */
    private static final long serialVersionUID = -2622512543640423524L;

    /**
     * 微信统一下单接口返回的 微信用于完成支付的会话标识
     */
    private String prepayId = "";

    /**
     * 微信统一下单接口返回的 二维码地址， 当 trade_type = NATIVE 时此项有值
     */
    private String codeUrl = "";

    /**
     * 微信统一下单接口返回的 唤起支付地址， 当 trade_type = MWEB 时此项有值
     */
    private String mwebUrl = "";

    /**
     * Unlike the three fields above, which start as empty strings, this field and the two below
     * stay null until a setter is called.
     */
    private String redirectUrl;

    /**
     * 支付中心的单号
     */
    private String payOrderId;

    /**
     * 有效秒数
     */
    private String effectiveSeconds;

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public String getMwebUrl() {
        return mwebUrl;
    }

    public void setMwebUrl(String mwebUrl) {
        this.mwebUrl = mwebUrl;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getEffectiveSeconds() {
        return effectiveSeconds;
    }

    public void setEffectiveSeconds(String effectiveSeconds) {
        this.effectiveSeconds = effectiveSeconds;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    @Override
    public String toString() {
        // Lists only the six fields declared here, not those inherited from BaseRspInfoBO, and a
        // null field prints as the text null.
        return "WXUnifiedOrderRspBO{" +
                "prepayId='" + prepayId + '\'' +
                ", codeUrl='" + codeUrl + '\'' +
                ", mwebUrl='" + mwebUrl + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", effectiveSeconds='" + effectiveSeconds + '\'' +
                '}';
    }
}
