/*
 * Schedules delayed Quartz jobs that run the refund callback for an order, one job per callback
 * attempt. On startup, when multiple callbacks are enabled, init reads a comma-separated list of
 * delays and stores them by attempt number. sendTask reads the order's current notice count, names
 * the next attempt, and schedules a one-shot job after that attempt's delay. It then writes the
 * raised count back to the order.
 */
package com.zenronix.payment.pay.config.quartz;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.icbc.util.StringUtils;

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

@Component
public class RefundCallBackSender {

	private static final Logger log = LoggerFactory.getLogger(RefundCallBackSender.class);

	@Autowired
	private Scheduler scheduler;

	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	@Autowired
	private PayOrderAtomService payOrderAtomService;

	/**
	 * Maps attempt number as a string ("1", "2", ...) to delay in seconds; filled once by init and
	 * read by sendTask.
	 */
	private final Map<String, Integer> TIMES_MAP = new HashMap<>();

	private final String CALL_BACK_JOB_GROUP = "JOB_GROUP_CALL_BACK";

	private final String CALL_BACK_TRIGGER_GROUP = "TRIGGER_GROUP_CALL_BACK";

	private final String CALL_BACK_JOB_PREFIX = "JOB_CALL_BACK_";

	private final String CALL_BACK_TRIGGER_PREFIX = "TRIGGER_CALL_BACK_";

	@PostConstruct
	private void init() {
		if (payPropertiesVo.isUseMulitpleCallBack()) {
			// 配置回调次数，次数代表着回调时间
			String mulitpleCallBackConfig = 
					payPropertiesVo.getValueByKey("mulitple.callback.times.data");
			String[] split = mulitpleCallBackConfig.split(",");
			for (int i = 0; i < split.length; i++) {
				// Keys start at 1, so config "10,30,60" gives {"1":10,"2":30,"3":60}.
				TIMES_MAP.put((i + 1) + "", Integer.valueOf(split[i]));
			}
			log.info("回调时间间隔配置解析成功，值为：" + JSON.toJSONString(TIMES_MAP));
			// Stores the attempt count derived from the list length, which is 3 for the example
			// above.
			payPropertiesVo.setValue("mulitple.callback.times", split.length + "");
			log.info("根据回调时间间隔配置算出配置需要回调次数为：" + split.length);
			return;
		}
		log.info("本次启动，不需要使用多次回调");
	}

	/**
	 * 设置回调定时任务
	 */
	public PayProBaseRspBo sendTask(String orderId) {

		log.info("订单设置定时任务开始，订单ID：{}", orderId);

		PayProBaseRspBo retBo = new PayProBaseRspBo();

		if (StringUtils.isEmpty(orderId)) {
			log.error("多次回调设置定时任务，orderId不能为空");
			retBo.setRespCode("8888");
			retBo.setRespDesc("多次回调设置定时任务，orderId不能为空");
			return retBo;
		}
		
		String relSuffix;
		int triggerTime;
		String jobName;
		String triggerName;

		// 查询订单，获取已回调次数
		PorderPo orderPo = payOrderAtomService.queryByOrderId(Long.parseLong(orderId));
		int noticedTime = orderPo.getCurrentNoticeTime();

		// Job and trigger names carry the order ID and the attempt number, so each attempt for an
		// order gets its own identity; order 123 with count 1 yields suffix "123_2".
		relSuffix = orderId + "_" + (noticedTime + 1);
		jobName = CALL_BACK_JOB_PREFIX + relSuffix;
		triggerName = CALL_BACK_TRIGGER_PREFIX + relSuffix;

		// 创建定时任务实例
		JobDetail job = JobBuilder.newJob(PayProRefundCallBaceJob.class).withIdentity(jobName, CALL_BACK_JOB_GROUP)
				.usingJobData("orderId", orderId).usingJobData("time", (noticedTime + 1) + "").build();

		// Delay for the next attempt; in the example, attempt 2 waits 30 seconds.
		triggerTime = TIMES_MAP.get((noticedTime + 1) + "");
		
		// Fires once at now plus the delay; a misfired trigger runs as soon as the scheduler can.
		Trigger trigger = TriggerBuilder.newTrigger().withIdentity(triggerName, CALL_BACK_TRIGGER_GROUP)
				.startAt(DateBuilder.futureDate(triggerTime, DateBuilder.IntervalUnit.SECOND))
				.withSchedule(SimpleScheduleBuilder.simpleSchedule().withMisfireHandlingInstructionFireNow()).build();
		try {
			scheduler.scheduleJob(job, trigger);
		} catch (SchedulerException e) {
			log.error("设置定时任务异常了", e);
			retBo.setRespCode("8888");
			retBo.setRespDesc("设置定时任务异常了:" + e.getMessage());
			return retBo;
		}
		log.info("订单设置定时任务成功,订单id为：" + orderId);
		
		// The count is raised only after scheduling succeeds; if this update fails, the job
		// remains scheduled but the caller gets code 8888.
		orderPo.setCurrentNoticeTime((noticedTime + 1));
		int update = payOrderAtomService.update(orderPo);
		if (update < 1) {
			retBo.setRespCode("8888");
			retBo.setRespDesc("多次回调触发成功，但增加回调次数失败：更新数据返回值小于1");
			return retBo;
		}
		
		log.info("订单设置定时任务成功，提升回调次数成功,订单id为：" + orderId);
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");
		return retBo;
	}

}
