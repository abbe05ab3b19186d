/*
 * Quartz job that runs one refund callback attempt for an order, in the same way as the payment
 * callback job. It reads the order id and attempt number from the job data under the keys
 * "orderId" and "time", then asks the refund combination service to notify the business system. If
 * the response code is not "0000" and multiple callback is enabled, it passes the order id to
 * RefundCallBackSender.sendTask while the attempt number is below the configured limit. Otherwise
 * it logs that the limit was reached.
 */
package com.zenronix.payment.pay.config.quartz;

import com.zenronix.payment.pay.comb.PayProTriggerRefundCallSysCombService;
import com.zenronix.payment.pay.comb.bo.PayProTriggerRefundCallSysCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProTriggerRefundCallSysCombRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 支付中心的退款多次回调任务
 *
 */
public class PayProRefundCallBaceJob implements Job {
    private static final Logger log = LoggerFactory.getLogger(PayProRefundCallBaceJob.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private RefundCallBackSender refundCallBackSender;
    @Autowired
    private PayProTriggerRefundCallSysCombService payProTriggerRefundCallSysCombService;
    public static final String ORDER_ID_KEY = "orderId";
    public static final String TIME_KEY = "time";

    @Override
    public void execute(JobExecutionContext jobExecutionContext) {
        log.info("----------------------------支付中心退款回调启动-------------------------------");
        JobDataMap jobDataMap = jobExecutionContext.getJobDetail().getJobDataMap();
        String orderId = jobDataMap.getString(ORDER_ID_KEY);
        int noticeTime = Integer.parseInt(jobDataMap.getString(TIME_KEY));
        log.info("订单id为："+orderId+"当前触发次数为："+ noticeTime);
        PayProTriggerRefundCallSysCombReqBo callReqBo = new PayProTriggerRefundCallSysCombReqBo();
        callReqBo.setOrderId(orderId);
        PayProTriggerRefundCallSysCombRspBo callRetBo = payProTriggerRefundCallSysCombService.noticeBusiSys(callReqBo);
        if (!"0000".equals(callRetBo.getRespCode())) {
            if (payPropertiesVo.isUseMulitpleCallBack()) {
                // The limit is the same count that CallBackSender.init writes from the payment
                // delay list, so payment and refund callbacks share one limit.
                String savedTimes = payPropertiesVo.getValueByKey("mulitple.callback.times");
                int times = Integer.parseInt(savedTimes);
                // Example: with a limit of 3, a noticeTime of 1 or 2 leads to another sendTask
                // call, and 3 ends the retries.
                if (noticeTime < times) {
                    refundCallBackSender.sendTask(orderId);
                }else {
                    log.info("订单id（"+orderId+"）已达到"+times+"次，不再继续回调");
                }
            }
        }
    }
}
