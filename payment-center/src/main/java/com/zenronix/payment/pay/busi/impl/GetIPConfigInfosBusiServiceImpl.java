/*
 * Copies four access and contact IP and project-name settings from the payment properties into a
 * response. It returns "0000" when all are read.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.GetIPConfigInfosBusiService;
import com.zenronix.payment.pay.busi.bo.GetIPConfigInfosBusiRspBO;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("getIPConfigInfosBusiService")
public class GetIPConfigInfosBusiServiceImpl implements GetIPConfigInfosBusiService {
	
	private static final Logger log = LoggerFactory.getLogger(GetIPConfigInfosBusiServiceImpl.class);
	
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	@Override
	public GetIPConfigInfosBusiRspBO getIPConfigInfos() {
		log.info("进入获取配置信息服务");
		GetIPConfigInfosBusiRspBO rsp = new GetIPConfigInfosBusiRspBO();
		try {
			//支付对外提供Ip
			rsp.setPayAccessIp(payPropertiesVo.getPayAccessIp());
			//支付对外项目名称
			rsp.setPayAccessProjectName(payPropertiesVo.getPayAccessProjectName());
			//支付内外部交互Ip
			rsp.setPayContactIp(payPropertiesVo.getPayContactIp());
			//支付内外部交互项目名称
			rsp.setPayContactProjectName(payPropertiesVo.getPayContactProjectName());
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			
		} catch (Exception e) {
			
			// Any exception while reading properties is turned into "8888" with its message, not
			// thrown to the caller.
			rsp.setRspCode("8888");
			rsp.setRspName("异常：" + e.getMessage());
		}
		return rsp;
	}

}
