/*
 * Quartz job that runs one payment callback attempt for an order. It reads the order id and
 * attempt number that CallBackSender put in the job data, then calls callSys. If the response code
 * is not "0000" and multiple callback is enabled, it schedules the next attempt through
 * CallBackSender while the attempt number is below the configured count.
 */
package com.zenronix.payment.pay.config.quartz;

import com.zenronix.payment.pay.comb.PayProTriggerCallSysCombService;
import com.zenronix.payment.pay.comb.bo.PayProTriggerCallSysCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProTriigerCallSysCombReqBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 支付中心的多次回调任务
 *
 */
public class PayProCallBackJob implements Job{
	private final Logger LOGGER = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private PayProTriggerCallSysCombService payProTriggerCallSysCombService;
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private CallBackSender callBackSender;
	
	public static final String ORDER_ID_KEY = "orderId";
	public static final String TIME_KEY = "time";
	
	@Override
	public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
		LOGGER.info("----------------------------支付中心回调启动-------------------------------");
		
		JobDataMap jobDataMap = jobExecutionContext.getJobDetail().getJobDataMap();
		String orderId = jobDataMap.getString(ORDER_ID_KEY);
		// sendTask stores the attempt number as a string, hence getString followed by parseInt.
		int time = Integer.parseInt(jobDataMap.getString(TIME_KEY));
		
		LOGGER.info("订单id为："+orderId+"当前触发次数为："+time);
		
		PayProTriigerCallSysCombReqBo callBo = new PayProTriigerCallSysCombReqBo();
		callBo.setOrderId(orderId);
		PayProTriggerCallSysCombRspBo payProTriggerCallSysCombRspBo = payProTriggerCallSysCombService.callSys(callBo);
		if (!"0000".equals(payProTriggerCallSysCombRspBo.getRespCode())) {
			// 回调失败且未达到配置的回调次数时，设置下一次回调
			if (payPropertiesVo.isUseMulitpleCallBack()) {
				String savedTimes = payPropertiesVo.getValueByKey("mulitple.callback.times");
				int times = Integer.parseInt(savedTimes);
				if (time < times) {
					// With times = 3, a failed attempt 2 schedules another and a failed attempt 3
					// stops. sendTask takes the next number from the order's stored count, not
					// from this job's data.
					callBackSender.sendTask(orderId);
				}else {
					LOGGER.info("订单id（"+orderId+"）已达到"+times+"次，不再继续回调");
				}
			}
		}
		
	}
	
}
