/*
 * Receives refund-result callbacks from two channels, copies each request's parameters into a
 * string map, serializes it to JSON and passes it with a fixed pay method code to the injected
 * refund-notify service's processNotice. The two handlers reply differently. The first answers
 * only through the HTTP status: 200 when the service returns respCode "0000", otherwise 405. The
 * second writes the service's result, or "fail", as a JSON-typed body, and sets 405 only when an
 * exception is thrown. Only the first handler URL-decodes parameter values. Apart from the logger
 * and the service, the handlers share no state.
 */
package com.zenronix.payment.pay.controller.notify;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.comb.PayProProcessRefundNotifyCombService;
import com.zenronix.payment.pay.comb.bo.PayProProcessRefundNotifyCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessRefundNotifyCombRspBo;

import java.io.PrintWriter;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付中心将各种支付渠道的退款结果回调统一调用此接口进行处理。
 */
@RestController
@RequestMapping("/pay/rest")
public class PayProRefundNotifyController{

    private static final Logger log = LoggerFactory.getLogger(PayProRefundNotifyController.class);

    @Autowired
    private PayProProcessRefundNotifyCombService payProProcessRefundNotifyCombService;

    /*
    * 中国银联（新一代），退款回调接收的参数信息:
    * 商户订单号：orderId
    * 查询流水号：queryId
    * 系统订单号：systemId
    * 序号：index
    * 响应码：respCode
    * 响应描述：respDesc
    * 验签结果：signResult
    * */
    @RequestMapping("/receiveChinaPayRefundNotify")
    @ResponseBody
    public void chinaPayRefundNotify(HttpServletRequest request, HttpServletResponse response){
        log.info("-----------------------------中国银联（新一代）退款的回调来了(>_<)-----------------------------------");
        try {
            // 1、封装接收到的报文信息
            Map<String,String> paramMap = new HashMap<>(16);
            // With a null request the map stays empty, so the service still receives the JSON text
            // "{}".
            if (null != request){
                // Only the key set is used; getParameter then returns just the first value of a
                // parameter sent more than once.
                Set<String> paramsKey = request.getParameterMap().keySet(); // 获取参数名集合
                for (String key:paramsKey){
                    // Values already decoded by the servlet container are decoded again as UTF-8,
                    // so a literal "+" becomes a space. A malformed "%" escape makes URLDecoder
                    // throw, and the catch below answers 405.
                    String value = URLDecoder.decode(request.getParameter(key), "utf-8");
                    paramMap.put(key, value);
                }
            }
            // fastjson turns the map into one JSON object string, e.g.
            // {"orderId":"A1","respCode":"00"}, which becomes the service's content.
            String notifyInfo = JSON.toJSONString(paramMap);
            log.info("中国银联（新一代）退款的回调参数："+notifyInfo);
            // 2、调用支付中心的退款回调服务
            PayProProcessRefundNotifyCombReqBo refundNotifyCombReqBo = new PayProProcessRefundNotifyCombReqBo();
            // Every callback from this endpoint carries code 170; the ICBC handler sends 190
            // instead.
            refundNotifyCombReqBo.setPayMethod(170L);
            refundNotifyCombReqBo.setContent(notifyInfo);
            PayProProcessRefundNotifyCombRspBo refundNotifyCombRetBo = payProProcessRefundNotifyCombService.processNotice(refundNotifyCombReqBo);
            log.info("支付中心处理退款回调服务返回结果为：{}",refundNotifyCombRetBo.getRespDesc());
            // 3、处理成功响应200的http状态码，否则响应405
            if ("0000".equals(refundNotifyCombRetBo.getRespCode())) {
                response.setStatus(HttpStatus.OK.value());
            } else {
                response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
            }
        } catch (Exception e) {
            log.error("中国银联（新一代）退款的回调处理异常！{}, {}",e.getMessage(),e);
            // Any failure, including a null service result, ends with 405 and no body.
            response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
        }
    }

    /*
    * 中国工商银行，退款回调接收的参数信息:
    * 系统订单号：systemId
    * 商户订单号：orderId
    * 流水号：externalRefNumber
    * 支付完成时间(付款时间)：paySuccTime
    * 退款完成时间：refundSuccessTime
    * 退款申请流水号：refundNo
    * 订单总金额(分)：totalAmount
    * 退款金额(分)：refundAmount
    * 退款人民币/积分数量(分)：refundMAmount
    * 响应码：respCode
    * 响应描述：respDesc
    * */
    @RequestMapping("/receiveIcbcRefundNotify")
    @ResponseBody
    public void IcbcRefundNotify(HttpServletRequest request, HttpServletResponse response){
        log.info("-----------------------------中国工商银行的退款回调-----------------------------------");
        // The writer is declared outside the try so that finally can close it.
        PrintWriter out = null;
        try {
            // 1、封装接收到的报文信息
            Map<String,String> paramMap = new HashMap<>(16);
            if (null != request){
                Set<String> paramsKey = request.getParameterMap().keySet(); // 获取参数名集合
                for (String key:paramsKey){
                    // Values are stored as the container delivers them, with no extra URL
                    // decoding.
                    paramMap.put(key, request.getParameter(key));
                }
            }
            String notifyInfo = JSON.toJSONString(paramMap);
            log.info("中国工商银行退款回调参数："+notifyInfo);
            // 2、调用支付中心的退款回调服务
            PayProProcessRefundNotifyCombReqBo noticeCombBo = new PayProProcessRefundNotifyCombReqBo();
            noticeCombBo.setPayMethod(190L);
            noticeCombBo.setContent(notifyInfo);
            PayProProcessRefundNotifyCombRspBo noticeRetBo = payProProcessRefundNotifyCombService.processNotice(noticeCombBo);
            log.info("支付中心处理退款回调服务返回结果为：{}",noticeRetBo.getRespDesc());

            // 3、只有处理成功时才响应服务返回的结果，否则响应fail
            String result;
            // Only a "0000" response code forwards the service's result text; any other code,
            // including null, sends the literal "fail".
            if ("0000".equals(noticeRetBo.getRespCode())){
                result = noticeRetBo.getResult();
            }else{
                result = "fail";
            }
            // The content type is set before getWriter, because the writer's character encoding is
            // fixed when it is obtained.
            response.setContentType("application/json; charset=utf-8");
            out = response.getWriter();
            out.write(result);
        } catch (Exception e) {
            log.error("中国工商银行的退款回调处理异常！{}, {}",e.getMessage(),e);
            // 处理异常时不响应结果字符串，只设置405的http状态码
            response.setStatus(HttpStatus.METHOD_NOT_ALLOWED.value());
        } finally{
            // out is still null if the failure came before getWriter; otherwise closing it flushes
            // the written body.
            if(out != null){
                out.close();
            }
        }
    }

}
