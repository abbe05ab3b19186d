/*
 * Wraps a merchant id string together with a list of CebPayResultBo rows; the list is null until
 * it is set.
 */
package com.zenronix.payment.bill.support.cebpay.bo;

import java.util.List;
import java.io.Serializable;

import lombok.Data;

@Data
public class CebPayResultNativeBo implements Serializable {
    private static final long serialVersionUID = 4715351171269575637L;
    private String merid;
    private List<CebPayResultBo> data;
}
