/*
 * Checks the state of a WeChat payment for a stored order and writes the outcome back.
 * dealWXPayStateQuery validates the request and loads the payment transaction by orderId and
 * payOrderId. payStateQuery then picks the appid by the transaction's pay method, calls
 * WXOrderQueryBusiService.orderQuery and maps the answer onto the response's payStatus.
 * updateOrder reads that payStatus: for SUCCESS or FAIL it updates the order and the transaction
 * record and sends a callback message, while PAYING writes nothing. The PorderPayTransAtomReqBo
 * built for the lookup is later filled with trade time and status and reused for the transaction
 * update.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.WXOrderQueryBusiService;
import com.zenronix.payment.pay.busi.WXPayStateQueryBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.WXPayStateQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXPayStateQueryBusiRspBO;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.req.bo.WXApiOrderQueryReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiOrderQueryRspBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 微信支付状态查询:微信支付状态查询BusiServiceImpl
 */
@Service("wXPayStateQueryBusiService")
public class WXPayStateQueryBusiServiceImpl implements WXPayStateQueryBusiService {

    private static final Logger log = LoggerFactory.getLogger(WXPayStateQueryBusiServiceImpl.class);

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private CallBackNoticeService callBackNoticeService;

    /**
     * Supplies the database time, used as the trade time when the query answer has no time_end.
     */
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Autowired
    private WXOrderQueryBusiService wXOrderQueryBusiService;

