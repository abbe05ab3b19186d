/*
 * Receives WeChat Pay asynchronous payment notifications. The raw request body is read fully,
 * decoded as UTF-8 and handed to the notify business service. An XML acknowledgement is then
 * written directly to the response stream: SUCCESS/OK when the service returns code 0000,
 * FAIL/ERROR otherwise.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.busi.WXPayNotifyBusiService;
import com.zenronix.payment.pay.busi.bo.WXPayNotifyBusiServiceRspBo;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay/rest")
public class WXPayNotifyController {
	private static final Logger LOGGER = LoggerFactory.getLogger(WXPayNotifyController.class);
	@Autowired
	private WXPayNotifyBusiService wXPayNotifyBusiService;

	@RequestMapping(value = "wxPayNotify", method = RequestMethod.POST)
	public @ResponseBody void wxPayNotify(HttpServletRequest req, HttpServletResponse resp) {
		System.out.println("微信异步通知------------------------------------------");
        OutputStream out = null;
        try {
            String result = "SUCCESS";
            String msg = "OK";
            out = resp.getOutputStream();
            ServletInputStream inputStream = req.getInputStream();
            System.out.println("微信异步通知入参===" + req + "------" + inputStream);
            LOGGER.info("微信异步通知入参===" + req + "------" + inputStream);
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // The body is copied in 1024-byte chunks until read returns -1, so a body of any
            // length is collected before decoding.
            while ((len = inputStream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, len);
            }
            outSteam.close();
            inputStream.close();
            String resString = new String(outSteam.toByteArray(), "utf-8");
            LOGGER.info("微信异步通知入参字符串===" + req + "------" + inputStream);
            LOGGER.info("微信异步通知信息为：" + resString);
            WXPayNotifyBusiServiceRspBo notifyRspBo = wXPayNotifyBusiService.dealWxPayNotify(resString);
            // Any code other than 0000 turns the reply into FAIL/ERROR; a null response object
            // throws instead and falls to the catch.
            if(!"0000".equals(notifyRspBo.getRespCode())){
                result = "FAIL";
                msg = "ERROR";
            }
            // The result and message are placed in CDATA sections inside the return_code and
            // return_msg elements of the acknowledgement.
            String responseStr = "<xml><return_code><![CDATA[" + result + "]]></return_code>" + "<return_msg><![CDATA[" + msg + "]]></return_msg>" + "</xml>";
            out.write(responseStr.getBytes());
        } catch (Exception e) {
            // The exception is only logged; no XML reply is written on this path, so the caller
            // gets no acknowledgement body.
            LOGGER.error("微信异步通知异常:" + e.getMessage(), e);
        }
	}
}
