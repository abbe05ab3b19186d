/*
 * Authenticates and decrypts content sent by a business system. validation checks the request,
 * loads the system's record by its numeric id, and decrypts the content with that record's RSA
 * private key. It then verifies the plaintext with the record's sign key, and only on a valid
 * signature returns the plaintext parsed into a map. transform and transformJson rename top-level
 * JSON keys from underscore to camel case through camelCaseName, and validation does not use them.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.busi.DataValidationService;
import com.zenronix.payment.pay.busi.bo.DataValidationReqBO;
import com.zenronix.payment.pay.busi.bo.DataValidationRspBO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.rsa.util.EncodeUtil;
import com.zenronix.payment.pay.rsa.util.RsaEncodeUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("dataValidationService")
public class DataValidationServiceImpl implements DataValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(DataValidationServiceImpl.class);

	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;

	@Override
	public DataValidationRspBO validation(DataValidationReqBO reqBo) throws Exception {
		if (reqBo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "鉴权入参不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getBusiId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "鉴权 BUSI_ID不能为空");
		}

		if (StringUtils.isEmpty(reqBo.getContent())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "鉴权数据不能为空");
		}
		DataValidationRspBO rsp = new DataValidationRspBO();
		try {
			BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
			busiSystemInfoPO.setBusiId(Long.parseLong(reqBo.getBusiId()));
			List<BusiSystemInfoPO> po = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
			if (po == null || po.isEmpty()) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "鉴权数据不能为空");
			}

			busiSystemInfoPO = po.get(0);
			String rsaPrivateKey = busiSystemInfoPO.getRsaPrivateKey().trim();
			String signKey = busiSystemInfoPO.getSignKey().trim();
			// Only the private key is used to decrypt. The signature is checked afterwards on the
			// plaintext, so decryption must come first.
			String data = EncodeUtil.privateDecode(reqBo.getContent(), rsaPrivateKey);
			boolean signResult = EncodeUtil.signValid(data, signKey);
			// A failed signature is not treated as an error: rspCode is still 0000, and busiId and
			// contentMap stay unset. Callers must read the sign flag and not only the code.
			if (!signResult) {
				rsp.setSign(false);
			} else {
				rsp.setSign(true);
				rsp.setBusiId(reqBo.getBusiId());
				LOGGER.info("解密请求原始内容为 ："+data);
				rsp.setContentMap(RsaEncodeUtil.getMapFromJson(data));
			}
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		} catch (Exception e) {
			LOGGER.error("数据解密异常：" + e.getMessage(), e);
			rsp.setRspCode("8888");
			rsp.setRspName("数据解密异常：" + e.getMessage());
		}

		return rsp;
	}

	/**
	 * Values are read with getString, so they come back as text; {"PAY_ORDER_ID":12} becomes a map
	 * with payOrderId = "12".
	 */
	public Map<String, Object> transform(String data) {
		Map<String, Object> transform = new HashMap<String, Object>();
		JSONObject jsonObject = JSONObject.parseObject(data);
		String key = "";
		String transformKey = "";
		for (Iterator iterator = jsonObject.keySet().iterator(); iterator.hasNext();) {
			key = (String) iterator.next();
			transformKey = camelCaseName(key);
			transform.put(transformKey, jsonObject.getString(key));
		}
		return transform;
	}

	/**
	 * Does the same renaming as transform but collects the result in a JSONObject.
	 */
	public JSONObject transformJson(String data) { // 驼峰式命名 json对象
		JSONObject transform = new JSONObject();
		JSONObject jsonObject = JSONObject.parseObject(data);
		String key = "";
		String transformKey = "";
		for (Iterator iterator = jsonObject.keySet().iterator(); iterator.hasNext();) {
			key = (String) iterator.next();
			transformKey = camelCaseName(key);
			transform.put(transformKey, jsonObject.getString(key));
		}
		return transform;
	}

	/**
	 * Drops each underscore and upper-cases the character after it, while every other character is
	 * lower-cased. "PAY_ORDER_ID" becomes p, a, y, O, r, d, e, r, I, d, which is "payOrderId". A
	 * leading underscore capitalises the first letter ("_ID" gives "Id"), and a trailing
	 * underscore simply disappears.
	 */
	public String camelCaseName(String underscoreName) {
		StringBuilder result = new StringBuilder();
		if (underscoreName != null && underscoreName.length() > 0) {
			boolean flag = false;
			for (int i = 0; i < underscoreName.length(); i++) {
				char ch = underscoreName.charAt(i);
				if ("_".charAt(0) == ch) {
					flag = true;
				} else {
					if (flag) {
						result.append(Character.toUpperCase(ch));
						flag = false;
					} else {
						result.append(Character.toLowerCase(ch));
					}
				}
			}
		}
		return result.toString();
	}

}
