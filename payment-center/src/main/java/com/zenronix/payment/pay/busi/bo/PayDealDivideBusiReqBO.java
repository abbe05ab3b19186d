/*
 * Has the same four fields as PayDivideReqBO, down to the shared DivideDetailDataBO list type, so
 * detail entries pass between layers unconverted.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.ability.bo.DivideDetailDataBO;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PayDealDivideBusiReqBO implements Serializable {

    private static final long serialVersionUID = -9102806800941388179L;

    private String busiCode;

    private String outOrderId;

    private String subOrderId;

    private List<DivideDetailDataBO> divideDetailList;


}
