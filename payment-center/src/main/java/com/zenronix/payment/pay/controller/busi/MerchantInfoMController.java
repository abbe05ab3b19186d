/*
 * Handles a POST that looks up a merchant's basic information. The request is checked for presence
 * and for a non-empty merchant ID, then passed to the query service. The result is wrapped in a
 * PayCenterRspBo whose code and description are copied from it.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantIdAndNameReqBo;
import com.zenronix.payment.pay.web.service.QueryMerchantInfoWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
*@description: 商户信息
*/
@RestController
@RequestMapping("/pay/rest/merchantInfoM")
public class MerchantInfoMController {
	private static final Logger log = LoggerFactory.getLogger(MerchantInfoMController.class);

	@Autowired
	private QueryMerchantInfoWebService queryMerchantInfoWebService;

	// 查询商户基本信息
	@RequestMapping(value = "/query/merchant/baseInfo", method = RequestMethod.POST)
	public @ResponseBody PayCenterRspBo<MerchantInfoBoStr> queryMerchantBaseInfo(QueryMerchantIdAndNameReqBo reqBo) {
		log.info("进入商户管理controller  ->  当前方法：查询商户基本信息");
		try {
		    PayCenterRspBo<MerchantInfoBoStr> payCenterRspBo = new PayCenterRspBo<MerchantInfoBoStr>();
		    // Code 8888 is preset, so every early return below carries the failure code and only
		    // the description changes to name the failed check.
		    payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if(reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }
		    MerchantInfoBoStr rsp = queryMerchantInfoWebService.queryMerchantBaseInfo(reqBo);
		    payCenterRspBo.setData(rsp);
		    // The envelope's code and description mirror the service result, so success or failure
		    // is decided by the service; a null result throws here and lands in the catch.
		    payCenterRspBo.setRespCode(rsp.getRspCode());
		    payCenterRspBo.setRespDesc(rsp.getRspName());
			return payCenterRspBo;
		} catch (Exception e) {
			// Any exception from the service call or from reading its result is rethrown as a
			// BusinessException with the fixed code key and the original message, without logging.
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
		}
	}
}
