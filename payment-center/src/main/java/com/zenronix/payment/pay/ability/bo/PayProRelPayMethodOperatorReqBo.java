/*
 * Request that names a merchant by business code and id, records the updating operator and carries
 * a list of pay-method entries. Lombok @Data generates its accessors and value methods.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PayProRelPayMethodOperatorReqBo implements Serializable {

    private static final long serialVersionUID = -5636450218122682384L;

    private String busiCode;
    private Long merchantId;
    private String updateOperId;
    private List<PayProRelPayMethodDataBo> payMethods;


}
