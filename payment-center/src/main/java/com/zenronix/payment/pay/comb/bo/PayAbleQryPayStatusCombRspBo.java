/*
 * Response object for a combined query of a payment's trade status, which is filled in by setters
 * and read back by getters. The parent class holds the response code and description. The
 * overrides of setRespCode and setRespDesc copy each value into this class's own rspCode and
 * rspName, so the two sets of accessors agree after those calls. The remaining fields carry order,
 * merchant, amount and channel data. They are stored as plain values, with no checks or
 * conversions. toString prints the business fields first and then appends the parent's own text.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * 支付中间支付查询交易状态组合服务响应报文
 */
public class PayAbleQryPayStatusCombRspBo extends PayProBaseRspBo {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -646647338667329174L;
    /**
     * 失败返回提示编码
     */
    private String rspCode;
    /**
     * 失败返回提示描述
     */
    private String rspName;


    /**
     * 详细描述 失败详细描述
     */
    private String detailName;


    /**
     * 支付单ID
     */
    private String payOrderId;

    /**
     * 交易完成时间 格式YYYYMMDDHHMMSS
     */
    private String tradeTime;
    /**
     * 交易状态
     * - 0 :待支付
     * - 1 : 已经收单
     * - 2 : 支付成功 应判定支付状态为2 才是支付成功 其他都是失败
     * - 3 : 交易关闭
     * - 4 : 经过查询发现,交易系统无此订单
     * - 5 : 交易完成 应判定支付状态为2或5 则已经支付成功 其他都是失败
     * - 90 : 支付中 该状态为中间结果 需要后续处理 其他都是失败
     * - 99 : 对账不平
     */
    private String payStatus;
    /**
     * 交易描述
     */
    private String payStatusMsg;

    /**
     * 交易流水号
     */
    private String payNotifyTransId;

    /**
     * 支付方式 1:预付款;2:微信;3:支付宝;4:通联银行卡;5:内转;8:QQ;9:外转;A:通联固话;B:翼支付
     */
    private Long payMethod;

    /**
     * 	操作员ID
     */
    private String createOperId;

    /**
     * 	商户ID
     */
    private Long MerchantId;

    /**
     * 	订单ID
     */
    private Long orderId;

    /**
     * 	外部订单ID
     */
    private String outOrderId;

    /**
     * 外部备注
     */
    private String outRemark;

    /**
     * 	请求方式 1:APP;2:PC;3：Wap；4：微信；5：公众号；6：微信代理
     */
    private String reqWay;

    /**
     * 	交易金额
     */
    private String totalFee;

    /**
     * 退款之后的金额
     */
    private String refundedFee;


    /**
     * 交易完成支付渠道返回的联络地址
     */
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Stores the code in the parent first and then mirrors it into rspCode, so getRspCode returns
     * the same value afterwards. Callers that use only the parent API still fill this class's
     * field.
     */
    @Override
    public void setRespCode(String respCode) {
        super.setRespCode(respCode);
        this.rspCode = respCode;
    }

    /**
     * Same mirroring as setRespCode: the description goes to the parent and to rspName, so
     * getRspName returns it afterwards.
     */
    @Override
    public void setRespDesc(String respDesc) {
        super.setRespDesc(respDesc);
        this.rspName = respDesc;
    }

    public String getRspCode() {
        return rspCode;
    }

    /**
     * Writes only the local copy. The parent's response code is not touched, so after this call
     * the parent's code and getRspCode can hold different values.
     */
    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspName() {
        return rspName;
    }

    /**
     * Like setRspCode, this changes only the local field and leaves the parent's description as it
     * was.
     */
    public void setRspName(String rspName) {
        this.rspName = rspName;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getRefundedFee() {
        return refundedFee;
    }

    public void setRefundedFee(String refundedFee) {
        this.refundedFee = refundedFee;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    /**
     * The status is kept as text, so checks against the codes listed on the field must compare
     * strings such as "2" or "5", not numbers.
     */
    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusMsg() {
        return payStatusMsg;
    }

    public void setPayStatusMsg(String payStatusMsg) {
        this.payStatusMsg = payStatusMsg;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public Long getMerchantId() {
        return MerchantId;
    }

    /**
     * The parameter differs from the upper-case field name only in its first letter, so the bare
     * assignment still targets the field without this.
     */
    public void setMerchantId(Long merchantId) {
        MerchantId = merchantId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Prints only the business fields. rspCode, rspName, detailName and redirectUrl are left out,
     * so mirrored codes appear only through super.toString(), if the parent prints them. The
     * parent's text follows after one space, giving a shape like
     * "PayAbleQryPayStatusCombRspBo{payOrderId='P1', ...} " followed by the parent output.
     */
    @Override
    public String toString() {
        return "PayAbleQryPayStatusCombRspBo{" +
                "payOrderId='" + payOrderId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", payStatusMsg='" + payStatusMsg + '\'' +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", payMethod=" + payMethod +
                ", createOperId='" + createOperId + '\'' +
                ", MerchantId=" + MerchantId +
                ", orderId=" + orderId +
                ", outOrderId='" + outOrderId + '\'' +
                ", outRemark='" + outRemark + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", refundedFee='" + refundedFee + '\'' +
                '}' + " " + super.toString();
    }
}
