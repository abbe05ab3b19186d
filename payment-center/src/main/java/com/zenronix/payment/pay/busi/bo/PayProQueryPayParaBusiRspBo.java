/*
 * Response extending PayProBaseRspBo with a string-keyed, string-valued detailAttrs map; Lombok
 * equality compares its entries and the inherited fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProQueryPayParaBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 910189341532573870L;
    private Map<String,String> detailAttrs;
}
