/*
 * Receives a payment channel's background notification, gathers every non-empty request parameter
 * into a map, and hands it to UnionAcpPayBackNotifyBusiService.dealNotify. The reply body is "ok"
 * whenever dealNotify returns without throwing, whatever it returns, and "error" if anything in
 * that sequence throws.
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
 * 银联渠道异步通知
 */
@RestController
@RequestMapping(value = "/pay/rest/pay")
public class UnionPayAcpBackNotifyController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private UnionAcpPayBackNotifyBusiService unionAcpPayBackNotifyBusiService;

    /**
     * <p>银联支付异步回调（后台）
     */
    @PostMapping(value = "/unionPayAcpNotify")
    public void unionPayAcpNotify(HttpServletRequest request, HttpServletResponse response) {
        logger.debug("银联网关支付后台异步通知 开始");
        try {

            // 组装请求入参
            UnionAcpPayBackNotifyBusiReqBO reqBO = new UnionAcpPayBackNotifyBusiReqBO();
            // The map built here is all the service receives; parameters with empty values are
            // already dropped.
            Map<String, String> reqParam = getAllRequestParam(request);
            reqBO.setParams(reqParam);
            // 调用服务处理通知
            unionAcpPayBackNotifyBusiService.dealNotify(reqBO);
            // 返回ok，向银联的服务器反馈成功信息
            response.getWriter().print("ok");
        } catch (Exception ex) {
            logger.error("银联网关支付后台异步通知处理异常：", ex);
            try {
                // If writing "error" itself fails, the IOException is ignored and the response is
                // left as it is.
                response.getWriter().print("error");
            } catch (IOException e) {
            }
        }
        logger.debug("银联网关支付后台异步通知 结束");
    }

    /**
     * 获取请求参数中所有的信息
     *
     * @param request
     * @return
     */
    private Map<String, String> getAllRequestParam(final HttpServletRequest request) {
        Map<String, String> res = new HashMap<>(64);
        Enumeration<?> temp = request.getParameterNames();
        if (null != temp) {
            while (temp.hasMoreElements()) {
                String en = (String) temp.nextElement();
                String value = request.getParameter(en);
                // A parameter whose value is null or empty is put and then removed straight away,
                // so the map holds only parameters with text, e.g. a=1&b= yields {a=1}.
                res.put(en, value);
                //在报文上送时，如果字段的值为空，则不上送<下面的处理为在获取所有参数数据时，判断若值为空，则删除这个字段>
                if (res.get(en) == null || "".equals(res.get(en))) {
                    res.remove(en);
                }
            }
        }
        return res;
    }

}
