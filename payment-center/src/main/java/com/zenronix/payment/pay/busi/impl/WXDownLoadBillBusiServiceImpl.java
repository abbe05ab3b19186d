/*
 * Fetches a WeChat Pay reconciliation bill for one day and returns its text in a response object
 * whose code is 0000 on success or 8888 on failure. dealWxDownloadBill validates the request and
 * fills a download request with bill type ALL and an empty nonce. It then reads the ability switch
 * from the injected PayPropertiesVo to pick one of two private paths. The ability path posts a
 * JSON body to a configured platform URL and unpacks a nested reply whose bill arrives
 * Base64-encoded, while the direct path takes the bill text from WXPayApiBusiService as is.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.AbilityToPayPlatformService;
import com.zenronix.payment.pay.busi.WXDownloadBillBusiService;
import com.zenronix.payment.pay.busi.WXPayApiBusiService;
import com.zenronix.payment.pay.busi.bo.WXDownloadBillBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXDownloadBillBusiRspBO;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.req.bo.WXApiDownloadBillReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiDownloadBillRspBO;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("wXDownloadBillBusiService")
public class WXDownLoadBillBusiServiceImpl implements WXDownloadBillBusiService{

	private static final Logger LOGGER = LoggerFactory.getLogger(WXDownLoadBillBusiServiceImpl.class);
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	@Autowired
	private WXPayApiBusiService wXPayApiBusiService;

	/**
	 * A missing request, appid, mchid or key throws BusinessException with RSP_CODE_PARA_NOT_NULL
	 * before any remote call, unlike the private paths, which report failures as 8888 codes;
	 * subMchId is passed on unchecked and may be null.
	 */
	@Override
	public WXDownloadBillBusiRspBO dealWxDownloadBill(WXDownloadBillBusiReqBO req) throws Exception {
		/********************** 第一步：入参校验  **************************************/
		WXDownloadBillBusiRspBO rsp = new WXDownloadBillBusiRspBO();
		if (req == null) {
			LOGGER.info("微信下载对账单服务入参不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信下载对账单服务入参 不能为空");
		}
		if (StringUtils.isEmpty(req.getAppid())) {
			LOGGER.info("微信下载对账单服务入参【appid】不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信下载对账单服务入参【appid】 不能为空");
		}
		if (StringUtils.isEmpty(req.getMchid())) {
			LOGGER.info("微信下载对账单服务入参【mchid】不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信下载对账单服务入参【mchid】不能为空");
		}
		if (StringUtils.isEmpty(req.getKey())) {
			LOGGER.info("微信下载对账单服务入参【key】不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信下载对账单服务入参【key】 不能为空");
		}
		/** 若传入对账单日期为空,默认当前天 */
		String billDate = (StringUtils.isEmpty(req.getBillDate()) ?
				new SimpleDateFormat("yyyyMMdd").format(new Date()) :
				req.getBillDate());
		// billDate above falls back to today's date in eight-digit yyyyMMdd form when the caller
		// leaves it empty, while the bill type is fixed here and cannot be chosen by the caller.
		String billType = "ALL";
		WXApiDownloadBillReqBO downloadBillReqData = new WXApiDownloadBillReqBO().setAppid(req.getAppid())
				.setMch_id(req.getMchid())
				.setSub_mch_id(req.getSubMchId())
				.setBill_date(billDate)
				.setBill_type(billType)
				.setNonce_str("")
				.setKey(req.getKey());
		// 从配置中取得能力平台开关
		String abilitySwitch = payPropertiesVo.getAbilitySwitch();
		// The switch is compared as a string: "1" routes through the ability platform, "0" calls
		// the WeChat API directly, and any other value, null included, skips both and returns the
		// response built at the top with no code or name set.
		if ("1".equals(abilitySwitch)) {
			// 通过能力平台
			rsp = dealWxBillByAbility(downloadBillReqData);
		} else if ("0".equals(abilitySwitch)) {
			// 直接调用微信api
			rsp = dealWxBillByWxApi(downloadBillReqData);
		}
		return rsp;
	}

	/**
	 * Wraps the request fields in a DOWNLOAD_BILL_REQ object and checks the reply layer by layer,
	 * returning 8888 at the first check that fails. UNI_BSS_HEAD must exist with RESP_CODE equal
	 * to 00000, then UNI_BSS_BODY and DOWNLOAD_BILL_RSP must exist. Finally RETURN_CODE must not
	 * be FAIL and ZIP must be non-empty.
	 */
	private WXDownloadBillBusiRspBO dealWxBillByAbility(WXApiDownloadBillReqBO downloadBillReqData) {
		WXDownloadBillBusiRspBO rsp = new WXDownloadBillBusiRspBO();
		try {
			JSONObject body = new JSONObject();
			JSONObject bodyInfo = new JSONObject();
			bodyInfo.put("APP_ID", downloadBillReqData.getAppid());
			bodyInfo.put("MCH_ID", downloadBillReqData.getMch_id());
			bodyInfo.put("NONCE_STR", downloadBillReqData.getNonce_str());
			bodyInfo.put("SIGN", downloadBillReqData.getSign());
			bodyInfo.put("BILL_DATE", downloadBillReqData.getBill_date());
			bodyInfo.put("BILL_TYPE", downloadBillReqData.getBill_type());
			body.put("DOWNLOAD_BILL_REQ", bodyInfo);

			// 通过能力平台
			String resultStr = abilityToPayPlatformService
					.abilityToPayPlatform(payPropertiesVo.getAbilityDownLoadBillUrl(), body);
			LOGGER.info("微信下载对账单通过能力平台返回：" + resultStr);
			/** 判断返回内容是否为空 */
			if (StringUtils.isEmpty(resultStr)) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回内容为空");
				return rsp;
			}
			/** 返回内容不为空，转化为json，取得header节点中的RESP_CODE，判断返回结果 */
			JSONObject resultObj = JSONObject.parseObject(resultStr);
			// parseObject throws on text that is not JSON; that exception, like any other here, is
			// logged and turned into 8888 by the catch below.
			JSONObject rspHeadInfo = resultObj.getJSONObject("UNI_BSS_HEAD");
			if (rspHeadInfo == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回【UNI_BSS_HEAD】节点为空");
				return rsp;
			}
			String rsp_code = rspHeadInfo.getString("RESP_CODE");
			if (rsp_code == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回头部中的响应编码【RESP_CODE】节点为空");
				return rsp;
			}
			// 成功返回00000，其他失败
			if (!"00000".equals(rsp_code)) {
				// A head such as RESP_CODE 10001 with RESP_DESC x yields code 8888 with name x, so
				// the platform's own description reaches the caller.
				rsp.setRspCode("8888");
				rsp.setRspName(rspHeadInfo.getString("RESP_DESC"));
				return rsp;
			}
			JSONObject rspBodyInfo = resultObj.getJSONObject("UNI_BSS_BODY");
			if (rspBodyInfo == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回【UNI_BSS_BODY】节点为空");
				return rsp;
			}
			JSONObject infoDetail = rspBodyInfo.getJSONObject("DOWNLOAD_BILL_RSP");
			if (infoDetail == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信下载对账单通过能力平台返回【DOWNLOAD_BILL_RSP】节点为空");
				return rsp;
			}
			String RETURN_CODE = infoDetail.getString("RETURN_CODE");
			String RETURN_MSG = infoDetail.getString("RETURN_MSG");
			// Only an explicit FAIL stops here; an empty or any other RETURN_CODE falls through,
			// so success then rests solely on ZIP being present.
			if (!StringUtils.isEmpty(RETURN_CODE) && "FAIL".equals(RETURN_CODE)) {
				rsp.setRspCode("8888");
				rsp.setRspName(RETURN_MSG);
				return rsp;
			}
			String zipStr = infoDetail.getString("ZIP");
			if (StringUtils.isEmpty(zipStr)) {
				rsp.setRspCode("8888");
				rsp.setRspName("没有账单内容返回");
				return rsp;
			}
			//base64解码
			String billStr = new String(Base64.decodeBase64(zipStr), "UTF-8");
			//回参封装
			rsp.setBillContent(billStr);
			// billContent set above is ZIP decoded from Base64 to bytes and read as UTF-8 text, so
			// a ZIP that is not valid Base64 text yields garbled or empty content rather than an
			// exception.
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		} catch (Exception e) {
			// The full stack trace is logged, and the exception message is appended to the
			// response name for the caller.
			LOGGER.error(e.getMessage(), e);
			rsp.setRspCode("8888");
			rsp.setRspName("通过能力平台下载微信对账单异常" + e.getMessage());
		}
		return rsp;
	}

	/**
	 * Returns the bill text from WXPayApiBusiService unchanged. A FAIL return_code yields 8888
	 * with WeChat's return_msg, and an empty bill yields 8888. A null reply throws
	 * NullPointerException, which the catch turns into 8888 like any other exception, with the
	 * exception message appended.
	 */
	private WXDownloadBillBusiRspBO dealWxBillByWxApi(WXApiDownloadBillReqBO downloadBillReqData) {
		WXDownloadBillBusiRspBO rsp = new WXDownloadBillBusiRspBO();
		try {
			// 直接调用微信api
			WXApiDownloadBillRspBO wXApiDownloadBillRspBO = wXPayApiBusiService.downloadBill(downloadBillReqData);
			//通信错误
			if (!StringUtils.isEmpty(wXApiDownloadBillRspBO.getReturn_code()) && "FAIL".equals(
					wXApiDownloadBillRspBO.getReturn_code())) {
				rsp.setRspCode("8888");
				rsp.setRspName(wXApiDownloadBillRspBO.getReturn_msg());
				return rsp;
			}
			//没有账单内容
			if (StringUtils.isEmpty(wXApiDownloadBillRspBO.getBillContent())) {
				rsp.setRspCode("8888");
				rsp.setRspName("没有账单内容返回");
				return rsp;
			}
			rsp.setBillContent(wXApiDownloadBillRspBO.getBillContent());
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		} catch (Exception e) {
			rsp.setRspCode("8888");
			rsp.setRspName("通过微信api下载微信对账单异常" + e.getMessage());
		}
		return rsp;
	}
}
