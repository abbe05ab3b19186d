/*
 * Answers a POST request for the current state of one payment by chaining lookups and then handing
 * the query to a provider-specific service chosen by the transaction's pay method. The lookups
 * must run in this order because each supplies the key for the next: the request's payOrderId
 * finds the payment transaction, its orderId finds the order, and the order's merchant id with the
 * pay method finds the payment parameters. The chosen provider service's response is copied by
 * matching property names into the combined response. Any Exception raised along the way,
 * including the validation failures thrown here, is caught and reported as response code 8888 with
 * its message.
 */
package com.zenronix.payment.pay.comb.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.AliPayQueryService;
import com.zenronix.payment.pay.busi.GdBank4PayStateQueryBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.UnionPayOrderQueryBusiService;
import com.zenronix.payment.pay.busi.WXPayStateQueryBusiService;
import com.zenronix.payment.pay.busi.bo.AliPayQueryReqBo;
import com.zenronix.payment.pay.busi.bo.AliPayQueryRspBo;
import com.zenronix.payment.pay.busi.bo.GdBank4PayStateQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.GdBank4PayStateQueryBusiRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.UnionPayOrderQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXPayStateQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXPayStateQueryBusiRspBO;
import com.zenronix.payment.pay.comb.OrderQueryCombService;
import com.zenronix.payment.pay.comb.bo.OrderQueryCombReqBO;
import com.zenronix.payment.pay.comb.bo.OrderQueryCombRspBO;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.OrderQueryCombService")
public class OrderQueryCombServiceImpl implements OrderQueryCombService {

