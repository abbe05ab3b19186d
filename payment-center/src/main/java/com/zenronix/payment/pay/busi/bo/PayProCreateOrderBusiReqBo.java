/*
 * Holds the fields of a unified order-creation request as a mutable bean: order and refund
 * identifiers, merchant and business keys, amounts held as Long values, operator, user, location
 * and channel strings, callback addresses, a goods list and a list of payment-method ids. Callers
 * fill it through the setters and read it back through the getters, with no validation or
 * derivation between fields. The equals, hashCode and toString methods each walk every field
 * through its getter, in declaration order. Because equality and hashing depend on every mutable
 * field, including both lists, any change to a field also changes how the object compares and
 * hashes.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 统一下单请求bo
 */
public class PayProCreateOrderBusiReqBo implements Serializable {

    /**
     * Fixed serialization id, so Java serialization accepts previously written instances only
     * while this value stays the same; changing it makes deserializing older data fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -127646529310507011L;

    /**
     * 外部订单号
     */
    private String outOrderId;

    /**
     * 业务主键
     */
    private Long busiId;

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 外部退单号
     */
    private String outRefundNo;

    /**
     * 商家号
     */
    private Long merchantId;

    /**
     * 交易金额
     */
    private Long totalFee;

    /**
     * 支付方式组成类型
     */
    private String payCompositionType;

    /**
     * 订单属性1
     */
    private String orderAttrValue1;

    /**
     * 订单属性2
     */
    private String orderAttrValue2;

    /**
     * 订单属性3
     */
    private String orderAttrValue3;

    /**
     * 外部备注
     */
    private String outRemark;

    /**
     * 余额金额
     */
    private Long balanceFee;

    /**
     * 在线支付金额
     */
    private Long onlineFee;

    /**
     * 客户端ip
     */
    private String createIpAddress;

    /**
     * 入模渠道
     */
    private String inModeCode;

    /**
     * 总优惠金额
     */
    private Long discountFee;

    /**
     * 交易简短描述
     */
    private String detailName;

    /**
     * 请求方式
     */
    private String reqWay;

    /**
     * 操作员id
     */
    private String createOperId;

    /**
     * 操作员名称
     */
    private String createOperIdName;

    /**
     * 跳转地址
     */
    private String redirectUrl;

    /**
     * 通知URL
     */
    private String notifyUrl;

    /**
     * 用户账户id
     */
    private String userAccount;

    /**
     * 用户手机号
     */
    private String userMobile;

    /**
     * 省份id
     */
    private String provinceId;

    /**
     * 城市id
     */
    private String cityId;

    /**
     * 渠道id
     */
    private String channelId;

    /**
     * 区县id
     */
    private String districtId;

    /**
     * 交易渠道
     */
    private String channelType;

    /**
     * 门店id
     */
    private String storeId;

    /**
     * 配送类型
     */
    private String deliverType;

    /**
     * 协议编号
     */
    private String merWhProtno;

    /**
     * 是否分账标志
     */
    private String separateAccountFlag;

    /**
     * 退款金额
     */
    private Long refundFee;

    /**
     * 商品清单
     */
    private List<PorderDetallPo> goodDetails;

    /**
     * 支付方式列表
     */
    private List<Long> orderPayMethods = new ArrayList<Long>();

    /**
     * Returns the stored reference as is, which is null until setOutOrderId is called; this field
     * is compared and hashed first in equals and hashCode.
     */
    public String getOutOrderId() {
        return outOrderId;
    }

