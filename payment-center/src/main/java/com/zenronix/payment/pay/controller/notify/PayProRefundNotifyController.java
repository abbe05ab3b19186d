/*
 * Receives refund callbacks and forwards each to
 * PayProProcessRefundNotifyCombService.processNotice as a JSON string of flat parameters plus a
 * pay method. The two chinaPayRefundNotify overloads build the same map, one from URL-decoded
 * request parameters and one by reflecting over the fields of a JSON request body. Both switch the
 * pay method from the no-card value to the QR value when TranType is "0009". Outcomes are
 * signalled by HTTP status, by a status field in the returned body, or, for IcbcRefundNotify, by
 * writing the service's result text or "fail".
 */
package com.zenronix.payment.pay.controller.notify;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.bo.ChinaPayNotifyReqBO;
import com.zenronix.payment.pay.ability.bo.ChinaPayNotifyRspBO;
import com.zenronix.payment.pay.comb.PayProProcessRefundNotifyCombService;
import com.zenronix.payment.pay.comb.bo.PayProProcessRefundNotifyCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessRefundNotifyCombRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;

import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>退款回调处理
 */
@RestController
@RequestMapping(value = "/pay/rest")
public class PayProRefundNotifyController {
    private static final Logger log = LoggerFactory.getLogger(PayProRefundNotifyController.class);

    @Autowired
    private PayProProcessRefundNotifyCombService payProProcessRefundNotifyCombService;

