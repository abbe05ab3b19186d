/*
 * Payment-parameter rule row with string ids, descriptive text, operator ids and two Date
 * timestamps; it extends no response base, so it carries no result code.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.Date;
import java.io.Serializable;

import lombok.Data;

@Data
public class QueryRulePayParaListRspBo implements Serializable {
    private static final long serialVersionUID = 1484277991064103674L;
    private String parameterCode;
    private String storeType;
    private String id;
    private String paymentInsId;
    private String createOperId;
    private Date createTime;
    private String noNeedInput;
    private String parameterMemo;
    private String parameterName;
    private String paymentInsMerchanted;
    private String remark;
    private String updateOperId;
    private Date updateTime;
}
