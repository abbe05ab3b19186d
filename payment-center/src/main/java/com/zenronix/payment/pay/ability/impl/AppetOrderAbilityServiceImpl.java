/*
 * Exposes a POST endpoint that places a WeChat mini-program payment order and returns the fields
 * the client needs to start payment. It first resolves the business system id from busiCode. That
 * id and the external order id are then mapped to the internal order id, and the order is loaded.
 * Next, the merchant's payment parameters are loaded for the pay method that reqWay selects. The
 * amount, openid and parameters go to the JSAPI busi service, whose signing fields are returned
 * together with the app id and order attributes. Lookup and busi-call failures return code 214001,
 * while an unsupported reqWay or missing parameters throw BusinessException.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.ability.AppetOrderAbilityService;
import com.zenronix.payment.pay.ability.bo.AppetOrderAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.AppetOrderAbilityRspBo;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.QueryInfoBusiSystemService;
import com.zenronix.payment.pay.busi.WXJsapiPayBusiService;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemRspBo;
import com.zenronix.payment.pay.busi.bo.WXJsapiPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXJsapiPayBusiRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 微信小程序下单
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.AppetOrderAbilityService")
public class AppetOrderAbilityServiceImpl implements AppetOrderAbilityService {

    /**
     * SERVICE_NAME prefixes each error message this class logs through LoggerProUtils.
     */
    private static final Logger LOG = LoggerFactory.getLogger(AppetOrderAbilityServiceImpl.class);
    private static final String SERVICE_NAME = "微信小程序下单服务";

    @Autowired
    private WXJsapiPayBusiService wxJsapiPayBusiService;
    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
    @Autowired
    private QueryInfoBusiSystemService queryInfoBusiSystemService;
    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;
    @Autowired
    private PayOrderBusiService payOrderBusiService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;


    @PostMapping("appletOrder")
    public AppetOrderAbilityRspBo appletOrder(@RequestBody AppetOrderAbilityReqBo bo){
        // Each failure path returns retBo early, so those responses carry only rspCode and
        // rspName.
        AppetOrderAbilityRspBo retBo=new AppetOrderAbilityRspBo();

        //1.根据业务系统编码查询系统信息
        QueryInfoBusiSystemReqBo qryBusiBO=new QueryInfoBusiSystemReqBo();
        qryBusiBO.setBusiCode(bo.getBusiCode());
        // Any rspCode other than "0000" ends the flow with 214001.
        QueryInfoBusiSystemRspBo queryInfoBusiSystemRspBo=queryInfoBusiSystemService.queryInfoBusiSystem(qryBusiBO);
        if(!"0000".equals(queryInfoBusiSystemRspBo.getRspCode())){
            LoggerProUtils.error(LOG,SERVICE_NAME+" -> 查询业务系统失败");
            retBo.setRspCode("214001");
            retBo.setRspName("查询业务系统异常");
            return retBo;
        }
        //业务系统ID
        Long busiId=Long.valueOf(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());

        //2.根据外部订单号查询系统订单号
        OrderQueryConstructionReqBo qryOrderIdBo=new OrderQueryConstructionReqBo();
        // busiId is the id of the first entry in the system lookup result, parsed as a Long.
        qryOrderIdBo.setBusiId(busiId);
        qryOrderIdBo.setOutOrderId(bo.getOutOrderId());
        OrderQueryConstructionRspBo orderQueryConstructionRspBo=orderQueryConstructionBusiService.queryConstruction(qryOrderIdBo);
        // A null response is handled the same way as a failed code.
        if(orderQueryConstructionRspBo==null || !"0000".equals(orderQueryConstructionRspBo.getRspCode())){
            LoggerProUtils.error(LOG,SERVICE_NAME+" -> 从p_query_order表查询orderId失败");
            retBo.setRspCode("214001");
            retBo.setRspName("从p_query_order表查询orderId失败");
            return retBo;
        }
        //系统订单号
        Long orderId=orderQueryConstructionRspBo.getOrderId();

        //3.根据系统订单号查询到订单信息
        PayOrderRspBo payOrderRspBo=payOrderBusiService.selectOrderByOrderId(orderId);

        //4.查询配置参数
        String merchantId=payOrderRspBo.getMerchantId()+"";
        // The merchant id is built by string concatenation, so a null id becomes the text "null".
        // queryPayPara throws for any reqWay other than "4" or "5" before the busi call is made.
        Map<String,Object> payParaMap=queryPayPara(merchantId,bo.getReqWay());

        // If the "applets_appid" key is absent, the concatenation gives the string "null" rather
        // than throwing.
        String appId=payParaMap.get("applets_appid")+"";

        //5.微信小程序下单
        WXJsapiPayBusiReqBO wxJsapiPayBusiReqBO=new WXJsapiPayBusiReqBO();
        wxJsapiPayBusiReqBO.setOrderId(orderId+"");
        wxJsapiPayBusiReqBO.setMerchantId(merchantId);
        // The stored total is converted with MoneyUtils.haoToFen before it is sent to the busi
        // layer.
        wxJsapiPayBusiReqBO.setTotalFee(MoneyUtils.haoToFen(payOrderRspBo.getTotalFee()));
        wxJsapiPayBusiReqBO.setOpenid(bo.getOpenId());
        wxJsapiPayBusiReqBO.setParamMap(payParaMap);
        // This repeats the mapping in queryPayPara ("4" to "14", "5" to "15"). queryPayPara has
        // already rejected every other value, so one of these branches always applies.
        if("4".equals(bo.getReqWay())){
            wxJsapiPayBusiReqBO.setPayMethod("14");
        }else if("5".equals(bo.getReqWay())){
            wxJsapiPayBusiReqBO.setPayMethod("15");
        }

        WXJsapiPayBusiRspBO wxJsapiPayBusiRspBO;
        try {
            // Any exception from the busi call becomes a 214001 response. Only the fixed message
            // is logged, not the exception itself.
            wxJsapiPayBusiRspBO=wxJsapiPayBusiService.dealWxJsapiPay(wxJsapiPayBusiReqBO);
        } catch (Exception e) {
            LoggerProUtils.error(LOG,SERVICE_NAME+" -> 调用小程序下单失败");
            retBo.setRspCode("214001");
            retBo.setRspName("调用小程序下单失败");
            return retBo;
        }

        // The busi code and message are passed through unchanged. A non-"0000" result is returned
        // without any payment fields.
        retBo.setRspCode(wxJsapiPayBusiRspBO.getRspCode());
        retBo.setRspName(wxJsapiPayBusiRspBO.getRspName());
        if(!"0000".equals(wxJsapiPayBusiRspBO.getRspCode())){
            return retBo;
        }
        // These fields are filled only on success. packageBody takes the busi response's package_
        // value.
        retBo.setAppId(appId);
        retBo.setTimeStamp(wxJsapiPayBusiRspBO.getTimeStamp());
        retBo.setNonceStr(wxJsapiPayBusiRspBO.getNonceStr());
        retBo.setPackageBody(wxJsapiPayBusiRspBO.getPackage_());
        retBo.setSignType(wxJsapiPayBusiRspBO.getSignType());
        retBo.setPaySign(wxJsapiPayBusiRspBO.getPaySign());
        retBo.setBusiId(busiId+"");
        retBo.setOutOrderId(bo.getOutOrderId());

        // The merchant id, remark and the three order attribute values are echoed back from the
        // stored order.
        retBo.setMerchantId(merchantId);
        retBo.setRemark(payOrderRspBo.getOutRemark());//描述
        retBo.setOrderAttrValue1(payOrderRspBo.getOrderAttrValue1());
        retBo.setOrderAttrValue2(payOrderRspBo.getOrderAttrValue2());
        retBo.setOrderAttrValue3(payOrderRspBo.getOrderAttrValue3());

        return retBo;
    }

    /**
     * 查询配置参数
     */
    private Map<String,Object> queryPayPara(String merchantId,String reqWay){
        // Maps reqWay to a pay method: "4" gives "14" and "5" gives "15". Any other value,
        // including null, leaves payMethod null and throws.
        String payMethod=null;
        if("4".equals(reqWay)){
            payMethod="14";
        }
        if("5".equals(reqWay)){
            payMethod="15";
        }
        if(null==payMethod){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "不支持的【" + reqWay + "】请求方式");
        }
        QueryCashierInfoPayParaAttrReqBo paraReqBO = new QueryCashierInfoPayParaAttrReqBo();
        paraReqBO.setMerchantId(merchantId);
        paraReqBO.setPayMethod(payMethod);
        QueryCashierInfoPayParaAttrRspBo paraRspBO = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReqBO);

        // Unlike the lookups in appletOrder, a null response or non-"0000" code here throws
        // instead of returning a response code.
        if(paraRspBO == null || !"0000".equals(paraRspBO.getRspCode())){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询支付参数配置失败！");
        }

        if(paraRspBO.getInfoPayParaAttrList() == null || paraRspBO.getInfoPayParaAttrList().size() < 1){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询无支付参数配置！");
        }

        // The capacity of 4 is only an initial sizing hint, and the map grows as more entries
        // arrive.
        Map<String, Object> paramMap = new HashMap<String, Object>(4);
        for(PayParaInfoAttrBo para : paraRspBO.getInfoPayParaAttrList()){
            // Entries with an empty code or value are skipped, so lookups of those codes later
            // return null. If a code appears twice, the last value wins.
            if(StringUtils.isEmpty(para.getAttrCode()) || StringUtils.isEmpty(para.getAttrValue())){
                continue;
            }
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }
}
