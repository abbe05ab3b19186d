/*
 * Converts money amounts between decimal BigDecimal values and Long values scaled by 100, and
 * rounds a Double to two decimal places. Every method returns null for null input. Most wrap any
 * failure in a checked Exception carrying the cause's text, while multiplyBy100 and divideBy100
 * catch failures and return null instead. The methods share no state and need no call order.
 */
package com.zenronix.payment.pay.common.util;

import java.math.BigDecimal;

public class MoneyUtil {
	
	/**
	 * @Description: BigDecimal->Long
	 * @param amount
	 * @return Long
	 */
	public static Long BigDecimal2Long(BigDecimal amount) throws Exception {
		Long ret = null;
		if (amount != null) {
			try {
				//先将BigDecimal转为long
				BigDecimal bd = new BigDecimal("100");
				
				BigDecimal retValue = amount.multiply(bd);
				// longValue drops the fraction toward zero, so 12.345 becomes 1234.5 and then
				// 1234; a product beyond the long range keeps only its low bits rather than
				// throwing.
				ret = retValue.longValue();
			} catch(Exception e){
				throw new Exception("BigDecimal2Long数据转换错误: "+e);
			}
		}
		return ret;
	}
	
	/**
	 * @Description: BigDecimal->Long(不乘100)
	 * @param amount
	 * @return Long
	 */
	public static Long BigDecimalToLong(BigDecimal amount) throws Exception {
		Long ret = null;
		if (amount != null) {
			try {
				//先将BigDecimal转为long
				BigDecimal bd = new BigDecimal("1");
				// Multiplying by 1 leaves the value unchanged, so this only truncates the
				// fraction: 12.99 gives 12.
				BigDecimal retValue = amount.multiply(bd);
				ret = retValue.longValue();
			} catch(Exception e){
				throw new Exception("BigDecimal2Long数据转换错误: "+e);
			}
		}
		return ret;
	}
	
	/**
	 * @Description: Long->BigDecimal
	 * @param amount
	 * @return Long
	 */
	public static Long Long2BigDecimal(Long amount) throws Exception {
		Long ret = null;
		if (amount != null) {
			try {
				//先将long转为BigDecimal
				BigDecimal bd = new BigDecimal("100");
				BigDecimal bAmount = new BigDecimal(amount);
				
				// Dividing to scale 0 with ROUND_DOWN truncates toward zero, so 12345 gives 123
				// and -150 gives -1; the result is a Long of whole units.
				ret = Long.parseLong(bAmount.divide(bd, 0, BigDecimal.ROUND_DOWN).toString());
			} catch(Exception e){
				throw new Exception("Long2BigDecimal数据转换错误: "+e);
			}
		}
		return ret;
	}
	
	/**
	 * @Description: Long->BigDecimal
	 * @param amount
	 * @return BigDecimal
	 */
	public static BigDecimal BigDecimalFLong(Long amount) throws Exception {
		BigDecimal ret = null;
		if (amount != null) {
			try {
				//先将long转为BigDecimal
				BigDecimal bd = new BigDecimal("100");
				BigDecimal bAmount = new BigDecimal(amount);
				
				// Dividing an integer by 100 is exact at scale 2, so 12345 gives 123.45 with no
				// rounding applied.
				ret = bAmount.divide(bd, 2, BigDecimal.ROUND_DOWN);
			} catch(Exception e){
				throw new Exception("Long2BigDecimal数据转换错误: "+e);
			}
		}
		return ret;
	}
	
	/**
	 * @Description: Long->Long乘100
	 * @param amount
	 * @return Long
	 */
	public static Long BigDecimal2Long(Long amount)throws Exception {
		Long ret = null;
		if (amount != null) {
			try {
				//先将long转为BigDecimal
				BigDecimal bd = new BigDecimal("100");
				BigDecimal bamount = new BigDecimal(amount); 
				BigDecimal retValue = bamount.multiply(bd);
				// The BigDecimal product cannot overflow, but longValue wraps once the input
				// passes Long.MAX_VALUE / 100.
				ret = retValue.longValue();
			} catch(Exception e){
				throw new Exception("BigDecimal2Long数据转换错误: "+e);
			}
		}
		return ret;
	}
	
	/**
	 * @Description: Double->BigDecimal
	 * @param amount
	 * @return BigDecimal
	 */
	public static BigDecimal Double2BigDecimal(Double amount) throws Exception {
		BigDecimal ret = null;
		if (amount != null) {
			try {
				//先将Double转为BigDecimal
				BigDecimal bAmount = new BigDecimal(amount);
				
				// new BigDecimal(double) keeps the binary expansion, so 0.1 holds
				// 0.1000000000000000055..., which HALF_UP at two places turns into 0.10; NaN or
				// infinity makes the constructor throw, which is wrapped below.
				ret = bAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
			} catch(Exception e){
				throw new Exception("Double2BigDecimal数据转换错误: "+e);
			}
		}
		return ret;
	}
	
	/**
	 * @Description: Long->BigDecimal
	 * @param amount
	 * @return BigDecimal
	 */
	public static BigDecimal LongToBigDecimal(Long amount) throws Exception {
		BigDecimal ret = null;
		if (amount != null) {
			try {
				//先将long转为BigDecimal
				BigDecimal bd = new BigDecimal("100");
				BigDecimal bAmount = new BigDecimal(amount);
				
				ret = bAmount.divide(bd, 2, BigDecimal.ROUND_DOWN);
			} catch(Exception e){
				throw new Exception("Long2BigDecimal数据转换错误: "+e);
			}
		}
		return ret;
	}
	
	/**
	 * @Description: BigDecimal*100
	 * @param amount
	 * @return BigDecimal
	 */
	public static BigDecimal multiplyBy100(BigDecimal amount) {
		BigDecimal ret = null;
		if (amount != null) {
			try {
				BigDecimal bd = new BigDecimal("100");
				
				ret = amount.multiply(bd);
			} catch(Exception e){
				// ret is still null here, so any failure yields null.
				return ret;
			}
		}
		return ret;
	}
	
	/**
	 * @Description: Long->BigDecimal
	 * @param amount
	 * @return BigDecimal
	 */
	public static BigDecimal divideBy100(Long amount) {
		BigDecimal ret = null;
		if (amount != null) {
			try {
				//先将long转为BigDecimal
				BigDecimal bd = new BigDecimal("100");
				BigDecimal bAmount = new BigDecimal(amount);
				
				ret = new BigDecimal(bAmount.divide(bd, 2, BigDecimal.ROUND_DOWN).toString());
			} catch(Exception e){
				// The failure is only printed and null is returned.
				e.printStackTrace();
			}
		}
		return ret;
	}
}
