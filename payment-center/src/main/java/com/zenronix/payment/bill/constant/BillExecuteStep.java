/*
 * Orders a bill run into six steps with codes 1 to 6. ofCode scans all values and returns null for
 * any other code, such as 0 or 7.
 */
package com.zenronix.payment.bill.constant;

/**
 * 账单整体的执行过程
 */
public enum BillExecuteStep {
	/** 下载并转换文件  */
	DOWNLOAD_AND_TRANS(1),
	
	/** 手工执行上游系统 */
	SYNC_PAY_DAY(2),
	
	/** 对账 */
	COMPARE(3),
	
	/** 余额对账 */
	BALANCE(4),
	
	
	/** 划账处理 */
	SYNC_SETTLE_TRANS(5),
	
	/** 汇总对账结果 */
	SYNC_SUMMARY_RESULT(6);
	
	private int code;
	
	BillExecuteStep(int code){
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	public static BillExecuteStep ofCode(int code){
		for(BillExecuteStep step : values()){
			if(step.code == code){
				return step;
			}
		}
		return null;
	}

}
