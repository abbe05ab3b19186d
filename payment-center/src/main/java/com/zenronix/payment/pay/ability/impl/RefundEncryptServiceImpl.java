/*
 * Handles an encrypted refund request end to end. The business system is looked up using the
 * request's busiId as the busi code. The encrypted content is then decrypted and its signature
 * checked, and the resulting field map becomes a RefundCombReqBO for the refund combination
 * service. The refund result is encrypted before it is returned. Failures detected along the chain
 * are reported as rspCode 8888 with a message in rspName, except that a non-0000 code from the
 * refund service is passed through unchanged. A null request body is the only case that throws a
 * BusinessException instead of returning a response.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.RefundEncryptService;
import com.zenronix.payment.pay.ability.bo.RefundEncryptReqBo;
import com.zenronix.payment.pay.ability.bo.RefundEncryptRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.DataValidationService;
import com.zenronix.payment.pay.busi.QueryInfoBusiSystemService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.DataValidationReqBO;
import com.zenronix.payment.pay.busi.bo.DataValidationRspBO;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemRspBo;
import com.zenronix.payment.pay.comb.RefundCombService;
import com.zenronix.payment.pay.comb.bo.RefundCombReqBO;
import com.zenronix.payment.pay.comb.bo.RefundCombRspBO;
import com.zenronix.payment.pay.common.util.MapUtils;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 加密报文退款：解密校验入参，调用退款组合服务，并加密返回结果。
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.RefundEncryptService")
public class RefundEncryptServiceImpl implements RefundEncryptService {

	private static final Logger LOG = LoggerFactory.getLogger(RefundEncryptServiceImpl.class);

	@Autowired
	private DataValidationService dataValidationService;

	@Autowired
	private RefundCombService refundCombService;

	@Autowired
	private DataEncryptionService dataEncryptionService;

	@Autowired
	private QueryInfoBusiSystemService queryInfoBusiSystemService;

	@PostMapping(value = "dealRefund")
	public RefundEncryptRspBo dealRefund(@RequestBody RefundEncryptReqBo refundEncryptReqBo) {

		if (null == refundEncryptReqBo) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("撤单入参不能为空");
			}
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "撤销订单入参不能空");
		}
		String busiId = refundEncryptReqBo.getBusiId();
		String content = refundEncryptReqBo.getContent();

		RefundEncryptRspBo rspBo = new RefundEncryptRspBo();

		//调用QueryInfoBusiSystemService 查询业务系统信息
		QueryInfoBusiSystemReqBo bo = new QueryInfoBusiSystemReqBo();
		bo.setBusiCode(busiId);
		QueryInfoBusiSystemRspBo queryInfoBusiSystemRspBo = queryInfoBusiSystemService.queryInfoBusiSystem(bo);
		// Only the code 8888 is treated as a missing system. The first entry of getInfoBusiBoList
		// then supplies busiId and busiCode for every later step.
		if ("8888".equals(queryInfoBusiSystemRspBo.getRspCode())) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("清算订单中心下单异常：未查询到系统编码：" + busiId);
			}
			rspBo.setRspCode("8888");
			rspBo.setRspName("业务【busi_id=" + busiId + "】不存在");
			return rspBo;
		}

		//调用DataValidationService 对报文进行解密和校验
		DataValidationReqBO req = new DataValidationReqBO();
		// The validation service receives the looked-up busiId rather than the value the caller
		// sent.
		req.setBusiId(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
		req.setContent(content);

		DataValidationRspBO dataValidationRspBO = new DataValidationRspBO();

		try {
			dataValidationRspBO = dataValidationService.validation(req);
		} catch (Exception e) {
			LOG.error("订单加密异常", e);
			rspBo.setRspCode("8888");
			rspBo.setRspName("报文解密校验异常：" + e.getMessage());
			return rspBo;
		}
		// isSign carries the signature check result. When it is false, no refund is attempted and
		// a signature failure message is returned.
		if (dataValidationRspBO.isSign()) {
			//调用RefundCombService 进行退款处理
			RefundCombReqBO refundCombReqBO = new RefundCombReqBO();
			try {
				// The request is built from the decrypted field map. Conversion errors are
				// returned as 8888 rather than thrown.
				refundCombReqBO = (RefundCombReqBO) MapUtils.mapToObject(dataValidationRspBO.getContentMap(), RefundCombReqBO.class);
			} catch (Exception e) {
				LOG.error("退款数据转换异常： map to RefundCombReqBO.class ", e);
				rspBo.setRspCode("8888");
				rspBo.setRspName("退款数据转换异常：" + e.getMessage());
				return rspBo;
			}
			// Any busiId or busiCode taken from the decrypted content is replaced by the looked-up
			// values.
			refundCombReqBO.setBusiId(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
			refundCombReqBO.setBusiCode(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiCode());

			// As in the plain refund endpoint, an empty refund flag defaults to 0.
			if (StringUtils.isEmpty(refundCombReqBO.getRefundFlag())) {
				refundCombReqBO.setRefundFlag("0");
			}

			RefundCombRspBO refundCombRspBO = new RefundCombRspBO();

			try {
				refundCombRspBO = refundCombService.dealRefund(refundCombReqBO);
			} catch (Exception e) {
				LOG.error("调用退款组合服务异常：" + e.getMessage(), e);
				rspBo.setRspCode("8888");
				rspBo.setRspName("调用退款组合服务异常：" + e.getMessage());
				return rspBo;
			}
			// A non-success result from the refund service is returned as is, and nothing is
			// encrypted.
			if(!"0000".equals(refundCombRspBO.getRspCode())){
				rspBo.setRspCode(refundCombRspBO.getRspCode());
				rspBo.setRspName(refundCombRspBO.getRspName());
				return rspBo;
			}

			//调用DataEncryptionService 做数据的加密
			JSONObject obj = (JSONObject) JSONObject.toJSON(refundCombRspBO);
			obj.remove("rspCode");
			obj.remove("rspName");

			DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
			dataEncryptionReqBo.setBusiId(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
			dataEncryptionReqBo.setContent(obj.toString());

			DataEncryptionRspBo encryData = dataEncryptionService.dataEncryption(dataEncryptionReqBo);

			// An encryption failure keeps the encryption service's message but always reports
			// 8888.
			if (!"0000".equals(encryData.getRspCode())) {
				rspBo.setRspCode("8888");
				rspBo.setRspName(encryData.getRspName());
				return rspBo;
			}
			rspBo.setRspCode("0000");
			rspBo.setRspName("成功");
			// The response echoes the caller's busiId as it was sent, not the looked-up internal
			// id, and content holds the encrypted data.
			rspBo.setBusiId(busiId);
			rspBo.setContent(encryData.getEncrypData());

		} else {
			LOG.info("订单校验不通过");
			rspBo.setRspCode("8888");
			rspBo.setRspName("订单签名校验失败， 请确定签名密钥是否正确！");
		}
		return rspBo;
	}

}
