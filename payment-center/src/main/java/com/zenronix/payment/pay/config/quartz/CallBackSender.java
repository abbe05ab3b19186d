/*
 * Schedules delayed retries of an order's payment callback with Quartz. At startup, init parses a
 * comma-separated list of delays in seconds into TIMES_MAP, keyed by attempt number, and writes
 * the number of delays back to the properties as "mulitple.callback.times". sendTask reads the
 * order's stored callback count and builds a PayProCallBackJob carrying the order id and the next
 * attempt number. It schedules that job on a one-shot trigger delayed by the configured seconds,
 * then saves the count plus one. The job classes read the same count setting to decide whether to
 * call sendTask again.
 */
package com.zenronix.payment.pay.config.quartz;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.quartz.DateBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class CallBackSender {
	private final Logger LOGGER = LoggerFactory.getLogger(getClass());
	@Autowired
    private Scheduler scheduler;
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	
	/**
	 * Maps the attempt number as a string ("1", "2", ...) to its delay in seconds. It is filled
	 * once in init and only read afterwards, so it stays empty when multiple callback is disabled.
	 */
	private final Map<String, Integer> TIMES_MAP = new HashMap<>();
	
	private final String CALL_BACK_JOB_GROUP = "JOB_GROUP_CALL_BACK";
	private final String CALL_BACK_TRIGGER_GROUP = "TRIGGER_GROUP_CALL_BACK";
	private final String CALL_BACK_JOB_PREFIX = "JOB_CALL_BACK_";
	private final String CALL_BACK_TRIGGER_PREFIX = "TRIGGER_CALL_BACK_";
	
	/**
	 * 初始化时解析回调时间间隔配置，按回调次数存入map，使用时直接取
	 */
	@PostConstruct
	private void init() {
		if (payPropertiesVo.isUseMulitpleCallBack()) {
			String mulitpleCallBackConfig = payPropertiesVo.getValueByKey("mulitple.callback.times.data");
			// Tokens are parsed as they are, so each must be a bare integer; a blank or padded
			// value throws NumberFormatException and fails bean startup. Example: "10,30,60" gives
			// {"1":10,"2":30,"3":60} and a count of 3.
			String[] split = mulitpleCallBackConfig.split(",");
			
			for (int i = 0; i < split.length; i++) {
				TIMES_MAP.put(""+(i+1), Integer.valueOf(split[i]));
			}
			
			LOGGER.info("回调时间间隔配置解析成功，值为："+JSON.toJSONString(TIMES_MAP));
			
			// 回调次数即时间间隔配置的个数
			payPropertiesVo.setValue("mulitple.callback.times", split.length+"");
			LOGGER.info("根据回调时间间隔配置算出配置需要回调次数为："+split.length);
		}else {
			LOGGER.info("本次启动，不需要使用多次回调");
		}
	}
	
	/**
	 * 为订单设置下一次回调的定时任务，并将订单的当前回调次数加一
	 */
	public PayProBaseRspBo sendTask(String orderId) {
		LOGGER.info("订单设置定时任务开始,订单id为："+orderId);
		PayProBaseRspBo rspBo = new PayProBaseRspBo();
		if (StringUtils.isEmpty(orderId)) {
			LOGGER.error("多次回调设置定时触发任务时，orderId不能为空");
			rspBo.setRespCode("214017");
			rspBo.setRespDesc("多次回调设置定时触发任务时，orderId不能为空");
			return rspBo;
		}
		
		/**
		 * 查询订单，得到已经发生的回调次数
		 */
		PorderPo porderPo = payOrderAtomService.queryByOrderId(Long.parseLong(orderId));
		int time = porderPo.getCurrentNoticeTime();
		// The suffix carries the next attempt number, so each attempt gets its own job and trigger
		// keys, since Quartz rejects a job whose key already exists. For order 123 with a stored
		// count of 1, the job is named JOB_CALL_BACK_123_2.
		String relSuffix = (orderId + "_" + (time+1));
		String jobName = CALL_BACK_JOB_PREFIX + relSuffix;
		String triggerName = CALL_BACK_TRIGGER_PREFIX + relSuffix;
		
		// 任务实体对象
        JobDetail job = JobBuilder.newJob(PayProCallBackJob.class).withIdentity(jobName, CALL_BACK_JOB_GROUP)
        		.usingJobData(PayProCallBackJob.ORDER_ID_KEY, orderId).usingJobData(PayProCallBackJob.TIME_KEY, (time+1)+"")
        		.build();
		
        // Delay for the next attempt; with the example config, attempt 2 fires 30 seconds from
        // now.
        int triggerTime = TIMES_MAP.get((time+1)+"");
        // 创建延时触发一次的触发器
        Trigger trigger = TriggerBuilder.newTrigger().withIdentity(triggerName, CALL_BACK_TRIGGER_GROUP)
                .startAt(DateBuilder.futureDate(triggerTime, DateBuilder.IntervalUnit.SECOND))
                .withSchedule(SimpleScheduleBuilder.simpleSchedule().withMisfireHandlingInstructionFireNow())
                .build();
        
        try {
			scheduler.scheduleJob(job, trigger);
		} catch (SchedulerException e) {
			LOGGER.error("设置定时任务异常了",e);
			rspBo.setRespCode("214017");
			rspBo.setRespDesc("设置定时任务异常了:" + e.getMessage());
			return rspBo;
		}
        
        LOGGER.info("订单设置定时任务成功,订单id为："+orderId);
        // The count is raised only after scheduling succeeds, so a failed scheduleJob leaves it
        // unchanged. If the update fails, the job is already scheduled even though 214017 is
        // returned.
        porderPo.setCurrentNoticeTime(time + 1);
        int update = payOrderAtomService.update(porderPo);
        if (update < 1) {
        	rspBo.setRespCode("214017");
			rspBo.setRespDesc("多次回调触发成功，但增加回调次数失败：更新数据返回值小于1");
			return rspBo;
		}
        
        LOGGER.info("订单设置定时任务成功，提升回调次数成功,订单id为："+orderId);
        rspBo.setRespCode("0000");
		rspBo.setRespDesc("成功");
		return rspBo;
	}
}
