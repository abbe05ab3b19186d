/*
 * Holds a notification as two Strings, a response body and a customer identification, bound under
 * their listed JSON keys.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class YeePayNotifyBO {

    @JsonProperty("response")
    private String response;

    @JsonProperty("customerIdentification")
    private String customerIdentification;
}
