/*
 * Sends a request map to the configured endpoint as a form. The map is converted to JSON,
 * encrypted with RSATool under the configured public key, URL-encoded into Data, and signed into
 * Auth. decode reverses this for a response's Data value. Both methods read the injected
 * payPropertiesVo, so the class works only when obtained as a Spring bean.
 */
package com.zenronix.payment.pay.util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.common.util.HttpUtil;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.sft.MD5;
import com.zenronix.payment.pay.sft.RSATool;

/**
 * 建行善付通接口调用：报文 RSA 公钥加密后 urlEncode 放入 Data，Auth = MD5(ThirdSysID + TxCode + Data + MD5密钥)，
 * 表单提交到善付通请求地址；应答的 Data 用公钥解密。
 */
@Component
public class SftHttpClient {

	private static final String UTF_8 = "UTF-8";

	@Autowired
	private PayPropertiesVo payPropertiesVo;

	/** 提交请求报文（须含交易码 TxCode），返回应答报文 */
	public String doPost(Map<String, Object> reqMap) {
		String thirdSysId = payPropertiesVo.getSFTThirdSysId();
		// If TxCode is missing, it becomes the text "null" in both the form and the Auth input.
		String txCode = String.valueOf(reqMap.get("TxCode"));
		try {
			String enCodeStr = RSATool.clientEncrypt(JSONObject.toJSONString(reqMap), payPropertiesVo.getSFTPublicKey());
			String data = URLEncoder.encode(enCodeStr, UTF_8);
			// Auth is hashed over the URL-encoded Data, so the string hashed is exactly the value
			// sent in the form.
			String auth = MD5.getMD5(thirdSysId + txCode + data + payPropertiesVo.getSFTMD5Key(), UTF_8);
			Map<String, String> params = new HashMap<>(8);
			params.put("ThirdSysID", thirdSysId);
			params.put("TxCode", txCode);
			params.put("Data", data);
			params.put("Auth", auth);
			return HttpUtil.sendPost(payPropertiesVo.getSFTRequestUrl(), params);
		} catch (Exception e) {
			// Every exception raised inside the try, including one from sendPost, is rethrown as
			// IllegalStateException.
			throw new IllegalStateException("善付通请求报文加密失败：" + e.getMessage(), e);
		}
	}

	/** 解出应答 Data 的明文 */
	public String decode(String data) {
		// A null response Data returns null.
		if (data == null) {
			return null;
		}
		try {
			// Base64 never contains '%', so a percent sign marks URL-encoded text. Plain Base64 is
			// used as it stands, which leaves any '+' intact.
			String cipherText = data.contains("%") ? URLDecoder.decode(data, UTF_8) : data;
			return RSATool.clientDecrypt(cipherText, payPropertiesVo.getSFTPublicKey());
		} catch (Exception e) {
			throw new IllegalStateException("善付通应答报文解密失败：" + e.getMessage(), e);
		}
	}
}
