/*
 * Receives a bank's asynchronous payment notification, copies its non-empty result and sign
 * parameters into a map, and passes them to GdBank4AcpPayBackNotifyBusiService.dealNotify. The
 * boolean it returns becomes the plain-text reply body: "success" when true, and "fail" when false
 * or when neither parameter arrived, in which case the service is not called at all.
 */
package com.zenronix.payment.pay.controller.notify;

import com.zenronix.payment.pay.busi.GdBank4AcpPayBackNotifyBusiService;
import com.zenronix.payment.pay.busi.bo.GdBank4AcpPayBackNotifyReqBo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 光大银行支付异步通知控制类
 */
@RestController
@RequestMapping(value = "/pay/rest/pay")
public class GdBank4PayAcpBackNotifyController {

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Autowired
    private GdBank4AcpPayBackNotifyBusiService gdBank4AcpPayBackNotifyBusiService;

    @PostMapping(value = "/gdBankPayAcpNotify")
    public void GbBank4PayAcpNotify(HttpServletRequest request, HttpServletResponse response) {
        LOGGER.info("光大银行异步通知------------------------------------------");
        StringBuilder builder = new StringBuilder();
        Map<String,String> params = new HashMap<>();
        if (null != request){
            String result = request.getParameter("result");
            String sign = request.getParameter("sign");
            // The logged string keeps absent parameters as text, so a request without sign logs
            // "sign=null", while the map below gets only the non-empty values.
            builder.append("result="+result+"&sign="+sign);
            if (!StringUtils.isEmpty(result)){
                params.put("result",result);
            }
            if (!StringUtils.isEmpty(sign)){
                params.put("sign",sign);
            }
        }
        LOGGER.info("光大异步回调数据"+ builder.toString());
        // Stays false unless the service is reached and reports success, so an empty request or a
        // false result both end in a "fail" reply.
        boolean gdNotifyRspBo = false;
        if(params.isEmpty()){
            LOGGER.info("未接受到广大银行返回的参数");
        }else {
            GdBank4AcpPayBackNotifyReqBo gdNotifyReqBo = new GdBank4AcpPayBackNotifyReqBo();
            gdNotifyReqBo.setParams(params);
            gdNotifyRspBo = gdBank4AcpPayBackNotifyBusiService.dealNotify(gdNotifyReqBo);
        }
        OutputStream out = null;
        try{
            out = response.getOutputStream();
            if(gdNotifyRspBo){
                out.write("success".getBytes());
            }else{
                out.write("fail".getBytes());
            }
            out.flush();
            out.close();
        }catch (IOException e){
            // A failed write or close is only logged; no other reply is attempted.
            LOGGER.error(e.getMessage(), e);
        }
    }
}
