/*
 * Declares no fields beyond BasePayBusiReqBO, and its toString only puts this class's label in
 * front of the parent's output.
 */
package com.zenronix.payment.pay.busi.bo;

public class UnionWapPayBusiReqBO extends BasePayBusiReqBO {
    private static final long serialVersionUID = -5717281699980226803L;

    @Override
    public String toString() {
        return "UnionWapPayBusiReqBO [toString()=" + super.toString() + "]";
    }

}
