/*
 * Response of the instalment fee query: a list of AliHbfqQueryPayFeeBusiBo rows added to the
 * BaseRspInfoBO fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

/**
 * 支付宝花呗分期查询Rsp
 */

public class AliHbfqQueryPayFeeBusiRspBo extends BaseRspInfoBO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6411476416481293479L;

    /**列表*/
    private List<AliHbfqQueryPayFeeBusiBo> hbfqList;

    /**
     * Returns the stored list itself, or null if it was never set; callers should check for null
     * before iterating.
     */
    public List<AliHbfqQueryPayFeeBusiBo> getHbfqList() {
        return hbfqList;
    }

    public void setHbfqList(List<AliHbfqQueryPayFeeBusiBo> hbfqList) {
        this.hbfqList = hbfqList;
    }

    @Override
    public String toString() {
        return "AliHbfqQueryPayFeeBusiRspBo{" +
                "hbfqList=" + hbfqList +
                '}';
    }
}
