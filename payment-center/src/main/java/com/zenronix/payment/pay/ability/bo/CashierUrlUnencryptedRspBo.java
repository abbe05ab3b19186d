/*
 * Response that extends BaseRspInfoBO with the URL of the payment page to jump to. It also echoes
 * back the external order number, the merchant ID and three order remark values. Every field is a
 * nullable string with a plain getter and setter, and no field depends on another.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class CashierUrlUnencryptedRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -66346156370719714L;
   private String url;//跳转支付页面的url
   private  String outOrderId;//外部订单号
    private String  merchantId;//商户Id
    /**
     * The three remark values are opaque slots. This class neither orders nor interprets them, so
     * their meaning is fixed only by whoever fills them.
     */
    private String orderAttrValue1;//订单备注值1
    private String orderAttrValue2;//订单备注值2
    private String orderAttrValue3;//订单备注值3

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderAttrValue1() {
        return orderAttrValue1;
    }

    public void setOrderAttrValue1(String orderAttrValue1) {
        this.orderAttrValue1 = orderAttrValue1;
    }

    public String getOrderAttrValue2() {
        return orderAttrValue2;
    }

    public void setOrderAttrValue2(String orderAttrValue2) {
        this.orderAttrValue2 = orderAttrValue2;
    }

    public String getOrderAttrValue3() {
        return orderAttrValue3;
    }

    public void setOrderAttrValue3(String orderAttrValue3) {
        this.orderAttrValue3 = orderAttrValue3;
    }

    @Override
    public String toString() {
        // Lists only the six fields declared here and does not call super.toString(), so inherited
        // result fields never appear in this text.
        return "CashierUrlUnencryptedRspBo{" +
                "url='" + url + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", orderAttrValue1='" + orderAttrValue1 + '\'' +
                ", orderAttrValue2='" + orderAttrValue2 + '\'' +
                ", orderAttrValue3='" + orderAttrValue3 + '\'' +
                '}';
    }
}
