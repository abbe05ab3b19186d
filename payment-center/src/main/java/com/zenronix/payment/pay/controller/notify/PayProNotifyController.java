/*
 * Receives asynchronous payment and refund notifications from several payment channels over HTTP.
 * Each handler reduces its request to one string: a raw body, the form parameters serialized into
 * a JSON object with fastjson, or a bound request object copied field by field. It passes that
 * string to PayProProcessNoticeCombService.processNotice in a PayProProcessNoticeCombReqBo tagged
 * with a PayMethod code. The handler then turns the response code, where "0000" means success,
 * into the acknowledgement its channel expects: plain text, an HTTP status, a JSON body or a
 * response object. The handlers share only the injected service and the logger, and no call order
 * between them is required.
 */
package com.zenronix.payment.pay.controller.notify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.bo.ChinaPayNotifyNoCardReqBO;
import com.zenronix.payment.pay.ability.bo.ChinaPayNotifyQrReqBO;
import com.zenronix.payment.pay.ability.bo.ChinaPayNotifyReqBO;
import com.zenronix.payment.pay.ability.bo.ChinaPayNotifyRspBO;
import com.zenronix.payment.pay.comb.PayProProcessNoticeCombService;
import com.zenronix.payment.pay.comb.bo.PayProProcessNoticeCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessNoticeCombRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay/rest")
public class PayProNotifyController {

    /**
     * Logger named after the runtime class of this controller; used by every handler for the
     * incoming payload, the reply and failures.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    /**
     * Field-injected; every handler delegates the actual notification processing to this service
     * and only formats its result for the channel.
     */
    @Autowired
    private PayProProcessNoticeCombService payProProcessNoticeCombService;


