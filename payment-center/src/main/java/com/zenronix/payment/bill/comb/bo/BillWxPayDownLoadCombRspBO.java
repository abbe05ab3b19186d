/*
 * Serializable result of the Wx pay bill download step. It carries only a response code and a
 * readable description, both plain strings that stay null until set, and this class enforces no
 * particular success or failure value.
 */
package com.zenronix.payment.bill.comb.bo;

import java.io.Serializable;

public class BillWxPayDownLoadCombRspBO  implements Serializable  {

    private static final long serialVersionUID = -8099304330642364707L;

    /**
     * 返回码
     */
    private String rspCode;

    /**
     * 描述
     */
    private String rspName;

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspName() {
        return rspName;
    }

    public void setRspName(String rspName) {
        this.rspName = rspName;
    }

    @Override
    public String toString() {
        return "RspInfoBO [rspCode=" + rspCode + ", rspName=" + rspName +"]";
    }

}
