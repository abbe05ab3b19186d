/*
 * Adds a Long id to the respCode and respDesc of RspInfoBO; through callSuper, equals and hashCode
 * cover all three fields.
 */
package com.zenronix.payment.bill.comb.bo;

import com.zenronix.payment.bill.busi.bo.RspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BillCompareCreateFileRsqBO extends RspInfoBO {
    private static final long serialVersionUID = 1226270579089856366L;
    private Long id;
}
