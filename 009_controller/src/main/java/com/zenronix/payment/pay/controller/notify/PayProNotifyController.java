/*
 * Receives asynchronous payment notifications from several external payment channels over HTTP and
 * hands each one to PayProProcessNoticeCombService.processNotice. Each handler collects the
 * incoming data (request parameters, a raw body or a JSON body) into one string and tags it with a
 * numeric pay-method code that tells the service which channel sent it. Every handler treats a
 * response code of "0000" as success. It then answers the sender in that channel's expected
 * format: plain text, a JSON envelope, or just an HTTP status. The injected service is the only
 * shared state, and the handlers do not depend on each other or on call order.
 */
package com.zenronix.payment.pay.controller.notify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.comb.PayProProcessNoticeCombService;
import com.zenronix.payment.pay.comb.bo.PayProProcessNoticeCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessNoticeCombRspBo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay/rest")
public class PayProNotifyController {

    /**
     * Created per controller instance through getClass(), so log lines carry this controller's
     * class name.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());
    /**
     * Performs the actual notification handling. Every handler builds a
     * PayProProcessNoticeCombReqBo and reads respCode, respDesc, payOrderId or result from what
     * comes back.
     */
    @Autowired
    private PayProProcessNoticeCombService payProProcessNoticeCombService;


    @RequestMapping("/receiveWopayMobile")
    @ResponseBody
    public String aliQrPayNotify(HttpServletRequest request, HttpServletResponse resp) {
        // Handles the /receiveWopayMobile callback. It logs all parameters, takes only "param",
        // forwards it under pay method 50, and returns the plain string "SUCCESS" or "FAILED" as
        // the response body.
        LOGGER.info("沃支付移动支付后台回调了pro");
        Enumeration<String> parNams = request.getParameterNames();
        LOGGER.info("----------沃支付移动支付后台回调开始打印入参-------------------");
        // Prints each parameter name and its first value to standard output before any validation,
        // so even rejected calls are recorded.
        while (parNams.hasMoreElements()) {
            String parName = parNams.nextElement();
            System.out.println("接受到值，" + parName + "=" + request.getParameter(parName));
        }
        LOGGER.info("----------沃支付移动支付后台回调结束打印入参-------------------");
        String param = request.getParameter("param");
        // A missing or empty "param" ends the call with "FAILED" without ever reaching the
        // service.
        if (StringUtils.isEmpty(param)) {
            LOGGER.error("处理沃支付回调失败：入参param为空了");
            return "FAILED";
        }

        // Form decoding turns a literal '+' into a space. Replacing every whitespace character
        // with '+' restores such characters before the value is forwarded. For example, "ab c"
        // becomes "ab+c".
        param = param.replaceAll("\\s", "+");
        PayProProcessNoticeCombReqBo req = new PayProProcessNoticeCombReqBo();
        // The code 50 is how the service selects the handling for this channel. Each handler in
        // this class uses its own fixed code.
        req.setPayMethod(50L);
        req.setReqData(param);
        PayProProcessNoticeCombRspBo payProHandleNoticeRespBO = payProProcessNoticeCombService.processNotice(req);
        // Only the exact string "0000" counts as success. A null respCode takes the failure
        // branch, because equals is called on the literal.
        if (!"0000".equals(payProHandleNoticeRespBO.getRespCode())) {
            LOGGER.error("处理沃支付回调失败：" + payProHandleNoticeRespBO.getRespDesc());
            return "FAILED";
        } else {
            LOGGER.debug("沃支付回调处理成功，订单id：" + payProHandleNoticeRespBO.getPayOrderId());
            return "SUCCESS";
        }
    }

    /**
     * (翼支付)订单支付回调
     */
    @RequestMapping(value = "/dealBestPayNotify",method = RequestMethod.POST)
    @ResponseBody
    public  void dealBestPayNotify(HttpServletRequest request, HttpServletResponse response) {
        LOGGER.info("-----------------------------------翼支付回调-------------------------------");
        // The output stream is obtained first, so the finally block can close it even when reading
        // or processing fails later.
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            ServletInputStream inputStream = request.getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies the whole raw request body in 1024-byte chunks until read returns -1. It does
            // not rely on request parameters, because this endpoint reads the body directly.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer,0, length);
            }
            outputStream.close();
            inputStream.close();
            String notifyInfo = new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
            // The body is decoded as UTF-8 bytes and then URL-decoded, so "%xx" escapes and '+'
            // (which becomes a space) are resolved before forwarding under pay method 150.
            notifyInfo = URLDecoder.decode(notifyInfo,"UTF-8");
            LOGGER.info("翼支付返回的信息："+notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            noticeCombBo.setPayMethod(150L);
            noticeCombBo.setReqData(notifyInfo);
            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);

