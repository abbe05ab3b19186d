/*
 * Updates a business system's record and replaces its cashier template links. validateArg rejects
 * bad input and, as a side effect, parses the JSON template list string into reqBo's list, which
 * the rest of the update depends on. The update checks that the business system and every template
 * exist, writes the system row (optionally with new RSA keys and a sign key), deletes every
 * relation for the business id, and inserts one relation per list entry. It then re-reads the row
 * to fill the response. A missing record returns code 8888 with a message; invalid arguments throw
 * BusinessException.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.UpdateInfoBusiSystemService;
import com.zenronix.payment.pay.busi.bo.UpdateInfoBusiSystemReqAndTempBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoBusiSystemRspBo;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.rsa.util.RsaEncodeUtil;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("updateInfoBusiSystemService")
public class UpdateInfoBusiSystemServiceImpl implements UpdateInfoBusiSystemService {
	
	private static final Logger log = LoggerFactory.getLogger(UpdateInfoBusiSystemServiceImpl.class);
	
	@Autowired
	private CashierTemplateAtomService cashierTemplateAtomService;
	
	@Autowired
	private RelBusiCashierAtomService relBusiCashierAtomService;
	
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;
	
	@Override
	public UpdateInfoBusiSystemRspBo updateInfoBusiSystem(UpdateInfoBusiSystemReqBo reqBo) {
		log.info("更新业务系统信息入参：" + reqBo);
		// Must run first, because the loops below read the list that this call parses and stores
		// on reqBo.
		validateArg(reqBo);
		UpdateInfoBusiSystemRspBo retBo = new UpdateInfoBusiSystemRspBo();
		String busiId = reqBo.getBusiId();
		//修改业务系统表
		//1.查询该业务系统是否存在
		BusiSystemInfoPO po = new BusiSystemInfoPO();
		// Validation already guarantees a non-empty busiId; this trim check leaves the condition
		// unset only when the id is blank.
		if (!(reqBo.getBusiId()==null || reqBo.getBusiId().trim().isEmpty())) {
			po.setBusiId(Long.valueOf(reqBo.getBusiId()));
		}
		List<BusiSystemInfoPO> qryBusiSystemList = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(po);
		// An empty result stops with 8888 before anything is written.
		if (qryBusiSystemList.isEmpty()) {
			retBo.setRspCode("8888");
			retBo.setRspName("更新业务系统服务失败：对应业务系统id不存在");
			return retBo;
		}
		//所有模板id在写入前先校验存在
		for (UpdateInfoBusiSystemReqAndTempBo chkBo : reqBo.getReqAndTempList()) {
			CashierTemplatePo chkTmpPo = new CashierTemplatePo();
			chkTmpPo.setCashierTemplate(Long.valueOf(chkBo.getCashierTemplate()));
			if (cashierTemplateAtomService.queryCashierTemplateByCondition(chkTmpPo).isEmpty()) {
				retBo.setRspCode("8888");
				retBo.setRspName("模板" + chkBo.getCashierTemplate() + "不存在");
				return retBo;
			}
		}
		//2.更新业务系统表
		BusiSystemInfoPO updatePo = new BusiSystemInfoPO();
		// copyProperties copies only properties whose types are assignable, so the String busiId
		// and callType are converted and set explicitly below; an empty callType stays unset.
		BeanUtils.copyProperties(reqBo, updatePo);
		if (!StringUtils.isEmpty(reqBo.getCallType())) {
			updatePo.setCallType(Integer.valueOf(reqBo.getCallType()));
		}
		updatePo.setBusiId(Long.valueOf(reqBo.getBusiId()));
		// The update time comes from the database clock, not the JVM.
		updatePo.setUpdateTime(queryDBDateBusiService.getDBDate());
		// Only the trimmed value 1 regenerates the keys; otherwise the key fields stay unset on
		// updatePo.
		if (reqBo.getIsNeedUpdateRsa() != null && "1".equals(reqBo.getIsNeedUpdateRsa().trim())) {
			Map<String, String> map = genKey();
			updatePo.setRsaPrivateKey(map.get("private"));
			updatePo.setRsaPublicKey(map.get("public"));
			updatePo.setSignKey(map.get("signKey"));
		}
		busiSystemInfoAtomService.updateBusiSystemInfo(updatePo);
		//修改业务系统和模板关联表
		//1.删除原纪录
		RelBusiCashierPo qryRelBusiPo = new RelBusiCashierPo();
		qryRelBusiPo.setBusiId(Long.valueOf(busiId));
		// Every relation of this business id is removed before re-inserting the list, so the list
		// replaces the old set rather than merging with it.
		relBusiCashierAtomService.deleteRelBusiCashierByBusiId(qryRelBusiPo);
		//2.增加新纪录
		List<UpdateInfoBusiSystemReqAndTempBo> reqAndTempList = reqBo.getReqAndTempList();
		for (UpdateInfoBusiSystemReqAndTempBo uBo : reqAndTempList) {
			//查询对应的模板id是否存在
			CashierTemplatePo qryTmpPo = new CashierTemplatePo();
			qryTmpPo.setCashierTemplate(Long.valueOf(uBo.getCashierTemplate()));
			List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(qryTmpPo);
			// The templates were checked earlier, so this only fires if one disappears in between;
			// at that point the old relations are already deleted and earlier entries already
			// created.
			if (queryCashierTemplateByCondition.isEmpty()) {
				retBo.setRspCode("8888");
				retBo.setRspName("模板" + uBo.getCashierTemplate() + "不存在");
				return retBo;
			}
			RelBusiCashierPo createPo = new RelBusiCashierPo();
			// Copies the entry's same-typed properties, then sets the template id and business id
			// as Longs.
			BeanUtils.copyProperties(uBo, createPo);
			createPo.setCashierTemplate(Long.valueOf(uBo.getCashierTemplate()));
			createPo.setBusiId(Long.valueOf(busiId));
			relBusiCashierAtomService.createRelBusiCashier(createPo);
		}
		//查询业务系统信息返回给接口
		BusiSystemInfoPO qryBusiPo = new BusiSystemInfoPO();
		qryBusiPo.setBusiId(Long.valueOf(busiId));
		List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(qryBusiPo);
		// The row was found at the start, so index 0 is present; its properties fill the response,
		// and the Long busiId is turned into a String.
		BeanUtils.copyProperties(queryBusiSystemInfoByCondition.get(0), retBo);
		retBo.setBusiId(queryBusiSystemInfoByCondition.get(0).getBusiId() + "");
		retBo.setRspCode("0000");
		retBo.setRspName("更新业务系统成功！");
		return retBo;
	}
	
    /**
     * 创建公钥、私钥和签名串
     * @return 包含private、public、signKey的Map
     */
	private Map<String, String> genKey() {
		// The empty map is replaced by the one from generateRSAKeys, whose private and public
		// entries are read by the caller, and a random 32-character string is added as signKey. A
		// NoSuchAlgorithmException is logged and rethrown as BusinessException, which aborts the
		// update before the row is written.
		Map<String,String> map = new HashMap<>();
		try {
			map = RsaEncodeUtil.generateRSAKeys();
		} catch (NoSuchAlgorithmException e) {
			log.error("更新业务系统信息-生成私钥，公钥和签名串异常：" + e);
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "更新业务系统信息-生成私钥，公钥和签名串异常");
		}
		map.put("signKey", RsaEncodeUtil.getRandomStringByLength(32));
		return  map;
	}
	
	/**
	 * 请求参数校验
	 * @param reqBo
	 */
	private void validateArg(UpdateInfoBusiSystemReqBo reqBo) {
		// Every failure throws BusinessException with RSP_CODE_PARA_NOT_NULL, including a state
		// other than 1, -1 or 0 after trimming.
		if (reqBo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象不能为空");
		}
		// StringUtils.isEmpty lets whitespace-only strings through, because it checks only for
		// null or zero length.
		if (StringUtils.isEmpty(reqBo.getBusiId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性BusiId不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getBusiName())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性BusiName不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getState())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性State不能为空");
		}
		if (!("1".equals(reqBo.getState().trim()) || "-1".equals(reqBo.getState().trim()) || "0".equals(reqBo.getState().trim()))) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性State必须为1，-1或者0");
		}
		if (StringUtils.isEmpty(reqBo.getReqAndTempListStr())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性ReqAndTempListStr不能为空");
		}
		// fastjson parses the string into entries and stores the list on reqBo for
		// updateInfoBusiSystem; malformed JSON throws from fastjson, and an empty array fails the
		// check that follows.
		List<UpdateInfoBusiSystemReqAndTempBo> parseArray = JSON.parseArray(reqBo.getReqAndTempListStr(), UpdateInfoBusiSystemReqAndTempBo.class);
		reqBo.setReqAndTempList(parseArray);
		List<UpdateInfoBusiSystemReqAndTempBo> reqAndTempList = reqBo.getReqAndTempList();
		if (CollectionUtils.isEmpty(reqAndTempList)) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性ReqAndTempList不能为空");
		}
		for (UpdateInfoBusiSystemReqAndTempBo tmpBo : reqAndTempList) {
			// Each entry must be non-null with non-empty reqWay and cashierTemplate;
			// cashierTemplate is later parsed with Long.valueOf, so a non-numeric value throws
			// NumberFormatException there.
			if (tmpBo == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性ReqAndTempList中的对象不能为空");
			}
			if (StringUtils.isEmpty(tmpBo.getReqWay())) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性ReqAndTempList中的对象的属性ReqWay不能为空");
			}
			if (StringUtils.isEmpty(tmpBo.getCashierTemplate())) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新业务系统信息服务入参bo对象的属性ReqAndTempList中的对象的属性CashierTemplate不能为空");
			}
		}
	}

}
