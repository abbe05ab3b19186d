/*
 * Has the same four fields and types as QueryPayTransByGroupNameReqBO, but is a separate type, so
 * neither can be passed where the other is expected.
 */
package com.zenronix.payment.bill.busi.bo;

import java.util.List;
import java.io.Serializable;

import lombok.Data;

@Data
public class QueryRefundTransByGroupNameReqBO implements Serializable {
    private static final long serialVersionUID = 284225182623114683L;
    private Long billDate;
    private List<Long> payMethods;
    private List<Long> merchantIds;
    private String groupName;
}
