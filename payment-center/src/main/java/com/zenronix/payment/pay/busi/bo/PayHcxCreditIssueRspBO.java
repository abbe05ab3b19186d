/*
 * Serializable response holding a result code, a message and the identifiers of a credit issue,
 * with Lombok generating each field's accessors and value-based equals, hashCode and toString over
 * every field.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class PayHcxCreditIssueRspBO implements Serializable {
    /**
     * Changing this id makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5214941120035266215L;
    /**
     * Paired with message as the call's outcome.
     */
    @Getter
    @Setter
    private String code;
    @Getter
    @Setter
    private String message;
    @Getter
    @Setter
    private String serial;//用户发布信用详情代码
    @Getter
    @Setter
    private String pkCreditIssue;//信用信息发布主键(pk_credit_issue)
    @Getter
    @Setter
    private String pkCreditAccept;//申请单主键(pk_credit_appl)
    @Getter
    @Setter
    private String partnerBusiId;//外部业务主键(partnerBusiId)
}
