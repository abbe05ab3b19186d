/*
 * Holds one batch reply: a list of rows of any type plus the reply code and message inherited from
 * BaseRspInfoBO. The constructors fill both inherited code/message pairs in one call.
 */
package com.zenronix.payment.pay.bo;

import java.util.List;

/** 
 * 基础批量应答BO
 * @param <T> 行数据类型
 */
public class RspBatchBaseBO<T> extends BaseRspInfoBO {

	private static final long serialVersionUID = -4763135364475179219L;
    /**
     * Package-visible and null until a setter or the three-argument constructor assigns it.
     */
    List<T> rows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
    
    public RspBatchBaseBO() {}
	/**
	 * Writes the same code into rspCode and respCode and the same text into rspName and respDesc,
	 * so readers of either pair see matching values.
	 */
	public RspBatchBaseBO(String rspCode,String rspName){
		setRspCode(rspCode);
		setRspName(rspName);
		setRespCode(rspCode);
		setRespDesc(rspName);
	}

	public RspBatchBaseBO(String rspCode,String rspName,List<T> rows){
		setRspCode(rspCode);
		setRspName(rspName);
		setRespCode(rspCode);
		setRespDesc(rspName);
		setRows(rows);
	}
	
    
    @Override
    public String toString() {
        return "RspBatchInfoBO{" +
                "rows=" + rows + "super=" + super.toString() +
                '}';
    }
}
