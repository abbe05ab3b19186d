/*
 * Groups a paymentInsId with a list of QueryInfoMechartPayMethdoRspBo and a list of
 * QueryInfoMechartParaAttrRspBo; itself the element type of QueryInfoMechartRspBo.paymentInsList.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.List;
import java.io.Serializable;

import lombok.Data;

@Data
public class QueryInfoMechartPaymentInsRspBo implements Serializable {
    private static final long serialVersionUID = 8401136497765880053L;
    private String paymentInsId;
    private List<QueryInfoMechartPayMethdoRspBo> methodList;
    private List<QueryInfoMechartParaAttrRspBo> payParaList;
}
