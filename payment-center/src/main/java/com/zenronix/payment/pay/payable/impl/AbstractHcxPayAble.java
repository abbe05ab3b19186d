/*
 * Handles payment callbacks and payment-status queries for a PayAble channel backed by an external
 * Hcx credit service. dealCallBack checks the raw notification body, parses it into HcxNotifyRspBO
 * and turns its credit state into a response code. qryPayStatus checks its input and
 * configuration, reads the order's stored corpNameCore parameter and builds a JSON body. It signs
 * the body with a token, a timestamp and a nonce, posts it, and passes a successful reply to
 * sortQryStateRspBO, which maps the first record's credit state to SUCCESS, PAYING or FAIL.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.hcx.PayHcxRspConstants;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.HcxNotifyRspBO;
import com.zenronix.payment.pay.payable.impl.transbo.HcxQueryStateRspBO;
import com.zenronix.payment.pay.util.PayHcxUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;

public abstract class AbstractHcxPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(AbstractHcxPayAble.class);

    /**
     * Supplies the query-state URL, partner id and name, token URL, client id and client secret
     * that qryPayStatus needs.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PayHcxUtil hcxUtil;

    /**
     * Read only by qryPayStatus, which loads this order's parameter rows with status 1 to find the
     * corpNameCore value.
     */
    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    /**
     * 退款
     * @param reqBo
     * @return
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
        return null;
    }

    /**
     * 支付回调
     * @param reqBo
     * @return
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        log.info("进入核财信dealCallBack方法， 入参：{}", JSONObject.toJSONString(reqBo));
        PayAbleCallBackRspBo rspBO = new PayAbleCallBackRspBo();
        // Validation runs before parsing, so a null request or empty reqData returns code 212008
        // with the message instead of reaching parseObject.
        String validateStr = validateCallBackArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            rspBO.setRespCode("212008");
            rspBO.setRespDesc(validateStr);
            return rspBO;
        }

        String resultBody = reqBo.getReqData();
        log.debug("回调响应报文：{}", resultBody);
        // 将报文转换为对象
        HcxNotifyRspBO hcxNotifyRspBO = JSONObject.parseObject(resultBody, HcxNotifyRspBO.class);
        if (hcxNotifyRspBO == null){
            log.error("将报文转换为对象失败");
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("将报文转换为对象失败");
            return rspBO;
        }
        // Refused and canceled states get their own descriptions. They, and any state other than
        // ISSUED, end with code 8888.
        if ("ISSUING_REFUSED".equals(hcxNotifyRspBO.getCreditState())){
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("已拒收");
            return rspBO;
        }
        if ("ISSUING_CANCELED".equals(hcxNotifyRspBO.getCreditState())){
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("已撤回");
            return rspBO;
        }
        // 获取支付受理单据号
        String payOrderId = hcxNotifyRspBO.getPartnerBusiId();
        // 判断白条状态是否是签发，即接收成功
        if ("ISSUED".equals(hcxNotifyRspBO.getCreditState())){
            // 接收成功
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            // The trade time is the server's current date when the callback is handled, formatted
            // as yyyyMMdd, not a time taken from the notification.
            Date nowData = new Date();
            String nowDataStr = simpleDateFormat.format(nowData);
            rspBO.setTradeTime(nowDataStr);
            rspBO.setPayOrderId(payOrderId);
            // The notification's pkCredit becomes payNotifyTransId and its partnerBusiId becomes
            // payOrderId, linking the callback back to the payment order.
            rspBO.setPayNotifyTransId(hcxNotifyRspBO.getPkCredit());
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        }else{
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("失败");
            return rspBO;
        }
    }

    public static void main(String[] args) {
    }

    /**
     * 查支付状态
     * @param reqBo
     * @return
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
        PayAbleQryPayStatusRspBo rspBO = new PayAbleQryPayStatusRspBo();
        // 入参校验
        String validateArgStr = validateArgStr(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBO.setRespCode("212008");
            rspBO.setRespDesc("入参校验失败：" + validateArgStr);
            return rspBO;
        }
        // 查询状态url
        String queryStateUrl = payPropertiesVo.getHcxQueryStateUrl();
        if (StringUtils.isEmpty(queryStateUrl)) {
            log.error("核财信请求地址(hcx.query.State.url)未配置");
            throw new BusinessException("218024", "核财信请求地址(hcx.query.State.url)未配置");
        }
        log.info("调用核财信接口的地址（查状态）：" + queryStateUrl);
        // 处理报文数据
        // 请求序列号
        Long serial =PayProSequence.nextId();
        // 系统标识
        String partnerId = payPropertiesVo.getHcxPartnerId();
        // 系统名称
        String partnerName = payPropertiesVo.getHcxPartnerName();
        // 支付受理id
        String partnerBusiId = reqBo.getPayOrderId();
        //重组入参
        //获取数据
        PRelOrderParamPO pRelOrderParamPO  = new PRelOrderParamPO();
        // Rows are first selected by order id and status 1, then filtered in memory by the
        // corp-name-core param key. The value of the first match is sent as corpNameCore.
        pRelOrderParamPO.setOrderId(reqBo.getOrderId());
        pRelOrderParamPO.setStatus(1);
        List<PRelOrderParamPO> list= pRelOrderParamMapper.getList(pRelOrderParamPO);
        List<PRelOrderParamPO> resultList =list.stream().filter( bo -> bo.getParamKey().equals(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_CORE.getValue()))
                      .collect(Collectors.toList());
        String corpNameCore=resultList.get(0).getParamValue();
        // The serial from PayProSequence.nextId is sent as a string. partnerBusiId carries the
        // caller's payOrderId.
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("serial", serial.toString());
        reqMap.put("partnerId", partnerId);
        reqMap.put("partnerName", partnerName);
        reqMap.put("partnerBusiId", partnerBusiId);
        reqMap.put("corpNameCore", corpNameCore);

        String body = JSONObject.toJSONString(reqMap);
        log.info("调用核财信接口查状态， 请求报文：{}", body);

        // 鉴权信息
        Map<String, String> headersMap = new HashMap<>();
        // The timestamp and nonce are generated once and used both in the signature and in the
        // X-SCF-TV and X-SCF-NONCE headers, so the signed values and the sent values match.
        Long timeStamp = PayHcxUtil.getTimeStamp();
        int random = PayHcxUtil.getRandom();
        String tokenUrl = payPropertiesVo.getHcxTokenUrl();
        String clientId = payPropertiesVo.getHcxClientid();
        String clientSecret = payPropertiesVo.getHcxClientSecret();
        // 获取令牌
        String token = hcxUtil.getToken(tokenUrl, clientId, clientSecret);
        // 查询状态的签名
        String signUrl = queryStateUrl.substring(queryStateUrl.lastIndexOf("partner") + 7);
        // The signature covers the path, nonce, timestamp, exact body string and token. The body
        // must not be rebuilt after this point.
        String sign = PayHcxUtil.getSign(signUrl, random, timeStamp, body, token);
        headersMap.put("X-SCF-TV", timeStamp.toString());
        headersMap.put("X-SCF-AUTH-TOKEN", token);
        headersMap.put("X-SCF-SIGN", sign);
        headersMap.put("X-SCF-NONCE", Integer.toString(random));
        // 请求接口
        ResponseEntity<String> response;
        // Any failure in doPost becomes a BusinessException with code
        // PAY_CALL_EXTERNAL_SERVICE_ERROE, so callers get an exception here rather than code 8888.
        try {
            response = hcxUtil.doPost(queryStateUrl, body, MediaType.APPLICATION_JSON, headersMap);
        } catch (Exception e) {
            log.info("请求核财信服务异常(查询白条状态)，服务地址：{} --------错误信息：+ {}", queryStateUrl,e);
            throw new BusinessException("PAY_CALL_EXTERNAL_SERVICE_ERROE", "请求核财信服务异常，服务地址：" + queryStateUrl + "--------错误信息：" + e);
        }
        // The reply is accepted only when its code equals PayHcxRspConstants.SUCCESS and its data
        // list is present and non-empty; anything else returns 8888.
        String responseBody = response.getBody();
        HcxQueryStateRspBO queryStateRspBO = JSONObject.parseObject(responseBody, HcxQueryStateRspBO.class);
        log.info("调用核财信接口查状态， 响应报文报文：{}", responseBody);
        // 判断结果集是否成功
        if (queryStateRspBO == null || queryStateRspBO.getCode() == null
                || !queryStateRspBO.getCode().equals(PayHcxRspConstants.SUCCESS.getCode())
                || queryStateRspBO.getData() == null || queryStateRspBO.getData().getDataList() == null
                || queryStateRspBO.getData().getDataList().isEmpty()) {
            // 失败
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("请求核财信服务异常(查询白条状态)");
            return rspBO;
        }
        // sortQryStateRspBO parses the raw body again itself. It relies on the check above having
        // confirmed that the data list has at least one entry.
        sortQryStateRspBO(reqBo, rspBO, response);
        return rspBO;
    }

    /**
     * Returns the first failing message in check order, or null when everything passes. The caller
     * treats any non-empty result as a validation failure.
     */
    public String validateArgStr(PayAbleQryPayStatusReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        // StringUtils.isEmpty on an Object is true only for null or "", so a non-null paraMap
        // passes even when the map has no entries.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        if (StringUtils.isEmpty(payPropertiesVo.getHcxTokenUrl())) {
            return "配置文件 【hcx.token.url】 未配置";
        }
        if (StringUtils.isEmpty(payPropertiesVo.getHcxClientid())) {
            return "配置文件 【hcx.client.id】 未配置";
        }
        if (StringUtils.isEmpty(payPropertiesVo.getHcxClientSecret())) {
            return "配置文件 【hcx.client.secret】 未配置";
        }
        return null;
    }

    /**
     * Sets the order ids and a success code first, then reads the credit state of the first
     * data-list entry. For an unknown state, the default case overwrites the code with 8888 and
     * leaves payStatus unset. For example, "REDEEMING" gives SUCCESS and "ISSUING" gives PAYING.
     */
    public static void sortQryStateRspBO(PayAbleQryPayStatusReqBo reqBo, PayAbleQryPayStatusRspBo rspBO, ResponseEntity<String> response) {
        rspBO.setOrderId(reqBo.getOrderId());
        rspBO.setPayOrderId(reqBo.getPayOrderId());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询成功");
        // 解析数据为bo对象
        String responseBody = response.getBody();
        HcxQueryStateRspBO queryStateRspBO = JSONObject.parseObject(responseBody, HcxQueryStateRspBO.class);
        assert queryStateRspBO != null;
        HcxQueryStateRspBO.DataDTO.DataListDTO dataListDTO = queryStateRspBO.getData().getDataList().get(0);
        String state = dataListDTO.getCreditState();
        // A null state is mapped to "" because switching on a null String throws
        // NullPointerException. The null case therefore falls to default.
        switch (state == null ? "" : state) {
            // 成功
            case "ISSUED":
            case "REDEEM":
            case "REDEEMING":
            case "REDEEMED":
            case "RECOVER":
            case "RECOVERED":
                rspBO.setPayStatus("SUCCESS");
                break;
            // 支付中
            case "ISSUE":
            case "ISSUING":
                rspBO.setPayStatus("PAYING");
                break;
            // 失败
            case "ISSUING_REFUSED": // 已拒收
            case "ISSUING_CANCELED": // 已撤回
            case "DISCARD": // 已作废
                rspBO.setPayStatus("FAIL");
                break;
            // 未知状态
            default:
                rspBO.setRespDesc("失败");
                rspBO.setRespCode("8888");
        }
    }
    /**
     * Same contract as validateArgStr: null means valid, and a message leads dealCallBack to
     * return 212008.
     */
    private String validateCallBackArgs(PayAbleCallBackReqBo reqBo) {
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            return "入参对象属性'reqData'不能为空";
        }
        return null;
    }
}
