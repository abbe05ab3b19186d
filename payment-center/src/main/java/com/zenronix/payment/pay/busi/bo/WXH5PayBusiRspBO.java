/*
 * Response for an H5 payment, adding the redirect URL and the payment platform's order number to
 * the fields inherited from BaseRspInfoBO; both are null until set.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class WXH5PayBusiRspBO extends BaseRspInfoBO {

  private static final long serialVersionUID = -1125305771528186300L;
  /** 跳转地址 */
  private String mwebUrl;
  /** 支付平台返回的支付号 */
  private String payOrderId;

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

    @Override
    public String toString() {
        // The trailing part is whatever BaseRspInfoBO's toString returns.
        return "WXH5PayBusiRspBO [mwebUrl=" + mwebUrl + ", payOrderId=" + payOrderId + ", toString()=" + super.toString() + "]";
    }

}