    /**
     * 中国银联（新一代）退款回调处理
     */
    @RequestMapping(value = "/receiveChinaPayRefundNotify")
    @ResponseBody
    public void chinaPayRefundNotify(HttpServletRequest request, HttpServletResponse response) {
        log.info("-----------------------------中国银联（新一代）退款的回调来了(>_<)-----------------------------------");
        try {
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    // Values are decoded once more as UTF-8, so '+' in a value becomes a space;
                    // getParameter returns only the first value of a repeated parameter.
                    String value = URLDecoder.decode(request.getParameter(key), "utf-8");
                    paramMap.put(key, value);
                }
            }
            // The map is serialized to a JSON object such as {"TranType":"0009",...}, which is the
            // form the refund service receives as content.
            String notifyInfo = JSON.toJSONString(paramMap);
            log.info("中国银联（新一代）退款的回调参数：" + notifyInfo);
            PayProProcessRefundNotifyCombReqBo refundNotifyCombReqBo = new PayProProcessRefundNotifyCombReqBo();
            refundNotifyCombReqBo.setPayMethod(PayProConstants.PayMethod.CHINA_PAY_NO_CARD.getPayMethod());
            refundNotifyCombReqBo.setContent(notifyInfo);
            // Setting no-card first and overriding afterwards makes no-card the default: any
            // TranType other than "0009", or none at all, keeps it.
            if(paramMap.containsKey("TranType") && "0009".equals(paramMap.get("TranType"))){
                refundNotifyCombReqBo.setPayMethod(PayProConstants.PayMethod.CHINA_PAY_QR.getPayMethod());
            }
            PayProProcessRefundNotifyCombRspBo refundNotifyCombRetBo = payProProcessRefundNotifyCombService.processNotice(refundNotifyCombReqBo);
            log.info("支付中心处理退款回调服务返回结果为：{}",refundNotifyCombRetBo.getRespDesc());
            if ("0000".equals(refundNotifyCombRetBo.getRespCode())) {
                response.setStatus(HttpStatus.OK.value());
            } else {
                // 405 is the failure signal both for a non-"0000" code and for any exception, and
                // no body is written in either case.
                response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
            }
        } catch (Exception e) {
            log.error("中国银联（新一代）退款的回调处理异常！{}, {}", e.getMessage(), e);
            response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
        }
    }

    /**
     * 中国银联（新一代）退款回调处理（从外部映射）
     */
    @RequestMapping(value = "/dealChinaPayRefundNotify")
    @ResponseBody
    public ChinaPayNotifyRspBO chinaPayRefundNotify(@RequestBody ChinaPayNotifyReqBO reqBO) {
        log.info("-----------------------------中国银联（新一代）退款的回调来了(从外部映射)-----------------------------------");
        ChinaPayNotifyRspBO rspBO = new ChinaPayNotifyRspBO();
        // Code and message are fixed before processing, so the reply always reports receipt; the
        // processing outcome is carried only in status, "200" or "405".
        rspBO.setCode("0000");
        rspBO.setMessage("接收到回调信息");

        try {
            //转换
            Map<String, String> paramMap = new HashMap<>();
            // Keys become the request object's declared field names, so the TranType check below
            // matches only when a field is named exactly TranType; fields inherited from a
            // superclass are not included.
            Field[] fields = reqBO.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (!("serialVersionUID").equals(field.getName())) {
                    // String.valueOf turns a null field into the text "null", so unset fields
                    // still appear in the JSON, e.g. "TranType":"null", which fails the "0009"
                    // test.
                    paramMap.put(field.getName(), String.valueOf(field.get(reqBO)));
                }
            }

            String notifyInfo = JSON.toJSONString(paramMap);
            log.info("中国银联（新一代）退款的回调参数：" + notifyInfo);
            PayProProcessRefundNotifyCombReqBo refundNotifyCombReqBo = new PayProProcessRefundNotifyCombReqBo();
            refundNotifyCombReqBo.setPayMethod(PayProConstants.PayMethod.CHINA_PAY_NO_CARD.getPayMethod());
            refundNotifyCombReqBo.setContent(notifyInfo);
            if(paramMap.containsKey("TranType") && "0009".equals(paramMap.get("TranType"))){
                refundNotifyCombReqBo.setPayMethod(PayProConstants.PayMethod.CHINA_PAY_QR.getPayMethod());
            }
            PayProProcessRefundNotifyCombRspBo refundNotifyCombRetBo = payProProcessRefundNotifyCombService.processNotice(refundNotifyCombReqBo);
            log.info("支付中心处理退款回调服务返回结果为：{}",refundNotifyCombRetBo.getRespDesc());
            if ("0000".equals(refundNotifyCombRetBo.getRespCode())) {
                rspBO.setStatus(String.valueOf(HttpStatus.OK.value()));
            } else {
                rspBO.setStatus(String.valueOf(HttpStatus.METHOD_NOT_ALLOWED.value()));
            }
        } catch (Exception e) {
            log.error("中国银联（新一代）退款的回调处理异常！{}, {}", e.getMessage(), e);
            rspBO.setStatus(String.valueOf(HttpStatus.METHOD_NOT_ALLOWED.value()));
        }
        return rspBO;
    }

    /**
     * 中国工商银行退款回调处理
     */
    @RequestMapping(value = "/receiveIcbcRefundNotify")
    @ResponseBody
    public void IcbcRefundNotify(HttpServletRequest request, HttpServletResponse response) {
        log.info("-----------------------------中国工商银行的退款回调-----------------------------------");
        PrintWriter out = null;
        try {
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    // Unlike the form-parameter handler above, values are stored as the container
                    // parsed them, with no extra URL decoding.
                    paramMap.put(key, request.getParameter(key));
                }
            }
            String notifyInfo = JSON.toJSONString(paramMap);
            log.info("中国工商银行退款回调参数：" + notifyInfo);

            PayProProcessRefundNotifyCombReqBo noticeCombBo = new PayProProcessRefundNotifyCombReqBo();
            noticeCombBo.setPayMethod(PayProConstants.PayMethod.ICBC_E_PAY.getPayMethod());
            noticeCombBo.setContent(notifyInfo);
            PayProProcessRefundNotifyCombRspBo noticeRetBo = payProProcessRefundNotifyCombService.processNotice(noticeCombBo);
            log.info("支付中心处理退款回调服务返回结果为：{}",noticeRetBo.getRespDesc());
            String result;
            if ("0000".equals(noticeRetBo.getRespCode())) {
                // On "0000" the service's result text becomes the reply body; any other code sends
                // the literal "fail" with the default status.
                result = noticeRetBo.getResult();
            } else {
                result = "fail";
            }
            // Set before getWriter so the body is written as UTF-8 under a JSON content type,
            // including when it is "fail".
            response.setContentType("application/json; charset=utf-8");
            out = response.getWriter();
            out.write(result);
        } catch (Exception e) {
            log.error("中国工商银行的退款回调处理异常！{}, {}", e.getMessage(), e);
            // An exception gives 405; the writer is closed in finally only if it was already
            // obtained.
            response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }


}
