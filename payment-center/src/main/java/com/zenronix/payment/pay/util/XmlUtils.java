/*
 * Converts between JAXB-annotated objects and XML strings, using UTF-8 when no encoding is given.
 * Each call builds a new JAXBContext for the single class involved. Checked JAXBException is
 * passed on to the caller.
 */
package com.zenronix.payment.pay.util;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

/**
 * JAXB 报文与对象互转（中行、中核财企通等 XML 报文）。
 */
public class XmlUtils {

	private static final String UTF_8 = "UTF-8";

	public static String objToXml(Object obj) throws JAXBException {
		return objToXml(obj, UTF_8);
	}

	/** 对象转 XML，encoding 为 XML 声明中的编码 */
	public static String objToXml(Object obj, String encoding) throws JAXBException {
		Marshaller marshaller = JAXBContext.newInstance(obj.getClass()).createMarshaller();
		// A StringWriter already holds characters, so this setting only changes the encoding name
		// written in the XML declaration.
		marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);
		StringWriter writer = new StringWriter();
		marshaller.marshal(obj, writer);
		return writer.toString();
	}

	public static <T> T xmlToObj(String xml, Class<T> clazz) throws JAXBException {
		return xmlToObj(xml, clazz, UTF_8);
	}

	/** XML 转对象，encoding 为报文的编码 */
	@SuppressWarnings("unchecked")
	public static <T> T xmlToObj(String xml, Class<T> clazz, String encoding) throws JAXBException {
		Unmarshaller unmarshaller = JAXBContext.newInstance(clazz).createUnmarshaller();
		// The typed unmarshal returns a JAXBElement whose value is the object, so clazz needs no
		// @XmlRootElement. The string is encoded to bytes in the given encoding before parsing, so
		// that encoding should match the one the XML declaration names.
		return unmarshaller.unmarshal(new StreamSource(new ByteArrayInputStream(xml.getBytes(Charset.forName(encoding)))), clazz).getValue();
	}
}
