/*
 * Serializable, mutable record of one bank-gateway transaction line: gateway and channel trade
 * numbers, trade type, currency, payer and payee account details, state, request and completion
 * times, the bill date and the check result against internal records. Every field is a String
 * except billDate, and amount stays as text, so no unit conversion or numeric check happens here.
 * Lombok supplies the accessors, equals and hashCode, while toString is written by hand.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillChinaBankPayTransCreateReqBo implements Serializable {

    /**
     * Pinned so that serialized instances stay readable after fields change; changing it breaks
     * deserialization of existing data.
     */
    private static final long serialVersionUID = -5926943910212601518L;

    /**
     * 网关商户号
     */
    private String merchantId;

    /**
     * 网关交易单号
     */
    private String gatewayTradeId;

    /**
     *渠道交易单号(可能是手续费退汇单号，比如2145**)
     */
    private String cibpTradeId;

    /**
     * 交易类型
     */
    private String tradeType;

    /**
     * 币种
     */
    private String currency;

    /**
     * '金额,支付宝渠道单位为元，微信渠道单位为分',
     */
    private String amount;

    /**
     * '付款人户名',
     */
    private String payerActNam;

    /**
     * '付款人账号',
     */
    private String payerActNum;

    /**
     * '付款人联行号',
     */
    private String payerIbkOrg;

    /**
     *付款人清算行号
     */
    private String payerBnkOrg;

    /**
     *收款人户名
     */
    private String payeeActNam;

    /**
     *收款人账号
     */
    private String payeeActNum;

    /**
     *收款人联行号
     */
    private String payeeIbkOrg;

    /**
     *收款人所在行清算行号
     */
    private String payeeBnkOrg;

    /**
     * 收款人所在行地址
     */
    private String payeeBankEpsbtp;

    /**
     * '收款人名称',
     */
    private String payeeName;

    /**
     * '交易状态',
     */
    private String tradeState;

    /**
     *请求时间
     */
    private String submitTime;

    /**
     *交易完成时间
     */
    private String dealTime;

    /**
     *对账日期
     */
    private Long billDate;

    /**
     * '内部流水与账单核对结果，00成功，01失败',
     */
    private String billCheckFlag;

    /**
     * Because this toString is declared, Lombok generates none, so a field added to the class must
     * also be added here to appear in logs; string values are single-quoted and billDate is
     * printed bare.
     */
    @Override
    public String toString() {
        return "BillChinaBankPayTransCreateReqBo{" +
                "merchantId='" + merchantId + '\'' +
                ", gatewayTradeId='" + gatewayTradeId + '\'' +
                ", cibpTradeId='" + cibpTradeId + '\'' +
                ", tradeType='" + tradeType + '\'' +
                ", currency='" + currency + '\'' +
                ", amount='" + amount + '\'' +
                ", payerActNam='" + payerActNam + '\'' +
                ", payerActNum='" + payerActNum + '\'' +
                ", payerIbkOrg='" + payerIbkOrg + '\'' +
                ", payerBnkOrg='" + payerBnkOrg + '\'' +
                ", payeeActNam='" + payeeActNam + '\'' +
                ", payeeActNum='" + payeeActNum + '\'' +
                ", payeeIbkOrg='" + payeeIbkOrg + '\'' +
                ", payeeBnkOrg='" + payeeBnkOrg + '\'' +
                ", payeeBankEpsbtp='" + payeeBankEpsbtp + '\'' +
                ", payeeName='" + payeeName + '\'' +
                ", tradeState='" + tradeState + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", dealTime='" + dealTime + '\'' +
                ", billDate=" + billDate +
                ", billCheckFlag='" + billCheckFlag + '\'' +
                '}';
    }

}
