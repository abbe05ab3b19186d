/*
 * One payment-parameter attribute row of eight String fields, ids included, all held as text;
 * element type of QueryInfoMechartPaymentInsRspBo.payParaList.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class QueryInfoMechartParaAttrRspBo implements Serializable {
    private static final long serialVersionUID = 6809635097576675254L;
    private String attrId;
    private String payParaId;
    private String storeType;
    private String attrName;
    private String storeTypeName;
    private String attrCode;
    private String attrValue;
    private String fileName;
}
