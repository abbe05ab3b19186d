/*
 * Processes the bank's asynchronous payment notification, which is posted as a map holding a JSON
 * "result" string and a "sign" value. The order number in "result" selects the pay-transaction
 * row, whose order id selects the order row. The merchant's signing key is loaded, and the MD5
 * signature of key plus raw result is checked. Both rows then get the status, trade time, bank
 * number and amount before the callback service is asked to enqueue a message. Null input throws,
 * while any failure inside the processing block is logged and answered with false.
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

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.GdBank4AcpPayBackNotifyBusiService")
public class GdBank4AcpPayBackNotifyBusiServiceImpl implements GdBank4AcpPayBackNotifyBusiService {
    /**
     * Created per instance from getClass(), so log lines carry the runtime class name.
     */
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
     * 处理光大银行异步支付通知
     *
     * @param reqBo 通知参数
     * @return 处理成功返回true，否则返回false
     */
    @Override
    @PostMapping(value = "dealNotify")
    public boolean dealNotify(@RequestBody GdBank4AcpPayBackNotifyReqBo reqBo) {
        // These checks run outside the try block, so a missing body or params map reaches the
        // caller as a BusinessException rather than a false return.
        if (null == reqBo) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "光大银行返回通知结果内容为空，无内容，处理结束！");
        } else {
            if(reqBo.getParams() == null){
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "光大银行异步通知参数不能为空");
            }
        }

        LOGGER.info("入参参数"+reqBo.getParams().toString());

        LOGGER.info("reqBo"+reqBo);

        try {
            // The signature is later computed over this same raw "result" string, so it must be
            // kept as received and not re-serialized from the parsed object.
            JSONObject data = JSONObject.parseObject(reqBo.getParams().get("result"));
            String payOrderId = data.getString("ordernumber");
            LOGGER.info("ordernumber:"+payOrderId);
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setPayOrderId(payOrderId);
            // Several rows may match the pay order id, but only the first one's order id and
            // status are used below.
            List<PorderPayTransAtomRspBo> transAtomList = this.porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
            if(CollectionUtils.isEmpty(transAtomList)) {
                LOGGER.info("光大银行异步回调根据【payOrderId="+payOrderId+"】查询支付请求表无数据");
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "光大银行异步回调查询支付请求表无数据！");
            }
            Long orderId = transAtomList.get(0).getOrderId();
            PorderPo orderInfo = this.payOrderAtomService.queryPorderInfo(orderId);
            if(orderInfo == null) {
                LOGGER.info("光大银行异步回调根据【orderId="+orderId+"】查询订单表无数据");
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "光大银行异步回调查询订单表无数据！");
            }
            String payTransStatus = transAtomList.get(0).getOrderStatus();
            String orderStatus = orderInfo.getOrderStatus();

            // When both rows already hold A10, true is returned before the signature is checked or
            // anything is written, so a repeated notification changes nothing.
            if("A10".equals(orderStatus) && "A10".equals(payTransStatus)){
                return true;
            }

            String merchantId = String.valueOf(orderInfo.getMerchantId());
            Map<String, String> paraMap = getPayParamMap(merchantId);
            LOGGER.info("光大银行配置参数paraMap:"+paraMap.keySet());
            // A missing "key" attribute leaves signkey null, which makes verify return false and
            // the method return false.
            String signkey = paraMap.get("key");
            LOGGER.info("OrderConstant.GdBandPayParams.KEY configured:"+(signkey != null));
            LOGGER.info("paraMap:"+paraMap.keySet());

            // The result text and the sign parameter are both taken from the request map,
            // independent of the parsed JSON.
            if (!verify(reqBo.getParams().get("result"), reqBo.getParams().get("sign"), signkey)) {
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "光大银行异步回调验签失败！");
            }

            // Status is checked only after the signature passes, so an unsigned message never
            // reaches this branch.
            if (data.getString("status") == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "光大银行返回通知结果status为空，无内容，处理异常！");
            }
            LOGGER.info("status:"+data.getString("status"));
            //校验通过，更新支付请求表和订单表
            PorderPayTransAtomReqBo orderPayTransUpdateReq = new PorderPayTransAtomReqBo();
            orderPayTransUpdateReq.setPayOrderId(payOrderId);
            orderPayTransUpdateReq.setOrderId(orderId);
            // The bank reference is set only when present, so an absent "banknumber" leaves that
            // field unset in the update request.
            if (data.getString("banknumber") != null) {
                orderPayTransUpdateReq.setPayNotifyTransId(data.getString("banknumber"));
            }
            PorderPo updatePo = new PorderPo();
            updatePo.setOrderId(orderId);
            // Separators are stripped so a "yyyy-MM-dd HH:mm:ss" value becomes 14 digits. The
            // fallback formats the database clock to the same yyyyMMddHHmmss shape, so both
            // branches store comparable text.
            if(!StringUtils.isEmpty(data.getString("timestamp"))){
                String tradeTime = data.getString("timestamp").replace(":", "").replace("-", "").replace(" ", "");
                orderPayTransUpdateReq.setTradeTime(tradeTime);
                updatePo.setTradeTime(tradeTime);
            }else{
                Date dbDate = queryDBDateBusiService.getDBDate();
                String tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(dbDate);
                orderPayTransUpdateReq.setTradeTime(tradeTime);
                updatePo.setTradeTime(tradeTime);
            }

            if (data.getString("amount") != null) {
                String amount = data.getString("amount");
                // The amount may carry a fractional part, such as "12.50". A positive value is
                // scaled by 100, e.g. "5" is stored as 500 and "12.50" as 1250; zero or a negative
                // value is stored unchanged.
                BigDecimal totalFee = new BigDecimal(amount);
                if(totalFee.signum() > 0){
                    totalFee = totalFee.multiply(new BigDecimal(100));
                }
                // longValue drops any fraction left after scaling, so "12.345" becomes 1234.5 and
                // is stored as 1234. A negative "-3" is stored as -3.
                updatePo.setRealFee(totalFee.longValue());
                updatePo.setOnlineFee(totalFee.longValue());
            }
            // Only the exact string "0" maps to A10, and every other status value, including an
            // empty one, maps to A20.
            if ("0".equals(data.getString("status"))) {
                orderPayTransUpdateReq.setOrderStatus("A10");
                updatePo.setOrderStatus("A10");
            }else{
                orderPayTransUpdateReq.setOrderStatus("A20");
                updatePo.setOrderStatus("A20");
            }
            // The two updates are separate calls. If the order update throws, the catch returns
            // false after the transaction row has already been written.
            this.porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransUpdateReq);
            this.payOrderAtomService.update(updatePo);

            CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
            callBackNoticeReqBo.setOrderId(orderId);
            // A response code other than "0000" is not logged and still leads to a true return. A
            // null response raises an exception that is caught, giving false.
            CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
            if("0000".equals(callBackNoticeRspBo.getRspCode())){
                LOGGER.info(orderId+"发送消息队列成功");
            }
        } catch (Exception e) {
            // Every exception inside the processing block, including the BusinessExceptions thrown
            // above, is turned into a false return here.
            LOGGER.error(e.getMessage(), e);
            return false;
        }

        return true;
    }


    /**
     * 根据商户号查询光大银行支付参数
     *
     * @return Map<String, String>
     */
    private Map<String, String> getPayParamMap(String merchantId) {
        // Builds an attrCode-to-attrValue map from the cashier parameter service. If two
        // attributes share a code, the later one in the list overwrites the earlier.
        QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
        paraReq.setMerchantId(String.valueOf(merchantId));
        //支付方式固定为光大银行
        paraReq.setPayMethod("120");
        QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
        // A null response or any code other than "0000" throws. Within dealNotify this is caught
        // and yields false.
        if (null != paraInfo && "0000".equals(paraInfo.getRspCode())) {
            // An empty or null attribute list is treated as unconfigured and throws instead of
            // returning an empty map.
            if (paraInfo.getInfoPayParaAttrList() != null && paraInfo.getInfoPayParaAttrList().size() >= 1) {
                // The initial capacity of 8 only sizes the map up front; it still grows when more
                // attributes are returned.
                Map<String, String> paramMap = new HashMap<>(8);
                for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
                    paramMap.put(para.getAttrCode(), para.getAttrValue());
                }
                return paramMap;
            } else {
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询无支付参数配置！");
            }
        } else {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询支付参数配置失败！");
        }
    }


    /**
     * 验证签名
     *
     * @param data 签名数据
     * @param sign 验证的签名
     * @param key 签名密钥
     * @return 签名是否一致
     */
    private boolean verify(String data, String sign,String key) {
        // An empty key or null sign returns false before any hashing, so an unconfigured merchant
        // can never verify.
        if (StringUtils.isEmpty(key) || sign == null) {
            return false;
        }
        // The key is prepended, not appended, to the raw result text before hashing.
        String signData = key + data;
        try {
            String expected = BankPayUtil.MD5(signData);
            // A null digest from the helper is treated as a mismatch rather than compared.
            if (expected == null) {
                return false;
            }
            // MessageDigest.isEqual compares the full byte arrays without stopping at the first
            // difference. The comparison is case-sensitive, so an uppercase and a lowercase hex
            // digest of the same data do not match.
            return MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure inside the digest helper is logged and reported as a failed verification
            // instead of propagating.
            LOGGER.error(e.getMessage(), e);
            return false;
        }
    }
}