    /**
     * Exceptions from validation, the transaction lookup and the remote query are not caught here,
     * so they reach the caller instead of being turned into a response code.
     */
    @Override
    public WXPayStateQueryBusiRspBO dealWXPayStateQuery(WXPayStateQueryBusiReqBO req) throws Exception {
        log.info("\u8fdb\u5165\u67e5\u8be2\u5fae\u4fe1\u652f\u4ed8\u8ba2\u5355\u4e1a\u52a1\u670d\u52a1" + req);
        WXPayStateQueryBusiRspBO rsp = new WXPayStateQueryBusiRspBO();
        rsp.setPayOrderId(req.getPayOrderId());
        //输入参数校验
        checkInputParas(req);
        //查询支付明细
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        // checkInputParas has already rejected an empty orderId, so only non-empty text reaches
        // this parse; non-numeric text makes Long.valueOf throw NumberFormatException.
        orderPayTransAtomReq.setOrderId(Long.valueOf(req.getOrderId()));
        orderPayTransAtomReq.setPayOrderId(req.getPayOrderId());

        // merchantId is optional for this query; when it is empty it stays unset on the lookup
        // request.
        if(!StringUtils.isEmpty(req.getMerchantId()))    orderPayTransAtomReq.setMerchantId(Long.valueOf(req.getMerchantId()));
        PorderPayTransAtomRspBo orderPayTransAtomRsp = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReq);
        // Without a stored transaction there is nothing to reconcile, so the call stops here
        // before any remote query is made.
        if (orderPayTransAtomRsp == null) {
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "\u67e5\u8be2\u5fae\u4fe1\u652f\u4ed8\u8ba2\u5355\u4e1a\u52a1\u670d\u3010payOrderId=" + req.getPayOrderId() + "\u3011\u67e5\u8be2\u4e0d\u5230\u652f\u4ed8\u8bf7\u6c42\u4fe1\u606f\uff0c\u8bf7\u68c0\u67e5\u6d41\u6c34\u662f\u5426\u6b63\u786e\uff01");
        }
        //请求微信服务，查询支付状态
        WXApiOrderQueryRspBO wXApiOrderQueryRsp = payStateQuery(req, rsp, orderPayTransAtomRsp.getPayMethod() +"");
        //更新订单、支付流水、下发消息
        updateOrder(req, wXApiOrderQueryRsp, rsp, orderPayTransAtomReq);

        return rsp;
    }

    /**
     * 请求微信服务，查询支付状态
     *
     * @param req
     * @param rsp
     * @return
     * @throws Exception
     */
    private WXApiOrderQueryRspBO payStateQuery(WXPayStateQueryBusiReqBO req, WXPayStateQueryBusiRspBO rsp, String payMethod) throws Exception {

        //查询参数设置
        String appid = null;
        // The pay method chooses which paramMap key supplies the appid: "15" reads applets_appid,
        // "12" reads native_appid, and any other value reads appid. If the stored pay method is
        // null, the caller's concatenation passes the text "null", which also falls to appid.
        if("15".equals(payMethod))
            appid = (String) req.getParamMap().get("applets_appid");
        else if("12".equals(payMethod))
            appid = (String) req.getParamMap().get("native_appid");
        else
            appid = (String) req.getParamMap().get("appid");
        // Without native_appid, app pay (12) uses the appid key, as the app pay itself does.
        if("12".equals(payMethod) && StringUtils.isEmpty(appid))
            appid = (String) req.getParamMap().get("appid");

        // mchid and signkey were required by checkInputParas; subMchId is not checked and is
        // passed on even when null.
        String mchid = (String) req.getParamMap().get("mchid");
        String key = (String) req.getParamMap().get("signkey");
        String sub_mch_id = (String) req.getParamMap().get("subMchId");
        // The query is keyed by the request's payOrderId as out_trade_no, the same id used to find
        // the stored transaction.
        WXApiOrderQueryReqBO wXApiOrderQueryReq = new WXApiOrderQueryReqBO()
                .setAppid(appid)
                .setMch_id(mchid)
                .setSub_mch_id(sub_mch_id)
                .setOut_trade_no(req.getPayOrderId())
                .setNonce_str("")
                .setKey(key);

        //请求微信查询接口
        WXApiOrderQueryRspBO wXApiOrderQueryRsp = wXOrderQueryBusiService.orderQuery(wXApiOrderQueryReq);
        // Every branch below sets rspCode 0000, so the code only says the query ran; the outcome
        // is in payStatus. These checks run in sequence without returning, and the trade_state
        // branch always runs last, so its payStatus and rspName replace any set here.
        if (!"SUCCESS".equals(wXApiOrderQueryRsp.getReturn_code())) {
            rsp.setRspCode("0000");
            rsp.setRspName(wXApiOrderQueryRsp.getReturn_msg());
            rsp.setPayStatus("FAIL");
        }
        if (!"SUCCESS".equals(wXApiOrderQueryRsp.getResult_code())) {
            rsp.setRspCode("0000");
            rsp.setRspName(wXApiOrderQueryRsp.getErr_code_des());
            rsp.setPayStatus("FAIL");
        }
        //支付状态处理
        if ("SUCCESS".equals(wXApiOrderQueryRsp.getTrade_state())) {
            rsp.setRspCode("0000");
            rsp.setRspName("\u6210\u529f");
            rsp.setPayStatus("SUCCESS");
        } else if ("NOTPAY".equals(wXApiOrderQueryRsp.getTrade_state())) {
            rsp.setRspCode("0000");
            rsp.setRspName(wXApiOrderQueryRsp.getTrade_state_desc());
            rsp.setPayStatus("PAYING");
            rsp.setMsg(wXApiOrderQueryRsp.getTrade_state_desc());
        } else if ("USERPAYING".equals(wXApiOrderQueryRsp.getTrade_state())) {
            rsp.setRspCode("0000");
            rsp.setRspName(wXApiOrderQueryRsp.getTrade_state_desc());
            rsp.setPayStatus("PAYING");
            rsp.setMsg(wXApiOrderQueryRsp.getTrade_state_desc());
        } else {
            rsp.setRspCode("0000");
            rsp.setMsg(wXApiOrderQueryRsp.getTrade_state_desc());
            rsp.setRspName(wXApiOrderQueryRsp.getTrade_state_desc());
            rsp.setPayStatus("FAIL");
        }
        // The raw answer is returned because updateOrder reads total_fee, time_end and
        // transaction_id from it.
        return wXApiOrderQueryRsp;
    }

    /**
     * 更新订单和下发MQ
     *
     * @param req
     * @param wXApiOrderQueryRspBO
     * @param rsp
     * @param orderPayTransAtomReq
     * @throws Exception
     */
    private void updateOrder(WXPayStateQueryBusiReqBO req, WXApiOrderQueryRspBO wXApiOrderQueryRspBO, WXPayStateQueryBusiRspBO rsp, PorderPayTransAtomReqBo orderPayTransAtomReq) throws Exception {
		//更新订单信息
        String totalFee = wXApiOrderQueryRspBO.getTotal_fee();
        // total_fee is scaled by 100 before it is stored as realFee and onlineFee, e.g. "5"
        // becomes "500". A null or empty fee yields "", which leaves both fields unset.
        totalFee = StringUtils.isEmpty(totalFee) ? "" : new BigDecimal(totalFee).multiply(new BigDecimal("100")).toString();

		PorderPo updateOrderPo = new PorderPo();
        if (!StringUtils.isEmpty(totalFee)) {
            updateOrderPo.setRealFee(Long.parseLong(totalFee));
            updateOrderPo.setOnlineFee(Long.parseLong(totalFee));
        }

		// The order row is keyed by the orderId parsed for the transaction lookup.
		updateOrderPo.setOrderId(orderPayTransAtomReq.getOrderId());
		String tradeTime = wXApiOrderQueryRspBO.getTime_end();
		// Without time_end the database clock is used, formatted as yyyyMMddHHmmss, so the order
		// and the transaction record get the same trade time.
		if(StringUtils.isEmpty(tradeTime)) tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(queryDBDateBusiService.getDBDate());
        updateOrderPo.setTradeTime(tradeTime);
         //更新支付流水明细
		orderPayTransAtomReq.setTradeTime(tradeTime);

		// SUCCESS marks both records A10 and copies transaction_id to the transaction request and
		// the response; FAIL marks both A20.
		if ("SUCCESS".equals(rsp.getPayStatus())) {
			//如果支付成功
			orderPayTransAtomReq.setOrderStatus("A10");
            orderPayTransAtomReq.setPayNotifyTransId(wXApiOrderQueryRspBO.getTransaction_id());
            rsp.setPayNotifyTransId(wXApiOrderQueryRspBO.getTransaction_id());
			updateOrderPo.setOrderStatus("A10");
			rsp.setPayNotifyTransId(wXApiOrderQueryRspBO.getTransaction_id());
        } else if("FAIL".equals(rsp.getPayStatus())){
			//如果支付失败
			orderPayTransAtomReq.setOrderStatus("A20");
			updateOrderPo.setOrderStatus("A20");
		}
		// For SUCCESS and FAIL the order is updated before the transaction record, and the message
		// is sent only after both updates return.
		if (!"PAYING".equals(rsp.getPayStatus())) {
            payOrderAtomService.update(updateOrderPo);
            porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransAtomReq);

            //下发消息
            CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
            // The message carries only the orderId. A result other than 0000 is logged as an error.
            callBackNoticeReqBo.setOrderId(orderPayTransAtomReq.getOrderId());
            // A failed send is only logged. No exception is raised, so the updates above stay in
            // place and the caller still gets the response.
            CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
            if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
                log.info(orderPayTransAtomReq.getOrderId() + "\u53d1\u9001\u6d88\u606f\u961f\u5217\u6210\u529f");
            } else {
                log.error("Callback message for orderId=" + orderPayTransAtomReq.getOrderId()
                        + " was not sent, rspCode=" + callBackNoticeRspBo.getRspCode());
            }
        }
    }

    /**
     * Runs before any parse or lookup. StringUtils.isEmpty rejects a null paramMap only; an empty
     * map passes and is then stopped by the appid check. appid is required even when the pay
     * method later selects applets_appid or native_appid instead.
     */
    private void checkInputParas(WXPayStateQueryBusiReqBO req) {
        if (StringUtils.isEmpty(req.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u67e5\u8be2\u5fae\u4fe1\u652f\u4ed8\u8ba2\u5355\u4e1a\u52a1\u670d\u52a1\u5165\u53c2\u8ba2\u5355\u7f16\u53f7\u3010orderId\u3011\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        if (StringUtils.isEmpty(req.getPayOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u67e5\u8be2\u5fae\u4fe1\u652f\u4ed8\u8ba2\u5355\u4e1a\u52a1\u670d\u52a1\u5165\u53c2\u3010payOrderId\u3011\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        if (StringUtils.isEmpty(req.getParamMap())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u67e5\u8be2\u5fae\u4fe1\u652f\u4ed8\u8ba2\u5355\u4e1a\u52a1\u670d\u52a1\u5165\u53c2\u53c2\u6570MAP\u3010paramMap\u3011\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("appid"))) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u67e5\u8be2\u5fae\u4fe1\u652f\u4ed8\u8ba2\u5355\u4e1a\u52a1\u670d\u52a1\u5165\u53c2\u53c2\u6570MAP\u4e2d\u6ca1\u6709\u5e94\u7528id\u3010appid\u3011\uff01");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("mchid"))) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u67e5\u8be2\u5fae\u4fe1\u652f\u4ed8\u8ba2\u5355\u4e1a\u52a1\u670d\u52a1\u5165\u53c2\u53c2\u6570MAP\u6ca1\u6709\u5546\u6237\u53f7\u3010mchid\u3011\uff01");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("signkey"))) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u67e5\u8be2\u5fae\u4fe1\u652f\u4ed8\u8ba2\u5355\u4e1a\u52a1\u670d\u52a1\u5165\u53c2\u53c2\u6570MAP\u4e2d\u6ca1\u6709\u7b7e\u540d\u5bc6\u94a5\u3010signkey\u3011\uff01");
        }
    }
}
