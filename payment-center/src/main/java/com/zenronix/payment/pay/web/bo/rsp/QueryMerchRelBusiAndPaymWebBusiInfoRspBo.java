/*
 * One business entry in a sub-merchant lookup: the business id and name plus the ReqWayListBO
 * request ways that belong to it. Instances appear in the infoBusiList of
 * QueryMerchRelBusiAndPaymWebRspBo, and the class carries no response status itself.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.web.bo.ReqWayListBO;

import java.io.Serializable;
import java.util.List;

/**
 * 用户查询子商户对应业务应包含的请求渠道响应返回vo
 */
public class QueryMerchRelBusiAndPaymWebBusiInfoRspBo implements Serializable {

    private static final long serialVersionUID = -141903572459526182L;

    /** 业务ID */
    private String busiId;

    /** 业务名称 */
    private String busiName;

    /** 请求渠道列表 */
    private List<ReqWayListBO> reqWayList;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getBusiName() {
        return busiName;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    public List<ReqWayListBO> getReqWayList() {
        return reqWayList;
    }

    /**
     * Keeps the caller's list reference unchanged. An empty list and null both leave no request
     * ways here, but toString prints them differently, as "[]" and "null".
     */
    public void setReqWayList(List<ReqWayListBO> reqWayList) {
        this.reqWayList = reqWayList;
    }

    @Override
    public String toString() {
        return "QueryMerchRelBusiAndPaymWebBusiInfoRspBo{" +
                "busiId='" + busiId + '\'' +
                ", busiName='" + busiName + '\'' +
                ", reqWayList=" + reqWayList +
                '}';
    }
}
