/*
 * Receives payment-center callback notifications on two endpoints under /pay/rest. Each handler
 * copies the request parameters into a map, logs them as JSON, and replies with a fixed JSON body
 * whose resultCode and NOTIFY_RESULT are both SUCCESS. The first endpoint also decrypts the
 * "content" parameter with the embedded public key through EncodeUtil and logs the plaintext,
 * while the second only logs the parameters. Neither handler rethrows: failures are logged, and
 * the response stream is closed in the finally block.
 */
package com.zenronix.payment.pay.controller.notify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.rsa.util.EncodeUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = {"/pay/rest"})
public class ZPayCenterNotifyControllerTest {
    private static final Logger log = LoggerFactory.getLogger(ZPayCenterNotifyControllerTest.class);
    //支付中心的公钥
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGVZJK5Tyi4Z+ZqS8PNWrzog3vh8BDTEMtF/4HbXY+qW7wVuEVRFxxAV7uR+q9e+ieiLhdJkHhFD9tmzkvQud49BbY9OnTzH/We5cFBiYBm2mg0vqz+FGYMQ3bRZP0jCAYD9LbBYRGz4aVndEzhSLMDbeM08suwarMdTN5iF7eNQIDAQAB";

    // No HTTP method is set on this mapping, so any method sent to /acceptPayCenterCallback
    // reaches this handler.
    @RequestMapping(value = {"/acceptPayCenterCallback"})
    @ResponseBody
    public void aliPayNotify(HttpServletRequest request, HttpServletResponse response) {
        log.info("-----------------------------支付中心的回调来了(>_<)-----------------------------------");
        OutputStream out = null;

        try {
            // getParameter returns only the first value of a repeated key, so a=1&a=2 is stored as
            // "a":"1"; a null request leaves the map empty and the logged JSON is {}.
            Map paramMap = new HashMap(16);
            if (null != request) {
                Set paramsKey = request.getParameterMap().keySet();
                Iterator keyIterator = paramsKey.iterator();

                while (keyIterator.hasNext()) {
                    String key = (String) keyIterator.next();
                    String value = request.getParameter(key);
                    paramMap.put(key, value);
                }
            }

            String notifyInfo = JSON.toJSONString(paramMap);
            log.info("支付中心回调参数：" + notifyInfo);
            // Serializing and parsing back gives a JSONObject with the same string entries; if no
            // content parameter was sent, getString yields null.
            JSONObject jsonObject = JSON.parseObject(notifyInfo);
            // 公钥解密返回数据
            String rspContent = null;
            // A decryption failure is only logged and leaves rspContent null; the SUCCESS reply
            // below is still written.
            try {
                rspContent = EncodeUtil.publicDecode(jsonObject.getString("content"), PUBLIC_KEY);
            } catch (Exception e) {
                log.error("返回数据解密异常", e);
            }
            log.info("支付中心返回的原始报文为：{}", rspContent);

            // The reply is written whenever nothing above it throws, whatever the decrypted
            // content holds.
            out = response.getOutputStream();
            JSONObject result = new JSONObject();
            result.put("resultCode", "SUCCESS");
            result.put("NOTIFY_RESULT", "SUCCESS");
            // getBytes encodes with the platform default charset; key order in the body follows
            // JSONObject's backing map.
            out.write(result.toString().getBytes());
            out.flush();
        } catch (Exception e) {
            log.error("支付中心回调通知处理异常！" + e.getMessage(), e);
        } finally {
            // out stays null when an exception is thrown before getOutputStream, and then there is
            // nothing to close.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    log.error(e.getMessage(), e);
                }
            }

        }

    }


    /**
     * 接收GBK编码的回调请求
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = {"/acceptGbkRequest"}, produces = "application/x-www-form-urlencoded;charset=GBK")
    @ResponseBody
    public void acceptGbkRequest(HttpServletRequest request, HttpServletResponse response) {
        log.info("-----------------------------支付中心的回调来了(>_<)-----------------------------------");
        OutputStream out = null;

        try {
            // Parameters are captured the same way as in the first handler, but nothing is
            // decrypted here.
            Map paramMap = new HashMap(16);
            if (null != request) {
                Set paramsKey = request.getParameterMap().keySet();
                Iterator keyIterator = paramsKey.iterator();

                while (keyIterator.hasNext()) {
                    String key = (String) keyIterator.next();
                    String value = request.getParameter(key);
                    paramMap.put(key, value);
                }
            }

            String notifyInfo = JSON.toJSONString(paramMap);
            log.info("支付中心回调参数：" + notifyInfo);

            out = response.getOutputStream();
            JSONObject result = new JSONObject();
            result.put("resultCode", "SUCCESS");
            result.put("NOTIFY_RESULT", "SUCCESS");
            // The bytes come from getBytes with the default charset; the produces value only
            // affects which requests this mapping matches.
            out.write(result.toString().getBytes());
            out.flush();
        } catch (Exception e) {
            log.error("支付中心回调通知处理异常！" + e.getMessage(), e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    log.error(e.getMessage(), e);
                }
            }

        }

    }


}
