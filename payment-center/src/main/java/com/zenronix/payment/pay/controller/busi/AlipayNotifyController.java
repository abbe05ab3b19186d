/*
 * Receives asynchronous notifications for QR-code payments and collects every request parameter
 * into a map. It passes the map to the notify business service. It then answers with the plain
 * body "success" or "fail", based on that service's status flag. Exceptions are logged and not
 * rethrown. If the service returns null, or an exception occurs before writing, the response body
 * stays empty.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.busi.AlipayNotifyBusiService;
import com.zenronix.payment.pay.busi.bo.AlipayNotifyReqBo;
import com.zenronix.payment.pay.busi.bo.AlipayNotifyRspBo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付宝异步通知controller
 */
@RestController
@RequestMapping("/pay/rest")
public class AlipayNotifyController {
    private static final Logger LOGGER = LoggerFactory.getLogger(AlipayNotifyController.class);
    @Autowired
    private AlipayNotifyBusiService alipayNotifyBusiService;

    /**
     * 功  能：支付宝-扫码 异步通知
     * 参  数: @param request
     * 参  数: @param resp
     */
    @RequestMapping(value = "aliQrPayNotify", method = RequestMethod.POST)
    @ResponseBody
    public void aliQrPayNotify(HttpServletRequest request, HttpServletResponse resp) {
        LOGGER.info("支付宝扫码异步通知------------------------------------------");
        OutputStream out = null;
        try {
            StringBuilder builder = new StringBuilder();
            Map<String, String> params = new HashMap<String, String>();
            if (null != request) {
                // request.getParameter returns only the first value for a key. A parameter sent
                // more than once therefore contributes just its first value to the map.
                Set<String> paramsKey = request.getParameterMap().keySet();
                LOGGER.info("支付宝通知入参1===" + request.getParameterMap());
                LOGGER.info("支付宝通知入参2===" + request.getParameterMap().toString());
                LOGGER.info("支付宝通知入参3===" + request.getParameterMap().keySet());
                LOGGER.info("支付宝通知入参4===" + request.getParameterMap().keySet().toString());
                for (String key : paramsKey) {
                    String value = request.getParameter(key);
                    params.put(key, value);
                    // The builder is used only for logging. It yields pairs with a trailing
                    // ampersand, for example "a=1&b=2&", in the order of the parameter map's key
                    // set.
                    builder.append(key + "=" + value + "&");
                }
            }
            LOGGER.info(builder.toString());
            //组装通知请求对象
            AlipayNotifyReqBo alipayNotifyReqBo = new AlipayNotifyReqBo();
            alipayNotifyReqBo.setParams(params);
            AlipayNotifyRspBo alipayNotifyRspBo = alipayNotifyBusiService.dealAliNotify(alipayNotifyReqBo);
            // When the service returns null, the output stream is never opened and nothing is
            // written.
            if (alipayNotifyRspBo != null) {
                out = resp.getOutputStream();
                // A true status writes exactly "success" and a false one writes exactly "fail",
                // with no other content in the body.
                if (alipayNotifyRspBo.isStatus()) {
                    out.write("success".getBytes());
                } else {
                    out.write("fail".getBytes());
                }
                out.flush();
            }
        } catch (Exception e) {
            LOGGER.error("支付宝扫码异步通知处理失败！" + e.getMessage(), e);
        } finally {
            // The stream is closed in finally whether or not writing succeeded. A failure while
            // closing is only logged.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        }

    }
}
