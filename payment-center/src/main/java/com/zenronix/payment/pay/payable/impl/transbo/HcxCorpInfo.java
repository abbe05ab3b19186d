/*
 * Pairs a name with a code, both Strings, with accessors and equality generated by Lombok.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import lombok.Data;

@Data
public class HcxCorpInfo implements Serializable {
    private static final long serialVersionUID = 7039022088878033267L;
    private String name;
    private String code;
}
