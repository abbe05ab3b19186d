/*
 * Runs a real payment against an existing order. It validates the request, finds the order by
 * business ID and external order ID, and rejects orders already in status A10 or A20. It then
 * takes the latest payment transaction record, loads the merchant's payment parameters for the
 * requested pay method, and hands the payment to the PayAble that the manager returns for that
 * method. Only when the channel's pay result code equals "success" does it mark both the p_order
 * row and the matching transaction row as A10, stamping both with the database clock. Failures
 * before that point return response code 212064 instead of throwing, while failed row updates
 * afterwards throw BusinessException.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.busi.ChinaBankRealPayBusiService;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.bo.ChinaBankRealPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ChinaBankRealPayBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("chinaBankRealPayBusiService")
public class ChinaBankRealPayBusiServiceImpl implements ChinaBankRealPayBusiService {

    private static final Logger log = LoggerFactory.getLogger(ChinaBankRealPayBusiServiceImpl.class);

    /**
     * Compared with the channel's payResultCode; any other value, null included, ends the call
     * with respCode 0000 and leaves the order and transaction rows unchanged.
     */
    private static final String REAL_PAY_STATUS_SUCCESS = "success";

    @Autowired
    private PayAbleManager payAbleManager;

    @Autowired
    private PayOrderBusiService payOrderBusiService;

    @Autowired
    private PayProOrderQueryBusiService payProOrderQueryBusiService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private PayMethodMapper payMethodMapper;

    @Autowired
    private PorderMapper porderMapper;

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;

    @Override
    public ChinaBankRealPayBusiRspBo realPay(ChinaBankRealPayBusiReqBo reqBo) {
        if (log.isDebugEnabled()) {
            log.debug("中行-订单支付-实付busi服务入参："+ JSON.toJSONString(reqBo));
        }
        ChinaBankRealPayBusiRspBo retBo = new ChinaBankRealPayBusiRspBo();

        /**
         * 入参校验
         */
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when every required field is present, and isEmpty treats null
        // as empty, so only a real message stops the call here.
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("212064");
            retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }
        String outOrderId = reqBo.getOutOrderId();//外部订单号


        /**
         * 根据外部订单号+业务ID查询订单数据
         */
        PayProOrderQueryBusiReqBo qryOrderQueryBo = new PayProOrderQueryBusiReqBo();
        qryOrderQueryBo.setBusiId(reqBo.getBusiId());
        qryOrderQueryBo.setOutOrderId(outOrderId);
        PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo orderQueryBo = payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(qryOrderQueryBo);
        // The query service signals a missing order with 8888; any other code falls through, and
        // orderId is read from the response.
        if("8888".equals(orderQueryBo.getRespCode())){
            retBo.setRespCode("212064");
            retBo.setRespDesc("外部订单号（"+outOrderId+"）实付失败，不存在该订单");
            return retBo;
        }


        Long orderId = orderQueryBo.getOrderId();
        PayOrderRspBo payOrderRspBo = payOrderBusiService.selectOrderByOrderId(orderId);
        //校验支付订单是否已经成功支付--中台订单
        if ("A10".equals(payOrderRspBo.getOrderStatus())) {// 处理状态：A00-待支付，A10-支付成功，A20-失效过期
            retBo.setRespCode("212064");
            retBo.setRespDesc("外部订单号（"+outOrderId+"）已经实付成功，请勿重复实付");
            return retBo;
        } else if ("A20".equals(payOrderRspBo.getOrderStatus())) {// 处理状态：A00-待支付，A10-支付成功，A20-失效过期
            retBo.setRespCode("212064");
            retBo.setRespDesc("外部订单号（"+outOrderId+"）已经失效过期了");
            return retBo;
        }



        /**
         * 校验支付订单是否已经成功支付--支付流水
         */
        PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
        porderPayTransPo.setOrderId(orderId);
        List<PorderPayTransPo> pOrderTrans = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);

        // The pay order ID sent to the channel comes from these records, so an order without any
        // transaction record cannot be paid.
        if(CollectionUtils.isEmpty(pOrderTrans)){
            retBo.setRespCode("212064");
            retBo.setRespDesc("外部订单号（"+outOrderId+"）实付失败了，未找到对应的订单支付数据");
            return retBo;
        }
        // The last element of the returned list is used, so the chosen payOrderId depends on the
        // order in which queryOrderPayTrans returns rows.
        String payOrderId = pOrderTrans.get(pOrderTrans.size()-1).getPayOrderId();/**取最后一条的值为准**/

        // The total fee is converted with MoneyUtils.haoToFen and truncated to a long; the same
        // amount goes to the channel and back to the caller as payFee.
        Long amount = MoneyUtils.haoToFen(payOrderRspBo.getTotalFee()).longValue();
        // The time comes from the database, not the JVM. It feeds the trace number and the update
        // times of both rows, so they share one clock.
        Date dbDate = payMethodMapper.getDBDate().getDate();
        Long merchantId = payOrderRspBo.getMerchantId();
        /**
         * 服务商查询支付参数信息
         */
        PayProQueryPayParaBusiReqBo qryParaBo = new PayProQueryPayParaBusiReqBo();
        qryParaBo.setMerchantId(merchantId);
        qryParaBo.setPayMethod(reqBo.getPayMethod());//中行实付方式
        PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryParaBo);
        // Any code other than 0000 stops here, before a PayAble is looked up, so no channel call
        // is made without parameters.
        if (!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())) {
            //支付参数查询失败
            retBo.setRespCode("212064");
            retBo.setRespDesc("查询支付参数错误：" + payProQueryPayParaBusiRspBo.getRespDesc());
            return retBo;
        }

        // These merchant attributes are passed unchanged to the PayAble as its parameter map.
        Map<String, String> detailAttrs = payProQueryPayParaBusiRspBo.getDetailAttrs();



        /**
         * 中行实付
         */
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(reqBo.getPayMethod());

        PayAbleDealPayReqBo payAbleDealPayReqBo = new PayAbleDealPayReqBo();
        //绑定key
        payAbleDealPayReqBo.setPayOrderId(payOrderId);
        //绑定金额
        payAbleDealPayReqBo.setPayFee(amount);

        PayAbleBusiReqDataBo busiReqData = new PayAbleBusiReqDataBo();
        // The trace number is the database time as HHmmss followed by payOrderId from index 7 on.
        // For example, at 14:05:09 with payOrderId "ABCDEFG12345" it is "14050912345". A
        // payOrderId shorter than 7 characters makes substring throw.
        busiReqData.setTraceNo(new DateTime(dbDate).toString("HHmmss")+payOrderId.substring(7));
        payAbleDealPayReqBo.setBusiReqData(JSON.toJSONString(busiReqData));
        payAbleDealPayReqBo.setParaMap(detailAttrs);

        PayAbleDealPayRspBo payAbleDealPayRspBo = payAble.dealPay(payAbleDealPayReqBo);
        // A channel-level failure keeps the channel's own description but is reported under
        // 212064.
        if(!"0000".equals(payAbleDealPayRspBo.getRespCode())){
            retBo.setRespCode("212064");
            retBo.setRespDesc(payAbleDealPayRspBo.getRespDesc());
            return retBo;
        }
        // Same-named properties are copied first, so the explicit setters below override any
        // copied values for those fields.
        BeanUtils.copyProperties(payAbleDealPayRspBo, retBo);//对Rsp相同属性直接copy

        retBo.setOrderId(String.valueOf(orderId));
        retBo.setOutOrderId(outOrderId);
        retBo.setPayOrderId(payOrderId);
        retBo.setMerchantId(String.valueOf(merchantId));
        retBo.setPayFee(String.valueOf(amount));
        retBo.setTradeTime(payAbleDealPayRspBo.getTradeTime());
        // tranSeq is filled from the channel's payNotifyTransId; the same value is later stored in
        // orderAttrValue1 and on the transaction row.
        retBo.setTranSeq(payAbleDealPayRspBo.getPayNotifyTransId());

        retBo.setPayResultCode(payAbleDealPayRspBo.getPayResultCode());
        retBo.setPayResultMsg(payAbleDealPayRspBo.getPayResultMsg());

        // Here respCode 0000 only means the channel call completed. The caller must read
        // payResultCode to learn whether the payment actually succeeded.
        if(!REAL_PAY_STATUS_SUCCESS.equals(payAbleDealPayRspBo.getPayResultCode())){

            retBo.setRespCode("0000");
            retBo.setRespDesc(payAbleDealPayRspBo.getRespDesc());
            return retBo;
        }

        //实付成功，更新订单状态
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
        // The channel has already reported success at this point, so a missing order row returns
        // 214030 without any change to the payment itself.
        if(orderInfo == null){
            log.info("实付成功根据【orderId={}】查询订单表无数据", orderId);
            retBo.setRespCode("214030");
            retBo.setRespDesc("实付成功根据【orderId=" + orderId + "】查询订单表无数据");
            return retBo;
        }
        orderInfo.setTradeTime(payAbleDealPayRspBo.getTradeTime());//交易完成时间
        // Setting A10 makes a later call for the same order stop at the status check above.
        orderInfo.setOrderStatus("A10");//处理状态：A00-待付款，A10-支付成功，A20-失效过期
        orderInfo.setUpdateTime(dbDate);
        orderInfo.setOrderAttrValue1(payAbleDealPayRspBo.getPayNotifyTransId());
        int updateOrderCount = porderMapper.update(orderInfo);
        // Unlike the earlier checks, an update that touches no row throws, so the caller sees an
        // exception rather than a response code.
        if (updateOrderCount < 1) {
            throw new BusinessException("216028", "实付成功处理busi服务异常，更新p_order返回数据小于1");
        }

        // The update is keyed by orderId and the payOrderId taken from the last transaction
        // record, which is the same one sent to the channel.
        PorderPayTransPo updateTransPo = new PorderPayTransPo();
        updateTransPo.setOrderId(orderId);
        updateTransPo.setPayOrderId(payOrderId);
        updateTransPo.setOrderStatus("A10");
        updateTransPo.setTradeTime(payAbleDealPayRspBo.getTradeTime());
        updateTransPo.setPayNotifyTransId(payAbleDealPayRspBo.getPayNotifyTransId());
        updateTransPo.setUpdateTime(dbDate);
        int updateTransCount = porderPayTransMapper.update(updateTransPo);
        if (updateTransCount < 1) {
            throw new BusinessException("216028", "实付成功处理busi服务异常，更新p_order_pay_trans返回数据小于1");
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("实付成功");
        return retBo;
    }

    /**
     * Checks run in a fixed order: null request, then payMethod, outOrderId and busiId. Only the
     * first failure's message is returned, and null means every field is present.
     */
    private String validateArg(ChinaBankRealPayBusiReqBo reqBo) {
        if(reqBo == null){
            return "入参不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getPayMethod())){
            return "入参对象属性payMethod不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOutOrderId())){
            return "入参对象属性outOrderId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getBusiId())){
            return "入参对象属性busiId不能为空";
        }

        return null;
    }
}
