/*
 * Response bean for looking up codes by a type code. On top of BaseRspInfoBO it holds its own
 * result code, result description and a list of PCodeListBoStr entries. It holds no logic beyond
 * accessors and toString.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

/**
 * @Description: 根据类型编码查询编码返回bo
 */
public class QueryCodeListByTypecodeRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -5113588626038606173L;

    /**返回编码**/
    private String respCode;
    /**返回信息描述**/
    private String respDesc;
    /** 返回信息 */
    private List<PCodeListBoStr> codeList ;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public List<PCodeListBoStr> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<PCodeListBoStr> codeList) {
        this.codeList = codeList;
    }

	@Override
	public String toString() {
		// Ends with the superclass's toString after the closing brace, so the output holds both
		// this bean's code and description and whatever BaseRspInfoBO prints.
		return "QueryCodeListByTypecodeRspBo{" +
				"respCode='" + respCode + '\'' +
				", respDesc='" + respDesc + '\'' +
				", codeList=" + codeList +
				"} " + super.toString();
	}
}
