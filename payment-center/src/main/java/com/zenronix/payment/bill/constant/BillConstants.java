/*
 * Holds string result flags, a database strategy value, int data removal levels, a Redis key for
 * business bill file names and the daily check config flags, all as static constants.
 */
package com.zenronix.payment.bill.constant;

public class BillConstants {
	
	public static final String RESULT_SUCCESS="1"; 

	public static final String RESULT_ERROR="0";

	/**数据库策略--多库*/
    public static final String BILL_DATABASE_STRATEGY_MANY = "1";

	public static class BILL_DATA_REMOVE {
		/** 等级1：业务系统账单 BillBusiInsBillBO */
		public static final int REMPVE_LEVEL_1=1;
		/** 等级2 ：支付系统账单  PayPaymentInsBillBO*/
		public static final int REMPVE_LEVEL_2=2;
		/** 等级3：支付流水 PayBillVO*/
		public static final int REMPVE_LEVEL_3=3;
		/** 等级4：对账明细 payBillComparisonDeatl*/
		public static final int REMPVE_LEVEL_4=4;
	}

	/** 业务对账文件校验存入redis */
	public static final String BILL_BUSI_FILES_REDIS_KEY = "BILL_BUSI_FILENAMES";

	/*** 当日对账配置表*/
	public class billCheckConfig{
		/** 对账结果P_BILL_CHECK_CONFIG_LAST_RESULT*/
		public static final String P_BILL_CHECK_CONFIG_LAST_RESULT_SUCCESS = "1";
		public static final String P_BILL_CHECK_CONFIG_LAST_RESULT_FAILL = "0";
		/**  生效状态 P_BILL_CHECK_CONFIG_EFF_FLAG*/
		public static final String P_BILL_CHECK_CONFIG_EFF_FLAG_EFF = "0";
		public static final String P_BILL_CHECK_CONFIG_EFF_FLAG_EXP = "1";
	}

}
