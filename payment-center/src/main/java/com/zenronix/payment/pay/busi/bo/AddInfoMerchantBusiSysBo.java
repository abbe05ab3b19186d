/*
 * Links one business system id to the list of request ways the merchant supports for it.
 * AddInfoMerchantReqBo holds a list of these objects.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 添加商户接入业务信息父结构
 */
public class AddInfoMerchantBusiSysBo  implements Serializable {

    private static final long serialVersionUID = -1607441939056000676L;
    //业务系统id
    private  String busiId;
    //商户支持请求方式列表
    private List<String> reqWayList ;

    public String getBusiId() {
        return busiId;
    }

    public List<String> getReqWayList() {
        return reqWayList;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    /**
     * Keeps the caller's list reference. A null list and an empty list are both stored as given.
     */
    public void setReqWayList(List<String> reqWayList) {
        this.reqWayList = reqWayList;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so request ways appear unquoted, for example
        // reqWayList=[a, b].
        return "AddInfoMechartBusiSysBo{" +
                "busiId='" + busiId + '\'' +
                ", reqWayList=" + reqWayList +
                '}';
    }
}