    /**
     * 沃支付移动支付后台回调
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/receiveWopayMobile")
    @ResponseBody
    public String aliQrPayNotify(HttpServletRequest request, HttpServletResponse resp) {

        // WOPAY_MOBILE channel: the payload comes in the single "param" request parameter, and the
        // returned String becomes the plain-text body, either "SUCCESS" or "FAILED".
        LOGGER.info("沃支付移动支付后台回调了pro");
        // Prints every request parameter to standard output rather than the logger, before any
        // check on the input.
        Enumeration parameterNames = request.getParameterNames();
        LOGGER.info("----------沃支付移动支付后台回调开始打印入参-------------------");
        while (parameterNames.hasMoreElements()) {
            String key = (String) parameterNames.nextElement();
            System.out.println("接受到值，" + key + "=" + request.getParameter(key));
        }
        LOGGER.info("----------沃支付移动支付后台回调结束打印入参-------------------");

        // Only "param" is forwarded; any other parameter is printed above but otherwise ignored.
        String callbackData = request.getParameter("param");
        if (StringUtils.isEmpty(callbackData)) {
            LOGGER.error("处理沃支付回调失败：入参param为空了");
            return "FAILED";
        }
        // Turns every whitespace character into '+', because the container decodes a '+' in a form
        // value as a space; for example "ab cd" becomes "ab+cd". Tabs and newlines match \s too
        // and also become '+'.
        callbackData = callbackData.replaceAll("\\s", "+");
        PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
        //设置支付方式
        noticeCombBo.setPayMethod(PayProConstants.PayMethod.WOPAY_MOBILE.getPayMethod());
        noticeCombBo.setReqData(callbackData);
        //支付回调处理组合服务
        PayProProcessNoticeCombRspBo payProProcessNoticeCombRspBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
        // The constant-first equals also treats a null response code as a failure, which answers
        // "FAILED".
        if (!"0000".equals(payProProcessNoticeCombRspBo.getRespCode())) {
            LOGGER.error("处理沃支付回调失败：" + payProProcessNoticeCombRspBo.getRespDesc());
            return "FAILED";
        }
        LOGGER.debug("沃支付回调处理成功，订单id：" + payProProcessNoticeCombRspBo.getPayOrderId());
        return "SUCCESS";
    }


    @RequestMapping(value = "/dealBestPayNotify", method = RequestMethod.POST)
    @ResponseBody
    public void dealBestPayNotify(HttpServletRequest request, HttpServletResponse response) {
        // POST only; the raw body is read, URL-decoded and forwarded under BEST_PAY, and the JSON
        // acknowledgement is written straight to the output stream, so the void return leaves the
        // body exactly as written here.
        LOGGER.info("-----------------------------------翼支付回调-------------------------------");
        OutputStream out = null;
        try {
            // The output stream is taken before the body is read so the finally block can close it
            // even when reading fails.
            out = response.getOutputStream();
            InputStream inputStream = request.getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies the body in 1024-byte chunks until read returns -1; the whole body is held in
            // memory.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.close();
            inputStream.close();
            // Bytes are decoded as UTF-8 whatever encoding the request declares.
            String notifyInfo = new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
            // 对渠道通知信息进行decode解码
            notifyInfo = java.net.URLDecoder.decode(notifyInfo, "UTF-8");
            LOGGER.info("翼支付返回的信息：" + notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            //设置支付方式
            noticeCombBo.setPayMethod(PayProConstants.PayMethod.BEST_PAY.getPayMethod());
            noticeCombBo.setReqData(notifyInfo);
            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
            // The reply has the shape {"success":..., "errorCode":..., "errorMsg":...,
            // "result":{"statusCode":...}}. On success errorCode and errorMsg stay null, and
            // fastjson leaves null map values out by default, so those keys do not appear.
            JSONObject resultJson = new JSONObject();
            resultJson.put("statusCode", "200");
            String isSuccess = "success";
            String errorCode = null;
            String errorMsg = null;
            // On any code other than "0000", success becomes the string "false" rather than a
            // boolean, and statusCode becomes "500". The HTTP status itself is not changed.
            if (!"0000".equals(noticeRetBo.getRespCode())) {
                LOGGER.error("翼支付回调处理失败：" + noticeRetBo.getRespDesc());
                isSuccess = "false";
                errorCode = noticeRetBo.getRespCode();
                errorMsg = noticeRetBo.getRespDesc();
                resultJson.put("statusCode", "500");
            }
            Map<String, Object> retJson = new JSONObject();
            retJson.put("success", isSuccess);
            retJson.put("errorCode", errorCode);
            retJson.put("errorMsg", errorMsg);
            retJson.put("result", resultJson);
            String backStr = JSONObject.toJSONString(retJson);
            LOGGER.info("返回给翼支付的报文为：" + backStr);
            out.write(backStr.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Only the exception's toString is logged, without a stack trace, and the channel
            // receives whatever was written so far.
            LOGGER.error("翼支付回调处理发生异常：" + e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * 支付宝支付后台回调
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "/receiveAliPayNotify")
    @ResponseBody
    public void aliPayNotify(HttpServletRequest request, HttpServletResponse response) {
        // ALI_SING channel: the form parameters are flattened into a JSON object string, and the
        // channel receives the plain text "success" or "fail".
        LOGGER.info("-----------------------------支付宝的回调来了(>_<)-----------------------------------");
        OutputStream out = null;
        try {
            // 获取支付宝POST过来反馈信息
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    String value = request.getParameter(key);
                    paramMap.put(key, value);
                }
            }
            // Key order in the JSON string follows HashMap iteration, not the order of the
            // request.
            String notifyInfo = JSON.toJSONString(paramMap);
            LOGGER.info("支付宝回调参数：" + notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            //设置支付方式
            noticeCombBo.setPayMethod(PayProConstants.PayMethod.ALI_SING.getPayMethod());
            noticeCombBo.setReqData(notifyInfo);
            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
            // The stream is opened only after processing, so if processNotice throws, out stays
            // null and nothing is written or closed here.
            out = response.getOutputStream();
            if (!"0000".equals(noticeRetBo.getRespCode())) {
                out.write("fail".getBytes());
            } else {
                out.write("success".getBytes());
            }
            out.flush();
        } catch (Exception e) {
            // Both "fail" and the catch path tell the channel the notice was not accepted; the
            // catch path does so with an empty body.
            LOGGER.error("支付宝回调通知处理异常！" + e.getMessage(), e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * 中国银联（新一代）退款后台回调
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "/receiveChinaPayNotify")
    @ResponseBody
    public void chinaPayRefundNotify(HttpServletRequest request, HttpServletResponse response) {
        // Handles CHINA_PAY_NO_CARD and CHINA_PAY_QR notices. The result is reported only through
        // the HTTP status and no body is written: 200 when the service returns "0000", 405
        // otherwise and on any exception.
        LOGGER.info("-----------------------------中国银联（新一代）的回调来了(>_<)-----------------------------------");
        try {
            Map<String, String> paramMap = new HashMap<>(16);
            // flag decides whether parameter values are URL-decoded again. It is true for every
            // TranType except "0009", whose values are forwarded as the container delivered them.
            boolean flag = true;
            //0009是二维码
            String tranType = request.getParameter("TranType");
            if (!StringUtils.isEmpty(tranType) && tranType.equals("0009")) {
                flag = false;
            }
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    if (flag) {
                        // A second decode on top of the container's own; for example a raw value
                        // "a%252B" comes back from getParameter as "a%2B" and ends up as "a+".
                        // "utf8" is an accepted Java alias for UTF-8.
                        String value = java.net.URLDecoder.decode(request.getParameter(key), "utf8");
                        paramMap.put(key, value);
                        continue;
                    }
                    String value = request.getParameter(key);
                    paramMap.put(key, value);
                }
            }

            String notifyInfo = JSON.toJSONString(paramMap);
            LOGGER.info("中国银联（新一代）回调参数：" + notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            //设置支付方式
            noticeCombBo.setPayMethod(PayProConstants.PayMethod.CHINA_PAY_NO_CARD.getPayMethod());
            noticeCombBo.setReqData(notifyInfo);
            // Uses the same "0009" test as flag to switch to CHINA_PAY_QR; reqData keeps the map
            // built above either way.
            if (paramMap.containsKey("TranType") && "0009".equals(paramMap.get("TranType"))) {
                noticeCombBo.setPayMethod(PayProConstants.PayMethod.CHINA_PAY_QR.getPayMethod());
            }

            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
            LOGGER.info("支付中心处理回调服务返回结果为：{}", noticeRetBo.getRespDesc());
            if ("0000".equals(noticeRetBo.getRespCode())) {
                response.setStatus(HttpStatus.OK.value());
            } else {
                // 405 is the failure signal to the channel, both for non-"0000" results and in the
                // catch block below.
                response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
            }
        } catch (Exception e) {
            LOGGER.error("中国银联（新一代）的回调处理异常！{}, {}", e.getMessage(), e);
            response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
        }
    }


    /**
     * 中国银联（新一代）后台回调（从外部映射）
     *
     * @param reqBO
     */
    @RequestMapping(value = "/dealChinaPayNotify")
    @ResponseBody
    public ChinaPayNotifyRspBO chinaPayNotify(@RequestBody ChinaPayNotifyReqBO reqBO) {
        // Same channel as /receiveChinaPayNotify, but the body is bound from JSON into
        // ChinaPayNotifyReqBO. The reply is a ChinaPayNotifyRspBO whose code "0000" and message
        // are fixed, so only status varies, as the string "200" or "405".
        LOGGER.info("-----------------------------中国银联（新一代）的回调来了(从外部映射)-----------------------------------");
        ChinaPayNotifyRspBO rspBO = new ChinaPayNotifyRspBO();
        rspBO.setCode("0000");
        rspBO.setMessage("接收到回调信息");
        try {
            Map<String, String> paramMap = new HashMap<>();
            ChinaPayNotifyNoCardReqBO chinaPayNotifyNoCardReqBO = new ChinaPayNotifyNoCardReqBO();
            // Copying into the no-card BO limits the map to properties that class declares.
            // Reflection then reads each declared field, private ones included after
            // setAccessible, and keys it by its Java field name.
            BeanUtils.copyProperties(reqBO, chinaPayNotifyNoCardReqBO);
            // getDeclaredFields leaves out inherited fields, and serialVersionUID is skipped
            // below.
            Field[] fields = chinaPayNotifyNoCardReqBO.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (!"serialVersionUID".equals(field.getName())) {
                    // String.valueOf turns a null field into the four-character string "null", so
                    // unset fields are forwarded as "null" rather than left out.
                    paramMap.put(field.getName(), String.valueOf(field.get(chinaPayNotifyNoCardReqBO)));
                }
            }

            String notifyInfo = JSON.toJSONString(paramMap);
            LOGGER.info("中国银联（新一代）回调参数：" + notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            //设置支付方式
            noticeCombBo.setPayMethod(PayProConstants.PayMethod.CHINA_PAY_NO_CARD.getPayMethod());
            noticeCombBo.setReqData(notifyInfo);
            //二维码回调
            if (paramMap.containsKey("TranType") && "0009".equals(paramMap.get("TranType"))) {
                // For QR notices the map is rebuilt from reqBO through ChinaPayNotifyQrReqBO; its
                // declared fields replace the no-card data as reqData, and the pay method becomes
                // CHINA_PAY_QR.
                Map<String, String> qrParamMap = new HashMap<>();
                ChinaPayNotifyQrReqBO chinaPayNotifyQrReqBO = new ChinaPayNotifyQrReqBO();
                BeanUtils.copyProperties(reqBO, chinaPayNotifyQrReqBO);
                Field[] qrFields = chinaPayNotifyQrReqBO.getClass().getDeclaredFields();
                for (Field field : qrFields) {
                    field.setAccessible(true);
                    if (!"serialVersionUID".equals(field.getName())) {
                        qrParamMap.put(field.getName(), String.valueOf(field.get(chinaPayNotifyQrReqBO)));
                    }
                }
                String qrNotifyInfo = JSON.toJSONString(qrParamMap);
                LOGGER.info("中国银联（新一代）回调参数(二维码)：" + qrNotifyInfo);
                noticeCombBo.setPayMethod(PayProConstants.PayMethod.CHINA_PAY_QR.getPayMethod());
                noticeCombBo.setReqData(qrNotifyInfo);
            }

            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
            LOGGER.info("支付中心处理回调服务返回结果为：{}", noticeRetBo.getRespDesc());
            if ("0000".equals(noticeRetBo.getRespCode())) {
                rspBO.setStatus(String.valueOf(HttpStatus.OK.value()));
            } else {
                rspBO.setStatus(String.valueOf(HttpStatus.METHOD_NOT_ALLOWED.value()));
            }
        } catch (Exception e) {
            LOGGER.error("中国银联（新一代）的回调处理异常！{}, {}", e.getMessage(), e);
            // Reflection access errors and service exceptions both end here, as status "405".
            rspBO.setStatus(String.valueOf(HttpStatus.METHOD_NOT_ALLOWED.value()));
        }
        return rspBO;
    }

