/*
 * Receives UnionPay gateway asynchronous payment notifications by POST, gathers the non-empty
 * request parameters into a map and passes them in a request BO to dealNotify. The reply body is
 * "ok" when dealNotify returns and "error" when anything throws. The handler sets no HTTP status
 * itself, so the body alone tells the caller the outcome.
 */
package com.zenronix.payment.pay.controller.notify;

import com.zenronix.payment.pay.busi.UnionAcpPayBackNotifyBusiService;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayBackNotifyBusiReqBO;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 银联web网关支付异步通知
 */
@RestController
@RequestMapping("/pay/rest/pay")
public class UnionPayAcpBackNotifyController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private UnionAcpPayBackNotifyBusiService unionAcpPayBackNotifyBusiService;

    /**
     * 银联web网关支付异步通知
     * @param request
     * @param response
     */
    @PostMapping("/unionPayAcpNotify")
    public void unionPayAcpNotify(HttpServletRequest request,HttpServletResponse response){
        logger.debug("银联网关支付后台异步通知 开始");
        try {
            UnionAcpPayBackNotifyBusiReqBO reqBO = new UnionAcpPayBackNotifyBusiReqBO();
            Map<String, String> reqParam = getAllRequestParam(request);
            reqBO.setParams(reqParam);
            // Nothing is read from dealNotify; success means only that it returned without
            // throwing.
            unionAcpPayBackNotifyBusiService.dealNotify(reqBO);
            response.getWriter().print("ok");
        } catch (Exception ex) {
            logger.error("银联网关支付后台异步通知处理异常：",ex);
            try {
                // A second failure while writing "error" is swallowed, leaving the caller with an
                // empty or partial reply.
                response.getWriter().print("error");
            } catch (IOException e) {
                // 响应写出失败时忽略
            }
        }
        logger.debug("银联网关支付后台异步通知 结束");
    }

    /**
     * 获取所有请求的参数
     *
     * @param request
     * @return
     */
    private Map<String, String> getAllRequestParam(final HttpServletRequest request) {
        // Collects one value per parameter name; the map starts with capacity 64.
        Map<String, String> res = new HashMap<String, String>(64);
        Enumeration<?> temp = request.getParameterNames();
        if (null != temp) {
            while (temp.hasMoreElements()) {
                String en = (String) temp.nextElement();
                // For a repeated parameter only the first value is kept.
                String value = request.getParameter(en);
                res.put(en, value);
                // 判断若值为空，则删除这个字段
                if (res.get(en) == null || "".equals(res.get(en))) {
                    res.remove(en);
                }
            }
        }

        return res;
    }
}
