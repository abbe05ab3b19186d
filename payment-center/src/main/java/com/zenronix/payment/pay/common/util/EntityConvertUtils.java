/*
 * Reads every non-static declared field of the entity's class and its superclasses by reflection,
 * stopping before Object.
 */
package com.zenronix.payment.pay.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 实体转 map：属性名为键，属性值的字符串为值（值为 null 的属性不放入）。
 */
public class EntityConvertUtils {

	public static Map<String, String> entityToMap(Object entity) throws IllegalAccessException {
		Map<String, String> map = new HashMap<>(16);
		for (Class<?> clazz = entity.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
			for (Field field : clazz.getDeclaredFields()) {
				// Subclass fields are visited first. When a name is declared at several levels,
				// the first non-null value found from the subclass upward is kept, and null values
				// are never put.
				if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) {
					continue;
				}
				// Making the field accessible lets private fields be read. A null entity throws
				// NullPointerException at getClass.
				field.setAccessible(true);
				Object value = field.get(entity);
				if (value != null) {
					map.put(field.getName(), String.valueOf(value));
				}
			}
		}
		return map;
	}
}
