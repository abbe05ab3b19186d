/*
 * Converts amounts between yuan, fen and hao through one path: toDecimal turns a Long, String or
 * BigDecimal into a BigDecimal, a private helper applies the factor and rounding, and the public
 * overloads differ only in input type and in returning a BigDecimal, a Long or a plain string.
 * Divisions round HALF_UP to a fixed scale, and the Long variants round again to whole units
 * before calling longValue.
 */
package com.zenronix.payment.pay.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额单位换算：元(yuan)、分(fen，1/100元)、毫(hao，1/10000元)。
 * 库中金额按毫存放，支付机构按分或元收发。入参为 null 时返回 null。
 */
public class MoneyUtils {

	private static final BigDecimal HUNDRED = new BigDecimal(100);

	private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

	/**
	 * An empty or blank string gives null just like a null input, a BigDecimal passes through as
	 * is, and any other text that is not a number throws NumberFormatException.
	 */
	private static BigDecimal toDecimal(Object amount) {
		if (amount == null) {
			return null;
		}
		if (amount instanceof BigDecimal) {
			return (BigDecimal) amount;
		}
		String str = amount.toString().trim();
		return str.isEmpty() ? null : new BigDecimal(str);
	}

	/** 毫转分，结果取整分（四舍五入） */
	private static BigDecimal haoToFenDecimal(Object hao) {
		BigDecimal amount = toDecimal(hao);
		// Scale 0 with HALF_UP: 12350 hao is 123.50 fen and becomes 124, while 12349 becomes 123.
		return amount == null ? null : amount.divide(HUNDRED, 0, RoundingMode.HALF_UP);
	}

	public static BigDecimal haoToFen(Long hao) {
		return haoToFenDecimal(hao);
	}

	public static BigDecimal haoToFen(String hao) {
		return haoToFenDecimal(hao);
	}

	public static BigDecimal haoToFen(BigDecimal hao) {
		return haoToFenDecimal(hao);
	}

	/** 分转毫 */
	private static BigDecimal fenToHaoDecimal(Object fen) {
		BigDecimal amount = toDecimal(fen);
		// No rounding here, so the input's scale is kept: fen 1.5 gives 150.0 hao.
		return amount == null ? null : amount.multiply(HUNDRED);
	}

	public static BigDecimal fenToHao(Long fen) {
		return fenToHaoDecimal(fen);
	}

	public static BigDecimal fenToHao(String fen) {
		return fenToHaoDecimal(fen);
	}

	public static BigDecimal fenToHao(BigDecimal fen) {
		return fenToHaoDecimal(fen);
	}

	/** 分转毫，取 long */
	private static Long toLong(BigDecimal amount) {
		// Rounds to a whole number HALF_UP before longValue, so 150.5 hao becomes 151.
		return amount == null ? null : amount.setScale(0, RoundingMode.HALF_UP).longValue();
	}

	public static Long fenToHaoToLong(Long fen) {
		return toLong(fenToHaoDecimal(fen));
	}

	public static Long fenToHaoToLong(String fen) {
		return toLong(fenToHaoDecimal(fen));
	}

	public static Long fenToHaoToLong(BigDecimal fen) {
		return toLong(fenToHaoDecimal(fen));
	}

	/** 分转元，保留两位小数 */
	private static BigDecimal fenToYuanDecimal(Object fen) {
		BigDecimal amount = toDecimal(fen);
		// Two decimals with HALF_UP, e.g. 1235 fen gives 12.35 and 5 fen gives 0.05.
		return amount == null ? null : amount.divide(HUNDRED, 2, RoundingMode.HALF_UP);
	}

	public static BigDecimal fenToYuan(Long fen) {
		return fenToYuanDecimal(fen);
	}

	public static BigDecimal fenToYuan(String fen) {
		return fenToYuanDecimal(fen);
	}

	public static BigDecimal fenToYuan(BigDecimal fen) {
		return fenToYuanDecimal(fen);
	}

	public static String fenToYuanToString(Long fen) {
		BigDecimal yuan = fenToYuanDecimal(fen);
		// The scale is always 2, so 100 fen returns the text 1.00.
		return yuan == null ? null : yuan.toPlainString();
	}

	public static String fenToYuanToString(String fen) {
		BigDecimal yuan = fenToYuanDecimal(fen);
		return yuan == null ? null : yuan.toPlainString();
	}

	public static String fenToYuanToString(BigDecimal fen) {
		BigDecimal yuan = fenToYuanDecimal(fen);
		return yuan == null ? null : yuan.toPlainString();
	}

	/** 毫转元，保留两位小数 */
	private static BigDecimal haoToYuanDecimal(Object hao) {
		BigDecimal amount = toDecimal(hao);
		// Divides by 10000 to two decimals, so 12345 hao (1.2345 yuan) returns 1.23 and 12350
		// returns 1.24.
		return amount == null ? null : amount.divide(TEN_THOUSAND, 2, RoundingMode.HALF_UP);
	}

	public static BigDecimal haoToYuan(Long hao) {
		return haoToYuanDecimal(hao);
	}

	public static BigDecimal haoToYuan(String hao) {
		return haoToYuanDecimal(hao);
	}

	public static BigDecimal haoToYuan(BigDecimal hao) {
		return haoToYuanDecimal(hao);
	}

	/** 元转分，结果取整分（四舍五入） */
	private static BigDecimal yuanToFenDecimal(Object yuan) {
		BigDecimal amount = toDecimal(yuan);
		// Rounding comes after multiplying, e.g. 1.005 yuan is 100.500 fen and becomes 101.
		return amount == null ? null : amount.multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP);
	}

	public static BigDecimal yuanToFen(String yuan) {
		return yuanToFenDecimal(yuan);
	}

	public static BigDecimal yuanToFen(BigDecimal yuan) {
		return yuanToFenDecimal(yuan);
	}

	/** 元转毫 */
	private static BigDecimal yuanToHaoDecimal(Object yuan) {
		BigDecimal amount = toDecimal(yuan);
		// Same order as for fen: 0.00015 yuan is 1.50000 hao and becomes 2.
		return amount == null ? null : amount.multiply(TEN_THOUSAND).setScale(0, RoundingMode.HALF_UP);
	}

	public static BigDecimal yuanToHao(String yuan) {
		return yuanToHaoDecimal(yuan);
	}

	public static BigDecimal yuanToHao(BigDecimal yuan) {
		return yuanToHaoDecimal(yuan);
	}

	public static Long yuanToHaoToLong(String yuan) {
		return toLong(yuanToHaoDecimal(yuan));
	}

	public static Long yuanToHaoToLong(BigDecimal yuan) {
		return toLong(yuanToHaoDecimal(yuan));
	}
}
