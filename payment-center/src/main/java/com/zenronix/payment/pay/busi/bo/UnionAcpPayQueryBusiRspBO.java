/*
 * Query response extending BaseRspInfoBO with eight string fields, amounts, times and original
 * response code and message among them; all stay text, and equality includes inherited fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UnionAcpPayQueryBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 5840079693918962318L;
    private String queryId;
    private String traceTime;
    private String txnTime;
    private String txnAmt;
    private String merId;
    private String txnType;
    private String origRespCode;
    private String origRespMsg;
}
