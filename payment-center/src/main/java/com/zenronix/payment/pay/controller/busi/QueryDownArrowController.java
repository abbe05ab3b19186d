/*
 * Serves dropdown-list data through two POST endpoints, one listing payment methods and one
 * listing system information. Each handler calls its own web service and wraps the result in a
 * PayCenterRspBo, using the result as data and copying its code and description. Any exception is
 * converted into a BusinessException.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryCodePayMethodReqBo;
import com.zenronix.payment.pay.web.bo.rsp.GetCodePayMethodWebRspBO;
import com.zenronix.payment.pay.web.bo.rsp.InfoSystemWebRspBO;
import com.zenronix.payment.pay.web.service.GetCodePayMethodWebService;
import com.zenronix.payment.pay.web.service.GetInfoSystemWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
*@description: 下拉列表
*/
@RestController
@RequestMapping("/pay/rest/downArrow")
public class QueryDownArrowController {

	private static final Logger log = LoggerFactory.getLogger(QueryDownArrowController.class);

	@Autowired
	private GetCodePayMethodWebService getCodePayMethodWebService;
	@Autowired
	private GetInfoSystemWebService getInfoSystemWebService;

	// 查询全部支付方式列表
	@RequestMapping(value = "/getCodePayMethodList", method = RequestMethod.POST)
	public @ResponseBody PayCenterRspBo<GetCodePayMethodWebRspBO> getCodePayMethodList(QueryCodePayMethodReqBo reqBo) {
		log.info("进入查询下拉列表controller  ->  当前方法：查询全部支付方式业务服务实现");
		try {
			// reqBo goes to the service unchecked, so whatever filtering its fields carry is
			// applied there, not here.
			GetCodePayMethodWebRspBO qryRspBo = getCodePayMethodWebService.getCodePayMethodList(reqBo);
			PayCenterRspBo<GetCodePayMethodWebRspBO> payCenterRspBo = new PayCenterRspBo<GetCodePayMethodWebRspBO>();
			payCenterRspBo.setData(qryRspBo);
			// Reading the code from qryRspBo throws if the service returned null; that exception
			// becomes a BusinessException in the catch below.
			payCenterRspBo.setRespCode(qryRspBo.getRspCode());
			payCenterRspBo.setRespDesc(qryRspBo.getRspName());
			return payCenterRspBo;
		} catch (Exception e) {
			// Exceptions are not logged before wrapping, so only the message survives in the
			// BusinessException.
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
		}
	}
	
	// 查询系统信息列表
	@RequestMapping(value = "/getInfoSystemList", method = RequestMethod.POST)
	public @ResponseBody PayCenterRspBo<InfoSystemWebRspBO> getInfoSystemList() {
	    log.info("进入查询下拉列表controller  ->  当前方法：查询系统信息业务服务");
	    try {
	    	// This endpoint takes no parameters, so it returns whatever list the service produces
	    	// with no filtering input.
	    	InfoSystemWebRspBO qryRspBo = getInfoSystemWebService.getInfoSystemList();
	        PayCenterRspBo<InfoSystemWebRspBO> payCenterRspBo = new PayCenterRspBo<InfoSystemWebRspBO>();
	        payCenterRspBo.setData(qryRspBo);
	        payCenterRspBo.setRespCode(qryRspBo.getRspCode());
	        payCenterRspBo.setRespDesc(qryRspBo.getRspName());
	        return payCenterRspBo;
	    }catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
	}
}
