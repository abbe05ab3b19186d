package com.zenronix.payment.pay.wx.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.naming.NoNameCoder;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * WeChat pay v2 messages: XML (root element "xml", one element per field, names as the fields are
 * named) to objects, and objects to the field maps that are signed.
 */
public class Util {

    static XStream newXStream() {
        return new XStream(new DomDriver("UTF-8", new NoNameCoder()));
    }

    /** throws XStream's StreamException when the text is not XML (e.g. a bill file) */
    public static <T> T getObjectFromXMLGeneric(String xml, Class<T> clazz) {
        XStream xStream = newXStream();
        xStream.alias("xml", clazz);
        xStream.allowTypes(new Class[]{clazz});
        xStream.ignoreUnknownElements();
        return clazz.cast(xStream.fromXML(xml));
    }

    /** the non-null fields of the bean, under their own names */
    public static Map<String, Object> beanToMapForWxSign(Object bean) {
        Map<String, Object> map = new HashMap<>();
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(bean);
                    if (value != null) {
                        map.putIfAbsent(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    /** the same, with camelCase names turned into WeChat's lower_case names (returnCode -> return_code) */
    public static Map<String, Object> beanToMapUnderlineLowerCase(Object bean) {
        Map<String, Object> map = new HashMap<>();
        beanToMapForWxSign(bean).forEach((name, value) ->
                map.put(name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(), value));
        return map;
    }
}