    /**
     * 中国工商银行退款后台回调
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "/receiveIcbcNotify")
    @ResponseBody
    public void IcbcRefundNotify(HttpServletRequest request, HttpServletResponse response) {
        // ICBC_E_PAY channel: the form parameters go to the service as a JSON string. On "0000"
        // the body is whatever getResult() returns, so the service alone builds the success reply;
        // otherwise the body is "fail".
        LOGGER.info("-----------------------------中国工商银行的回调-----------------------------------");
        PrintWriter out = null;
        try {
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    String value = request.getParameter(key);
                    paramMap.put(key, value);
                }
            }
            String notifyInfo = JSON.toJSONString(paramMap);
            LOGGER.info("中国工商银行回调参数：" + notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            //设置支付方式
            noticeCombBo.setPayMethod(PayProConstants.PayMethod.ICBC_E_PAY.getPayMethod());
            noticeCombBo.setReqData(notifyInfo);

            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
            LOGGER.info("支付中心处理回调服务返回结果为：{}", noticeRetBo.getRespDesc());
            String result = null;
            if ("0000".equals(noticeRetBo.getRespCode())) {
                result = noticeRetBo.getResult();
            } else {
                result = "fail";
            }
            // The content type, charset included, is set before getWriter so that the writer
            // encodes in UTF-8.
            response.setContentType("application/json; charset=utf-8");
            out = response.getWriter();
            out.write(result);

        } catch (Exception e) {
            LOGGER.error("中国工商银行的回调处理异常！{}, {}", e.getMessage(), e);
            // On an exception the status becomes 405 and the writer, if already opened, is closed
            // in finally.
            response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
        } finally {
            if (out != null) {
                out.close();
            }

        }
    }

    /**
     * 中行支付成功，异步通知
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "/dealChinaBankPayNotify")
    @ResponseBody
    public void chinaBankPayNotify(HttpServletRequest request, HttpServletResponse response) {
        // CHINA_BANK_ORDER_PAY: each parameter value is URL-decoded once more after the
        // container's own decoding. The reply is a JSON acknowledgement of the same shape as the
        // BEST_PAY handler, written through the writer.
        LOGGER.info("-----------------------------中国银行-订单支付（保付商户）的回调---------------------------");
        PrintWriter out = null;

        try {
            // 获取中行返回的信息
            Map<String, String> paramMap = new HashMap<>(16);
            if (null != request) {
                Set<String> paramsKey = request.getParameterMap().keySet();
                for (String key : paramsKey) {
                    // Same double-decoding effect as in the no-card handler; for example "%252B"
                    // in the raw request ends up as "+".
                    String value = java.net.URLDecoder.decode(request.getParameter(key), "utf-8"); // 对渠道通知信息进行decode解码
                    paramMap.put(key, value);
                }
            }
            String notifyInfo = JSON.toJSONString(paramMap);
            LOGGER.info("中行返回的信息：" + notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            //设置支付方式（中行渠道）
            noticeCombBo.setPayMethod(PayProConstants.PayMethod.CHINA_BANK_ORDER_PAY.getPayMethod());
            noticeCombBo.setReqData(notifyInfo);

            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);

            JSONObject resultJson = new JSONObject();
            resultJson.put("statusCode", "200");
            String isSuccess = "success";
            String errorCode = null;
            String errorMsg = null;
            // Non-"0000" codes give success "false" with the service's code and description, and
            // statusCode "500" inside result.
            if (!"0000".equals(noticeRetBo.getRespCode())) {
                LOGGER.error("中行回调处理失败：" + noticeRetBo.getRespDesc());
                isSuccess = "false";
                errorCode = noticeRetBo.getRespCode();
                errorMsg = noticeRetBo.getRespDesc();
                resultJson.put("statusCode", "500");
            }
            Map<String, Object> retJson = new JSONObject();
            retJson.put("success", isSuccess);
            retJson.put("errorCode", errorCode);
            retJson.put("errorMsg", errorMsg);
            retJson.put("result", resultJson);
            String backStr = JSONObject.toJSONString(retJson);
            LOGGER.info("返回给中行的报文为：" + backStr);
            // The writer charset is set before getWriter is called; no content type is set here.
            response.setCharacterEncoding("UTF-8");
            out = response.getWriter();
            out.write(backStr);
        } catch (Exception e) {
            // Only the exception's toString is logged, and the body may be empty.
            LOGGER.error("中行回调处理发生异常：" + e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 线下支付后台回调
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "/dealOfflinePayNotify", method = RequestMethod.POST)
    @ResponseBody
    public void dealOfflinePayNotify(HttpServletRequest request, HttpServletResponse response) {
        // POST-only CASH_PAY notifications. The acknowledgement written is
        // {"resultCode":"SUCCESS"} or {"resultCode":"FAIL"}.
        LOGGER.info("-----------------------------------线下支付回调-------------------------------");
        OutputStream out = null;
        try {
            // The stream is taken first so the finally block can close it even if reading
            // parameters or processing fails.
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
            LOGGER.info("线下支付返回的信息：" + notifyInfo);
            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            //设置支付方式
            noticeCombBo.setPayMethod(PayProConstants.PayMethod.CASH_PAY.getPayMethod());
            noticeCombBo.setReqData(notifyInfo);
            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);
            JSONObject resultJson = new JSONObject();
            resultJson.put("statusCode", "200");
            String isSuccess = "SUCCESS";
            // Any code other than "0000", null included, gives "FAIL".
            if (!"0000".equals(noticeRetBo.getRespCode())) {
                LOGGER.error("线下支付回调处理失败：" + noticeRetBo.getRespDesc());
                isSuccess = "FAIL";
            }
            Map<String, Object> retJson = new JSONObject();
            retJson.put("resultCode", isSuccess);
            String backStr = JSONObject.toJSONString(retJson);
            LOGGER.info("返回给线下支付的报文为：" + backStr);
            out.write(backStr.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LOGGER.error("线下支付回调处理发生异常：" + e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * 核财信支付回调
     */
    @RequestMapping("/receiveHcxPayNotify")
    @ResponseBody
    public void dealHcxPayNotify(HttpServletRequest request, HttpServletResponse response) {
        // HCX_PAY channel: the request body must parse as a JSON object and is forwarded as read.
        // The reply echoes its "serial" field, with code "0000" and message "成功" on success, or
        // "8888" and the service's description otherwise.
        LOGGER.info("-----------------------------------核财信支付回调-------------------------------");
        PrintWriter out = null;
        try {
            StringBuilder notifybody = new StringBuilder();
            String str;
            BufferedReader br = request.getReader();
            // readLine strips line terminators, so a body spread over several lines is joined
            // without newlines; that joined text is both parsed and forwarded.
            while ((str = br.readLine()) != null) {
                notifybody.append(str);
            }
            LOGGER.info("核财信回调参数：{}", notifybody);
            String body = notifybody.toString();
            // For an empty body fastjson returns null, and the handler returns without calling the
            // service or writing a reply; text that is not JSON throws and ends in the catch
            // block.
            JSONObject jsonObject = JSONObject.parseObject(body);
            if (jsonObject == null) {
                LOGGER.error("核财信回调报文为空");
                return;
            }

            PayProProcessNoticeCombReqBo noticeCombBo = new PayProProcessNoticeCombReqBo();
            noticeCombBo.setPayMethod(PayProConstants.PayMethod.HCX_PAY.getPayMethod());
            noticeCombBo.setReqData(body);
            PayProProcessNoticeCombRspBo noticeRetBo = payProProcessNoticeCombService.processNotice(noticeCombBo);

            // serial is null when the field is absent, and fastjson then leaves it out of the
            // reply.
            String serial = jsonObject.getString("serial");
            String code = "0000";
            String message = "成功";
            if (!"0000".equals(noticeRetBo.getRespCode())) {
                code = "8888";
                message = noticeRetBo.getRespDesc();
            }
            Map<String, Object> retJson = new JSONObject();
            retJson.put("serial", serial);
            retJson.put("code", code);
            retJson.put("message", message);
            String backStr = JSONObject.toJSONString(retJson);
            LOGGER.info("返回给核财信的报文为：" + backStr);
            // Set before getWriter so that the JSON reply is encoded as UTF-8.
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
