/*
 * Converts between maps and beans: mapToObject hands the map to Hutool's BeanUtil, while
 * objectToMap reads fields reflectively up the class chain.
 */
package com.zenronix.payment.pay.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;

/**
 * 对象与 map 互转：解密后的报文 map 转成请求对象，请求对象转成下单参数 map。
 */
public class MapUtils {

	/** map 转对象，键为属性名，值按属性类型转换 */
	public static Object mapToObject(Map<String, Object> map, Class<?> beanClass) throws Exception {
		// A null map gives null rather than an empty bean.
		if (map == null) {
			return null;
		}
		return BeanUtil.mapToBean(map, beanClass, false, CopyOptions.create());
	}

	/** 对象转 map，键为属性名（含父类属性），值为属性值，值为 null 的属性不放入 */
	public static Map<String, Object> objectToMap(Object obj) throws IllegalAccessException {
		Map<String, Object> map = new HashMap<>(16);
		if (obj == null) {
			return map;
		}
		// Walks from the runtime class up to, but not including, Object, so each subclass's own
		// fields are collected before inherited ones.
		for (Class<?> clazz = obj.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
			for (Field field : clazz.getDeclaredFields()) {
				// A name already taken by a subclass field is skipped, but a null subclass field
				// adds no key, so a superclass field of the same name can then supply the value.
				if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) {
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(obj);
				if (value != null) {
					map.put(field.getName(), value);
				}
			}
		}
		return map;
	}
}