    private static final Logger log = LoggerFactory.getLogger(OrderQueryCombServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private WXPayStateQueryBusiService wXPayStateQueryBusiService;
    @Autowired
    private AliPayQueryService aliPayQueryService;
    @Autowired
    private GdBank4PayStateQueryBusiService gdBank4PayStateQueryBusiService;

    @Autowired
    private UnionPayOrderQueryBusiService unionPayOrderQueryBusiService;

    @Override
    @PostMapping("orderQueryComb")
    public OrderQueryCombRspBO orderQueryComb(@RequestBody OrderQueryCombReqBO req) throws Exception {

        OrderQueryCombRspBO rsp = new OrderQueryCombRspBO();

        try {
            // Throws for a null request or an empty payOrderId; the catch below turns that into
            // 8888 before any lookup runs.
            checkInputParas(req);

            PorderPayTransAtomReqBo porderPayTransAtomReqBo = new PorderPayTransAtomReqBo();
            porderPayTransAtomReqBo.setPayOrderId(req.getPayOrderId());

            PorderPayTransAtomRspBo porderPayTransAtomRspBo = porderPayTransAtomService.queryOrderPayTransByPayOrderId(porderPayTransAtomReqBo);
            if(porderPayTransAtomRspBo == null) {
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询支付订单组合服务根据订单id【PAY_ORDER_ID=" + req.getPayOrderId() + "】查询不到支付订单信息！");
            }

            // The order is found by the orderId stored on the transaction, not by anything in the
            // request.
            PorderPo orderInfo = payOrderAtomService.queryPorderInfo(porderPayTransAtomRspBo.getOrderId());
            if(orderInfo == null){
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询支付订单组合服务根据订单id【ORDER_ID=" + porderPayTransAtomRspBo.getOrderId() + "】查询不到订单信息！");
            }

            Long merchant_id = orderInfo.getMerchantId();
            String orderId = String.valueOf(porderPayTransAtomRspBo.getOrderId());
            // Spring's isEmpty(Object) is true for null or an empty string, so for a Long only a
            // missing merchant id fails here.
            if(StringUtils.isEmpty(merchant_id)) {
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询支付订单组合服务根据订单id【ORDER_ID=" + porderPayTransAtomRspBo.getOrderId() + "】查询到订单信息中无商户号！");
            }

            // A null pay method becomes "null" and matches no branch. An unmatched pay method is
            // reported as a failure.
            String payMethod = String.valueOf(porderPayTransAtomRspBo.getPayMethod());

            //获取支付方式支付参数
            QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
            paraReq.setMerchantId(String.valueOf(merchant_id));
            paraReq.setPayMethod(payMethod);
            // Parameters are looked up per merchant and per pay method, so one merchant can hold
            // different settings for each method.
            QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
            //支付参数解析
            if(paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询支付订单组合服务根据商户号【" + merchant_id + "】查询支付参数配置失败！");
            }

            // An empty list is rejected as well, so the paramMap handed to the providers always
            // has at least one entry.
            if(paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询支付订单组合服务根据商户号【" + merchant_id + "】查询无支付参数配置！");
            }
            // Flattens the attribute list into code-to-value pairs that the WX, AliPay and GdBank4
            // branches pass on unchanged.
            Map<String, Object> paramMap = getParamMap(paraInfo);

            //微信
            if("10".equals(payMethod) || "11".equals(payMethod) || "13".equals(payMethod) || "12".equals(payMethod) || "14".equals(payMethod)){

                WXPayStateQueryBusiReqBO wXPayOrderQueryReq = new WXPayStateQueryBusiReqBO();
                wXPayOrderQueryReq.setOrderId(orderId);
                wXPayOrderQueryReq.setPayOrderId(req.getPayOrderId());
                wXPayOrderQueryReq.setParamMap(paramMap);
                WXPayStateQueryBusiRspBO wXPayOrderQueryRsp = wXPayStateQueryBusiService.dealWXPayStateQuery(wXPayOrderQueryReq);

                // The response is copied whatever its rspCode, so a provider failure code reaches
                // the caller as is.
                BeanUtils.copyProperties(wXPayOrderQueryRsp, rsp);

                //支付宝
            }else if("20".equals(payMethod) || "21".equals(payMethod) || "23".equals(payMethod) || "22".equals(payMethod) || "24".equals(payMethod)){

                AliPayQueryReqBo aliPayQueryReqBo = new AliPayQueryReqBo();
                // The order id string is parsed back to a long for this request type; a
                // non-numeric value throws NumberFormatException, which ends as 8888.
                aliPayQueryReqBo.setOrderId(Long.parseLong(orderId));
                aliPayQueryReqBo.setPayOrderId(req.getPayOrderId());
                aliPayQueryReqBo.setParamMap(paramMap);

                AliPayQueryRspBo aliPayQueryRspBo = aliPayQueryService.dealQuery(aliPayQueryReqBo);

                // A non-0000 code is only logged; the failing response is still copied, so the
                // caller sees the provider's own code and name.
                if (!"0000".equals(aliPayQueryRspBo.getRspCode())){
                    log.info("查询失败");
                }

                BeanUtils.copyProperties(aliPayQueryRspBo, rsp);

            } else if("120".equals(payMethod)) {//广东银行
                GdBank4PayStateQueryBusiReqBo gbPayReqBo = new GdBank4PayStateQueryBusiReqBo();
                gbPayReqBo.setOrderId(orderId);
                gbPayReqBo.setPayOrderId(req.getPayOrderId());
                gbPayReqBo.setParamMap(paramMap);
                GdBank4PayStateQueryBusiRspBo gbPayRspBo = gdBank4PayStateQueryBusiService.dealGbBank4QueryStateQuery(gbPayReqBo);
                // Same handling as the AliPay branch: log a non-0000 code, then copy the response
                // unchanged.
                if(!"0000".equals(gbPayRspBo.getRspCode())) {
                    log.info("查询失败");
                }
                BeanUtils.copyProperties(gbPayRspBo, rsp);
            }else  if("110".equals(payMethod)|| "112".equals(payMethod) ||"113".equals(payMethod)){
                UnionPayOrderQueryBusiReqBO unionPayOrderQueryBusiReqBO = new UnionPayOrderQueryBusiReqBO();
                unionPayOrderQueryBusiReqBO.setMerchantId(String.valueOf(orderInfo.getMerchantId()));
                unionPayOrderQueryBusiReqBO.setOrderId(orderId);
                unionPayOrderQueryBusiReqBO.setPayOrderId(req.getPayOrderId());
                // This branch sends no paramMap; instead it passes the merchant id and the
                // transaction's create time as txnTime, formatted yyyyMMddHHmmss into a 14-digit
                // string.
                unionPayOrderQueryBusiReqBO.setTxnTime(DateUtils.dateToStr(porderPayTransAtomRspBo.getCreateTime(),"yyyyMMddHHmmss"));
                BeanUtils.copyProperties(unionPayOrderQueryBusiService.dealUnionPayOrderQuery(unionPayOrderQueryBusiReqBO), rsp);

            } else {
                // Pay method codes not listed in any branch, including the "null" produced by a
                // missing pay method, end here and are reported as 8888.
                throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询支付订单组合服务不支持的支付方式【PAY_METHOD=" + payMethod + "】！");
            }


        }catch(Exception e) {
            // Overwrites whatever code was set, so every caught failure looks the same to the
            // caller apart from the message in rspName.
            rsp.setRspCode("8888");
            rsp.setRspName("查询支付订单组合服务：" + e.getMessage());
        }

    return  rsp ;
    }

    /**
     * Both failures throw BusinessException with RSP_CODE_PARA_NOT_NULL, but the caller's catch
     * reports them only as 8888 plus the message text.
     */
    private void checkInputParas(OrderQueryCombReqBO req) {
        if(req == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付订单组合服务入参不能为空！");
        }
        if(StringUtils.isEmpty(req.getPayOrderId())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付订单组合服务入参【payOrderId】不能为空！");
        }

    }

    /**
     * Builds a HashMap keyed by attrCode, for example attributes (k, a) and (m, b) give a map of
     * two entries.
     */
    private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        for (PayParaInfoAttrBo para: paraInfo.getInfoPayParaAttrList()) {
            // Later entries with the same attrCode replace earlier ones: (k, a) then (k, b) leaves
            // only k mapped to b.
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }
}
