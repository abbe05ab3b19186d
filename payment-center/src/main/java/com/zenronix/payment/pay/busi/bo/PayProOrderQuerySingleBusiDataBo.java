/*
 * One row of order-query data and the element type of the list in
 * PayProOrderQueryByConditionBusiRspBo; all five fields are nullable.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.Date;
import java.io.Serializable;

import lombok.Data;

@Data
public class PayProOrderQuerySingleBusiDataBo implements Serializable {
    private static final long serialVersionUID = 147440498195630404L;
    private Long busiId;
    private Date createTime;
    private Long id;
    private Long orderId;
    private String outOrderId;
}