    /**
     * Boxed Long, so it can be null; equals compares it by value through Long.equals, so two
     * separate Long objects holding 5 count as equal.
     */
    public Long getBusiId() {
        return busiId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    /**
     * Boxed Long like busiId, null until set; unboxing it in caller arithmetic while it is null
     * throws NullPointerException.
     */
    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * Boxed amount that may be null; nothing here checks its sign or ties it to balanceFee,
     * onlineFee or discountFee.
     */
    public Long getTotalFee() {
        return totalFee;
    }

    public String getPayCompositionType() {
        return payCompositionType;
    }

    /**
     * The three attribute slots are independent strings, each compared separately in equals, so
     * swapping values between slot 1 and slot 2 makes two otherwise identical objects unequal.
     */
    public String getOrderAttrValue1() {
        return orderAttrValue1;
    }

    public String getOrderAttrValue2() {
        return orderAttrValue2;
    }

    public String getOrderAttrValue3() {
        return orderAttrValue3;
    }

    public String getOutRemark() {
        return outRemark;
    }

    /**
     * Returned as stored; the class does not require balanceFee plus onlineFee to match totalFee,
     * so totalFee 100 with balanceFee 30 and onlineFee 50 is held unchanged.
     */
    public Long getBalanceFee() {
        return balanceFee;
    }

    /**
     * Boxed amount, null until set; like the other amounts it takes part in equals and hashCode,
     * so changing it changes the hash.
     */
    public Long getOnlineFee() {
        return onlineFee;
    }

    public String getCreateIpAddress() {
        return createIpAddress;
    }

    public String getInModeCode() {
        return inModeCode;
    }

    /**
     * Returned as stored, with no check against totalFee or any other amount.
     */
    public Long getDiscountFee() {
        return discountFee;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getReqWay() {
        return reqWay;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public String getCreateOperIdName() {
        return createOperIdName;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public String getMerWhProtno() {
        return merWhProtno;
    }

    public String getSeparateAccountFlag() {
        return separateAccountFlag;
    }

    /**
     * Boxed refund amount, null until set; it sits next to outRefundNo only by convention, since
     * nothing here links the two.
     */
    public Long getRefundFee() {
        return refundFee;
    }

    /**
     * Unlike orderPayMethods this list has no default, so it is null on a fresh instance and
     * callers that iterate it must check for null first.
     */
    public List<PorderDetallPo> getGoodDetails() {
        return goodDetails;
    }

    /**
     * Returns the held list itself rather than a copy, so adding ids through it changes this
     * object's equals and hashCode; on a fresh instance it is an empty ArrayList, never null
     * unless the setter was given null.
     */
    public List<Long> getOrderPayMethods() {
        return orderPayMethods;
    }

    /**
     * Plain assignment with no validation; null and empty strings are stored as given.
     */
    public void setOutOrderId(final String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setBusiId(final Long busiId) {
        this.busiId = busiId;
    }

    public void setOrderType(final String orderType) {
        this.orderType = orderType;
    }

    public void setOutRefundNo(final String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public void setMerchantId(final Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Stores the amount unchecked, so zero, negative or null values are accepted.
     */
    public void setTotalFee(final Long totalFee) {
        this.totalFee = totalFee;
    }

    public void setPayCompositionType(final String payCompositionType) {
        this.payCompositionType = payCompositionType;
    }

    public void setOrderAttrValue1(final String orderAttrValue1) {
        this.orderAttrValue1 = orderAttrValue1;
    }

    public void setOrderAttrValue2(final String orderAttrValue2) {
        this.orderAttrValue2 = orderAttrValue2;
    }

    public void setOrderAttrValue3(final String orderAttrValue3) {
        this.orderAttrValue3 = orderAttrValue3;
    }

    public void setOutRemark(final String outRemark) {
        this.outRemark = outRemark;
    }

    public void setBalanceFee(final Long balanceFee) {
        this.balanceFee = balanceFee;
    }

    public void setOnlineFee(final Long onlineFee) {
        this.onlineFee = onlineFee;
    }

    public void setCreateIpAddress(final String createIpAddress) {
        this.createIpAddress = createIpAddress;
    }

    public void setInModeCode(final String inModeCode) {
        this.inModeCode = inModeCode;
    }

    public void setDiscountFee(final Long discountFee) {
        this.discountFee = discountFee;
    }

    public void setDetailName(final String detailName) {
        this.detailName = detailName;
    }

    public void setReqWay(final String reqWay) {
        this.reqWay = reqWay;
    }

    public void setCreateOperId(final String createOperId) {
        this.createOperId = createOperId;
    }

    public void setCreateOperIdName(final String createOperIdName) {
        this.createOperIdName = createOperIdName;
    }

    public void setRedirectUrl(final String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setNotifyUrl(final String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setUserAccount(final String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserMobile(final String userMobile) {
        this.userMobile = userMobile;
    }

    public void setProvinceId(final String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(final String cityId) {
        this.cityId = cityId;
    }

    public void setChannelId(final String channelId) {
        this.channelId = channelId;
    }

    public void setDistrictId(final String districtId) {
        this.districtId = districtId;
    }

    public void setChannelType(final String channelType) {
        this.channelType = channelType;
    }

    public void setStoreId(final String storeId) {
        this.storeId = storeId;
    }

    public void setDeliverType(final String deliverType) {
        this.deliverType = deliverType;
    }

    public void setMerWhProtno(final String merWhProtno) {
        this.merWhProtno = merWhProtno;
    }

    public void setSeparateAccountFlag(final String separateAccountFlag) {
        this.separateAccountFlag = separateAccountFlag;
    }

    public void setRefundFee(final Long refundFee) {
        this.refundFee = refundFee;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here and in equals and hashCode.
     */
    public void setGoodDetails(final List<PorderDetallPo> goodDetails) {
        this.goodDetails = goodDetails;
    }

    /**
     * Replaces the default empty list with the caller's reference; passing null makes
     * getOrderPayMethods return null and makes hashCode use 43 for this field.
     */
    public void setOrderPayMethods(final List<Long> orderPayMethods) {
        this.orderPayMethods = orderPayMethods;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference is equal at once, which skips all the field comparisons below.
        if (o == this)
            return true;
        // The instanceof test also returns false for a null argument, so no null check is needed
        // before it.
        if (!(o instanceof PayProCreateOrderBusiReqBo))
            return false;
        PayProCreateOrderBusiReqBo other = (PayProCreateOrderBusiReqBo) o;
        // Asking the other object whether it accepts this one keeps equality symmetric: a subclass
        // that overrides canEqual to demand its own type refuses a plain instance both ways.
        if (!other.canEqual(this))
            return false;
        // Each field uses the same null-safe test: both null counts as a match, exactly one null
        // returns false, otherwise the value's own equals decides; the first mismatch returns
        // false and later fields are not read.
        Object this$outOrderId = getOutOrderId(), other$outOrderId = other.getOutOrderId();
        if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
            return false;
        Object this$busiId = getBusiId(), other$busiId = other.getBusiId();
        if (this$busiId == null ? other$busiId != null : !this$busiId.equals(other$busiId))
            return false;
        Object this$orderType = getOrderType(), other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType))
            return false;
        Object this$outRefundNo = getOutRefundNo(), other$outRefundNo = other.getOutRefundNo();
        if (this$outRefundNo == null ? other$outRefundNo != null : !this$outRefundNo.equals(other$outRefundNo))
            return false;
        Object this$merchantId = getMerchantId(), other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        Object this$totalFee = getTotalFee(), other$totalFee = other.getTotalFee();
        // Compared by Long.equals, so totalFee 100 on both sides matches, while 100 against null
        // returns false here.
        if (this$totalFee == null ? other$totalFee != null : !this$totalFee.equals(other$totalFee))
            return false;
        Object this$payCompositionType = getPayCompositionType(), other$payCompositionType = other.getPayCompositionType();
        if (this$payCompositionType == null ? other$payCompositionType != null
                : !this$payCompositionType.equals(other$payCompositionType))
            return false;
        Object this$orderAttrValue1 = getOrderAttrValue1(), other$orderAttrValue1 = other.getOrderAttrValue1();
        if (this$orderAttrValue1 == null ? other$orderAttrValue1 != null
                : !this$orderAttrValue1.equals(other$orderAttrValue1))
            return false;
        Object this$orderAttrValue2 = getOrderAttrValue2(), other$orderAttrValue2 = other.getOrderAttrValue2();
        if (this$orderAttrValue2 == null ? other$orderAttrValue2 != null
                : !this$orderAttrValue2.equals(other$orderAttrValue2))
            return false;
        Object this$orderAttrValue3 = getOrderAttrValue3(), other$orderAttrValue3 = other.getOrderAttrValue3();
        if (this$orderAttrValue3 == null ? other$orderAttrValue3 != null
                : !this$orderAttrValue3.equals(other$orderAttrValue3))
            return false;
        Object this$outRemark = getOutRemark(), other$outRemark = other.getOutRemark();
        if (this$outRemark == null ? other$outRemark != null : !this$outRemark.equals(other$outRemark))
            return false;
        Object this$balanceFee = getBalanceFee(), other$balanceFee = other.getBalanceFee();
        if (this$balanceFee == null ? other$balanceFee != null : !this$balanceFee.equals(other$balanceFee))
            return false;
        Object this$onlineFee = getOnlineFee(), other$onlineFee = other.getOnlineFee();
        if (this$onlineFee == null ? other$onlineFee != null : !this$onlineFee.equals(other$onlineFee))
            return false;
        Object this$createIpAddress = getCreateIpAddress(), other$createIpAddress = other.getCreateIpAddress();
        if (this$createIpAddress == null ? other$createIpAddress != null
                : !this$createIpAddress.equals(other$createIpAddress))
            return false;
        Object this$inModeCode = getInModeCode(), other$inModeCode = other.getInModeCode();
        if (this$inModeCode == null ? other$inModeCode != null : !this$inModeCode.equals(other$inModeCode))
            return false;
        Object this$discountFee = getDiscountFee(), other$discountFee = other.getDiscountFee();
        if (this$discountFee == null ? other$discountFee != null : !this$discountFee.equals(other$discountFee))
            return false;
        Object this$detailName = getDetailName(), other$detailName = other.getDetailName();
        if (this$detailName == null ? other$detailName != null : !this$detailName.equals(other$detailName))
            return false;
        Object this$reqWay = getReqWay(), other$reqWay = other.getReqWay();
        if (this$reqWay == null ? other$reqWay != null : !this$reqWay.equals(other$reqWay))
            return false;
        Object this$createOperId = getCreateOperId(), other$createOperId = other.getCreateOperId();
        if (this$createOperId == null ? other$createOperId != null : !this$createOperId.equals(other$createOperId))
            return false;
        Object this$createOperIdName = getCreateOperIdName(), other$createOperIdName = other.getCreateOperIdName();
        if (this$createOperIdName == null ? other$createOperIdName != null
                : !this$createOperIdName.equals(other$createOperIdName))
            return false;
        Object this$redirectUrl = getRedirectUrl(), other$redirectUrl = other.getRedirectUrl();
        if (this$redirectUrl == null ? other$redirectUrl != null : !this$redirectUrl.equals(other$redirectUrl))
            return false;
        Object this$notifyUrl = getNotifyUrl(), other$notifyUrl = other.getNotifyUrl();
        if (this$notifyUrl == null ? other$notifyUrl != null : !this$notifyUrl.equals(other$notifyUrl))
            return false;
        Object this$userAccount = getUserAccount(), other$userAccount = other.getUserAccount();
        if (this$userAccount == null ? other$userAccount != null : !this$userAccount.equals(other$userAccount))
            return false;
        Object this$userMobile = getUserMobile(), other$userMobile = other.getUserMobile();
        if (this$userMobile == null ? other$userMobile != null : !this$userMobile.equals(other$userMobile))
            return false;
        Object this$provinceId = getProvinceId(), other$provinceId = other.getProvinceId();
        if (this$provinceId == null ? other$provinceId != null : !this$provinceId.equals(other$provinceId))
            return false;
        Object this$cityId = getCityId(), other$cityId = other.getCityId();
        if (this$cityId == null ? other$cityId != null : !this$cityId.equals(other$cityId))
            return false;
        Object this$channelId = getChannelId(), other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId))
            return false;
        Object this$districtId = getDistrictId(), other$districtId = other.getDistrictId();
        if (this$districtId == null ? other$districtId != null : !this$districtId.equals(other$districtId))
            return false;
        Object this$channelType = getChannelType(), other$channelType = other.getChannelType();
        if (this$channelType == null ? other$channelType != null : !this$channelType.equals(other$channelType))
            return false;
        Object this$storeId = getStoreId(), other$storeId = other.getStoreId();
        if (this$storeId == null ? other$storeId != null : !this$storeId.equals(other$storeId))
            return false;
        Object this$deliverType = getDeliverType(), other$deliverType = other.getDeliverType();
        if (this$deliverType == null ? other$deliverType != null : !this$deliverType.equals(other$deliverType))
            return false;
        Object this$merWhProtno = getMerWhProtno(), other$merWhProtno = other.getMerWhProtno();
        if (this$merWhProtno == null ? other$merWhProtno != null : !this$merWhProtno.equals(other$merWhProtno))
            return false;
        Object this$separateAccountFlag = getSeparateAccountFlag(), other$separateAccountFlag = other
                .getSeparateAccountFlag();
        if (this$separateAccountFlag == null ? other$separateAccountFlag != null
                : !this$separateAccountFlag.equals(other$separateAccountFlag))
            return false;
        Object this$refundFee = getRefundFee(), other$refundFee = other.getRefundFee();
        if (this$refundFee == null ? other$refundFee != null : !this$refundFee.equals(other$refundFee))
            return false;
        Object this$goodDetails = getGoodDetails(), other$goodDetails = other.getGoodDetails();
        // List.equals checks size and then each element pair in order, so the result depends on
        // PorderDetallPo's own equals and on the order of items.
        if (this$goodDetails == null ? other$goodDetails != null : !this$goodDetails.equals(other$goodDetails))
            return false;
        Object this$orderPayMethods = getOrderPayMethods(), other$orderPayMethods = other.getOrderPayMethods();
        // The last field's null-safe mismatch test is negated and returned directly, so reaching
        // this line with matching lists gives true.
        return !(this$orderPayMethods == null ? other$orderPayMethods != null
                : !this$orderPayMethods.equals(other$orderPayMethods));
    }

    /**
     * Protected hook used by equals; a subclass that overrides it can narrow which objects may be
     * equal to it without breaking symmetry.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PayProCreateOrderBusiReqBo;
    }

    @Override
    public int hashCode() {
        // 59 is the multiplier applied before each field is added, and 43 stands in for a null
        // field, so null and non-null values usually hash differently.
        int PRIME = 59;
        // Starting at 1 instead of 0 keeps leading null fields from collapsing; with outOrderId
        // null the result becomes 1 * 59 + 43 = 102.
        int result = 1;
        Object $outOrderId = getOutOrderId();
        result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
        Object $busiId = getBusiId();
        // Continuing the example, busiId of 5L hashes to 5, so the result becomes 102 * 59 + 5 =
        // 6023; a null busiId would give 102 * 59 + 43 = 6061.
        result = result * PRIME + ($busiId == null ? 43 : $busiId.hashCode());
        Object $orderType = getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        Object $outRefundNo = getOutRefundNo();
        result = result * PRIME + ($outRefundNo == null ? 43 : $outRefundNo.hashCode());
        Object $merchantId = getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        Object $totalFee = getTotalFee();
        // int arithmetic wraps silently on overflow as fields accumulate, which is expected here;
        // only the final int matters.
        result = result * PRIME + ($totalFee == null ? 43 : $totalFee.hashCode());
        Object $payCompositionType = getPayCompositionType();
        result = result * PRIME + ($payCompositionType == null ? 43 : $payCompositionType.hashCode());
        Object $orderAttrValue1 = getOrderAttrValue1();
        result = result * PRIME + ($orderAttrValue1 == null ? 43 : $orderAttrValue1.hashCode());
        Object $orderAttrValue2 = getOrderAttrValue2();
        result = result * PRIME + ($orderAttrValue2 == null ? 43 : $orderAttrValue2.hashCode());
        Object $orderAttrValue3 = getOrderAttrValue3();
        result = result * PRIME + ($orderAttrValue3 == null ? 43 : $orderAttrValue3.hashCode());
        Object $outRemark = getOutRemark();
        result = result * PRIME + ($outRemark == null ? 43 : $outRemark.hashCode());
        Object $balanceFee = getBalanceFee();
        result = result * PRIME + ($balanceFee == null ? 43 : $balanceFee.hashCode());
        Object $onlineFee = getOnlineFee();
        result = result * PRIME + ($onlineFee == null ? 43 : $onlineFee.hashCode());
        Object $createIpAddress = getCreateIpAddress();
        result = result * PRIME + ($createIpAddress == null ? 43 : $createIpAddress.hashCode());
        Object $inModeCode = getInModeCode();
        result = result * PRIME + ($inModeCode == null ? 43 : $inModeCode.hashCode());
        Object $discountFee = getDiscountFee();
        result = result * PRIME + ($discountFee == null ? 43 : $discountFee.hashCode());
        Object $detailName = getDetailName();
        result = result * PRIME + ($detailName == null ? 43 : $detailName.hashCode());
        Object $reqWay = getReqWay();
        result = result * PRIME + ($reqWay == null ? 43 : $reqWay.hashCode());
        Object $createOperId = getCreateOperId();
        result = result * PRIME + ($createOperId == null ? 43 : $createOperId.hashCode());
        Object $createOperIdName = getCreateOperIdName();
        result = result * PRIME + ($createOperIdName == null ? 43 : $createOperIdName.hashCode());
        Object $redirectUrl = getRedirectUrl();
        result = result * PRIME + ($redirectUrl == null ? 43 : $redirectUrl.hashCode());
        Object $notifyUrl = getNotifyUrl();
        result = result * PRIME + ($notifyUrl == null ? 43 : $notifyUrl.hashCode());
        Object $userAccount = getUserAccount();
        result = result * PRIME + ($userAccount == null ? 43 : $userAccount.hashCode());
        Object $userMobile = getUserMobile();
        result = result * PRIME + ($userMobile == null ? 43 : $userMobile.hashCode());
        Object $provinceId = getProvinceId();
        result = result * PRIME + ($provinceId == null ? 43 : $provinceId.hashCode());
        Object $cityId = getCityId();
        result = result * PRIME + ($cityId == null ? 43 : $cityId.hashCode());
        Object $channelId = getChannelId();
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        Object $districtId = getDistrictId();
        result = result * PRIME + ($districtId == null ? 43 : $districtId.hashCode());
        Object $channelType = getChannelType();
        result = result * PRIME + ($channelType == null ? 43 : $channelType.hashCode());
        Object $storeId = getStoreId();
        result = result * PRIME + ($storeId == null ? 43 : $storeId.hashCode());
        Object $deliverType = getDeliverType();
        result = result * PRIME + ($deliverType == null ? 43 : $deliverType.hashCode());
        Object $merWhProtno = getMerWhProtno();
        result = result * PRIME + ($merWhProtno == null ? 43 : $merWhProtno.hashCode());
        Object $separateAccountFlag = getSeparateAccountFlag();
        result = result * PRIME + ($separateAccountFlag == null ? 43 : $separateAccountFlag.hashCode());
        Object $refundFee = getRefundFee();
        result = result * PRIME + ($refundFee == null ? 43 : $refundFee.hashCode());
        Object $goodDetails = getGoodDetails();
        // List.hashCode combines element hashes in order, so reordering goods changes the result
        // just as it changes equals.
        result = result * PRIME + ($goodDetails == null ? 43 : $goodDetails.hashCode());
        Object $orderPayMethods = getOrderPayMethods();
        // Hashes the same fields that equals compares, which keeps equal objects at equal hashes;
        // mutating any field after the object is placed in a HashSet or HashMap key leaves it in
        // the wrong bucket.
        result = result * PRIME + ($orderPayMethods == null ? 43 : $orderPayMethods.hashCode());
        // The final value after all fields, in declaration order; reordering the steps changes the
        // hash even for the same field values.
        return result;
    }

    /**
     * Concatenates every field through its getter; null fields print as the text null, and both
     * lists print through their own toString.
     */
    @Override
    public String toString() {
        // The output includes userMobile, userAccount, createIpAddress and both URLs as stored, so
        // these values appear wherever the string is written.
        return "PayProCreateOrderBusiReqBo(outOrderId=" + getOutOrderId() + ", busiId=" + getBusiId() + ", orderType="
                + getOrderType() + ", outRefundNo=" + getOutRefundNo() + ", merchantId=" + getMerchantId()
                + ", totalFee=" + getTotalFee() + ", payCompositionType=" + getPayCompositionType()
                + ", orderAttrValue1=" + getOrderAttrValue1() + ", orderAttrValue2=" + getOrderAttrValue2()
                + ", orderAttrValue3=" + getOrderAttrValue3() + ", outRemark=" + getOutRemark() + ", balanceFee="
                + getBalanceFee() + ", onlineFee=" + getOnlineFee() + ", createIpAddress=" + getCreateIpAddress()
                + ", inModeCode=" + getInModeCode() + ", discountFee=" + getDiscountFee() + ", detailName="
                + getDetailName() + ", reqWay=" + getReqWay() + ", createOperId=" + getCreateOperId()
                + ", createOperIdName=" + getCreateOperIdName() + ", redirectUrl=" + getRedirectUrl() + ", notifyUrl="
                + getNotifyUrl() + ", userAccount=" + getUserAccount() + ", userMobile=" + getUserMobile()
                + ", provinceId=" + getProvinceId() + ", cityId=" + getCityId() + ", channelId=" + getChannelId()
                + ", districtId=" + getDistrictId() + ", channelType=" + getChannelType() + ", storeId=" + getStoreId()
                + ", deliverType=" + getDeliverType() + ", merWhProtno=" + getMerWhProtno() + ", separateAccountFlag="
                + getSeparateAccountFlag() + ", refundFee=" + getRefundFee() + ", goodDetails=" + getGoodDetails()
                + ", orderPayMethods=" + getOrderPayMethods() + ")";
    }
}
