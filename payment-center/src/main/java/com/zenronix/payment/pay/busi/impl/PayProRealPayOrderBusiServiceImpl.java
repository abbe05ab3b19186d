/*
 * Creates a real-payment order tied to an existing original order, then issues a payment
 * transaction for it. After validation the original order must exist, and the busiId plus
 * outOrderId pair decides the path. A known pair reuses its order after status and notifyUrl
 * checks and an expiry extension. A new pair inserts an order and its query row, then writes
 * outOrderId back onto the original order. Both paths end in createPayTrans, and only its success
 * sets code 0000 with orderId and payOrderId.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProMerchantBusiService;
import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.PayProRealPayOrderBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantBusiQryByIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryAddBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProRealPayOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRealPayOrderBusiRspBo;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.PayProRspUtil;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.Date;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 实付下单服务
 */
@Service("payProRealPayOrderBusiService")
public class PayProRealPayOrderBusiServiceImpl implements PayProRealPayOrderBusiService {
    private static final Logger log = LoggerFactory.getLogger(PayProRealPayOrderBusiServiceImpl.class);
    @Autowired
    private PayProOrderQueryBusiService payProOrderQueryBusiService;
    @Autowired
    private PayOrderBusiService payOrderBusiService;
    @Autowired
    private PorderMapper porderMapper;
    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    @Autowired
    private PayProMerchantBusiService payProMerchantBusiService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public PayProRealPayOrderBusiRspBo createRealPayOrder(PayProRealPayOrderBusiReqBo reqBo) {
        // The response starts from failure code 212065. Most early returns below only change the
        // description and so report that code; the repeat-conflict and query-row failures switch
        // it to 213001.
        PayProRealPayOrderBusiRspBo retBo = PayProRspUtil.generateRspBo("212065","失败",
                PayProRealPayOrderBusiRspBo.class);
        //入参校验
        String validateStr = ArgValidator.validateArg(reqBo);
        if (!StringUtils.isEmpty(validateStr)){
            retBo.setRespDesc("入参校验失败："+validateStr);
            return retBo;
        }

        Long busiId = reqBo.getBusiId();
        String outOrderId = reqBo.getOutOrderId();
        Long orderId;

        // Read first because both paths take the fee from it and the new-order path also writes
        // outOrderId back into it.
        PorderPo oriOrderInfo = porderMapper.selectByOrderId(reqBo.getOriOrderId());
        if (null==oriOrderInfo){
            retBo.setRespDesc("原订单("+reqBo.getOriOrderId()+")不存在");
            return retBo;
        }
        //根据busiId+outOrderId查询
        PayProOrderQueryBusiReqBo qryOrderQueryBo = new PayProOrderQueryBusiReqBo();
        qryOrderQueryBo.setBusiId(busiId);
        qryOrderQueryBo.setOutOrderId(outOrderId);
        PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo orderQueryBo = payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(qryOrderQueryBo);
        // Code 0000 means a query row already maps this busiId and outOrderId to an order, so this
        // call repeats an earlier request.
        if("0000".equals(orderQueryBo.getRespCode())){
            //如果有存在入参业务标识+外部订单号=数据库的业务标识+外部订单号的记录,则去查询order_id所有的状态
            orderId = orderQueryBo.getOrderId();
            //去查询order的状态
            PayOrderRspBo payOrderRspBo = payOrderBusiService.selectOrderByOrderId(orderId);

            // A10 and A20 both reject the repeat without touching any table; any other status may
            // be ordered again.
            if("A10".equals(payOrderRspBo.getOrderStatus())){
                //如果支付成功了,提示重复下单支付成功
                retBo.setRespDesc("外部订单号("+outOrderId+")已经实付成功，请勿重复下单");
                return retBo;
            } else if("A20".equals(payOrderRspBo.getOrderStatus())){
                //如果支付失败了,提示重复下单支付失败
                retBo.setRespDesc("外部订单号("+outOrderId+")支付实付失败了，请勿重复下单");
                return retBo;
            } else{
                //未支付成功或支付失败，可重复下单
                //重复下单也需要对比下
                String checkResult = checkValue(payOrderRspBo, reqBo, busiId);
                // A notifyUrl mismatch is reported with 213001, which sets it apart from the
                // 212065 failures.
                if (!StringUtils.isEmpty(checkResult)){
                    retBo.setRespCode("213001");
                    retBo.setRespDesc("下单(重复)失败："+checkResult);
                    return retBo;
                }
                //校验一致可重新下单则需要去延长订单时间
                PayOrderRspBo rspBo = payOrderBusiService.dealDelay(payOrderRspBo.getOrderId());
                // dealDelay reports through getRspCode, not getRespCode; any value other than 0000
                // stops before a transaction is created.
                if(!"0000".equals(rspBo.getRspCode())){
                    retBo.setRespDesc("下单(重复)失败："+"延长订单时间失败");
                    return retBo;
                }
                // Only the description is set here; the code stays a failure until createPayTrans
                // succeeds.
                retBo.setRespDesc("下单成功(re)");
            }
        } else {
            //如果没存在入参业务标识+外部订单号=数据库的业务标识+外部订单号的记录,则生成实付订单
            //同时插入orderQuery
            orderId = createOrderAndQuery(reqBo, retBo, oriOrderInfo, busiId);
            // A null id means createOrderAndQuery has already put the reason into retBo.
            if (null==orderId){
                return retBo;
            }

            // 完成下单后，更新原订单订单属性3，记录外部订单号
            oriOrderInfo.setOrderAttrValue3(reqBo.getOutOrderId());
            // The original order's attribute 3 now holds this outOrderId. The repeat path does not
            // update it again.
            int result = porderMapper.update(oriOrderInfo);
            if (result<1){
                throw new BusinessException("216039","将实付外部订单号写入原支付单返回值小于1");
            }
            retBo.setRespDesc("成功");
        }

        //生成支付订单
        String payOrderId = createPayTrans(reqBo, retBo, oriOrderInfo, orderId);
        // Both paths reach this point, so a repeat request still gets a new transaction and
        // payOrderId on the same orderId.
        if (StringUtils.isEmpty(payOrderId)){
            return retBo;
        }

        // 设置返回值
        retBo.setOrderId(orderId);
        retBo.setPayOrderId(payOrderId);
        retBo.setRespCode("0000");
        return retBo;
    }

