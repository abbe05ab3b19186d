/*
 * A REST controller that switches a merchant's flag between "0" and "1" and updates the records of
 * main-type and sub-type merchants. Each endpoint checks the request, loads the stored merchant by
 * its numeric id, and checks the current flag or merchantType. It then writes a new MerChantInfoPo
 * stamped with the database time and an optional operator id. Every rejection or thrown exception
 * becomes response code "8888" with a message, and success returns "0000". The two update
 * endpoints then reload the record and copy it into the response.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.service.UpdateInfoMechartWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 类说明:启用停用商户、修改商户信息
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.UpdateInfoMechartWebService")
public class UpdateInfoMechartWebServiceImpl implements UpdateInfoMechartWebService {
	private static final Logger log =LoggerFactory.getLogger(UpdateInfoMechartWebServiceImpl.class);
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;


	/**
	 * Moves a merchant from flag "0" to "1". Any other current flag is refused with "8888" before
	 * anything is written.
	 */
	@Override
	@PostMapping("enableMerchant")
	public BaseRspInfoBO enableMerchant(
			@RequestBody UpdateMechartBaseInfoWebReqBo reqBo) {
		log.info("UpdateInfoMechartWebService-启用商户入参："+reqBo);
		BaseRspInfoBO rsp=new BaseRspInfoBO();
		try {
			if (reqBo == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空！");
			}
			if (StringUtils.isEmpty(reqBo.getMerchantId())) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参【merchantId】不能为空！");
			}
			// Long.valueOf throws NumberFormatException for a non-numeric id such as "12a", and
			// the catch below turns it into "8888" with the parse message; a null result or null
			// flag likewise ends in the catch through the call on the next line.
			MerChantInfoPo qryMerRPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
			if (!qryMerRPo.getFlag().equals("0")) {
				rsp.setRspName("只有处于未生效状态的商户才能启用");
				rsp.setRspCode("8888");
				return rsp;
			}
			// Built fresh instead of reusing qryMerRPo, so only the id, flag, update time and
			// operator carry values.
			MerChantInfoPo upMerPo=new MerChantInfoPo();
			upMerPo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
			upMerPo.setFlag("1");
			// The timestamp comes from the database service rather than the JVM clock.
			upMerPo.setUpdateTime(queryDBDateBusiService.getDBDate());
			// The operator id is optional; when it is blank, updateOperId stays unset on the
			// object.
			if (!StringUtils.isEmpty(reqBo.getOperId())) {
				upMerPo.setUpdateOperId(reqBo.getOperId());
			}
			int updFlag = merchantInfoAtomService.updateMerChantInfo(upMerPo);
			// An affected-row count below 1, for example 0 when no row matched the id, is reported
			// as a failure even though no exception was thrown.
			if (updFlag < 1) {
				rsp.setRspCode("8888");
				rsp.setRspName("启用失败，数据库操作错误");
			} else {
				rsp.setRspCode("0000");
				rsp.setRspName("启用成功");
			}
		} catch (Exception e) {
			// Catches every exception, including the BusinessException thrown by the checks above,
			// so the caller always gets a response object whose rspName carries the exception
			// message.
			log.info("UpdateInfoMechartWebService-启用商户异常"+e);
			rsp.setRspCode("8888");
			rsp.setRspName("服务异常："+e.getMessage());
		}
		return rsp;
	}

	/**
	 * Mirrors enableMerchant with the flags swapped: only a merchant with flag "1" may be set to
	 * "0".
	 */
	@Override
	@PostMapping("disableMerchant")
	public BaseRspInfoBO disableMerchant(
			@RequestBody UpdateMechartBaseInfoWebReqBo reqBo) {
		log.info("UpdateInfoMechartWebService-停用商户入参："+reqBo);
		BaseRspInfoBO rsp=new BaseRspInfoBO();
		try {
			if (reqBo == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空！");
			}
			if (StringUtils.isEmpty(reqBo.getMerchantId())) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参【merchantId】不能为空！");
			}
			MerChantInfoPo qryMerRPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
			if (!qryMerRPo.getFlag().equals("1")) {
				rsp.setRspName("只有处于已生效状态的商户才能停用");
				rsp.setRspCode("8888");
				return rsp;
			}
			MerChantInfoPo upMerPo=new MerChantInfoPo();
			upMerPo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
			upMerPo.setFlag("0");
			upMerPo.setUpdateTime(queryDBDateBusiService.getDBDate());
			if (!StringUtils.isEmpty(reqBo.getOperId())) {
				upMerPo.setUpdateOperId(reqBo.getOperId());
			}
			int updFlag = merchantInfoAtomService.updateMerChantInfo(upMerPo);
			if (updFlag < 1) {
				rsp.setRspCode("8888");
				rsp.setRspName("停用失败，数据库操作错误");
			} else {
				rsp.setRspCode("0000");
				rsp.setRspName("停用成功");
			}
		} catch (Exception e) {
			log.info("UpdateInfoMechartWebService-停用商户异常"+e);
			rsp.setRspCode("8888");
			rsp.setRspName("服务异常："+e.getMessage());
		}
		return rsp;
	}

	/**
	 * Accepts only merchants whose merchantType is 1 and rejects any request that carries a
	 * mainMerchantId, because a main merchant is given none.
	 */
	@Override
	@PostMapping("updateMainMerchant")
	public MerchantInfoBoStr updateMainMerchant(
			@RequestBody UpdateMechartBaseInfoWebReqBo reqBo) {
		MerchantInfoBoStr rspBo=new MerchantInfoBoStr();
		try {
			if (reqBo == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空！");
			}
			if (StringUtils.isEmpty(reqBo.getMerchantId())) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参【merchantId】不能为空！");
			}
			MerChantInfoPo qryMerRPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
			// Integer.equals compares values, so a stored merchantType of 1 passes; a null
			// merchantType throws and becomes "8888".
			Integer mainType = Integer.valueOf("1");
			if (!qryMerRPo.getMerchantType().equals(mainType)) {
				rspBo.setRspName("修改主商户信息失败，该商户不是主商户");
				rspBo.setRspCode("8888");
				return rspBo;
			}
			if (!StringUtils.isEmpty(reqBo.getMainMerchantId())) {
				rspBo.setRspName("修改主商户信息失败，无法为主商户添加一个主商户ID，请将mainMerchantId置为空");
				rspBo.setRspCode("8888");
				return rspBo;
			}
			MerChantInfoPo updMainMerPo = new MerChantInfoPo();
			// copyProperties copies only same-named properties of assignable type, so the String
			// merchantId of the request is not copied and is set as a long on the next line.
			BeanUtils.copyProperties(reqBo, updMainMerPo);
			updMainMerPo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
			if (!StringUtils.isEmpty(reqBo.getOperId())) {
				updMainMerPo.setUpdateOperId(reqBo.getOperId());
			}
			updMainMerPo.setUpdateTime(queryDBDateBusiService.getDBDate());
			merchantInfoAtomService.updateMerChantInfo(updMainMerPo);
			rspBo.setRspCode("0000");
			rspBo.setRspName("成功");
			// Reloads the record after the write so the response shows the stored values and not
			// only what the request sent.
			MerChantInfoPo resultPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
			// The PO holds merchantId as a Long while the response holds it as a String, so
			// copyProperties skips it and it is set by hand below.
			BeanUtils.copyProperties(resultPo, rspBo);
			rspBo.setMerchantId(String.valueOf(resultPo.getMerchantId()));
			rspBo.setMerchantId(String.valueOf(updMainMerPo.getMerchantId()));
		} catch (Exception e) {
			log.info("UpdateInfoMechartWebService-修改主商户异常"+e);
			rspBo.setRspCode("8888");
			rspBo.setRspName("服务异常："+e.getMessage());
		}
		return rspBo;
	}

	/**
	 * Accepts only merchantType 2; unlike the main update, a mainMerchantId may be sent and is
	 * written as the parent id.
	 */
	@Override
	@PostMapping("updateSubMerchant")
	public MerchantInfoBoStr updateSubMerchant(
			@RequestBody UpdateMechartBaseInfoWebReqBo reqBo) {
		MerchantInfoBoStr rspBo=new MerchantInfoBoStr();
		try {
			if (reqBo == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空！");
			}
			if (StringUtils.isEmpty(reqBo.getMerchantId())) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参【merchantId】不能为空！");
			}
			MerChantInfoPo qryMerRPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
			Integer subType =Integer.valueOf("2");
			if (!qryMerRPo.getMerchantType().equals(subType)) {
				rspBo.setRspName("修改子商户信息失败，该商户不是子商户");
				rspBo.setRspCode("8888");
				return rspBo;
			}
			MerChantInfoPo updSubMerPo = new MerChantInfoPo();
			BeanUtils.copyProperties(reqBo, updSubMerPo);
			updSubMerPo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
			// Set explicitly because the request carries it as a String, which copyProperties does
			// not convert to the PO's Long; a blank value leaves it unset.
			if (!StringUtils.isEmpty(reqBo.getMainMerchantId())) {
				updSubMerPo.setMainMerchantId(Long.valueOf(reqBo.getMainMerchantId()));
			}
			if (!StringUtils.isEmpty(reqBo.getOperId())) {
				updSubMerPo.setUpdateOperId(reqBo.getOperId());
			}
			updSubMerPo.setUpdateTime(queryDBDateBusiService.getDBDate());
			merchantInfoAtomService.updateMerChantInfo(updSubMerPo);
			rspBo.setRspCode("0000");
			rspBo.setRspName("成功");
			MerChantInfoPo resultPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
			BeanUtils.copyProperties(resultPo, rspBo);
			// The response id comes from the update object's long, turned into a String, after
			// copying from the reloaded record.
			rspBo.setMerchantId(String.valueOf(updSubMerPo.getMerchantId()));
		} catch (Exception e) {
			log.info("UpdateInfoMechartWebService-修改子商户异常"+e);
			rspBo.setRspCode("8888");
			rspBo.setRspName("服务异常："+e.getMessage());
		}
		return rspBo;
	}



}
