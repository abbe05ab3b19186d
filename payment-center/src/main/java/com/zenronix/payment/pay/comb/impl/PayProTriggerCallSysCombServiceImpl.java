/*
 * Lets an external caller re-send the asynchronous payment-result notification for an order that
 * has already been paid, exposed as a POST endpoint. callSys validates the request and resolves
 * the order, either directly by orderId or through busiCode plus outOrderId. It then checks that
 * the order has a notify URL, is a pay order and is not in status A00, and loads the order's A10
 * payment records and its business system. It builds the notice JSON, enriches it with assignData
 * and hands it to dealPayNoticeByHttp. That method encrypts the payload, posts it to the notify
 * URL and records a successful delivery on the order.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.busi.impl.CallBackNoticeConsume;
import com.zenronix.payment.pay.busi.impl.CallBackNoticeServiceImpl;
import com.zenronix.payment.pay.comb.PayProTriggerCallSysCombService;
import com.zenronix.payment.pay.comb.bo.PayProTriggerCallSysCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProTriigerCallSysCombReqBo;
import com.zenronix.payment.pay.common.util.HttpUtil;
import com.zenronix.payment.pay.constant.OrderConstant;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description:外部主动触发已支付订单的异步通知处理
 *
 * @ClassName PayProTriggerCallSysCombServiceImpl
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProTriggerCallSysCombService")
public class PayProTriggerCallSysCombServiceImpl implements PayProTriggerCallSysCombService {

    /**
     * Created per instance from the runtime class, so a subclass would log under its own name.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayProOrderQueryBusiService payProOrderQueryBusiService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService payProQueryInfoBusiSystemByConditionService;
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    @Autowired
    private DataEncryptionService dataEncryptionService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private PaymentInsAtomService paymentInsAtomService;
    @Autowired
    private PayMethodAtomService payMethodAtomService;

    @Override
    @PostMapping(value = "callSys")
    public PayProTriggerCallSysCombRspBo callSys(@RequestBody PayProTriigerCallSysCombReqBo reqBo) {

        // The whole request is logged before validation, so a null request is logged as null and
        // then rejected by validateArg.
        LOGGER.info("接受外部主动触发请求回调入参为：" + JSONObject.toJSONString(reqBo));

        PayProTriggerCallSysCombRspBo rspBo = new PayProTriggerCallSysCombRspBo();
        // validateArg returns null or a message; any non-empty message ends the call here with
        // 8888 and no lookups.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("入参校验失败：" + validateArgStr);
            return rspBo;
        }
        String busiCode = reqBo.getBusiCode();
        String outOrderId = reqBo.getOutOrderId();
        String orderId = reqBo.getOrderId();
        // The 0L start value is never used for a query: validation guarantees either a parsable
        // orderId or a busiCode/outOrderId pair, and both branches below overwrite it.
        Long orderIdLong = 0L;
        if (!StringUtils.isEmpty(orderId)) {
            orderIdLong = Long.parseLong(orderId);
        } else {
            // Resolves busiCode to a busiId; any non-0000 code and its description from that
            // service are passed straight back to the caller.
            PayProQueryInfoBusiSystemByConditionBusiInfoRspBo qryBusiCode = payProQueryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
            if (!"0000".equals(qryBusiCode.getRespCode())) {
                rspBo.setRespCode(qryBusiCode.getRespCode());
                rspBo.setRespDesc(qryBusiCode.getRespDesc());
                return rspBo;
            }
            PayProOrderQueryBusiReqBo queryOrderBo = new PayProOrderQueryBusiReqBo();
            queryOrderBo.setOutOrderId(outOrderId);
            queryOrderBo.setBusiId(qryBusiCode.getBusiId());
            // outOrderId is only unique within a business system, so it is looked up together with
            // the busiId resolved above.
            PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo orderIdRspBo = payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(queryOrderBo);
            if (!"0000".equals(orderIdRspBo.getRespCode())) {
                rspBo.setRespCode(orderIdRspBo.getRespCode());
                rspBo.setRespDesc(orderIdRspBo.getRespDesc());
                return rspBo;
            }
            // orderId is refreshed as well as orderIdLong because later error messages print the
            // string form.
            orderId = orderIdRspBo.getOrderId().toString();
            orderIdLong = orderIdRspBo.getOrderId();
        }

        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderIdLong);
        if (orderInfo == null) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("未查询到订单信息");
            return rspBo;
        }

        //判断是否需要回调通知
        if (StringUtils.isEmpty(orderInfo.getNotifyUrl())) {
            LOGGER.debug("订单无notifyUrl，不需要进行异步通知；orderId = " + orderInfo.getOrderId());
            // A missing notifyUrl counts as success (0000) because there is nothing to deliver,
            // unlike the other early exits, which return 8888.
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("订单无notifyUrl，不需要进行异步通知；orderId = " + orderInfo.getOrderId());
            return rspBo;
        }

        //支付订单才通知
        if (!"01".equals(orderInfo.getOrderType())) {
            LOGGER.debug("订单号orderId(" + orderInfo.getOrderId() + ")不是支付订单");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("订单号orderId(" + orderInfo.getOrderId() + ")不是支付订单");
            return rspBo;
        }
        // Only A00 is rejected, so every other status passes this check. For example, an order in
        // A10 goes on to the payment-record lookup.
        if ("A00".equals(orderInfo.getOrderStatus())) {
            LOGGER.debug("订单号orderId(" + orderInfo.getOrderId() + ")未支付，不能发起通知");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("订单号orderId(" + orderInfo.getOrderId() + ")未支付，不能发起通知");
            return rspBo;
        }

        //查询订单支付信息
        PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
        porderPayTransPo.setOrderId(orderIdLong);
        // 只查询A10状态的支付流水
        porderPayTransPo.setOrderStatus("A10");
        // The filter asks only for A10 payment records. An order that passes the status check but
        // has no A10 record stops with 8888.
        List<PorderPayTransPo> pOrderTrans = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);
        if (pOrderTrans.size() == 0) {
            LOGGER.error("该订单(" + orderId + ")未查询到支付订单信息");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("该订单(" + orderId + ")未查询到支付订单信息");
            return rspBo;
        }

        //查询业务系统信息
        BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
        busiSystemInfoPO.setBusiId(orderInfo.getBusiId());
        List<BusiSystemInfoPO> busiSystem = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
        if (busiSystem.size() == 0) {
            LOGGER.error("未查询到 业务系统【busiId = " + orderInfo.getBusiId() + "】的信息");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("未查询到 业务系统【busiId = " + orderInfo.getBusiId() + "】的信息");
            return rspBo;
        }

        Object noticeData = CallBackNoticeServiceImpl.packagPayNoticeData(orderInfo, pOrderTrans);
        // When several A10 records exist, the first one supplies payNotifyTransId and is also the
        // record passed to assignData.
        String payNotifyTransId = pOrderTrans.get(0).getPayNotifyTransId();

        /**
         * 仅支持http回调（callType = 3）
         */
        LOGGER.info("支付中心回调的payNotifyTransId为：" + payNotifyTransId);
        LOGGER.info("支付中心准备调了，回调类型为：" + busiSystem.get(0).getCallType());
        // Only the first matching business-system row decides the delivery channel.
        int callType = busiSystem.get(0).getCallType();

        if (OrderConstant.CallType.NOTIFY_HTPP == callType) {
            // The packaged notice is turned back into JSON through its toString form so that extra
            // keys can be added before sending.
            JSONObject data = JSONObject.parseObject(noticeData.toString());
            // 补充商户、支付方式及支付机构信息
            assignData(data, pOrderTrans.get(0));
            // 回调属性
            data.put("callType", callType);
            data.put("notifyUrl", orderInfo.getNotifyUrl());
            data.put("payNotifyTransId", payNotifyTransId);
            LOGGER.info("支付中心通过http回调的参数：" + data.toJSONString());
            // The JSON is serialised again because dealPayNoticeByHttp takes a string. Inside it,
            // notifyUrl is taken out of the payload, while callType and payNotifyTransId stay in
            // the encrypted content.
            PayProBaseRspBo callRsp = this.dealPayNoticeByHttp(JSONObject.toJSONString(data));
            // Any failure from the HTTP delivery becomes 8888, with the delivery method's
            // description, for example the exception message or FAIL.
            if (!"0000".equals(callRsp.getRespCode())) {
                rspBo.setRespCode("8888");
                rspBo.setRespDesc(callRsp.getRespDesc());
                return rspBo;
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            return rspBo;
        } else {
            LOGGER.error("不支持的异步通知类型为：callType = " + callType + ",仅支持http回调");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("不支持的异步通知类型为：callType = " + callType);
            return rspBo;
        }
    }

    /**
     * Can be called on its own with a JSON string. It needs notifyUrl and a numeric transactionsId
     * naming an existing order, and it reads busiId only for logging. A missing or non-numeric
     * transactionsId throws from Long.parseLong before the try block, so it reaches the caller as
     * an exception rather than as an 8888 response.
     */
    public PayProBaseRspBo dealPayNoticeByHttp(String data) {

        PayProBaseRspBo rspBo = new PayProBaseRspBo();

        LOGGER.info("支付结果http回调，接收到回调的入参为：" + data);

        // 请求
        JSONObject req = JSONObject.parseObject(data);

        String busiId = req.getString("busiId");
        String notifyUrl = req.getString("notifyUrl");
        // 获取异步通知地址完毕则移除
        req.remove("busiId");
        // busiId and notifyUrl are removed before encryption, so the receiver gets them only as
        // plain form fields or not at all.
        req.remove("notifyUrl");
        // 订单ID
        String orderId = req.getString("transactionsId");
        PorderPo tempOrder = payOrderAtomService.queryPorderInfo(Long.parseLong(orderId));
        // A fresh PorderPo holding just the order id, plus the notify fields set below, is what
        // goes to update, rather than the loaded tempOrder.
        PorderPo pOrder = new PorderPo();
        pOrder.setOrderId(tempOrder.getOrderId());

        try {
            // 加密
            DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
            // The order's busiId, not the payload's, selects the encryption for this business
            // system.
            dataEncryptionReqBo.setBusiId(String.valueOf(tempOrder.getBusiId()));
            dataEncryptionReqBo.setContent(req.toJSONString());
            DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
            LOGGER.info("消息发送的主题内容为 ：" + dataEncryptionRspBo.getEncrypData() + "目标地址为：" + notifyUrl);
            Map<String, String> postParams = new HashMap<>();
            postParams.put("busiId", tempOrder.getBusiId() + "");
            postParams.put("busiCode", tempOrder.getBusiCode());
            postParams.put("content", dataEncryptionRspBo.getEncrypData());
            // Posts three form fields: busiId and busiCode in plain text and the encrypted payload
            // as content.
            String resultData = HttpUtil.sendPost(notifyUrl, postParams);

            LOGGER.info("busiCode = " + busiId + "返回参数为：" + resultData);
            // A reply must contain one of the two marker strings before CallBackNoticeConsume
            // judges it. A reply such as plain "OK" is recorded as code 1 / FAIL without that
            // check.
            if (resultData.contains("NOTIFY_RESULT") || resultData.contains("notifyResult")) {
                if (CallBackNoticeConsume.isNotifySuccess(resultData)) {
                    pOrder.setCustyNotifyCode("0");
                    pOrder.setCustNotifyMsg("SUCCESS");
                } else {
                    pOrder.setCustyNotifyCode("1");
                    pOrder.setCustNotifyMsg("FAIL");
                }
            } else {
                pOrder.setCustyNotifyCode("1");
                pOrder.setCustNotifyMsg("FAIL");
            }
        } catch (Exception e) {
            LOGGER.error("回调通知异常： orderId = " + orderId + "异常信息为：" + e.getMessage(), e);
            pOrder.setCustyNotifyCode("1");
            pOrder.setCustNotifyMsg(e.getMessage());
        }

        // 响应
        if ("0".equals(pOrder.getCustyNotifyCode()) && "SUCCESS".equals(pOrder.getCustNotifyMsg())) {
            // The notify time comes from queryDBDateBusiService rather than from the local clock.
            pOrder.setCustNotifyTime(queryDBDateBusiService.getDBDate());
            try {
                payOrderAtomService.update(pOrder);
            } catch (Exception e) {
                LOGGER.error("回调消息队列更新数据异常：" + e.getMessage(), e);
                // 插入数据库异常时
                rspBo.setRespDesc("更新回调结果异常：" + e.getMessage());
                rspBo.setRespCode("8888");
                return rspBo;
            }
            rspBo.setRespDesc("成功");
            rspBo.setRespCode("0000");
            return rspBo;
        } else {
            // The description is FAIL or the exception message, depending on which path set the
            // failure.
            rspBo.setRespDesc(pOrder.getCustNotifyMsg());
            rspBo.setRespCode("8888");
            return rspBo;
        }
    }

    /**
     * 组装通知参数
     *
     * @param data
     */
    private void assignData(JSONObject data, PorderPayTransPo payTransPo) {
        // Each enrichment step is optional: a null id, a record that isn't found or an empty list
        // simply leaves the matching keys out of the notice.
        Long merchantId = payTransPo.getMerchantId();
        Long payMethod = payTransPo.getPayMethod();
        if (null != merchantId) {
            // 查询商户名称
            MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
            if (null != merChantInfo) {
                data.put("merchantName", merChantInfo.getMerchantName());
            }
        }
        if (null != payMethod) {
            // 查询支付方式名称
            PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(payMethod);
            if (null != methodInfo) {
                data.put("payMethodName", methodInfo.getPayMethodName());
                // 查询支付机构信息
                PaymentInsPo paymentInsPo = new PaymentInsPo();
                paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
                List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
                if (!CollectionUtils.isEmpty(paymentInsList)) {
                    // When several institutions match the id filter, the first one is used.
                    PaymentInsPo paymentInsInfo = paymentInsList.get(0);
                    data.put("paymentInsId", paymentInsInfo.getPaymentInsId());
                    data.put("paymentInsName", paymentInsInfo.getPaymentInsName());
                }
            }
        }
    }

    /**
     * 入参校验
     *
     * @param reqBo
     */
    private String validateArg(PayProTriigerCallSysCombReqBo reqBo) {
        // A null return means the request is valid, and the caller tests for it with
        // StringUtils.isEmpty. Any non-null string is an error message.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        String busiCode = reqBo.getBusiCode();
        String outOrderId = reqBo.getOutOrderId();

        String orderId = reqBo.getOrderId();
        // 须传orderId，或同时传busiCode和outOrderId

        if (!StringUtils.isEmpty(orderId)) {
            try {
                Long.parseLong(orderId);
            } catch (NumberFormatException e) {
                return "orderId必须为数字";
            }
        } else if (StringUtils.isEmpty(busiCode) || StringUtils.isEmpty(outOrderId)) {
            // Without orderId, both busiCode and outOrderId must be non-empty. Sending only
            // busiCode, for example, fails with this message.
            return "orderId为空时，outOrderId和busiCode不能为空";
        }


        return null;
    }
}
