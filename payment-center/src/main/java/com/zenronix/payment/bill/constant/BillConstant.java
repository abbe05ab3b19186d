/*
 * Groups the reconciliation module's constants into nested holder classes, each a namespace of
 * public static final codes read as BillConstant.Group.NAME, plus one enum that maps payment
 * institutions to numeric ids. The groups use different types for similar numbers:
 * CompareResultFlag and DiffDealFlag use long, BusiCmpFlag and PayBillDayFlag use String, and
 * DiffType uses int. A comparison must therefore use the constant's own type; comparing a String
 * flag against an int literal never matches.
 */
package com.zenronix.payment.bill.constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BillConstant {
	/**
	 * Step codes for a bill job run from 0 to 4, with PAY_BILL_DAY as code 0 ahead of download.
	 */
	public class ExecuteType{
		public static final int PAY_BILL_DAY=0;
		/**下载并且转化文件*/
		public static final int DOWNLOAD=1;
		/**保存到数据库*/
		public static final int SAVE=2;
		/**执行业务*/
		public static final int EXECUTE=3;
		/**余额同步*/
		public static final int BALANCE=4;
	}
	public class ExecuteState{
		/**执行状态  1	成功*/
		public static final int SUCCESS=1;
		/**执行状态  2	执行中*/
		public static final int DOING=2;
		/**执行状态  3	失败*/
		public static final int EXCEPTION=3;

	}
	/**
	 * Declaration order is not id order: the ids run 0,1,2,3,5,7,10,17,19, then 12,18,16,41,6. No
	 * id repeats, so a lookup by id matches at most one constant.
	 */
	public enum PaymentIns{
		/** 简表中*/
		MIS_POS(0L),
		WX_PAY(1L),
		ALI_PAY(2L),
		CASH_PAY(3L),
		WO_PAY(5L),
		RED_PAY(7L),
		WAP_PAY(10L),
		CHINA_UNION_PAY(17L),
		ICBC_PAY(19L),
		/**详细表中*/
		CEB_PAY(12L), //光大银行
		CHINA_BANK_PAY(18L),
		CNNC_PAY(16L),
		SFT_PAY(41L),
		HCX_PAY(6L); //和创信
		
		private Long paymentInsId;
		
		private PaymentIns(Long paymentInsId) {
			this.paymentInsId = paymentInsId;
		}
		
		/**
		 * Builds a new list sized to the constant count and fills it in declaration order. Callers
		 * can change the returned list without affecting the enum.
		 */
		public static List<Long> listPaymentIns(){
			List<Long> paymentInsList = new ArrayList<Long>(values().length);
			for(PaymentIns paymentIns : PaymentIns.values()){
				paymentInsList.add(paymentIns.getPaymentInsId());
			}
			return paymentInsList;
		}
		
		/**
		 * Scans the values one by one using Objects.equals, so a null id returns null without
		 * throwing. An id that is not listed, such as 4, also returns null, so callers must check
		 * the result for null.
		 */
		public static PaymentIns newInstance(Long paymentInsId) {
			for(PaymentIns paymentIns : PaymentIns.values()){
				if(Objects.equals(paymentInsId, paymentIns.getPaymentInsId())){
					return paymentIns;
				}
			}
			return null;
		}

		public Long getPaymentInsId() {
			return paymentInsId;
		}
		
		
	}
	
	
	/**
	 * COUNT is the only negative code. PayBillDayFlag repeats -2, 3 and 4 as strings with the same
	 * meanings.
	 */
	public class DiffType{
		/** 数量对账不一致 */
		public static final int COUNT=-2;
		
		/** 订单级对账不平 */
		public static final int ORDER=1;
		
		/** 费用对账不平 */
		public static final int FEE=2;
		
		/** 少款 */
		public static final int LESS=3;
		
		/** 多款 */
		public static final int MORE=4;
	}
	
	public class CompareResultFlag{
		
		/** 失败 */
		public static final long FAIL=-1L;
		
		/** 进行中 */
		public static final long DOING=0L;
		
		/** 成功*/
		public static final long SUCCESS=1L;
	}
	
	public class BillFlag{
		/** 否 */
		public static final String NO="0";
		
		/** 是 */
		public static final String YES="1";
	}
	
	public class BusiCmpFlag{
		/** 未对账 */
		public static final String DEFAULT="0";
		
		/** 一致 */
		public static final String SUCCESS="1";
		
		/** 不一致 */
		public static final String FAIL="2";
		
	}
	
	public class BusiCmpResult{
		/**  未对账*/
		public static final String DEFAULT="0";
		
		/**  退款*/
		public static final String REFUND="1";
		
		/**  补款*/
		public static final String REPLENISH="2";
	}
	
	public class DefaultOrder{
		
		/** 未对账的默认订单编号 */
		public static final long ID=0L;
	}
	
	public class ProcessType{
		/**  退款处理中*/
		public static final String REFUND="1";
		
		/**  补款处理中*/
		public static final String SUCCESS="2";
	}

	/**
	 * Each key is paired with a _DEFAULT string. The defaults are strings even when they are
	 * numbers, such as 100000 for the split size and 1 for the sharding total, so callers must
	 * parse them after lookup.
	 */
	public class BillComparePara{
		public static final String PAY_BILL_DAY="pay_bill_day";
		public static final String PAY_BILL_DAY_DEFAULT="ok";
		public static final String BUSI_BILL_SPLIT_SIZE="busi_bill_split_size";
		public static final String BUSI_BILL_SPLIT_SIZE_DEFAULT="100000";

		/** 业务对账单入库分表key */
		public static final String BILL_SHARDING_TOTAL = "bill_split_total";
		/** 业务对账单入库分表key-默认值 */
		public static final String BILL_SHARDING_TOTAL_DEFAULT = "1";

	}
	
	public class DiffDealFlag{
		
		/**  未处理*/
		public static final long TODO=-1L;
		
		/**  初始值*/
		public static final long INIT=0L;
		
		/**  自动处理*/
		public static final long AUTO=1L;
		
		/**  手工处理*/
		public static final long HAND=2L;
		
		/**  多退处理*/
		public static final long MISPOS=3L;
	}

	public class PayBillDayFlag{
		/**  数量对账不一致*/
		public static final String COUNT="-2";

		/**  支付账单完成*/
		public static final String OK="1";

		/**  支付流水足额*/
		public static final String FEE="2";

		/**  支付流水少款*/
		public static final String LESS="3";

		/**  支付流水多款*/
		public static final String MORE="4";
	}

	public class BillCheckConfigEffFlag{
		/** 生效标志 */
		public static final String YES="1";
		public static final String NO="0";
	}

	public class BillCheckConfigResult{
		/** 对账结果 */
		public static final String SUCCESS="1";
		public static final String ERROR="0";
	}


	public class CebPayConstants {
		/** 标注：消费 */
		public static final String BILL_FLAG_PAY = "1";
		/** 标注：退款 */
		public static final String BILL_FLAG_REFUND = "3";
	}

}
