/*
 * Copies same-named properties with Hutool and skips any property that fails to convert instead of
 * failing.
 */
package com.zenronix.payment.pay.util;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;

/**
 * 同名属性复制（源对象到目标对象），属性类型不同时按目标类型转换，无法转换的属性跳过。
 */
public class BeanUtils {

	public static void copyProperties(Object source, Object target) {
		// A null source or target does nothing rather than throw.
		if (source == null || target == null) {
			return;
		}
		BeanUtil.copyProperties(source, target, CopyOptions.create().setIgnoreError(true));
	}
}
