/*
 * Handles a refund request end to end over HTTP. dealRefund validates the request and uses
 * orderQueryConstructionBusiService twice: first to reject an outOrderId that was already used,
 * then to find the original payment by outRefundId. It loads the order and its pay transactions,
 * and createRefundBusiService creates refund records split by pay method. The refund then goes to
 * a single channel service, chosen by the first matching group of pay method keys. If the channel
 * returns "0000" without CONFIRM status, the refunded amounts are written back, and unless the
 * status is PAYING, the refundId is recorded against outOrderId; checkInputParas and
 * checkOrderInfo reject requests by throwing BusinessException, which dealRefund turns into a FAIL
 * result.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.bo.PorderPayTransReqBo;
import com.zenronix.payment.pay.bo.RefundMessageBo;
import com.zenronix.payment.pay.busi.AliRefundService;
import com.zenronix.payment.pay.busi.CashRefundBusiService;
import com.zenronix.payment.pay.busi.CreateRefundBusiService;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PorderPayTransBusiService;
import com.zenronix.payment.pay.busi.UnionAcpPayRefundBusiService;
import com.zenronix.payment.pay.busi.WXRefundBusiService;
import com.zenronix.payment.pay.busi.bo.AliRefundReqBo;
import com.zenronix.payment.pay.busi.bo.AliRefundRspBo;
import com.zenronix.payment.pay.busi.bo.CashRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.CashRefundBusiRspBo;
import com.zenronix.payment.pay.busi.bo.CreateRefundOrderReqBo;
import com.zenronix.payment.pay.busi.bo.CreateRefundOrderRspBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.PayOrderReqBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayRefundBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayRefundBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.WXRefundBusiRspBo;
import com.zenronix.payment.pay.comb.RefundCombService;
import com.zenronix.payment.pay.comb.bo.RefundCombReqBO;
import com.zenronix.payment.pay.comb.bo.RefundCombRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller, so dealRefund is reachable as a POST on dealRefund under this path
 * prefix, with the request body bound from JSON.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.RefundCombService")
public class RefundCombServiceImpl implements RefundCombService {
    private static final Logger LOGGER = LoggerFactory.getLogger(RefundCombServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    /**
     * Channel service for pay method keys "10" to "15"; the other channel services below each
     * serve their own key group in dealRefund.
     */
    @Autowired
    private WXRefundBusiService wXRefundBusiService;
    @Autowired
    private AliRefundService aliRefundService;
    /**
     * Used both to look up outOrderId mappings (the duplicate check and the original payment
     * lookup) and to insert the new refund mapping at the end of dealRefund.
     */
    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;
    @Autowired
    private PayOrderBusiService payOrderBusiService;
    @Autowired
    private CreateRefundBusiService createRefundBusiService;
    @Autowired
    private CashRefundBusiService cashRefundBusiService;
    /**
     * Updates the refunded amount on each pay transaction row after a channel refund succeeds.
     */
    @Autowired
    private PorderPayTransBusiService porderPayTransBusiService;
    @Autowired
    private UnionAcpPayRefundBusiService unionAcpPayRefundBusiService;

    /**
     * 退款服务
     */
    @Override
    @PostMapping("dealRefund")
    public  RefundCombRspBO dealRefund(@RequestBody RefundCombReqBO req) throws Exception {
    	// Logs the full request body before any validation.
    	LOGGER.info("退款服务入参："+ JSON.toJSONString(req));
    	// A missing refundFee falls back to realFee. From here on, refundFee is empty only when
    	// both are empty, which checkOrderInfo then rejects.
    	if(StringUtils.isEmpty(req.getRefundFee())){
    		req.setRefundFee(req.getRealFee());
    	}
        // Holds the chosen channel's response converted to JSON. The code after the channel
        // branches reads rspCode, refundStatus, msg, tradeTime, url and payMethod from it by key,
        // whatever the channel.
        JSONObject rsp  = new JSONObject();
        RefundCombRspBO refundCombRspBO = new RefundCombRspBO();
        try{
            // 入参校验
            checkInputParas(req);

            // 查询外部退款单号是否已经使用过  busiId为分库的
            Long busiId = Long.parseLong(req.getBusiId());
            OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
            orderQueryConstructionReqBo.setBusiId(busiId);
            orderQueryConstructionReqBo.setOutOrderId(req.getOutOrderId());// 外部退款单号为条件
            OrderQueryConstructionRspBo orderQueryConstructionRspBo = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
            // A "0000" answer means a mapping for this outOrderId already exists. The request is
            // refused with rspCode "0000" but resultCode FAIL: throughout this method, rspCode
            // reports whether the call was processed, and resultCode reports the refund outcome.
            if("0000".equals(orderQueryConstructionRspBo.getRspCode())){//success
                refundCombRspBO.setResultCode("FAIL");
                refundCombRspBO.setResultMsg("外部退款订单号【" + req.getOutOrderId() + "】已经使用，请勿重复使用");
                refundCombRspBO.setRspCode("0000");
                refundCombRspBO.setRspName("退款失败");
                return refundCombRspBO;
            }

            // 查询被退款的原支付单是否存在  busiId为分库的
            orderQueryConstructionReqBo.setBusiId(busiId);
            orderQueryConstructionReqBo.setOutOrderId(req.getOutRefundId());// 源订单号为条件
            orderQueryConstructionRspBo = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
            if (!"0000".equals(orderQueryConstructionRspBo.getRspCode())) {//error
                refundCombRspBO.setResultCode("FAIL");
                refundCombRspBO.setResultMsg("外部订单号 【" + req.getOutRefundId() + "】【busiId =" + req.getBusiCode() + "】 无信息");
                refundCombRspBO.setRspCode("0000");
                refundCombRspBO.setRspName("退款失败");
                return refundCombRspBO;
            }

            // 根据请求退款的订单号，查询订单信息
            PorderPo orderInfo = payOrderAtomService.queryPorderByOutOrderId(req.getOutRefundId(),orderQueryConstructionRspBo.getOrderId());
            if(orderInfo == null) {
                refundCombRspBO.setResultCode("FAIL");
                refundCombRspBO.setResultMsg("订单号【outRefundNo="+req.getOutRefundId()+"】查询不到订单信息！");
                refundCombRspBO.setRspCode("0000");
                refundCombRspBO.setRspName("退款失败");
                return refundCombRspBO;
            }

            //根据请求退款的订单号，在表P_ORDER_PAY_TRANS中查询支付请求数据
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            // Loads the order's pay transaction rows in status "A10", the same status
            // checkOrderInfo requires on the order itself. An empty list makes checkOrderInfo
            // throw.
            orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
            orderPayTransAtomReq.setOrderStatus("A10");
            List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);

            //订单总金额和已退金额相同，则说明订单已经完成退款
            if(orderInfo.getTotalFee().compareTo(orderInfo.getRefundFee()) == 0){
                refundCombRspBO.setResultCode("FINISH");
                refundCombRspBO.setResultMsg("订单号已经完成退款");
                refundCombRspBO.setRspCode("0000");
                refundCombRspBO.setRspName("订单号已经完成退款");
                return refundCombRspBO;
            }

            // 逻辑判断︰对订单主表的P_ORDER进行校验
            checkOrderInfo(req, orderInfo, transAtomList);


            CreateRefundOrderReqBo createRefundOrderReqBo = new CreateRefundOrderReqBo();
            // copyProperties copies same-named properties with assignable types. refundFlag is a
            // String on the request, so it is parsed and set explicitly; a null or non-numeric
            // refundFlag throws and ends in the "8888" path.
            BeanUtils.copyProperties(req,createRefundOrderReqBo);
            createRefundOrderReqBo.setRefundFlag(Long.parseLong(req.getRefundFlag()));
            createRefundOrderReqBo.setSubBanking(orderQueryConstructionRspBo.getOrderId());
            createRefundOrderReqBo.setRefundFee(req.getRefundFee());
            createRefundOrderReqBo.setNotifyUrl(req.getNotifyUrl());
            if(createRefundOrderReqBo.getRefundFee()==null){
                createRefundOrderReqBo.setRefundFee(req.getRealFee());
            }
            // Creates the refund records. Its response carries refundId, orderId, per-method
            // refund messages and the total retiredFee used for the order update later. "8888"
            // aborts before any channel is called.
            CreateRefundOrderRspBo createRefundOrderRspBo = createRefundBusiService.createRefundOrder(createRefundOrderReqBo);
            if("8888".equals(createRefundOrderRspBo.getRspCode())){
                LOGGER.info("创建支付退款记录了异常");
                refundCombRspBO.setRspCode(createRefundOrderRspBo.getRspCode());
                refundCombRspBO.setRspName("失败");
                refundCombRspBO.setResultCode("FAIL");
                refundCombRspBO.setResultMsg(createRefundOrderRspBo.getRspName());
                return refundCombRspBO;
            }
            Long refundId = createRefundOrderRspBo.getRefundId();
            Long orderId = createRefundOrderRspBo.getOrderId();
            // 按支付方式划分的退款信息
            Map<String, RefundMessageBo> refundMsg = createRefundOrderRspBo.getRefundOrderId();
            String merchant_id = String.valueOf(orderInfo.getMerchantId());
            if(StringUtils.isEmpty(req.getRefundDesc())) req.setRefundDesc("业务冲正");
            // The order's total, converted with haoToFen, is passed only to the WX channel. The
            // other channels receive only the per-method refund fee.
            BigDecimal totalFee = MoneyUtils.haoToFen(orderInfo.getTotalFee());
            // Branch order decides precedence: if "30" is present, the cash branch runs even when
            // keys from other groups are also in the map.
            if(refundMsg.containsKey("30")){
            	CashRefundBusiReqBo cashRefundReqBo = new CashRefundBusiReqBo();
                cashRefundReqBo.setOrderId(orderId);
                cashRefundReqBo.setRefundId(refundId);
                cashRefundReqBo.setPayMethod("30");
                cashRefundReqBo.setRefundOrderId(refundMsg.get("30").getRefundOrderId());
                cashRefundReqBo.setRefundReason(req.getRefundDesc());
                cashRefundReqBo.setRefundFee(refundMsg.get("30").getRefundFee());
                cashRefundReqBo.setMerchantId(Long.parseLong(merchant_id));
            	CashRefundBusiRspBo cashRefundRspBo = cashRefundBusiService.dealCashRefund(cashRefundReqBo);
            	rsp  = (JSONObject) JSONObject.toJSON(cashRefundRspBo);
            }else if( refundMsg.containsKey("10") || refundMsg.containsKey("11")|| refundMsg.containsKey("13")
			           || refundMsg.containsKey("12")|| refundMsg.containsKey("14")|| refundMsg.containsKey("15")){
						// Picks the first key of this group in the map's iteration order. The
						// enclosing condition guarantees at least one such key exists, so
						// payMethod is set before the lookups below.
						Set<String> payMethods = refundMsg.keySet();
						Iterator<String> it = payMethods.iterator();
						String payMethod = "";
						while (it.hasNext()) {
							String key = it.next();
							if ("10".equals(key) || "11".equals(key)|| "13".equals(key)
					                 || "12".equals(key)|| "14".equals(key)|| "15".equals(key)) {
								payMethod = key;
								break;
							}
						}
						if("".equals(payMethod)){
							LOGGER.info("微信退款， 支付方式不能为空");
						}
						WXRefundBusiReqBo wxRefundReq = new WXRefundBusiReqBo();
						wxRefundReq.setOutTradeNo(refundMsg.get(payMethod).getPayOrderId());
						wxRefundReq.setOutRefundNo(refundMsg.get(payMethod).getRefundOrderId());
						// Passes the channel transaction id recorded on the original payment
						// notification, together with both the pay order id and the refund order
						// id, so the refund can be matched to the original trade.
						wxRefundReq.setTransactionId(refundMsg.get(payMethod).getPayNotifyTransId());
						wxRefundReq.setTotalFee(totalFee);
						wxRefundReq.setRefundFee(refundMsg.get(payMethod).getRefundFee());
						wxRefundReq.setRefundDesc(req.getRefundDesc());
						wxRefundReq.setOrderId(orderId);
						wxRefundReq.setRefundId(refundId);
						wxRefundReq.setPayMethod(payMethod);
						wxRefundReq.setMerchantId(orderInfo.getMerchantId());
						wxRefundReq.setTradeTime(refundMsg.get(payMethod).getTradeTime());
						WXRefundBusiRspBo wxRefundRsp = wXRefundBusiService.dealWxRefund(wxRefundReq);
						rsp  = (JSONObject) JSONObject.toJSON(wxRefundRsp);
            }else if(refundMsg.containsKey("20")||refundMsg.containsKey("21")|| refundMsg.containsKey("23")
            		 || refundMsg.containsKey("22")|| refundMsg.containsKey("24") ){
                // Same first-match selection as the WX branch, over the keys "20" to "24".
                Set<String> payMethods = refundMsg.keySet();
                Iterator<String> it = payMethods.iterator();
                String payMethod = "";
                while(it.hasNext()){
                    String key = it.next();
                    if("20".equals(key) || "21".equals(key) || "23".equals(key)
                            || "22".equals(key) || "24".equals(key)){
                        payMethod = key;
                        break;
                    }
                }
                if("".equals(payMethod)){
                    LOGGER.info("支付宝退款， 支付方式不能为空");
                }
                AliRefundReqBo aliRefundReqBo = new AliRefundReqBo();
                aliRefundReqBo.setMerchantId(Long.parseLong(merchant_id));
                aliRefundReqBo.setOrderId(orderInfo.getOrderId());
                aliRefundReqBo.setPayOrderId(refundMsg.get(payMethod).getPayOrderId());
                aliRefundReqBo.setRefundFee(refundMsg.get(payMethod).getRefundFee());
                aliRefundReqBo.setRefundReason(req.getRefundDesc());
                aliRefundReqBo.setPayMethod(payMethod);
                aliRefundReqBo.setRefundId(refundId);
                aliRefundReqBo.setRefundOrderId(refundMsg.get(payMethod).getRefundOrderId());
                AliRefundRspBo aliRefundRspBo = aliRefundService.dealAliRefund(aliRefundReqBo);
                // payMethod is set on the response here so that it appears in rsp. The response
                // payMethod is what gets copied into the result.
                aliRefundRspBo.setPayMethod(payMethod);
                rsp  = (JSONObject) JSONObject.toJSON(aliRefundRspBo);
            }else if(refundMsg.containsKey("110")||refundMsg.containsKey("112")|| refundMsg.containsKey("113")   ){
                // Selects the first of "110", "112" or "113" in iteration order. The enclosing
                // condition guarantees a match, so refundMessageBO below is found.
                Set<String> payMethods = refundMsg.keySet();
                Iterator<String> it = payMethods.iterator();
                String payMethod = "";
                while(it.hasNext()){
                    String key = it.next();
                    if("110".equals(key) || "112".equals(key) || "113".equals(key) ){
                        payMethod = key;
                        break;
                    }
                }
                RefundMessageBo refundMessageBO = refundMsg.get(payMethod);
                UnionAcpPayRefundBusiReqBO unionAcpPayRefundBusiReqBO = new UnionAcpPayRefundBusiReqBO();
                unionAcpPayRefundBusiReqBO.setMerchantId(Long.parseLong(merchant_id));
                unionAcpPayRefundBusiReqBO.setOrderId(orderInfo.getOrderId());
                unionAcpPayRefundBusiReqBO.setPayMethod(payMethod);
                unionAcpPayRefundBusiReqBO.setPayOrderId(refundMessageBO.getPayOrderId());
                unionAcpPayRefundBusiReqBO.setRefundId(refundId);
                unionAcpPayRefundBusiReqBO.setRefundOrderId(refundMessageBO.getRefundOrderId());
                // This channel takes the refund fee as a String, so the numeric fee is converted
                // with toString.
                unionAcpPayRefundBusiReqBO.setRefundFee(refundMessageBO.getRefundFee().toString());
                unionAcpPayRefundBusiReqBO.setRefundReason(req.getRefundDesc());
                UnionAcpPayRefundBusiRspBO unionAcpPayRefundBusiRspBO = unionAcpPayRefundBusiService.refund(unionAcpPayRefundBusiReqBO);
                rsp  = (JSONObject) JSONObject.toJSON(unionAcpPayRefundBusiRspBO);
            }else if(refundMsg.containsKey("120")){
                refundCombRspBO.setRspCode("0000");
                refundCombRspBO.setResultCode("FAIL");
                refundCombRspBO.setResultMsg("光大银行暂不支持退款");
                refundCombRspBO.setRspName("光大银行接口暂不支持退款");
                return refundCombRspBO;
            }else{
                refundCombRspBO.setRspCode("0000");
                refundCombRspBO.setResultCode("FAIL");
                refundCombRspBO.setResultMsg("未查询到此订单的支付方式");
                refundCombRspBO.setRspName("未查询到此订单的支付方式");
                return refundCombRspBO;
            }
            if ("0000".equals(rsp.getString("rspCode"))) {
                // The write-back runs only when the channel returns "0000" and the status is not
                // CONFIRM. With CONFIRM, no amounts are written to the pay transaction rows or the
                // order.
                if(!"CONFIRM".equals(rsp.getString("refundStatus"))){
                    // A failure during the write-back does not undo the channel refund. It only
                    // switches rspCode to "8888" with a message asking for manual handling, and
                    // processing continues.
                    try {
                        Iterator<Map.Entry<String, RefundMessageBo>> entries = refundMsg.entrySet().iterator();
                        PorderPayTransReqBo reqBo = null;
                        RefundMessageBo refundMessageBo = null;
                        while (entries.hasNext()) {
                            reqBo = new PorderPayTransReqBo();
                            refundMessageBo = entries.next().getValue();
                            String payOrderId = refundMessageBo.getPayOrderId();
                            // fenToHao converts the retired fee back to the stored unit, and
                            // longValue drops any fractional part. For example, a converted value
                            // of 1234.7 is stored as 1234.
                            Long refundFee = MoneyUtils.fenToHao(refundMessageBo.getRetiredFee()).longValue();
                            reqBo.setPayOrderId(payOrderId);//退款更新
                            reqBo.setOrderId(orderId);//退款更新
                            reqBo.setRefundFee(refundFee);
                            this.porderPayTransBusiService.updateOrderPayTransByPayOrderId(reqBo);
                        }
                        PayOrderReqBo payOrderReqBo = new PayOrderReqBo();
                        payOrderReqBo.setOrderId(orderId);
                        // The order is updated with the total retiredFee from the refund creation
                        // response, not with a sum built from the loop above.
                        payOrderReqBo.setRefundFee(MoneyUtils.fenToHao(createRefundOrderRspBo.getRetiredFee()).longValue());
                        payOrderReqBo.setOrderRefundId(createRefundOrderRspBo.getOrderRefundId());
                        PayOrderRspBo payOrderRspBo = payOrderBusiService.update(payOrderReqBo);
                        // A non-"0000" update result is only logged. The caller still receives the
                        // channel's result.
                        if (!"0000".equals(payOrderRspBo.getRspCode())) {
                            LOGGER.info("退款订单关联失败：payId =" + orderId + "退款单号为 refundId = " + refundId);
                        }
                    } catch (Exception e) {
                        LOGGER.error("更新已退款订单异常："+e.getMessage(),e);
                        rsp.put("rspCode", "8888");
                        rsp.put("rspName", "更新已退款订单异常，请手工处理");
                    }
                }
            }
            // With CONFIRM status, tradeTime, transactionsId and resultMsg stay unset. payMethod
            // is set again below in every case, which overrides the value set here.
            if(!"CONFIRM".equals(rsp.getString("refundStatus"))){
            	refundCombRspBO.setTradeTime(rsp.getString("tradeTime"));
            	refundCombRspBO.setTransactionsId(String.valueOf(refundId));
            	refundCombRspBO.setResultMsg(rsp.getString("msg"));
            	refundCombRspBO.setPayMethod(rsp.getString("payMethod"));
            }
            refundCombRspBO.setRspCode(rsp.getString("rspCode"));
            refundCombRspBO.setRspName(rsp.getString("rspName"));
            refundCombRspBO.setResultCode(rsp.getString("refundStatus"));
            refundCombRspBO.setUrl(rsp.getString("url"));
            refundCombRspBO.setPayMethod(rsp.getString("payMethod"));
            // Despite the log text, no message is sent in this method after this point; only the
            // mapping insert follows.
            LOGGER.info("退款组合服务完成，准备发消息队列，此时出参为："+JSON.toJSONString(refundCombRspBO));
            // 对这个退款单进行分库
            if(!"PAYING".equals(rsp.getString("refundStatus"))){
                //建立退款单与外部退款单号的分库关联 busiId为分库的
                OrderQueryConstructionReqBo insetorderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
                insetorderQueryConstructionReqBo.setBusiId(Long.parseLong(req.getBusiId()));
                insetorderQueryConstructionReqBo.setOrderId(refundId);  // 退款单号
                insetorderQueryConstructionReqBo.setOutOrderId(req.getOutOrderId()); // 外部退款单号
                OrderQueryConstructionRspBo insertConstructionRspBo = orderQueryConstructionBusiService.insertConstruction(insetorderQueryConstructionReqBo);
                // An insert failure does not change rspCode or resultCode. It only replaces
                // resultMsg with a request for manual handling.
                if(!"0000".equals(insertConstructionRspBo.getRspCode())){
                    LOGGER.info("****************** 分库建关联异常啦 *****************");
                    LOGGER.info(" orderId="+refundId+" busiId="+req.getBusiId()+"outOrderId="+req.getOutOrderId());
                    refundCombRspBO.setResultMsg("分库建关联异常，请手工处理");
                }
            }
        }catch (BusinessException e){
            // Validation failures thrown as BusinessException come back as rspCode "0000" with
            // resultCode FAIL and the exception message.
            refundCombRspBO.setRspCode("0000");
            refundCombRspBO.setRspName("退款失败");
            refundCombRspBO.setResultCode("FAIL");
            refundCombRspBO.setResultMsg(e.getMessage());
            return  refundCombRspBO;
        }catch (Exception e){
            LOGGER.error(e.getMessage(),e);
            // Any other exception, including number parsing errors and channel call failures,
            // yields rspCode "8888" and leaves resultCode unset.
            refundCombRspBO.setRspCode("8888");
            refundCombRspBO.setRspName("退款异常："+e.getMessage());
            return refundCombRspBO;
        }
        return refundCombRspBO ;
    }

    /**
     * Checks run in order and stop at the first failure, so the message names only the first
     * missing field. busiId must be non-empty because dealRefund parses it right after this call.
     */
    private void checkInputParas(RefundCombReqBO req){
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "退款组合服务入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getOutOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "退款组合服务入参外部订单号【outOrderId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getOutRefundId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "退款组合服务入参请求退款的订单号【outRefundId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getBusiId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "退款组合服务入参请求退款的订单号【busiId】不能为空！");
        }
    }

    /**
     * 逻辑判断︰对订单主表的P_ORDER进行校验
     */
    private void checkOrderInfo(RefundCombReqBO req, PorderPo orderInfo,
                                List<PorderPayTransAtomRspBo> transAtomList) throws Exception {
        // Both fields are tested because dealRefund already copied realFee into an empty refundFee
        // before this check.
        if(StringUtils.isEmpty(req.getRefundFee()) && StringUtils.isEmpty(req.getRealFee())){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "请传入退款金额");
        }

        if (orderInfo.getTotalFee().compareTo(orderInfo.getRefundFee()) == 0) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "该订单【" + req.getOutRefundId() + "】已完成退款");
        }

        // Computes the remaining refundable amount in the stored unit, converted with haoToFen to
        // the unit of the request's refundFee. For example, a total of 10000 with 4000 already
        // refunded gives haoToFen(6000), and any request fee above that is rejected.
        BigDecimal lastFee = MoneyUtils.haoToFen(Long.valueOf(orderInfo.getTotalFee().longValue()-orderInfo.getRefundFee().longValue()));
        // new BigDecimal requires refundFee to be a plain numeric string. Anything else throws
        // NumberFormatException, which dealRefund reports as "8888" rather than FAIL.
        if (lastFee.compareTo(new BigDecimal(req.getRefundFee())) < 0) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "实退金额不能大于可退金额");
        }

        // The order must be in status "A10". Any other status is reported with the not-yet-paid
        // message.
        if (!"A10".equals(orderInfo.getOrderStatus())) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "该订单【" + req.getOutRefundId()+"】还未支付，不能退款");
        }

        if(transAtomList == null || transAtomList.size()==0){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "退款组合服务根据请求退款的订单号【outRefundNo="+req.getOutRefundId()+"】在表【P_ORDER_PAY_TRANS】中查询不到支付成功的请求数据!");
        }

        //全额退款时，订单不能已经有部分退款
        if ("02".equals(req.getOrderType()) && orderInfo.getRefundFee().compareTo(0L) > 0) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "退款的订单号【outRefundNo=" + req.getOutRefundId() + "】已经部分退款，不支撑全额退款");
        }

        //全额退款时，实退金额须与订单金额相同
        if ("02".equals(req.getOrderType()) && orderInfo.getTotalFee().compareTo(MoneyUtils.fenToHaoToLong(new BigDecimal(req.getRefundFee()))) != 0) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "退款的订单号【outRefundNo=" + req.getOutRefundId() + "】请求为全额退款， 请确认退款金额是否为正确");
        }
    }
}
