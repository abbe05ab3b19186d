/*
 * Holds a payment result notification as plain strings, filled by Jackson when the notification's
 * JSON is read. Each field in the first block is bound to its JSON key through @JsonProperty. The
 * key given there equals the field name, including spellings such as acountDate and payJnlno, so
 * an incoming key must match exactly. The later fields, from tradeMode on, have no annotation and
 * are bound through the property names of the Lombok accessors, which are again the field names.
 * Nothing is parsed or checked here, so amounts, times and status codes stay exactly as received.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates a getter and setter for each field, plus equals, hashCode and toString over all
 * fields. With no constructor declared, the implicit no-argument one lets Jackson create an
 * instance and fill it through the setters. Every value is a String, so a status such as transRst
 * must be compared as text, for example "1" rather than 1. A key missing from the JSON leaves its
 * field null.
 */
@Data
public class WoPayNewNotifyBO{
    /**
     * 会计日期
     */
    @JsonProperty(value = "acountDate")
    private String acountDate;
    /**
     * 支付会计信息
     */
    @JsonProperty(value = "payAcountDetail")
    private String payAcountDetail;
    /**
     * 扩展信息
     */
    @JsonProperty(value = "merExtend")
    private String merExtend;
    /**
     * 支付完成时间
     */
    @JsonProperty(value = "payTime")
    private String payTime;
    /**
     * 通知接口版本号
     */
    @JsonProperty(value = "interfaceVersion")
    private String interfaceVersion;
    /**
     * 商户支付请求时间
     */
    @JsonProperty(value = "merchantTime")
    private String merchantTime;
    /**
     * 备注字段
     */
    @JsonProperty(value = "remark")
    private String remark;
    /**
     * 商户客户号
     */
    @JsonProperty(value = "merUserId")
    private String merUserId;
    /**
     * 0 支付等待 1 支付成功 2 支付失败
     */
    @JsonProperty(value = "transRst")
    private String transRst;
    /**
     * 商户号
     */
    @JsonProperty(value = "merNo")
    private String merNo;
    /**
     * 1-RSA签名
     */
    @JsonProperty(value = "signType")
    private String signType;
    /**
     * 商品名字
     */
    @JsonProperty(value = "goodsName")
    private String goodsName;
    /**
     * 卡号
     */
    @JsonProperty(value = "bankAcountNo")
    private String bankAcountNo;
    /**
     * 商品描述
     */
    @JsonProperty(value = "goodsDesc")
    private String goodsDesc;
    /**
     * 字符集
     */
    @JsonProperty(value = "charSet")
    private String charSet;
    /**
     * 支付流水号
     */
    @JsonProperty(value = "payJnlno")
    private String payJnlno;
    /**
     * 支付金额
     */
    @JsonProperty(value = "amount")
    private String amount;
    /**
     * 支付订单号
     */
    @JsonProperty(value = "orderNo")
    private String orderNo;
    /**
     * 商品编码
     */
    @JsonProperty(value = "goodId")
    private String goodId;
    /**
     * 绑定手机号
     */
    @JsonProperty(value = "mobileNo")
    private String mobileNo;
    /**
     * 支付银行简码
     */
    @JsonProperty(value = "payBankCode")
    private String payBankCode;
    /**
     * 优惠金额
     */
    @JsonProperty(value = "payProAmt")
    private String payProAmt;
    /**
     * 1:页面跳转: 2:页面返回
     */
    @JsonProperty(value = "respMode")
    private String respMode;
    /**
     * 持卡人姓名
     */
    @JsonProperty(value = "bankAcountName")
    private String bankAcountName;
    /**
     * 签名密文
     */
    @JsonProperty(value = "signMsg")
    private String signMsg;
    /**
     * 订单日期
     */
    @JsonProperty(value = "orderDate")
    private String orderDate;
    /**
     * 错误信息
     */
    @JsonProperty(value = "errDis")
    private String errDis;

    /**
     * 交易模式 0-非担保，1-担保模式
     */
    private String tradeMode;

    /**
     * 卡类型 0贷记卡，1借记卡
     */
    private String cardType;

    /**
     * 资金通道交易流水号
     */
    private String fundchnJnl;

    /**
     * 小额贷款期限
     */
    private String loanDeadline;

    /**
     * <br/>
     * 小额贷款费率<br/>
     * 代表借款人针对借款金额需要支付的费率<br/>
     * <br/>
     */
    private String loanFeeRate;

    /**
     * <br/>
     * 小额贷款日费率<br/>
     * 按日计息时的费率<br/>
     * <br/>
     */
    private String loanDate;

    /**
     * <br/>
     * 保理业务服务费率<br/>
     * <br/>
     */
    private String serivceFeeRate;

    /**
     * <br/>
     * 保理业务利率<br/>
     * <br/>
     */
    private String loanFeeRat;

    /**
     * 资金通道订单号
     */
    private String fundchnOrderNo;


}
