/*
 * Exposes pay-order operations as POST endpoints that pass the work to PayOrderAtomService and
 * return the outcome in PayOrderRspBo. Each single-order endpoint builds a fresh response and sets
 * rspCode "0000" with rspName "成功" on success, or "8888" with a message on failure. selectOrder
 * instead returns a list of converted orders. Request, persistence and response objects are mapped
 * with Spring BeanUtils.copyProperties, which copies properties matched by name and compatible
 * type.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.bo.PayOrderReqBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.PayOrderBusiService")
public class PayOrderBusiServiceImpl implements PayOrderBusiService {

	private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Override
	@PostMapping("update")
	public PayOrderRspBo update(@RequestBody PayOrderReqBo payOrderReqBo) {

		PayOrderRspBo payOrderRspBo = new PayOrderRspBo();
		try {
			PorderPo orderOld = new PorderPo();
			// Properties of PorderPo with no matching request property stay at their defaults when
			// the object is passed to the update.
			BeanUtils.copyProperties(payOrderReqBo, orderOld);
			int count = payOrderAtomService.update(orderOld);
			// A zero row count means nothing was updated. It is reported as "8888" rather than
			// thrown, so the catch below only handles exceptions from copying or from the update.
			if (count == 0) {
				System.out.println("更新数据异常");
				payOrderRspBo.setRspCode("8888");
				payOrderRspBo.setRspName("更新数据异常");
				return payOrderRspBo;
			}
			payOrderRspBo.setRspCode("0000");
			payOrderRspBo.setRspName("成功");
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			payOrderRspBo.setRspCode("8888");
			payOrderRspBo.setRspName(e.getMessage());
		}
		return payOrderRspBo;
	}

	@Override
	@PostMapping("selectOrderByOrderId")
	public PayOrderRspBo selectOrderByOrderId(@RequestBody Long orderId) {
		PayOrderRspBo payOrderRspBo = new PayOrderRspBo();
		// A missing order returns "8888" with the orderId in rspName. The codes are set after
		// copying, so no same-named order property can overwrite them.
		PorderPo porderPo = payOrderAtomService.queryPorderInfo(orderId);
		if (porderPo == null) {
			payOrderRspBo.setRspCode("8888");
			payOrderRspBo.setRspName("未查询到订单orderId =" + orderId);
			return payOrderRspBo;
		}
		BeanUtils.copyProperties(porderPo, payOrderRspBo);
		payOrderRspBo.setRspCode("0000");
		payOrderRspBo.setRspName("成功");
		return payOrderRspBo;
	}

	@Override
	@PostMapping("dealDelay")
	public PayOrderRspBo dealDelay(@RequestBody Long orderId) {
		PayOrderRspBo rsp = new PayOrderRspBo();//返回对象信息
		// Null and 0 are both rejected before any update. For example, orderId 0 returns "8888"
		// without calling updateExpTime.
		if (orderId == null || orderId == 0L) {
			rsp.setRspCode("8888");
			rsp.setRspName("延长订单过期时间：orderId 不能为空");
			return rsp;
		}

		int count = payOrderAtomService.updateExpTime(orderId);
		if (count == 0) {
			rsp.setRspCode("8888");
			rsp.setRspName("延长订单过期时间：更新数据失败");
		} else {
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		}
		return rsp;
	}

	@PostMapping("selectOrder")
    public List<PayOrderRspBo> selectOrder(@RequestBody Map<String, Object> paramMap){
        List<PayOrderRspBo> rsp = new ArrayList<PayOrderRspBo>();//返回对象信息
        // A null list from the atom service gives an empty list, never null. Otherwise each order
        // becomes a new response, in the same order.
        List<PorderPo> orderList = payOrderAtomService.selectPorder(paramMap);
        if (orderList != null) {
            //逐条转换订单信息
            for (PorderPo porderPo : orderList) {
                PayOrderRspBo payOrderRspBo = new PayOrderRspBo();
                BeanUtils.copyProperties(porderPo, payOrderRspBo);
                rsp.add(payOrderRspBo);
            }
        }
        return rsp;
    }

}
