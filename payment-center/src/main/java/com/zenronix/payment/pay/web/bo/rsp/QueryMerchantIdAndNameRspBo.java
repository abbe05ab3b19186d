/*
 * Response for listing sub-merchant ids and names, holding a list of MerchantInfoBoStr entries
 * alongside the BaseRspInfoBO response fields.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;

import java.util.List;

/**
 * 用户查询子商户编号及其名称列表信息接口响应返回vo
 */
public class QueryMerchantIdAndNameRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 2458045696913759446L;

    /** 商户编码及名称信息 */
    private List<MerchantInfoBoStr> merchantList;

    /**
     * Returns the stored list reference; it is null if the builder never set it, so callers should
     * check before iterating.
     */
    public List<MerchantInfoBoStr> getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(List<MerchantInfoBoStr> merchantList) {
        this.merchantList = merchantList;
    }

    @Override
    public String toString() {
        return "QueryMerchantIdAndNameRspBo{" +
                "merchantList=" + merchantList +
                '}';
    }
}
