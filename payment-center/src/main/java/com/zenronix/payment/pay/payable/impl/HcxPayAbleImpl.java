/*
 * Issues an HCX credit note for an order and records its id against the order. dealPay runs
 * validateArgs first, then loads the order's active rows from p_rel_order_param. It refuses the
 * order if one of those rows already holds a pkCreditIssue, and takes the core-enterprise fields
 * from the same rows. It then builds a JSON body from payTransParam, those rows and the merchant's
 * paraMap, gets a token, signs the body and posts it to the configured credit-issue URL. On
 * success it stores the returned pkCreditIssue in the same table. Ordinary failures come back as
 * code "8888"; missing URLs, a bad date, a failed call or a failed insert throw BusinessException
 * instead.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.PayProOrderQueryMapper;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.hcx.PayHcxRspConstants;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.HcxDealPayRspBO;
import com.zenronix.payment.pay.util.PayHcxUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 核财信支付能力实现类
 */
@Service("hcxPayAbleImpl")
public class HcxPayAbleImpl extends AbstractHcxPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(HcxPayAbleImpl.class);

    /**
     * The same mapper serves three uses: the duplicate check, the core-enterprise lookup and the
     * final insert of the credit-note id.
     */
    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    @Autowired
    private PayHcxUtil hcxUtil;

    /**
     * Supplies both endpoint URLs, the partner id and name, and the client id and secret used to
     * fetch the token.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PayProOrderQueryMapper payProOrderQueryMapper;

    /**
     * 获取支付方式
     */
    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.HCX_PAY.getPayMethod();
    }

    /**
     * 订单支付（保付商户）
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        log.info("进入核财信支付能力实现类 dealPay方法 --> 入参：{}", JSONObject.toJSON(reqBo));

        PayAbleDealPayRspBo rspBO = new PayAbleDealPayRspBo();
        // Starts as "8888", so every early return reports failure; only the last step sets "0000".
        rspBO.setRespCode("8888");

        //进行字段校验
        String validateArgs = this.validateArgs(reqBo);
        // validateArgs returns null when every check passes, and isEmpty treats both null and ""
        // as a pass.
        if (!StringUtils.isEmpty(validateArgs)) {
            log.info("订单支付（保付商户）能力实现类，入参校验失败：" + validateArgs);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(validateArgs);
            //返回
            return rspBO;
        }

        //校验：请求接口地址
        String creditIssueUrl = payPropertiesVo.getHcxCreditIssueUrl();
        // A missing URL is a configuration error, so it is thrown rather than returned as "8888".
        if (StringUtils.isEmpty(creditIssueUrl)) {
            log.error("核财信请求地址(hcx.credit.issue.url)未配置");
            throw new BusinessException("218024", "核财信请求地址(hcx.credit.issue.url)未配置");
        }


        //先判断 p_rel_order_param 表中是否有该订单对应的核财信白条
        PRelOrderParamPO pRelOrderParamPO = new PRelOrderParamPO();
        pRelOrderParamPO.setOrderId(reqBo.getOrderId());
        // Only rows with status 1 are loaded. The list is reused below both for the duplicate
        // check and for the core-enterprise fields.
        pRelOrderParamPO.setStatus(1);
        List<PRelOrderParamPO> pRelOrderParamPOList = this.pRelOrderParamMapper.getList(pRelOrderParamPO);
        List<PRelOrderParamPO> pkCreditIssueList = pRelOrderParamPOList.stream().filter(bo -> bo.getParamKey().equals("pkCreditIssue"))
                .collect(Collectors.toList());
        // Any active pkCreditIssue row means a note was already issued for this order. The method
        // then returns "8888" without calling the remote service.
        if(pkCreditIssueList.size()>0) {
            rspBO.setRespDesc("该订单无法申请，请勿重复");
            return rspBO;
        }
        //请求体
        String payOrderId = reqBo.getPayOrderId();
        Map<String, Object> payTransParam = reqBo.getPayTransParam();
        String partnerId = payPropertiesVo.getHcxPartnerId(); //合作方账号
        String partnerName = payPropertiesVo.getHcxPartnerName(); //企业名称
        // The three source-enterprise values were checked as non-empty by validateArgs, so
        // toString is called on present values.
        String corpNameSource = payTransParam.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_SOURCE.getValue()).toString();

        String corpIdTypeSource = payTransParam.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_TYPE_SOURCE.getValue()).toString();
        String corpIdCodeSource = payTransParam.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_CODE_SOURCE.getValue()).toString();
        String maturiDate = payTransParam.get(PayProConstants.HcxPayParamConstants.PARAM_MATURITY_DATE.getValue()).toString();
        // The parse only confirms the text matches the pattern. The request sends the original
        // string maturiDate, not the parsed Date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(maturiDate);
        } catch (ParseException e) {
            log.info("承诺付款时间 String -> Date 错误");
            throw new BusinessException("RSP_CODE_PARA_NOT_MATCH", "日期转换异常， maturityDate格式不匹配");
        }

        //查询核心企业
        List<PRelOrderParamPO> corpNameCoreList = pRelOrderParamPOList.stream().filter(bo -> bo.getParamKey().equals(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_CORE.getValue()))
                .collect(Collectors.toList());
        List<PRelOrderParamPO> corpIdTypeCoreList = pRelOrderParamPOList.stream().filter(bo -> bo.getParamKey().equals(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_TYPE_CORE.getValue()))
                .collect(Collectors.toList());
        List<PRelOrderParamPO> corpIdCodeCoreList = pRelOrderParamPOList.stream().filter(bo -> bo.getParamKey().equals(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_CODE_CORE.getValue()))
                .collect(Collectors.toList());
        // All three core-enterprise keys must be present among the order's rows. When a key
        // appears more than once, the first row found is used.
        if(corpNameCoreList.size()<1 || corpIdTypeCoreList.size()<1 || corpIdCodeCoreList.size()<1)  {
            rspBO.setRespDesc("支付失败，请重新下单支付");
            return rspBO;
        }
        String corpNameCore = corpNameCoreList.get(0).getParamValue(); //核心企业名称
        String corpIdTypeCore = corpIdTypeCoreList.get(0).getParamValue();
        String corpIdCodeCore = corpIdCodeCoreList.get(0).getParamValue();

        //查询受让单位
        Map<String, String> paraMap = reqBo.getParaMap(); //入参的map
        // The accepting-enterprise fields come from the merchant's paraMap, which validateArgs
        // already checked.
        String corpNameAccept = paraMap.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_ACCEPT.getValue());
        String corpIdTypeAccept = paraMap.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_TYPE_ACCEPT.getValue());
        String corpIdCodeAccept = paraMap.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_Code_ACCEPT.getValue());

        //支付金额
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        double fee = Double.parseDouble(reqBo.getPayFee().toString());
        String maturityAmount = decimalFormat.format(fee / 100); //单位：元

        // Each call gets a fresh serial, while partnerBusiId carries the payOrderId so the remote
        // side can tie the note to this payment.
        Long serial = PayProSequence.nextId(); //生成全局的序列id


        Map<String, Object> reqMap = new HashMap();
        reqMap.put("serial", serial.toString());
        reqMap.put("partnerId", partnerId);
        reqMap.put("partnerName", partnerName);
        reqMap.put("partnerBusiId", reqBo.getPayOrderId());
        reqMap.put("corpNameCore", corpNameCore);
        reqMap.put("corpIdTypeCore", corpIdTypeCore);
        reqMap.put("corpIdCodeCore", corpIdCodeCore);
        reqMap.put("corpNameAccept", corpNameAccept);
        reqMap.put("corpIdTypeAccept", corpIdTypeAccept);
        reqMap.put("corpIdCodeAccept", corpIdCodeAccept);
        reqMap.put("corpNameSource", corpNameSource);
        reqMap.put("corpIdTypeSource", corpIdTypeSource);
        reqMap.put("corpIdCodeSource", corpIdCodeSource);
        reqMap.put("maturityAmount", maturityAmount);
        reqMap.put("maturityDate", maturiDate);
        //入参转换为字符串
        String body = JSONObject.toJSONString(reqMap);

        //请求头
        Map<String, String> headersMap = new HashMap<>();
        // The timestamp and the nonce go into the signature and into the X-SCF-TV and X-SCF-NONCE
        // headers. The same values must be used in both places.
        Long timeStamp = PayHcxUtil.getTimeStamp(); //获得时间戳
        Integer random = PayHcxUtil.getRandom(); //获得随机数

        //调取token获取服务
        //请求获取token地址
        String tokenUrl = payPropertiesVo.getHcxTokenUrl();
        if (StringUtils.isEmpty(tokenUrl)) {
            log.error("核财信请求地址(hcx.token.url)未配置");
            throw new BusinessException("218024", "核财信请求地址(hcx.token.url)未配置");
        }

        String clientId = payPropertiesVo.getHcxClientid();
        String clientSecret = payPropertiesVo.getHcxClientSecret();
        // A token is requested on every call; none is cached here.
        String token = hcxUtil.getToken(tokenUrl, clientId, clientSecret);

        //获取sign，签名使用地址中 "partner" 之后的部分
        String signUrl = creditIssueUrl.substring(creditIssueUrl.lastIndexOf("partner") + 7);
        String sign = PayHcxUtil.getSign(signUrl, random, timeStamp, body, token);

        headersMap.put("X-SCF-TV", timeStamp.toString());
        headersMap.put("X-SCF-AUTH-TOKEN", token);
        headersMap.put("X-SCF-SIGN", sign);
        headersMap.put("X-SCF-NONCE", random.toString());
        ResponseEntity<String> response;

        //发送请求
        try {
            // Any exception from the call is wrapped in a BusinessException that includes the URL.
            response = this.hcxUtil.doPost(creditIssueUrl, body, MediaType.APPLICATION_JSON, headersMap);
        } catch (Exception e) {
            //服务异常处理
            throw new BusinessException("PAY_CALL_EXTERNAL_SERVICE_ERROE", "请求核财信服务异常，服务地址：" + creditIssueUrl + e);
        }
        String responseBody = response.getBody();

        log.info("核财信开立白条， 请求报文：{}", JSONObject.toJSONString(body));
        log.info("核财信开立白条，响应报文：{}", responseBody);

        //将报文转为对象，便于处理数据
        HcxDealPayRspBO dealPayRspBO = JSONObject.parseObject(responseBody, HcxDealPayRspBO.class);
        if (null == dealPayRspBO || StringUtils.isEmpty(dealPayRspBO.getCode())) {
            log.error("将报文转换为对象失败");
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("将报文转换为对象失败");
            return rspBO;
        }

        // A non-success outer code means the call itself failed, so data is not read.
        if (!dealPayRspBO.getCode().equals(PayHcxRspConstants.SUCCESS.getCode())) {
            log.error("核财新申请开立白条接口调用失败");
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("核财新申请开立白条接口调用失败");
            return rspBO;
        }

        //成功
        BeanUtils.copyProperties(reqBo, rspBO);

        //判断白条的状态是否成功
        if (!dealPayRspBO.getData().getCode().equals(PayHcxRspConstants.SUCCESS.getCode())
                || StringUtils.isEmpty(dealPayRspBO.getData().getPkCreditIssue())) {
            log.info(dealPayRspBO.getData().getMessage());
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(dealPayRspBO.getData().getMessage());
            return rspBO;
        }
        String pkCreditIssue = dealPayRspBO.getData().getPkCreditIssue().toString();
        rspBO.setPkCreditIssue(pkCreditIssue);

        // The row is saved with status 1 and key "pkCreditIssue", so the next dealPay for this
        // order is stopped by the duplicate check.
        PRelOrderParamPO insertPO = new PRelOrderParamPO();
        insertPO.setParamId(PayProSequence.nextId());
        insertPO.setPayOrderId(reqBo.getPayOrderId());
        insertPO.setOrderId(reqBo.getOrderId());
        insertPO.setParamKey("pkCreditIssue");
        insertPO.setParamValue(pkCreditIssue);
        insertPO.setStatus(1);
        int insert = pRelOrderParamMapper.insert(insertPO);
        // If the insert writes no row, the method throws instead of reporting success.
        if (insert < 1) {
            log.info("将申请的白条编号存入p_rel_order_param表失败");
            throw new BusinessException("218024", "将申请的白条编号存入p_rel_order_param表失败");
        }

        // This point is reached only when the call succeeded, data.code was success and the id was
        // stored.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    //支付参数校验
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        //空
        if (null == reqBo) return "入参对象不能为空";
        //支付金额
        if (StringUtils.isEmpty(reqBo.getPayFee())) return "入参对象属性'payFee'不能为空";
        // Checks run in a fixed order, and the first failure's message is returned. isEmpty on an
        // Object is true only for null or "".
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) return "入参对象属性'payOrderId'不能为空";
        if (StringUtils.isEmpty(reqBo.getBusiReqData())) return "入参对象属性'busiReqData'不能为空";
        // A non-null but empty map passes this check. Missing keys are caught by the per-key
        // checks that follow.
        if (StringUtils.isEmpty(reqBo.getPayTransParam())) return "入参对象属性'payTransParam'不能为空";

        //从payTransParam中获取

        Map<String, Object> payTransParam = reqBo.getPayTransParam();

        if (StringUtils.isEmpty(payTransParam.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_SOURCE.getValue())))
            return "入参对象属性'busiReqData'中[corpNameSource]不能为空";
        if (StringUtils.isEmpty(payTransParam.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_TYPE_SOURCE.getValue())))
            return "入参对象属性'busiReqData'中[corpIdTypeSource]不能为空";
        if (StringUtils.isEmpty(payTransParam.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_CODE_SOURCE.getValue())))
            return "入参对象属性'busiReqData'中[corpIdCodeSource]不能为空";

        // The accepting-enterprise values are merchant configuration, so their messages name the
        // merchantId rather than a request field.
        Map<String, String> paraMap = reqBo.getParaMap();
        if (StringUtils.isEmpty(paraMap.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_ACCEPT.getValue())))
            return "商户【" + reqBo.getMerchantId() + "】未配置核财信支付信息：corpNameAccept";
        if (StringUtils.isEmpty(paraMap.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_TYPE_ACCEPT.getValue())))
            return "商户【" + reqBo.getMerchantId() + "】未配置核财信支付信息：corpIdTypeAccept";
        if (StringUtils.isEmpty(paraMap.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_Code_ACCEPT.getValue())))
            return "商户【" + reqBo.getMerchantId() + "】未配置核财信支付信息：corpIdCodeAccept";
        // Only presence is checked here; dealPay checks the yyyy-MM-dd format when it parses the
        // value.
        if (StringUtils.isEmpty(reqBo.getPayTransParam().get(PayProConstants.HcxPayParamConstants.PARAM_MATURITY_DATE.getValue())))
            return "入参对象属性maturityDate不能为空";

        // null is the "valid" signal that dealPay tests for with isEmpty.
        return null;
    }

}
