/*
 * Adds nothing to BasePayBusiReqBO, and toString wraps the parent's text in this class's label.
 */
package com.zenronix.payment.pay.busi.bo;

public class UnionQrCodePayBusiReqBO extends BasePayBusiReqBO {

    private static final long serialVersionUID = 6924007421356929566L;

    @Override
    public String toString() {
        return "UnionQrCodePayBusiReqBO [toString()=" + super.toString() + "]";
    }

}
