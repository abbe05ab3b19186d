/*
 * Response that carries a list of rule payment parameter entries along with whatever status fields
 * BaseRspInfoBO supplies.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

public class QueryRulePayParaRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 7104202701338250161L;
    private List<QueryRulePayParaListRspBo> paraList;

    public List<QueryRulePayParaListRspBo> getParaList() {
        return paraList;
    }

    public void setParaList(List<QueryRulePayParaListRspBo> paraList) {
        this.paraList = paraList;
    }

    @Override
    public String toString() {
        // Only paraList is printed, and no inherited fields are included.
        return "QueryRulePayParaRspBo [paraList=" + paraList + "]";
    }

}
