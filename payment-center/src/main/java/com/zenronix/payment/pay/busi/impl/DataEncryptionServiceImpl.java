/*
 * Encrypts a business system's content with the keys stored for that system. dataEncryption
 * validates the request, looks up the system's record by its numeric id, and takes the RSA private
 * key and sign key from the first match. It then passes the trimmed content with both keys to
 * EncodeUtil.privateEncode. transfrom and underscoreName rename top-level JSON keys from camel
 * case to upper-case underscore form, and dataEncryption does not call them.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.rsa.util.EncodeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("dataEncryptionService")
public class DataEncryptionServiceImpl implements DataEncryptionService {

	private static final Logger LOGGER = LoggerFactory.getLogger(DataEncryptionServiceImpl.class);

	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;

	@Override
	public DataEncryptionRspBo dataEncryption(DataEncryptionReqBo reqBo) {

		// A missing request, busiId or content throws BusinessException out of the method; only
		// failures after these checks are caught and reported as code 8888.
		if (reqBo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "加密对象不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getBusiId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "数据加密 BUSI_ID 不能为空");
		}

		if (StringUtils.isEmpty(reqBo.getContent())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "加密主体CONTENTS不能为空");
		}

		DataEncryptionRspBo dataEncryptionRspBo = new DataEncryptionRspBo();
		try {
			BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
			// A busiId that is not a decimal long makes parseLong throw, and the catch below turns
			// that into code 8888 instead of letting it propagate.
			busiSystemInfoPO.setBusiId(Long.parseLong(reqBo.getBusiId()));
			List<BusiSystemInfoPO> po = new ArrayList<BusiSystemInfoPO>();
			po = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
			if (po == null || po.isEmpty()) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "鉴权数据不能为空");
			}

			// When several records match the id, only the first one returned supplies the keys.
			busiSystemInfoPO = po.get(0);
			// A record with no private key or sign key makes trim throw a NullPointerException,
			// which also ends as code 8888.
			String rsaPrivateKey = busiSystemInfoPO.getRsaPrivateKey().trim();
			String signKey = busiSystemInfoPO.getSignKey().trim();
			// The logged length is that of the untrimmed content.
			LOGGER.info("支付中心返回 业务系统加密参数驼峰明文长度：" + reqBo.getContent().length());
			String data = reqBo.getContent().trim();
			// 加密信息
			String encryption = EncodeUtil.privateEncode(data, rsaPrivateKey, signKey);

			LOGGER.info("支付中心返回 业务系统加密参数：" + encryption);
			dataEncryptionRspBo.setEncrypData(encryption);
			// On success only the code 0000 and the encrypted data are set, and rspName stays
			// unset.
			dataEncryptionRspBo.setRspCode("0000");

		} catch (Exception e) {
			LOGGER.error("数据加密异常：" + e.getMessage(), e);
			dataEncryptionRspBo.setRspCode("8888");
			dataEncryptionRspBo.setRspName("数据加密异常：" + e.getMessage());
		}

		return dataEncryptionRspBo;
	}

	/**
	 * Parses data as a JSON object and copies each top-level value under the key returned by
	 * underscoreName, so {"payOrderId":1} becomes {"PAY_ORDER_ID":1}; nested objects keep their
	 * own keys.
	 */
	public String transfrom(String data) { // 下划线命名的json字符串
		JSONObject jsonObject = JSONObject.parseObject(data);
		JSONObject returnData = new JSONObject();
		String key = "";
		String transformKey = "";
		for (Iterator iterator = jsonObject.keySet().iterator(); iterator.hasNext();) {
			key = (String) iterator.next();
			transformKey = underscoreName(key);
			returnData.put(transformKey, jsonObject.get(key));
		}
		return returnData.toJSONString();
	}

	/**
	 * Upper-cases every character and puts an underscore before each upper-case letter after the
	 * first, so "payOrderId" gives P, A, Y, _O, R, D, E, R, _I, D, which is "PAY_ORDER_ID". Null
	 * or empty input gives "".
	 */
	public static String underscoreName(String camelCaseName) {
		StringBuilder result = new StringBuilder();
		int len = camelCaseName == null ? 0 : camelCaseName.length();
		if (camelCaseName != null && len > 0) {
			result.append(camelCaseName.substring(0, 1).toUpperCase());
			for (int i = 1; i < len; i++) {
				char ch = camelCaseName.charAt(i);
				if (Character.isUpperCase(ch)) {
					result.append("_");
					result.append(ch);
				} else {
					result.append(Character.toUpperCase(ch));
				}
			}
		}
		return result.toString();
	}

}
