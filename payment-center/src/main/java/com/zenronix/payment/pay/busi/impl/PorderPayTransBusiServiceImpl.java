/*
 * Acts as a thin business layer over PorderPayTransAtomService for pay transaction records. Each
 * method copies the request's same-named properties into an atom-layer object with
 * BeanUtils.copyProperties and delegates to the atom service. The query turns each returned record
 * into a PorderPayTransBO and reports code 0000. Update and delete return nothing of their own:
 * exceptions from the atom service propagate to the caller, and delete hands back the atom
 * service's int result unchanged.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.bo.PorderPayTransBO;
import com.zenronix.payment.pay.bo.PorderPayTransReqBo;
import com.zenronix.payment.pay.bo.PorderPayTransRspBo;
import com.zenronix.payment.pay.busi.PorderPayTransBusiService;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("PorderPayTransBusiService")
public class PorderPayTransBusiServiceImpl implements PorderPayTransBusiService {
	private static final Logger log = LoggerFactory.getLogger(PorderPayTransBusiServiceImpl.class);

	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	public PorderPayTransRspBo queryOrderPayTrans(PorderPayTransReqBo reqBo) {
		log.info(" PorderPayTransBusiServiceImpl 查询支付流水入参 " + JSONObject.toJSONString(reqBo));
		PorderPayTransRspBo porderPayTransRspBo = new PorderPayTransRspBo();
		PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
		// Only properties with matching names and compatible types are copied, so request fields
		// unknown to PorderPayTransPo are dropped before the object is passed to
		// queryOrderPayTrans as its filter.
		BeanUtils.copyProperties(reqBo,porderPayTransPo);
		List<PorderPayTransPo> porderPayTransPoList = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);
		List<PorderPayTransBO> orderPayTrans = new ArrayList<>();
		// An empty result still produces an empty list with code 0000, not an error response.
		if (porderPayTransPoList.size()>0){
			PorderPayTransBO porderPayTransVo = null;
			for (PorderPayTransPo po : porderPayTransPoList){
				porderPayTransVo = new PorderPayTransBO();
				BeanUtils.copyProperties(po,porderPayTransVo);
				orderPayTrans.add(porderPayTransVo);
			}
		}
		porderPayTransRspBo.setOrderPayTrans(orderPayTrans);
		porderPayTransRspBo.setRspCode("0000");
		porderPayTransRspBo.setRspName("成功");
		return porderPayTransRspBo;
	}

	@Override
	public void updateOrderPayTransByPayOrderId(PorderPayTransReqBo reqBo) throws Exception {
		PorderPayTransAtomReqBo porderPayTransAtomReqBo = new PorderPayTransAtomReqBo();
		// The update target and values come only from properties that PorderPayTransAtomReqBo
		// shares with the request.
		BeanUtils.copyProperties(reqBo,porderPayTransAtomReqBo);
		porderPayTransAtomService.updateOrderPayTransByPayOrderId(porderPayTransAtomReqBo);
	}

	public int deleteRecordByPayOrderId(PorderPayTransReqBo reqBo) throws Exception {
		PorderPayTransPo po = new PorderPayTransPo();
		BeanUtils.copyProperties(reqBo,po);
		return porderPayTransAtomService.deleteRecordByPayOrderId(po);
	}
}
