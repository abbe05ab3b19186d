/*
 * Response holding a list of PayProOrderQuerySingleBusiDataBo rows beside the same five fields of
 * a single row at top level; equality also compares the inherited response fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProOrderQueryByConditionBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 462419708682053521L;
    private List<PayProOrderQuerySingleBusiDataBo> orderQueryList;
    private Long busiId;
    private Date createTime;
    private Long id;
    private Long orderId;
    private String outOrderId;
}