    /**
     * Only notifyUrl is compared, and only when the stored order has one. An empty stored URL
     * accepts any request value, while a stored URL must equal the request's exactly, so a null
     * request URL fails.
     */
    private String checkValue(PayOrderRspBo payOrderRspBo, PayProRealPayOrderBusiReqBo reqBo, Long busiId) {
        // 检查notify_url
        if (!StringUtils.isEmpty(payOrderRspBo.getNotifyUrl()) && !payOrderRspBo.getNotifyUrl().equals(reqBo.getNotifyUrl())){
            return "notifyUrl不一致";
        }
        return null;
    }

    private String createPayTrans(PayProRealPayOrderBusiReqBo reqBo, PayProRealPayOrderBusiRspBo retBo, PorderPo oriOrderInfo, Long orderId) {
        // 生成支付订单
        PorderPayTransPo transPo = new PorderPayTransPo();
        // 生成支付订单号
        String id = String.valueOf(PayProSequence.nextId());
        // The id is the project name, the letter T and the last 13 digits of a sequence value; for
        // 1234567890123456789 the suffix is 7890123456789. A sequence value with fewer than 13
        // digits would make substring throw.
        String payOrderId = payPropertiesVo.getProjectName()+'T'+id.substring(id.length()-13);
        transPo.setPayOrderId(payOrderId);
        transPo.setOrderId(orderId);
        transPo.setBusiId(reqBo.getBusiId());
        transPo.setPayMethod(reqBo.getPayMethod());
        transPo.setMerchantId(reqBo.getMerchantId());
        // The amount comes from the original order's total fee, not from the request; refunds
        // start at zero and status at A00.
        transPo.setPayFee(oriOrderInfo.getTotalFee());
        transPo.setRefundFee(0l);
        transPo.setOrderStatus("A00");
        int count = porderPayTransMapper.insert(transPo);
        // Returns null with a description instead of throwing, so createRealPayOrder stops and
        // keeps its failure code.
        if (count != 1) {
            log.error("插入p_order_pay_trans失败：sql返回值不为1");
            retBo.setRespDesc("插入p_order_pay_trans失败：sql返回值不为1");
            return null;
        }
        return payOrderId;
    }

