/*
 * Response bean extending BaseRspInfoBO that carries a list of PayMethodBo entries, stored and
 * returned by reference.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

public class QueryCashierPayMethodRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -8013040623374376815L;

    private List<PayMethodBo> codePayMethodList;

    public List<PayMethodBo> getCodePayMethodList() {
        return codePayMethodList;
    }

    public void setCodePayMethodList(List<PayMethodBo> codePayMethodList) {
        this.codePayMethodList = codePayMethodList;
    }

	@Override
	public String toString() {
		// Prints only the list and leaves out the superclass's toString output.
		return "QueryCashierPayMethodRspBo [codePayMethodList=" + codePayMethodList + "]";
	}
    
    
}
