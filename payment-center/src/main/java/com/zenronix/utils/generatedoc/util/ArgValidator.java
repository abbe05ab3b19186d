package com.zenronix.utils.generatedoc.util;

import com.zenronix.utils.generatedoc.annotation.DocField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/**
 * Checks the fields marked {@code @DocField(required = true)}: they must not be null, and a String
 * not blank. Elements of collections and nested objects of this project are checked the same way.
 */
public class ArgValidator {

	private static final String PROJECT_PACKAGE = "com.zenronix.";

	/** @return null when every required field is set, else a description of the missing ones */
	public static String validateArg(Object arg) {
		if (arg == null) {
			return "入参不能为空";
		}
		StringBuilder sb = new StringBuilder();
		check(arg, "", sb);
		return sb.length() == 0 ? null : sb.toString();
	}

	/** Throws IllegalArgumentException when a required field is missing. */
	public static void validateArgWithThrow(Object arg) {
		String msg = validateArg(arg);
		if (msg != null) {
			throw new IllegalArgumentException(msg);
		}
	}

	private static void check(Object obj, String path, StringBuilder sb) {
		for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				f.setAccessible(true);
				Object value;
				try {
					value = f.get(obj);
				} catch (IllegalAccessException e) {
					continue;
				}
				DocField doc = f.getAnnotation(DocField.class);
				String name = path + f.getName();
				if (doc != null && doc.required()
						&& (value == null || (value instanceof String && ((String) value).trim().isEmpty()))) {
					sb.append(sb.length() == 0 ? "" : "；").append(name).append("[").append(doc.desc()).append("]不能为空");
					continue;
				}
				if (value instanceof Collection) {
					int i = 0;
					for (Object item : (Collection<?>) value) {
						if (isProjectBean(item)) {
							check(item, name + "[" + i + "].", sb);
						}
						i++;
					}
				} else if (isProjectBean(value)) {
					check(value, name + ".", sb);
				}
			}
		}
	}

	private static boolean isProjectBean(Object o) {
		return o != null && !o.getClass().isEnum() && o.getClass().getName().startsWith(PROJECT_PACKAGE);
	}
}
