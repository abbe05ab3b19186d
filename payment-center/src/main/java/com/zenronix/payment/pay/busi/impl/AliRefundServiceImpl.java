/*
 * Refunds an Alipay payment for a merchant and records the outcome. dealAliRefund first checks the
 * request, then loads the merchant's payment parameters for the pay method, and getParamMap turns
 * them into a name-to-value map. From that map it builds an Alipay client with the merchant's
 * appid and keys, and submits a refund against the original payment order. The gateway's trade
 * status then chooses a status pair, B10 or B20, which is written to the order row keyed by the
 * refund id and to the refund transaction keyed by the refund order id, and returned to the
 * caller. Any failure after validation comes back as a response with rspCode 8888, not as an
 * exception.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.zenronix.payment.pay.ali.model.AlipayF2FRefundResult;
import com.zenronix.payment.pay.ali.model.AlipayTradeRefundRequestBuilder;
import com.zenronix.payment.pay.ali.service.AlipayTradeService;
import com.zenronix.payment.pay.ali.service.impl.AlipayTradeServiceImpl;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.AliRefundService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.AliRefundReqBo;
import com.zenronix.payment.pay.busi.bo.AliRefundRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller under the versioned service path; the refund is reached by POSTing
 * a JSON body to dealAliRefund.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AliRefundService")
public class AliRefundServiceImpl implements AliRefundService {

    private static final Logger log = LoggerFactory.getLogger(AliRefundServiceImpl.class);

    /**
     * Supplies the merchant's attribute list, which getParamMap flattens so the appid and key
     * values can be read by code.
     */
    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    /**
     * Its update by refund order id returns a row count, and a count of zero is treated as a
     * failed refund record.
     */
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Override
    @PostMapping(value = "dealAliRefund")
    public AliRefundRspBo dealAliRefund(@RequestBody AliRefundReqBo aliRefundReqBo) {
        // Validation runs before the try block, so a missing payOrderId or refundFee throws
        // BusinessException straight to the caller; every later BusinessException is caught below
        // and reported as rspCode 8888.
        if (StringUtils.isEmpty(aliRefundReqBo.getPayOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户支付订单号不能为空");
        }
        if (aliRefundReqBo.getRefundFee() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "退款金额不能为空");
        }
        AliRefundRspBo aliRefundRspBo = new AliRefundRspBo();
        try {
            QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
            paraReq.setMerchantId(String.valueOf(aliRefundReqBo.getMerchantId()));
            paraReq.setPayMethod(aliRefundReqBo.getPayMethod());
            QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
            // Only a non-null answer with rspCode "0000" counts as a successful lookup; any other
            // code ends the refund in the catch block.
            if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + aliRefundReqBo.getMerchantId() + "】查询支付参数配置失败！");
            }
            if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + aliRefundReqBo.getMerchantId() + "】查询无支付参数配置！");
            }
            // Keys are the attribute codes exactly as stored; if an appid, privateKey or publicKey
            // entry is absent, the cast yields null and the client is built with that null.
            Map<String, Object> paramMap = getParamMap(paraInfo);
            String appid = (String) paramMap.get("appid");
            String privateKey = (String) paramMap.get("privateKey");
            String publicKey = (String) paramMap.get("publicKey");

            AlipayTradeService tradeService;
            // The client is built on each call from this merchant's own keys, so each merchant's
            // refund is signed with its own credentials.
            tradeService = new AlipayTradeServiceImpl.ClientBuilder().build(appid, privateKey, publicKey, "");

            // outTradeNo names the original payment being refunded, and outRequestNo carries the
            // refund order id that identifies this particular refund request.
            AlipayTradeRefundRequestBuilder builder = new AlipayTradeRefundRequestBuilder()
                    .setOutTradeNo(aliRefundReqBo.getPayOrderId())
                    .setRefundAmount(
                            String.valueOf(MoneyUtils.fenToYuan(aliRefundReqBo.getRefundFee())))
                    .setRefundReason(aliRefundReqBo.getRefundReason())
                    .setOutRequestNo(aliRefundReqBo.getRefundOrderId())
                    .setStoreId(String.valueOf(aliRefundReqBo.getMerchantId()));

            // The response is read without a null check, so a missing response raises an exception
            // that the catch block turns into rspCode 8888.
            AlipayF2FRefundResult result = tradeService.tradeRefund(builder);
            log.info("支付宝退款返回为： " + result.getResponse().getMsg());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String tradeTime = "";
            // Falls back to the database clock when Alipay gives no refund time, so tradeTime is
            // always a 14-digit yyyyMMddHHmmss string.
            if (result.getResponse().getGmtRefundPay() == null) {
                tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(queryDBDateBusiService.getDBDate());
            } else {
                tradeTime = sdf.format(result.getResponse().getGmtRefundPay());
            }
            // The refund transaction is matched by refundOrderId, while the order row and this
            // request's orderId use refundId.
            PorderRefundTransAtomReqBo porderRefundTransAtomReqBo = new PorderRefundTransAtomReqBo();
            porderRefundTransAtomReqBo.setRefundOrderId(aliRefundReqBo.getRefundOrderId());
            porderRefundTransAtomReqBo.setOrderId(aliRefundReqBo.getRefundId());
            PorderPo orderNew = new PorderPo();
            orderNew.setOrderId(aliRefundReqBo.getRefundId());
            // Only a status whose text is exactly "SUCCESS" counts as refunded; every other
            // status, including unknown ones, takes the B20 branch.
            if ("SUCCESS".equals(result.getTradeStatus().toString())) {
                aliRefundRspBo.setRefundStatus("SUCCESS");
                aliRefundRspBo.setTradeTime(tradeTime);
                aliRefundRspBo.setRspName("退款成功");
                orderNew.setOrderStatus("B10");
                orderNew.setTradeTime(tradeTime);
                porderRefundTransAtomReqBo.setOrderStatus("B10");
                porderRefundTransAtomReqBo.setTradeTime(tradeTime);
                porderRefundTransAtomReqBo.setPayNotifyTransId(String.valueOf(aliRefundReqBo.getRefundId()));
            } else {
                aliRefundRspBo.setRefundStatus("FAIL");
                aliRefundRspBo.setRspName("成功");
                // On failure, the gateway's subMsg is passed both to the caller and into the
                // refund transaction's payMsg.
                aliRefundRspBo.setMsg(result.getResponse().getSubMsg());
                orderNew.setOrderStatus("B20");
                porderRefundTransAtomReqBo.setOrderStatus("B20");
                porderRefundTransAtomReqBo.setPayMsg(result.getResponse().getSubMsg());
                porderRefundTransAtomReqBo.setTradeTime(tradeTime);
            }
            // The order row is updated before the refund transaction; if the transaction update
            // then matches no row, the exception below still reaches the catch block after this
            // update has been issued.
            payOrderAtomService.update(orderNew);
            int count = porderRefundTransAtomService.updateOrderRefundTransByRefundOrderId(porderRefundTransAtomReqBo);
            if (count == 0) {
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "更新退款数据失败");
            }
            // rspCode "0000" means both records were written; the refund itself may still have
            // failed, which refundStatus FAIL reports.
            aliRefundRspBo.setRspCode("0000");
        } catch (Exception e) {
            log.error("支付宝退款调用异常" + e.getMessage(), e);
            aliRefundRspBo.setRspCode("8888");
            aliRefundRspBo.setRefundStatus("FAIL");
            aliRefundRspBo.setRspName("支付宝退款调用异常" + e.getMessage());
            aliRefundRspBo.setMsg("支付宝退款调用异常");
        }
        return aliRefundRspBo;
    }


    /**
     * Each attribute's code becomes a key. With duplicate codes the later entry wins: two "appid"
     * entries with values "x" then "y" leave "y". An empty list would give an empty map, but the
     * caller rejects that case first.
     */
    private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }

}
