/*
 * Handles the bank's asynchronous payment-result notification, which arrives as a JSON string
 * under "result" with an MD5 "sign" beside it in the request params. The order number in that JSON
 * locates the pay-request row, and that row's orderId locates the order row. Unless both rows
 * already show A10, the merchant's configured key is loaded and the signature is checked. The
 * notified status, bank serial, trade time and amount are then written to both rows, and a result
 * message is queued for the order. A null request or null params throw to the caller; any failure
 * after that is logged and returned as false.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.GdBank4AcpPayBackNotifyBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.GdBank4AcpPayBackNotifyReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.BankPayUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service("gbBank4AcpPayBackNotifyBusiService")
@RestController
@RequestMapping(value = "PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.busi.GdBank4AcpPayBackNotifyBusiService")
public class GdBank4AcpPayBackNotifyBusiServiceImpl implements GdBank4AcpPayBackNotifyBusiService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Autowired
    private CallBackNoticeService callBackNoticeService;

    /**
     * Returns true when the notification was applied or the order was already paid on both rows,
     * and false for any exception raised inside the try block.
     */
    @PostMapping("dealNotify")
    public boolean dealNotify(@RequestBody GdBank4AcpPayBackNotifyReqBo reqBo) {
        if (reqBo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "光大银行返回通知结果内容为空，无内容，处理结束！");
        }
        if (reqBo.getParams() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "光大银行异步通知参数不能为空");
        }
        LOGGER.info("入参参数" + reqBo.getParams().toString());
        LOGGER.info("reqBo" + reqBo);
        // Every BusinessException thrown from here on is caught at the end, so it is logged and
        // becomes a false return rather than reaching the caller.
        try {
            // 接受银行报文
            JSONObject data = JSONObject.parseObject((String) reqBo.getParams().get("result"));

            // 获取订单号PayOrderId
            String payOrderId = data.getString("ordernumber");
            LOGGER.info("ordernumber:" + payOrderId);

            // 查询支付请求表数据
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setPayOrderId(payOrderId);
            // Only the first matching record is used below, both for the orderId and for the
            // pay-request status.
            List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);

            // 根据PayOrderId查询数据判断订单以及交易订单状态，保证任务唯一性
            if (CollectionUtils.isEmpty(transAtomList)) {
                LOGGER.info("光大银行异步回调根据【payOrderId=" + payOrderId + "】查询支付请求表无数据");
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "光大银行异步回调查询支付请求表无数据！");
            }

            Long orderId = transAtomList.get(0).getOrderId();
            PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
            if (orderInfo == null) {
                LOGGER.info("光大银行异步回调根据【orderId=" + orderId + "】查询订单表无数据");
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "光大银行异步回调查询订单表无数据！");
            }
            String payTransStatus = transAtomList.get(0).getOrderStatus();
            String orderStatus = orderInfo.getOrderStatus();
            // orderStatus = "A10" 付款成功
            if ("A10".equals(orderStatus) && "A10".equals(payTransStatus)) {
                // A repeat notification for an order already A10 on the order row and the
                // pay-request row stops here, before signature checking, so nothing is rewritten
                // or re-queued.
                return true;
            }

            // 根据商户号查询支付参数
            String merchant_id = String.valueOf(orderInfo.getMerchantId());
            // The merchant comes from the stored order, not from the notification, so the signing
            // key is chosen by our own data.
            Map<String, String> paraMap = this.getPayParamMap(merchant_id);
            LOGGER.info("光大银行配置参数paraMap:" + paraMap.keySet());

            // 验证签名
            String signkey = paraMap.get("key");
            LOGGER.info("paraMap:" + paraMap.keySet());
            // The signature is checked over the raw "result" string exactly as received, not over
            // the parsed JSON, so any re-serialisation would break the match.
            if (!(this.verify((String) reqBo.getParams().get("result"), (String) reqBo.getParams().get("sign"), signkey))) {
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "光大银行异步回调验签失败！");
            }

            // The status is checked only after the signature has passed.
            if (data.getString("status") == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "光大银行返回通知结果status为空，无内容，处理异常！");
            }

            LOGGER.info("status:" + data.getString("status"));

            // 更新PorderPayTrans
            PorderPayTransAtomReqBo orderPayTransUpdateReq = new PorderPayTransAtomReqBo();
            orderPayTransUpdateReq.setPayOrderId(payOrderId);
            orderPayTransUpdateReq.setOrderId(orderId);
            // When the bank serial is absent, the update request leaves that field unset.
            if (data.getString("banknumber") != null) {
                // 保存银行交易流水号
                orderPayTransUpdateReq.setPayNotifyTransId(data.getString("banknumber"));
            }
            PorderPo updatePo = new PorderPo();
            updatePo.setOrderId(orderId);
            if (StringUtils.isNotEmpty(data.getString("timestamp"))) {
                // Separators are stripped so that a "yyyy-MM-dd HH:mm:ss" timestamp becomes the
                // same 14-digit "yyyyMMddHHmmss" form as the fallback below, and the same value
                // goes to both rows.
                String tradeTime = data.getString("timestamp").replace(":", "").replace("-", "").replace(" ", "");
                orderPayTransUpdateReq.setTradeTime(tradeTime);
                updatePo.setTradeTime(tradeTime);
            } else {
                // With no timestamp in the notice, the database clock supplies the trade time
                // rather than the JVM clock.
                Date dbDate = queryDBDateBusiService.getDBDate();
                String tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(dbDate);
                orderPayTransUpdateReq.setTradeTime(tradeTime);
                updatePo.setTradeTime(tradeTime);
            }
            if (data.getString("amount") != null) {
                String amount = data.getString("amount");
                // A positive amount is scaled by 100 before truncation: "12.34" becomes 1234, and
                // "12.345" becomes 1234.5 and then 1234 after longValue. Zero or negative amounts
                // are stored without scaling.
                BigDecimal totalFee = new BigDecimal(amount);
                if (totalFee.signum() > 0) {
                    totalFee = totalFee.multiply(new BigDecimal(100));
                }
                //通知中的支付成功的金额
                updatePo.setRealFee(totalFee.longValue());
                updatePo.setOnlineFee(totalFee.longValue());
            }
            // Only the status "0" counts as success; any other value, including unknown codes,
            // marks both rows A20.
            if ("0".equals(data.getString("status"))) {
                //支付成功的订单状态
                orderPayTransUpdateReq.setOrderStatus("A10");
                updatePo.setOrderStatus("A10");
            } else {
                //支付失败的订单状态
                orderPayTransUpdateReq.setOrderStatus("A20");
                updatePo.setOrderStatus("A20");
            }
            // 修改订单支付请求表的信息
            porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransUpdateReq);
            // 修改订单表的信息
            payOrderAtomService.update(updatePo);

            // 发送支付结果消息
            CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
            // The message is queued only after both updates, and only the orderId is passed, so
            // the consumer reads the updated order itself.
            callBackNoticeReqBo.setOrderId(orderId);
            CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
            // A response code other than "0000" is not treated as a failure here; it only skips
            // the success log line.
            if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
                LOGGER.info(orderId+"发送消息队列成功");
            }

        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return false;
        }
        return true;
    }

    /**
     * Builds the merchant's attrCode to attrValue map for pay method "120". A null response, a
     * non-"0000" code or an empty attribute list throws. If an attrCode repeats, the later entry
     * overwrites the earlier one.
     */
    private Map<String, String> getPayParamMap(String merchantId) {
        QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
        paraReq.setMerchantId(String.valueOf(merchantId));
        paraReq.setPayMethod("120");
        QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
        if (paraInfo != null) {
            if ("0000".equals(paraInfo.getRspCode())) {
                if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
                    throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询无支付参数配置！");
                }
            } else {
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询支付参数配置失败！");
            }
        } else {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询支付参数配置失败！");
        }

        Map<String, String> paramMap = new HashMap<String, String>(8);
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }

    /**
     * Computes BankPayUtil.MD5 over the key directly followed by the data, with no separator, and
     * compares it to the sign by exact, case-sensitive string equality. Any exception during
     * hashing or comparison is logged and gives false.
     */
    private boolean verify(String data, String sign, String key) {
        StringBuilder signData = new StringBuilder();
        signData.append(key + data);
        try {
            String content = signData.toString();
            String md5Str = BankPayUtil.MD5(content);
            if (sign.equals(md5Str)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return false;
    }
}
