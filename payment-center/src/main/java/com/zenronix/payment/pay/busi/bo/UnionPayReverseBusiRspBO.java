/*
 * Response that adds no fields, and its toString wraps the inherited BaseRspInfoBO text in this
 * class's label.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class UnionPayReverseBusiRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -7446798619741075288L;

    @Override
    public String toString() {
        return "UnionPayReverseBusiRspBO [toString()=" + super.toString() + "]";
    }

}
