/*
 * Posts an encrypted notice about an order to an address stored on that order, running on the
 * payAsyncExecutor pool. submittedNotify first validates the input and loads the order. It then
 * reads the target address from the order's orderAttrValue2, and a failure in any of these steps
 * is logged and ends the call. Next, the input is turned into JSON without its notifyAddress and
 * busiId keys. This JSON is encrypted for the input's busiId and posted with its busiCode, and the
 * reply is only logged.
 */
package com.zenronix.payment.pay.config;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.bo.PayProSubmittedNoticeDataBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 提交第三方支付机构异步通知给订单来源所属系统的处理类
 */
@Component
public class PayProSubmittedNotice {

    private static final Logger log = LoggerFactory.getLogger(PayProSubmittedNotice.class);
    private static final String RESULT_CODE = "resultCode";
    private static final String NOTIFY_RESULT_CODE = "notifyResult";
    private static final String NOTIFY_RESULT_CODE_CAPITAL = "NOTIFY_RESULT";
    private static final String SUCCESS = "SUCCESS";

    /**
     * 数据加密服务
     */
    @Autowired
    private DataEncryptionService dataEncryptionService;
    /**
     * 支付订单业务组件
     */
    @Autowired
    private PayOrderBusiService payOrderBusiService;

    /**
     * 发送提交第三方支付机构的异步通知
     */
    @Async("payAsyncExecutor")
    public void submittedNotify(PayProSubmittedNoticeDataBo dataBo) {
        // 入参校验
        String validateStr = ArgValidator.validateArg(dataBo);
        // The code treats a non-empty string from ArgValidator as the failure message.
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            return;
        }
        // 查询此订单信息
        PayOrderRspBo payOrderRspBo = payOrderBusiService.selectOrderByOrderId(Long.valueOf(dataBo.getOrderId()));
        // Long.valueOf above throws if orderId is not numeric. Any rspCode other than "0000" stops
        // the notice.
        if (!"0000".equals(payOrderRspBo.getRspCode())) {
            log.error("查询订单信息失败：{}", payOrderRspBo.getRspName());
            return;
        }
        // 获取保留字段2【orderAttrValue2】
        if (StringUtils.isEmpty(payOrderRspBo.getOrderAttrValue2())) {
            log.error("此订单没有在保留字段2【"
                    + "OrderAttrValue2"
                    + "】保存向第三方支付机构提交付款信息成功通知地址");
            return;
        }
        // The target comes from the stored order, not from the input, and any notifyAddress key in
        // the serialised input is removed below.
        String notifyAddress = payOrderRspBo.getOrderAttrValue2();

        // 删除冗余字段
        JSONObject msgJson = JSON.parseObject(JSON.toJSONString(dataBo));
        msgJson.remove("notifyAddress");
        msgJson.remove("busiId");

        // 做数据加密
        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        dataEncryptionReqBo.setBusiId(dataBo.getBusiId());
        dataEncryptionReqBo.setContent(msgJson.toJSONString());
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
        log.info("通知的消息主题内容为：{}，目标地址为：{}", dataEncryptionRspBo.getEncrypData(), notifyAddress);

        // 进行调用
        Map<String, Object> postData = new HashMap<>(16);
        postData.put("busiCode", dataBo.getBusiCode());
        postData.put("content", dataEncryptionRspBo.getEncrypData());
        // Posted as form fields. The same test as in the failure notice, a key marker plus
        // SUCCESS, decides what gets logged.
        String result = HttpUtil.post(notifyAddress, postData);
        // 输出返回值
        log.info("返回参数为：{}", result);
        // An empty reply is logged here, but processing continues. The marker test below then
        // treats it as a failed notice.
        if (StringUtils.isEmpty(result)) {
            log.debug("调用目标地址返回结果为空");
        }
        if (result.contains(RESULT_CODE) || result.contains(NOTIFY_RESULT_CODE)
                || result.contains(NOTIFY_RESULT_CODE_CAPITAL)) {
            if (result.contains(SUCCESS)) {
                log.debug("===========本次通知成功===========");
            } else {
                log.debug("===========本次通知失败===========");
            }
        } else {
            log.debug("===========本次通知失败===========");
        }
    }

}