    /**
     * Returns the new orderId, or null after writing the reason into retBo. A failed merchant
     * lookup inserts nothing, because it runs before the insert.
     */
    private Long createOrderAndQuery(PayProRealPayOrderBusiReqBo reqBo, PayProRealPayOrderBusiRspBo retBo, PorderPo oriOrderInfo, Long busiId) {
        // 生成订单
        long orderId = PayProSequence.nextId();
        PorderPo orderInfo = new PorderPo();
        // Matching properties are copied from the request first, so the setters below replace any
        // copied value of the same name.
        BeanUtils.copyProperties(reqBo,orderInfo);
        orderInfo.setOrderId(orderId);
        orderInfo.setOutOrderId(reqBo.getOutOrderId());
        // Business id and code come from the original order, while the query row below uses the
        // request's busiId.
        orderInfo.setBusiId(oriOrderInfo.getBusiId());
        orderInfo.setBusiCode(oriOrderInfo.getBusiCode());
        orderInfo.setMerchantId(reqBo.getMerchantId());
        //查询商户名称、商户简称
        PayProMerchantBusiQryByIdBusiRspBo payProMerchantBusiQryByIdBusiRspBo = payProMerchantBusiService.queryMerchantByMerchantId(reqBo.getMerchantId());
        if (!"0000".equals(payProMerchantBusiQryByIdBusiRspBo.getRespCode())){
            retBo.setRespDesc("查询商户信息失败"+payProMerchantBusiQryByIdBusiRspBo.getRespDesc());
            return null;
        }
        orderInfo.setMerchantName(payProMerchantBusiQryByIdBusiRspBo.getMerchantName());
        orderInfo.setMerchantNameAbb(payProMerchantBusiQryByIdBusiRspBo.getMerchantNameAbb());
        // Type 01 and status A00 mark the new order; fees and detail name are taken from the
        // original order.
        orderInfo.setOrderType("01");
        orderInfo.setOrderStatus("A00");
        orderInfo.setTotalFee(oriOrderInfo.getTotalFee());
        orderInfo.setRealFee(oriOrderInfo.getRealFee());
        orderInfo.setDetailName(oriOrderInfo.getDetailName());
        orderInfo.setOutRemark(reqBo.getRemark());
        // 实付订单以数据库时间为准，30分钟后失效
        Date dbDate = queryDBDateBusiService.getDBDate();
        // Times follow the database clock rather than the server's, and expiry is 30 minutes
        // later: created at 10:00 means it expires at 10:30.
        orderInfo.setCreateTime(dbDate);
        orderInfo.setExpTime(new DateTime(dbDate).plusMinutes(30).toDate());
        orderInfo.setNotifyUrl(reqBo.getNotifyUrl());
        Long result = porderMapper.insertPorder(orderInfo);
        // Any count other than exactly 1 throws, unlike the query-row failure below, which undoes
        // the insert and returns null.
        if (result != 1L){
            throw new BusinessException("216039","实付订单入库返回值小于1");
        }

        // 生成orderquery
        PayProOrderQueryBusiReqBo addQueryBo = new PayProOrderQueryBusiReqBo();
        addQueryBo.setOutOrderId(reqBo.getOutOrderId());
        addQueryBo.setBusiId(busiId);
        addQueryBo.setOrderId(orderId);
        // The query row links busiId and outOrderId to this orderId; a later repeat request finds
        // the order through it.
        PayProOrderQueryAddBusiRspBo payProOrderQueryAddBusiRspBo = payProOrderQueryBusiService.addOrderQuery(addQueryBo);
        if (!"0000".equals(payProOrderQueryAddBusiRspBo.getRespCode())){
            retBo.setRespCode("213001");
            // 订单数据回滚
            int deleteCount = porderMapper.deletePorderByOrderId(orderId);
            // The order row inserted above is deleted to undo the insert, and the message records
            // whether that delete removed anything.
            if (deleteCount<1){
                log.error("写p_order表成功，但插入p_order_query表失败，且删除已插入p_order表数据也失败，orderId="+orderId);
                retBo.setRespDesc("写p_order表成功，但插入p_order_query表失败，且删除已插入p_order表数据也失败，orderId="+orderId);
            }else {
                log.error("写p_order表成功，但插入p_order_query表失败，但删除已插入p_order表数据成功");
                retBo.setRespDesc("写p_order表成功，但插入p_order_query表失败，但删除已插入p_order表数据成功");
            }
            return null;
        }
        return orderId;
    }
}
