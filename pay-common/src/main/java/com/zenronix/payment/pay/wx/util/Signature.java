/*
 * Computes and checks WeChat pay v2 signatures. getSign builds the sorted parameter text and
 * hashes it. The two check methods first turn a reply into a name-to-value map: from the XML
 * root's child elements, or from JSON with names in lower case. isSignValid then takes the sign
 * out of that map and compares it with one recomputed over the rest.
 */
package com.zenronix.payment.pay.wx.util;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * WeChat pay v2 signature: the non-empty parameters other than sign, sorted by name, as
 * "a=1&b=2&key=KEY", MD5, upper-case hex.
 */
public class Signature {

    public static String getSign(Map<String, ?> map, String key) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts names in String order, which is case-sensitive, so "B" comes before "a".
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(map).entrySet()) {
            Object value = entry.getValue();
            // Values are compared as text through toString, so a number 0 is kept as "0"; only
            // null and empty text are dropped.
            if (!"sign".equals(entry.getKey()) && value != null && !"".equals(value.toString())) {
                sb.append(entry.getKey()).append('=').append(value).append('&');
            }
        }
        sb.append("key=").append(key);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number, and %032X pads leading zeros, so the
            // result is always 32 upper-case hex digits.
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** checks the sign of a WeChat XML reply */
    public static boolean checkIsSignValidFromResponseString(String responseString, String key) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With this feature set, any reply that contains a DOCTYPE declaration fails to parse and
        // throws.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element root = factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(responseString.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Map<String, Object> map = new HashMap<>();
        NodeList nodes = root.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // Only element children are used, so whitespace text between elements is skipped. If a
            // name repeats, the later element's text wins.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                map.put(node.getNodeName(), node.getTextContent());
            }
        }
        return isSignValid(map, key);
    }

    /** checks the sign of a reply that the capability platform hands on as JSON (names in any case) */
    public static boolean checkIsSignValidFromAbilityResponse(JSONObject json, String key) {
        Map<String, Object> map = new HashMap<>();
        json.forEach((name, value) -> map.put(name.toLowerCase(), value));
        return isSignValid(map, key);
    }

    private static boolean isSignValid(Map<String, Object> map, String key) {
        // remove both takes the sign out, so getSign never sees it, and changes the map passed in.
        // A missing sign gives false. The comparison is case-sensitive, so a sign in lower-case
        // hex does not match.
        Object sign = map.remove("sign");
        return sign != null && getSign(map, key).equals(sign.toString());
    }
}
