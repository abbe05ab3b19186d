package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field, so each added
 * field also changes equality and the logged text.
 */
@Data
public class PayAbleBusiReqDataBo implements Serializable {
    /**
     * The fixed serialVersionUID keeps this class compatible with its earlier serialized form when
     * fields are added; changing it makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2508558682533618678L;

    //账户类型 :INT_SETTLE:二级商户 ,OUT_SETTLE:外部清算商户
    private String payeeType;
    //账户号
    private String payeeAccount;
    //商户名称 (存在则必传。最长128个英文或64个中文)
    private String payerShowName;
    //公司名称（最长 64 个英文或 32 个中文）
    private String payeeRealName;

    // 脱敏使用的会员ID(仅用于创建虚拟用户，不作为真实世界用户的唯一标识)
    private String memId;
    //用户的钱包ID
    private String walletId;
    //小程序ID(对接数字钱包使用)
    private String appletAppId;
    //APP在支付宝的身份标识（对接数字钱包使用）
    private String appPayAppId;
    //二级商户微信openId
    private String openId;
    //二级商户支付宝账号key
    private String accountId;

    /**
     * 以下是周期扣款等信息
     */
    //商品信息(协议关联的商品信息)
    private String goodsInfo;
    //周期扣款/代扣:协议号--周期扣款签约所需参数
    private String contractId;
    //周期扣款/代扣:产品码--周期扣款签约所需参数
    private String productCode;
    //周期扣款/代扣:首次执行时间-两天后 yyyyMMdd --周期扣款签约所需参数
    private String executeTime;
    //周期扣款/代扣:异步通知地址--周期扣款签约所需参数
    private String contractNotifyUrl;
    //周期扣款/代扣:周期类型--周期扣款签约所需参数
    private String periodType;
    //周期扣款/代扣:周期数--周期扣款签约所需参数
    private String period;
    //周期扣款/代扣:合约有效期截至时间--周期扣款签约所需参数
    private String contractExtTime;
    //周期扣款/代扣:单笔限额-分 --周期扣款签约所需参数
    private String singleAmount;
    //周期扣款/代扣:签约个人扣款产品码--周期扣款签约所需参数
    private String personalProductCode;
    //签约场景--周期扣款签约所需参数
    private String signScene;
    //商家支付宝账号--周期扣款签约所需参数
    private String sellerId;
    //用户支付宝唯一ID--周期扣款签约所需参数
    private String buyerId;
    //用户支付宝登录号--周期扣款签约所需参数
    private String buyerLoginId;

    /**
     * 以下对接清算行混合系统
     */
    private String clientName;//客户端名称
    /**
     * These fields are separate from payeeAccount and payeeRealName above, so both sets can be
     * filled on one request.
     */
    private String payerAcctNo;//付款行账号
    private String cnncPayeeAcctNo;//收款行账号
    private String cnncPayeeAcctName;//收款人（供应商）名称
    private String cnncCommitter;//提交人及联系方式
    private String payerBankEpsbtp;//付款方联行号
    //子商户信息 该字段的值是子商户元信息，采用 JSON 格式
    private String subMerchantInfo;
    // REQ_DATA.TRACE_NO  溯源
    private String traceNo;
    private String clientCode;//客户编号
    private String confirmUser;//确认人
    private String payeeAcctNo;//收款账号
    private String payeeAcctName;//收款户名
    private String remitBankCNAPS;//汇入行联行号
    private String remitBankName;//汇入行名称
    private String remitProvince;//汇入省
    private String remitCity;//汇入市
    private String transUse;//用途
}
