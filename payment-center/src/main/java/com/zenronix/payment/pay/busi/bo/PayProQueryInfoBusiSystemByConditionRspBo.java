/*
 * Response that adds a list of business system entries to the fields inherited from
 * PayProBaseRspBo. Equality and hashing are whatever the parent type provides, since none are
 * defined here.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import java.util.List;

public class PayProQueryInfoBusiSystemByConditionRspBo extends PayProBaseRspBo{

    private static final long serialVersionUID = 5186412151497558793L;
    /**
     * 业务系统信息列表
     */
    private List<PayProQueryInfoBusiSystemByConditionBusiInfoRspBo> busiSystemList;

    public List<PayProQueryInfoBusiSystemByConditionBusiInfoRspBo> getBusiSystemList() {
        return busiSystemList;
    }

    public void setBusiSystemList(List<PayProQueryInfoBusiSystemByConditionBusiInfoRspBo> busiSystemList) {
        this.busiSystemList = busiSystemList;
    }

    /**
     * Reads the field directly rather than through the getter, then appends the parent's toString.
     * A null list prints as null.
     */
    @Override
    public String toString() {
        return "QueryInfoBusiSystemByConditionRspBo{" +
                "busiSystemList=" + busiSystemList + "} " + super.toString();
    }
}