            JSONObject resultJson = new JSONObject();
            // The statusCode inside "result" starts at "200" and is overwritten with "500" when
            // the service reports a failure.
            resultJson.put("statusCode","200");    //接收成功
            String isSuccess = "success";
            String errorCode = null;
            String errorMsg  = null;
            if(!"0000".equals(noticeRetBo.getRespCode())){
                LOGGER.error("翼支付回调处理失败："+noticeRetBo.getRespDesc());
                isSuccess = "false";
                errorCode = noticeRetBo.getRespCode();
                errorMsg  = noticeRetBo.getRespDesc();
                resultJson.put("statusCode","500");
            }
            // On success, errorCode and errorMsg stay null. fastjson's default serialization
            // leaves null map values out, so the reply is
            // {"success":"success","result":{"statusCode":"200"}}. On failure, both fields appear,
            // success is "false", and statusCode is "500".
            Map<String,Object> retJson = new JSONObject();
            retJson.put("success",isSuccess);
            retJson.put("errorCode",errorCode);
            retJson.put("errorMsg",errorMsg);
            retJson.put("result",resultJson);
            String backStr=JSONObject.toJSONString(retJson);
            LOGGER.info("返回给翼支付的报文为："+backStr);
            out.write(backStr.getBytes(StandardCharsets.UTF_8));
        }catch (Exception e){
            // Any exception is only logged. The sender then receives whatever was written before
            // the failure, which is usually an empty body.
            LOGGER.error("翼支付回调处理发生异常："+e);
        }finally {
            if(out!=null)
                try {
                    out.close();
                } catch (IOException e) {
                    LOGGER.error(e.getMessage(), e);
                }
        }
    }

    /**
     * 支付宝订单支付回调
     */
    @RequestMapping("/receiveAliPayNotify")
    @ResponseBody
    public void aliPayNotify(HttpServletRequest request, HttpServletResponse response) {
        // Handles the /receiveAliPayNotify callback. All request parameters are serialized to a
        // JSON object string and forwarded under pay method 29, and the reply body is the plain
        // text "success" or "fail".
        LOGGER.info("-----------------------------支付宝的回调来了(>_<)-----------------------------------");
        OutputStream out = null;
        try {
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    // getParameter returns only the first value of a repeated parameter, so any
                    // later values of the same name are dropped from the map.
                    String value = request.getParameter(key);
                    paramMap.put(key, value);
                }
            }
            // The map is turned into one JSON string because the service request carries a single
            // reqData string for every channel.
            String notifyInfo = JSON.toJSONString(paramMap);
            LOGGER.info("支付宝回调参数："+notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            noticeCombBo.setPayMethod(29L);
            noticeCombBo.setReqData(notifyInfo);
            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
            // The output stream is taken only after processNotice returns. If processing throws,
            // nothing is written and the finally block has no stream to close.
            out = response.getOutputStream();
            if(!"0000".equals(noticeRetBo.getRespCode())){
                out.write("fail".getBytes());
            }else {
                out.write("success".getBytes());
            }
            out.flush();
        }catch (Exception e){
            LOGGER.error("支付宝回调通知处理异常！"+e.getMessage(),e);
        }finally {
            if(out!=null)
            try {
                out.close();
            } catch (IOException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }
    /**
     * 中国银联（新一代）支付回调
     */
    @RequestMapping("/receiveChinaPayNotify")
    @ResponseBody
    public void chinaPayRefundNotify(HttpServletRequest request, HttpServletResponse response) {
        // Handles the /receiveChinaPayNotify callback under pay method 170. No body is written:
        // the outcome is signalled only through the HTTP status, 200 on success and 405 on a
        // failure code or an exception.
        LOGGER.info("-----------------------------中国银联（新一代）的回调来了(>_<)-----------------------------------");
        try {
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    // The container has already decoded the parameter, and this decodes it a
                    // second time. A '+' left in the value becomes a space, and a remaining "%2B"
                    // becomes '+'.
                    String value = URLDecoder.decode(request.getParameter(key), "utf-8");
                    paramMap.put(key, value);
                }
            }
            String notifyInfo = JSON.toJSONString(paramMap);
            LOGGER.info("中国银联（新一代）回调参数：" + notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            noticeCombBo.setPayMethod(170L);
            noticeCombBo.setReqData(notifyInfo);
            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
            LOGGER.info("支付中心处理回调服务返回结果为：{}", noticeRetBo.getRespDesc());
            if ("0000".equals(noticeRetBo.getRespCode())) {
                response.setStatus(HttpStatus.OK.value());
            } else {
                response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
            }
        } catch (Exception e) {
            // The exception is passed as the last argument, so SLF4J logs its stack trace along
            // with the message.
            LOGGER.error("中国银联（新一代）的回调处理异常！{}, {}", e.getMessage(), e);
            response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
        }
    }
    /**
     * 中国工商银行支付回调
     */
    @RequestMapping("/receiveIcbcNotify")
    @ResponseBody
    public void IcbcRefundNotify(HttpServletRequest request, HttpServletResponse response) {
        // Handles the /receiveIcbcNotify callback under pay method 190. Parameters are forwarded
        // as a JSON string, and the reply body is the service's result string when the code is
        // "0000", otherwise the text "fail".
        LOGGER.info("-----------------------------中国工商银行的回调-----------------------------------");
        PrintWriter out = null;
        try {
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    paramMap.put(key, request.getParameter(key));
                }
            }
            String notifyInfo = JSON.toJSONString(paramMap);
            LOGGER.info("中国工商银行回调参数：" + notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            noticeCombBo.setPayMethod(190L);
            noticeCombBo.setReqData(notifyInfo);
            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
            LOGGER.info("支付中心处理回调服务返回结果为：{}", noticeRetBo.getRespDesc());
            String result = null;
            if("0000".equals(noticeRetBo.getRespCode())){
                // The service's result is written verbatim, so that service alone decides the
                // exact success body this channel receives.
                result = noticeRetBo.getResult();
            }else {
                result = "fail";
            }
            // The content type and charset must be set before getWriter is called. Once the writer
            // exists, the servlet response ignores later charset changes.
            response.setContentType("application/json; charset=utf-8");
            out = response.getWriter();
            out.write(result);
        } catch (Exception e) {
            LOGGER.error("中国工商银行的回调处理异常！{}, {}", e.getMessage(), e);
            // An exception yields status 405 instead of a body, unless the writer was already in
            // use.
            response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 订单支付回调（中行）
     */
    @RequestMapping("/dealChinaBankPayNotify")
    @ResponseBody
    public  void chinaBankPayNotify(HttpServletRequest request, HttpServletResponse response) {
        // Handles the /dealChinaBankPayNotify callback under pay method 180. It double-decodes the
        // parameters like /receiveChinaPayNotify and answers with the same
        // success/errorCode/errorMsg/result JSON envelope as /dealBestPayNotify.
        LOGGER.info("-----------------------------中国银行-订单支付（保付商户）的回调---------------------------");
        PrintWriter out = null;
        try {
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    String value = URLDecoder.decode(request.getParameter(key), "utf-8");
                    paramMap.put(key, value);
                }
            }
            String notifyInfo = JSON.toJSONString(paramMap);
            LOGGER.info("中行返回的信息："+notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            noticeCombBo.setPayMethod(180L);
            noticeCombBo.setReqData(notifyInfo);

            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
            JSONObject resultJson = new JSONObject();
            resultJson.put("statusCode","200");    //接收成功
            String isSuccess = "success";
            String errorCode = null;
            String errorMsg  = null;
            if(!"0000".equals(noticeRetBo.getRespCode())){
                LOGGER.error("中行回调处理失败："+noticeRetBo.getRespDesc());
                isSuccess = "false";
                errorCode = noticeRetBo.getRespCode();
                errorMsg  = noticeRetBo.getRespDesc();
                resultJson.put("statusCode","500");
            }
            Map<String,Object> retJson = new JSONObject();
            retJson.put("success",isSuccess);
            retJson.put("errorCode",errorCode);
            retJson.put("errorMsg",errorMsg);
            retJson.put("result",resultJson);
            String backStr=JSONObject.toJSONString(retJson);
            LOGGER.info("返回给中行的报文为："+backStr);
            // UTF-8 is set before getWriter so that the Chinese text in errorMsg is encoded
            // correctly.
            response.setCharacterEncoding("UTF-8");
            out = response.getWriter();
            out.write(backStr);
        }catch (Exception e){
            // Failures are only logged. The sender then gets an empty body with the container's
            // default status.
            LOGGER.error("中行回调处理发生异常："+e);
        }finally {
            if(out!=null)
                out.close();
        }
    }

    /**
     * 线下支付回调
     */
    @RequestMapping(value = "/dealOfflinePayNotify",method = RequestMethod.POST)
    @ResponseBody
    public  void dealOfflinePayNotify(HttpServletRequest request, HttpServletResponse response) {
        // Handles the POST-only /dealOfflinePayNotify callback under pay method 30. Parameters are
        // forwarded as JSON, and the reply is {"resultCode":"SUCCESS"} or {"resultCode":"FAIL"}.
        LOGGER.info("-----------------------------------线下支付回调-------------------------------");
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    String value = request.getParameter(key);
                    paramMap.put(key, value);
                }
            }
            String notifyInfo = JSON.toJSONString(paramMap);
            LOGGER.info("线下支付返回的信息："+notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            noticeCombBo.setPayMethod(30L);
            noticeCombBo.setReqData(notifyInfo);
            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);

            // resultJson is built here, but only resultCode is added to retJson, so statusCode
            // never reaches the reply.
            JSONObject resultJson = new JSONObject();
            resultJson.put("statusCode","200");    //接收成功
            String isSuccess = "SUCCESS";
            if(!"0000".equals(noticeRetBo.getRespCode())){
                LOGGER.error("线下支付回调处理失败："+noticeRetBo.getRespDesc());
                isSuccess = "FAIL";
            }
            Map<String,Object> retJson = new JSONObject();
            retJson.put("resultCode",isSuccess);
            String backStr=JSONObject.toJSONString(retJson);
            LOGGER.info("返回给线下支付的报文为："+backStr);
            out.write(backStr.getBytes(StandardCharsets.UTF_8));
        }catch (Exception e){
            LOGGER.error("线下支付回调处理发生异常："+e);
        }finally {
            if(out!=null)
                try {
                    out.close();
                } catch (IOException e) {
                    LOGGER.error(e.getMessage(), e);
                }
        }
    }

    /**
     * 核财信支付回调
     */
    @RequestMapping("/receiveHcxPayNotify")
    @ResponseBody
    public void dealHcxPayNotify(HttpServletRequest request, HttpServletResponse response) {
        // Handles the /receiveHcxPayNotify callback under pay method 61. The body is JSON, which
        // is read as text, forwarded unchanged, and answered with a JSON object that echoes the
        // request's serial.
        LOGGER.info("-----------------------------------核财信支付回调-------------------------------");
        PrintWriter out = null;
        try {
            StringBuilder notifybody = new StringBuilder();
            String str;
            BufferedReader br = request.getReader();
            // readLine strips line terminators, so multi-line JSON is joined into one line. This
            // does not change how it parses.
            while ((str = br.readLine()) != null) {
                notifybody.append(str);
            }
            LOGGER.info("核财信回调参数：{}", notifybody);
            String body = notifybody.toString();
            JSONObject jsonObject = JSONObject.parseObject(body);
            // A body that parses to null, such as an empty one, returns before the service is
            // called and without any response body.
            if (jsonObject == null) {
                LOGGER.error("核财信回调报文为空");
                return;
            }

            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            noticeCombBo.setPayMethod(61L);
            // The raw body string is forwarded, not the parsed object. The parsed object is kept
            // only to read "serial" for the reply.
            noticeCombBo.setReqData(body);
            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);

            String serial = jsonObject.getString("serial");
            // The reply uses its own codes: "0000" with the message "成功" on success, and "8888"
            // with the service's respDesc on any failure.
            String code = "0000";
            String message = "成功";
            if (!"0000".equals(noticeRetBo.getRespCode())) {
                code = "8888";
                message = noticeRetBo.getRespDesc();
            }
            Map<String, Object> retJson = new JSONObject();
            // The request's serial is echoed unchanged, or as null if it was absent, so the sender
            // can match the reply to its notification.
            retJson.put("serial", serial);
            retJson.put("code", code);
            retJson.put("message", message);
            String backStr = JSONObject.toJSONString(retJson);
            LOGGER.info("返回给核财信的报文为：" + backStr);
            response.setContentType("application/json; charset=utf-8");
            out = response.getWriter();
            out.write(backStr);
        } catch (Exception e) {
            LOGGER.error("核财信回调处理发生异常：" + e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
