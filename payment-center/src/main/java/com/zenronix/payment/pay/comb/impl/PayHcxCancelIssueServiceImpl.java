/*
 * Cancels a credit issue with the external HCX service for one order, exposed as a POST endpoint
 * under the class's request mapping. The request is validated first. The order is then resolved in
 * steps: the query record by outOrderId, then the order row, then the order's "pkCreditIssue"
 * parameter, then the pay transaction tied to that parameter's value. A JSON body is built, a
 * token is fetched, and a signature is computed over the body, timestamp and nonce. The signed
 * request goes to the configured cancel URL. On a success code the parameter value is overwritten
 * with "ISSUING_CANCELED", which later requests treat as already cancelled.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.PayProUpdateOrderTransBusiService;
import com.zenronix.payment.pay.busi.bo.PayHcxCancelReqBO;
import com.zenronix.payment.pay.busi.bo.PayHcxCancelRspBO;
import com.zenronix.payment.pay.comb.PayHcxCancelIssueService;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.PayProOrderQueryMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.dao.po.PayProOrderQueryPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.hcx.PayHcxRspConstants;
import com.zenronix.payment.pay.payable.impl.transbo.HcxDealCancelRspBO;
import com.zenronix.payment.pay.util.BeanUtils;
import com.zenronix.payment.pay.util.PayHcxUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @className PayHcxCancelIssueServiceImpl
 * @Description 核财信取消白条
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.comb.PayHcxCancelIssueService")
public class PayHcxCancelIssueServiceImpl implements PayHcxCancelIssueService {
    private static final Logger log = LoggerFactory.getLogger(PayHcxCancelIssueServiceImpl.class);

    @Autowired
    private PorderMapper porderMapper;

    @Autowired
    private PayProOrderQueryMapper payProOrderQueryMapper;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PayHcxUtil hcxUtil;

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    @Autowired
    private PayProUpdateOrderTransBusiService payProUpdateOrderTransBusiService;

    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    /**
     * Business failures come back as respCode "8888" with a description, and success returns
     * "0000". Only an exception from the HTTP call is thrown, as a BusinessException.
     */
    @PostMapping("dealCancel")
    public PayHcxCancelRspBO dealCancel(@RequestBody PayHcxCancelReqBO reqBO) {
        log.info("进入核财信dealCancel方法， 入参：{}", JSONObject.toJSONString(reqBO));
        PayHcxCancelRspBO rspBO = new PayHcxCancelRspBO();
        //参数校验
        String validateCancelArgs = validateCancelArgs(reqBO);
        if (!StringUtils.isEmpty(validateCancelArgs)) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(validateCancelArgs);
            return rspBO;
        }

        String outOrderId = reqBO.getOutOrderId();
        PayProOrderQueryPo payProOrderQueryPo = new PayProOrderQueryPo();
        payProOrderQueryPo.setOutOrderId(outOrderId);
        List<PayProOrderQueryPo> payProOrderQueryPos = payProOrderQueryMapper.queryOrderQueryByCondition(payProOrderQueryPo);
        if (payProOrderQueryPos.size() < 1) {
            //未查询到对应订单
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("outOrderId:【" + outOrderId + "】,未查到订单信息,操作失败");
            return rspBO;
        }
        // Only the first query record is used, and its orderId keys both the order lookup and the
        // pay transaction query.
        PayProOrderQueryPo queryPo = payProOrderQueryPos.get(0);
        Long orderId = queryPo.getOrderId();
        PorderPo porderPo = porderMapper.selectByOrderId(orderId);
        if (porderPo == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("订单号：【" + outOrderId + "】,未查到订单信息,操作失败");
            return rspBO;
        }
        PRelOrderParamPO pRelOrderParamPO = new PRelOrderParamPO();
        pRelOrderParamPO.setOrderId(porderPo.getOrderId());
        // All parameters of the order are fetched here and then filtered in memory by key.
        List<PRelOrderParamPO> pRelOrderParamList = pRelOrderParamMapper.getList(pRelOrderParamPO);
        if (pRelOrderParamList.size() < 1) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("订单号：【" + outOrderId + "】,未查到白条信息,操作失败");
            return rspBO;
        }
        List<PRelOrderParamPO> pkCreditIssueList = pRelOrderParamList.stream()
                .filter(bo -> bo.getParamKey().equals("pkCreditIssue"))
                .collect(Collectors.toList());
        if (pkCreditIssueList.size() < 1) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("订单号：【" + outOrderId + "】,未查到白条信息,操作失败");
            return rspBO;
        }
        // This original row is kept unchanged because it is passed again to updateBy on success,
        // next to its modified copy.
        PRelOrderParamPO pkPO = pkCreditIssueList.get(0);
        String pkCreditIssue = pkCreditIssueList.get(0).getParamValue();

        String partnerId = payPropertiesVo.getHcxPartnerId();
        String partnerName =payPropertiesVo.getHcxPartnerName();

        // The same parameter value holds the credit id until a successful cancel replaces it with
        // "ISSUING_CANCELED". This check therefore stops a repeated request before any external
        // call is made.
        if (pkPO.getParamValue().equals("ISSUING_CANCELED")) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("已取消，请勿重复操作");
            return rspBO;
        }
        // The pay transaction is matched by a payNotifyTransId equal to the credit id and by the
        // same orderId. Its payOrderId is sent as partnerBusiId.
        PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
        porderPayTransPo.setPayNotifyTransId(pkCreditIssue);
        porderPayTransPo.setOrderId(orderId);
        List<PorderPayTransPo> porderPayTransPos = porderPayTransMapper.queryOrderPayTrans(porderPayTransPo);
        PorderPayTransPo resultPo = null;
        if (porderPayTransPos.size() < 1) {
            //未查询到对应支付单
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("未查询到对应支付单");
            return rspBO;
        } else {
            resultPo = porderPayTransPos.get(0);
        }
        //生成请求报文

        //生成流水号
        Long serial = PayProSequence.nextId();
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("serial", serial.toString());
        reqMap.put("partnerId", partnerId);
        reqMap.put("partnerName", partnerName);
        reqMap.put("partnerBusiId", resultPo.getPayOrderId());
        reqMap.put("pkCredit",pkCreditIssue);
        //解除原因
        reqMap.put("remark", reqBO.getCancelReason());
        reqMap.put("operatorName", reqBO.getOperatorName());
        reqMap.put("operatorIdType", reqBO.getOperatorIdType());
        reqMap.put("operatorIdCode", reqBO.getOperatorIdCode());
        // This exact string is both signed and posted, so anything that changes the body after
        // this point would break the signature check.
        String body = JSONObject.toJSONString(reqMap);
        //获取取消接口地址
        String cancelUrl = payPropertiesVo.getHcxCancelUrl();
        log.info("调用核财信接口查状态， 请求报文：{}", body);
        Map<String, String> headersMap = new HashMap<>();
        //时间戳
        Long timeStamp = PayHcxUtil.getTimeStamp();
        //随机数
        int random = PayHcxUtil.getRandom();
        String tokenUrl = payPropertiesVo.getHcxTokenUrl();
        String clientId = payPropertiesVo.getHcxClientid();
        String clientSecret = payPropertiesVo.getHcxClientSecret();
        //接口放行token
        String token = hcxUtil.getToken(tokenUrl, clientId, clientSecret);
        //签名
        String signUrl = cancelUrl.substring(cancelUrl.lastIndexOf("partner") + 7);
        // The signature covers the path, nonce, timestamp, body and token. The same timestamp,
        // nonce and token are sent in the headers below, so all of them must come from this single
        // computation.
        String sign = PayHcxUtil.getSign(signUrl, random, timeStamp, body, token);
        //设置报文头
        headersMap.put("X-SCF-TV", timeStamp.toString());
        headersMap.put("X-SCF-AUTH-TOKEN", token);
        headersMap.put("X-SCF-SIGN", sign);
        headersMap.put("X-SCF-NONCE", Integer.toString(random));
        ResponseEntity<String> response;
        // Any failure of the POST aborts the request with an exception carrying the URL, and no
        // response object is returned in that case.
        try {
            response = hcxUtil.doPost(cancelUrl, body, MediaType.APPLICATION_JSON, headersMap);
        } catch (Exception e) {
            log.info("请求核财信取消白条服务异常(查询白条状态)，服务地址：{}", cancelUrl);
            throw new BusinessException("PAY_CALL_EXTERNAL_SERVICE_ERROE", "请求核财信服务异常，服务地址："+cancelUrl+e);
        }
        String responseBody = response.getBody();
        log.info("核财信取消白条， 响应报文：{}", responseBody);
        // fastjson returns null for an empty or null body, which is reported as a conversion
        // failure rather than thrown.
        HcxDealCancelRspBO cancelRspBO = JSONObject.parseObject(responseBody, HcxDealCancelRspBO.class);
        if (cancelRspBO == null) {
            log.error("将报文转换为对象失败");
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("将报文转换为对象失败");
            return rspBO;
        }
        // Success requires a data section whose code equals PayHcxRspConstants.SUCCESS. A missing
        // data section or any other code falls through to the failure branch, which uses the
        // service's message when data is present.
        if (cancelRspBO.getData() != null && cancelRspBO.getData().getCode().equals(PayHcxRspConstants.SUCCESS.getCode())) {
            PRelOrderParamPO setPO = new PRelOrderParamPO();
            // The copy keeps every field of the original row except the value, which becomes the
            // cancelled marker that the check above looks for.
            BeanUtils.copyProperties(pkPO, setPO);
            setPO.setParamValue("ISSUING_CANCELED");
            pRelOrderParamMapper.updateBy(setPO, pkPO);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("取消支付成功");
            return rspBO;
        } else {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(cancelRspBO.getData() != null ? cancelRspBO.getData().getMessage() : "核财信取消白条失败");
            return rspBO;
        }
    }
    /**
     * Fields are checked in a fixed order, and only the first problem is reported.
     * StringUtils.isEmpty rejects null and "", but a string of spaces passes.
     */
    private String validateCancelArgs(PayHcxCancelReqBO reqBO) {
        if (null == reqBO) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getOutOrderId())) {
            return "outOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getCancelReason())) {
            return "cancelReason不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getOperatorName())) {
            return "operatorName不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getOperatorIdType())) {
            return "operatorIdType不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getOperatorIdCode())) {
            return "operatorIdCode不能为空";
        }
        return null;
    }
}
