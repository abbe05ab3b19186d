/*
 * Request body for dealDivide; Lombok's @Data generates the accessors, equals, hashCode and
 * toString for its four fields.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PayDivideReqBO implements Serializable {

    private static final long serialVersionUID = 4209631017367404567L;

    private String busiCode;

    private String outOrderId;

    private String subOrderId;

    private List<DivideDetailDataBO> divideDetailList;
}
