/*
 * Empty serializable response data object; Lombok's @Data only generates equals, hashCode and
 * toString.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProOrderCreateCombOrderRspDataBo implements Serializable {

    private static final long serialVersionUID = 7232291332580355090L;


}
