/*
 * Returns busiId, outOrderId and orderId, the same three order keys as the request bean, together
 * with whatever response fields BaseRspInfoBO defines. Setters store values unchanged, and nothing
 * links the keys to each other.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class OrderQueryConstructionRspBo extends BaseRspInfoBO {


    /**
     * 序列化id
     */
    private static final long serialVersionUID = -8587726965909146010L;

    /**
     * 业务id
     */
    private Long busiId;

    /**
     * 外部订单号
     */
    private String outOrderId;

    /**
     * 交易流水
     */
    private Long orderId;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Prints only the three fields declared here. Nothing from BaseRspInfoBO appears in the
        // text.
        return "OrderQueryConstructionRspBo{" +
                "busiId=" + busiId +
                ", outOrderId='" + outOrderId + '\'' +
                ", orderId=" + orderId +
                '}';
    }
}
