/*
 * Returns a single core corporate name next to the common result fields that BaseRspInfoBO
 * provides.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.Setter;

@Data
@Setter
public class QueryHcxCorpNameCoreRspBO extends BaseRspInfoBO {

    /**
     * 序列化编码
     */
    private static final long serialVersionUID = 6557453784905806359L;

    /**
     * This value is added to the inherited response fields.
     */
    private String corpNameCore;
}
