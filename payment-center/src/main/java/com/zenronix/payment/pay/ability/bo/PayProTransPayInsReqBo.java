/*
 * Request that carries a list of payment instance ids; Lombok @Data generates its accessors.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PayProTransPayInsReqBo implements Serializable {

    private static final long serialVersionUID = -3431528533628637767L;

    List<Long> paymentInsId;


}
