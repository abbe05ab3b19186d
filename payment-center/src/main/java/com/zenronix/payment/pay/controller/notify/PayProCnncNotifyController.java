/*
 * Handles callbacks from a corporate treasury channel. It URL-decodes every request parameter as
 * GBK, takes the _USER_REQUEST_DATA value, and routes it by searching that text for order-id
 * prefixes built from the configured project name. Refund callbacks go to the refund-notify
 * service, while real-payment and ordinary payment callbacks go to the payment-notice service with
 * different pay methods. The service's response code decides the HTTP reply: "0000" yields 200
 * with the service's result text written back, and anything else yields 405 with no body.
 */
package com.zenronix.payment.pay.controller.notify;

import com.zenronix.payment.pay.comb.PayProProcessNoticeCombService;
import com.zenronix.payment.pay.comb.PayProProcessRefundNotifyCombService;
import com.zenronix.payment.pay.comb.bo.PayProProcessNoticeCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessNoticeCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessRefundNotifyCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessRefundNotifyCombRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * CNNC财企通回调处理
 */
@RestController
@RequestMapping(value = "/pay/rest")
public class PayProCnncNotifyController {

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Autowired
    private PayProProcessNoticeCombService payProProcessNoticeCombService;

    @Autowired
    private PayProProcessRefundNotifyCombService payProProcessRefundNotifyCombService;

    /**
     * Defaults to PayCN when project_name is unset, which makes the prefixes below PayCNR for
     * refunds and PayCNT for real payments.
     */
    @Value("${project_name:PayCN}")
    private String projectName;

    /**
     * 财企通异步回调处理
     * @param request
     * @param response
     */
    @RequestMapping(value = "/dealCnncIssNotify", method = RequestMethod.POST)
    @ResponseBody
    public void dealCnncIssNotify(HttpServletRequest request, HttpServletResponse response) {
        LOGGER.info("====================================CNNC财企通回调====================================");

        try {
            // 取得所有返回参数
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    // Decoding here turns any '+' in a value into a space and reads remaining %XX
                    // sequences as GBK bytes; getParameter returns only the first value of a
                    // repeated parameter.
                    String value = URLDecoder.decode(request.getParameter(key), "GBK");
                    paramMap.put(key, value);
                }
            }

            // CNNCBank-回调信息
            String notifyInfo = paramMap.get("_USER_REQUEST_DATA");
            LOGGER.info("CNNC财企通回调信息：" + notifyInfo);

            // 含项目名+R表示为退款指令回调，含项目名+T表示为实付指令回调
            String refundOrderIdPrefix = projectName + 'R';
            String realPayOrderIdPrefix = projectName + 'T';
            String respCode;
            String resultStr;
            // The refund prefix is tested first, so data containing both, e.g. PayCNR001 and
            // PayCNT002, is handled as a refund; contains matches the prefix anywhere in the text,
            // not only at its start.
            if(notifyInfo.contains(refundOrderIdPrefix)){
                LOGGER.info("=========本次财企通的回调类型为:退款指令回调=========");
                PayProProcessRefundNotifyCombReqBo refundNotifyCombReqBo = new PayProProcessRefundNotifyCombReqBo();
                refundNotifyCombReqBo.setPayMethod(PayProConstants.PayMethod.CNNC_CQT_PUBLIC.getPayMethod());
                refundNotifyCombReqBo.setContent(notifyInfo);
                PayProProcessRefundNotifyCombRspBo refundNotifyCombRetBo = payProProcessRefundNotifyCombService.processNotice(refundNotifyCombReqBo);
                respCode = refundNotifyCombRetBo.getRespCode();
                resultStr = refundNotifyCombRetBo.getResult();
                LOGGER.info("处理CNNC财企通退款指令回调的结果为：{}",respCode);
                LOGGER.info("CNNC财企通回调的响应报文为：{}",resultStr);
            }else if(notifyInfo.contains(realPayOrderIdPrefix)){
                LOGGER.info("=========本次财企通的回调类型为：实付指令回调=========");
                PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
                noticeCombBo.setPayMethod(PayProConstants.PayMethod.CNNC_CQT_REAL_PAY.getPayMethod());
                noticeCombBo.setReqData(notifyInfo);
                PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
                respCode = noticeRetBo.getRespCode();
                resultStr = noticeRetBo.getResult();
                LOGGER.info("处理CNNC财企通支付指令回调的结果为：{}",respCode);
                LOGGER.info("CNNC财企通回调的响应报文为：{}",resultStr);
            }else{
                LOGGER.info("=========本次财企通的回调类型为：支付指令回调=========");
                PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
                noticeCombBo.setPayMethod(PayProConstants.PayMethod.CNNC_CQT_PUBLIC.getPayMethod());
                noticeCombBo.setReqData(notifyInfo);
                PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
                respCode = noticeRetBo.getRespCode();
                resultStr = noticeRetBo.getResult();
                LOGGER.info("处理CNNC财企通支付指令回调的结果为：{}",respCode);
                LOGGER.info("CNNC财企通回调的响应报文为：{}",resultStr);
            }

            // 根据处理结果设置响应状态
            response.setCharacterEncoding("GBK");
            // The character encoding is set before getWriter so the result text is written as GBK,
            // matching how the request was decoded; only exactly "0000" counts as success, and a
            // null code also lands in the 405 branch.
            if("0000".equals(respCode)){
                response.setStatus(HttpStatus.OK.value());
                response.getWriter().write(resultStr);
            } else {
                response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
            }

            LOGGER.info("====================================CNNC财企通处理结束====================================");
        } catch (Exception e) {
            // Any exception is logged and answered with the same status as a failed result. This
            // includes a missing _USER_REQUEST_DATA, which makes contains throw.
            LOGGER.error("CNNC财企通回调处理发生异常："+e);
            response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
        }
    }

}
