/*
 * Response extending PayProBaseRspBo with a String-to-String map named data; Lombok equality
 * compares the map's entries plus the inherited fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProQueryCodeListBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 4265815001051503104L;
    private Map<String,String> data;
}
