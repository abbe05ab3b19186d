/*
 * A serializable holder of four values: a Long busiId plus three Strings for request way, creating
 * operator and remark, each with plain accessors. Equality, hashing and the text form all walk
 * these four fields in the same order through the getters.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class PayProRelSysMerchantBo implements Serializable {
    /**
     * Kept fixed so serialized instances stay readable after the class is recompiled; changing it
     * breaks reading of data written under the old value.
     */
    private static final long serialVersionUID = 3602900090560975625L;

    /**
     * 业务系统id
     */
    private Long busiId;

    /**
     * 商户请求方式
     */
    private String reqWay;

    /**
     * 创建操作人
     */
    private String createOperId;

    /**
     * 备注
     */
    private String remark;

    public Long getBusiId() {
        return busiId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Setters accept any value, null included. Nothing in this class limits reqWay to a fixed set
     * of values.
     */
    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Each field is compared null-safely: null equals only null, otherwise String or Long equals
     * decides, and the first mismatch returns false. canEqual is asked of the other object, so a
     * subclass that overrides it keeps the relation symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProRelSysMerchantBo)) return false;
        PayProRelSysMerchantBo other = (PayProRelSysMerchantBo) o;
        if (!other.canEqual(this)) return false;
        Object this$busiId = this.getBusiId();
        Object other$busiId = other.getBusiId();
        if (this$busiId == null ? other$busiId != null : !this$busiId.equals(other$busiId)) return false;
        Object this$reqWay = this.getReqWay();
        Object other$reqWay = other.getReqWay();
        if (this$reqWay == null ? other$reqWay != null : !this$reqWay.equals(other$reqWay)) return false;
        Object this$createOperId = this.getCreateOperId();
        Object other$createOperId = other.getCreateOperId();
        if (this$createOperId == null ? other$createOperId != null : !this$createOperId.equals(other$createOperId))
            return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PayProRelSysMerchantBo;
    }

    /**
     * The hash starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43
     * for null. An instance with all four fields null steps through 102, 6061 and 357642 to
     * 21100921.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $busiId = this.getBusiId();
        result = result * PRIME + ($busiId == null ? 43 : $busiId.hashCode());
        Object $reqWay = this.getReqWay();
        result = result * PRIME + ($reqWay == null ? 43 : $reqWay.hashCode());
        Object $createOperId = this.getCreateOperId();
        result = result * PRIME + ($createOperId == null ? 43 : $createOperId.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PayProRelSysMerchantBo(busiId=" + this.getBusiId() + ", reqWay=" + this.getReqWay() + ", createOperId=" + this.getCreateOperId() + ", remark=" + this.getRemark() + ")";
    }
}
