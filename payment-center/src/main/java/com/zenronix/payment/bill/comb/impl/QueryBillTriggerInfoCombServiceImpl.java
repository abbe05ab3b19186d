/*
 * Returns the reconciliation-trigger user and password held in BillPropertiesVo as a response
 * object. Only the user name is printed to standard output.
 */
package com.zenronix.payment.bill.comb.impl;

import com.zenronix.payment.bill.comb.QueryBillTriggerInfoCombService;
import com.zenronix.payment.bill.comb.bo.QueryBillTriggerInfoCombRspBo;
import com.zenronix.payment.bill.util.BillPropertiesVo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("queryBillTriggerInfoCombService")
public class QueryBillTriggerInfoCombServiceImpl implements QueryBillTriggerInfoCombService {

	@Autowired
	private BillPropertiesVo billPropertiesVo;
	
	/**
	 * Each call reads the current values from the injected BillPropertiesVo. Nothing is cached
	 * here.
	 */
	public QueryBillTriggerInfoCombRspBo queryInfo() {
		String billTriggerUser = billPropertiesVo.getBillTriggerUser();
		String billTriggerPwd = billPropertiesVo.getBillTriggerPwd();
		QueryBillTriggerInfoCombRspBo retBo = new QueryBillTriggerInfoCombRspBo(); 
		retBo.setUser(billTriggerUser);
		retBo.setPwd(billTriggerPwd);

		// 只输出用户名，不输出密码
		System.out.println("获取触发对账用户信息服务出参：" + billTriggerUser);

		return retBo;
	}

}
