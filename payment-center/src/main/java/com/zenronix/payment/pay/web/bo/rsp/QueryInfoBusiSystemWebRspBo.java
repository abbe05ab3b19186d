/*
 * Response for a business list query, wrapping a list of QueryInfoBusiSystemWebBo entries together
 * with the BaseRspInfoBO response fields.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

/**
 * 查询业务列表
 */
public class QueryInfoBusiSystemWebRspBo extends BaseRspInfoBO {


    private static final long serialVersionUID = 4033644481873948314L;
    /** 业务列表信息 */
    private List<QueryInfoBusiSystemWebBo> infoBusiBoList;

    /**
     * Returns the stored list itself, so a caller can change this response's contents through it;
     * null when never set.
     */
    public List<QueryInfoBusiSystemWebBo> getInfoBusiBoList() {
        return infoBusiBoList;
    }

    public void setInfoBusiBoList(List<QueryInfoBusiSystemWebBo> infoBusiBoList) {
        this.infoBusiBoList = infoBusiBoList;
    }

    @Override
    public String toString() {
        // The list is printed through List.toString and each element's own toString.
        return "QueryInfoBusiSystemWebRspBo{" +
                "infoBusiBoList=" + infoBusiBoList +
                '}';
    }
}
