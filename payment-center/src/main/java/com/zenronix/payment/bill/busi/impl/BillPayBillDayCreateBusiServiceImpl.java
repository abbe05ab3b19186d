/*
 * Builds daily temporary reconciliation rows (PayBillDayPo) for pay or refund transactions and
 * inserts them through PayBillDayMapper. In create, a request is dropped unless its payment
 * institution matches its pay method; otherwise the pay or refund transaction is loaded according
 * to the order type. createBillDay then copies that transaction and the order from
 * QueryOrderBusiService into a fresh request BO, buildPayBillDayOrderInfo adds order data and
 * amounts, and createByReqBO persists it. createTrans skips the transaction lookup and fills the
 * caller's own BO with order data before the same insert, while updateFlag changes the flag on
 * existing rows.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillPayBillDayCreateBusiService;
import com.zenronix.payment.bill.busi.PaymentInsIdBusiService;
import com.zenronix.payment.bill.busi.QueryOrderBusiService;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayCreateReqBO;
import com.zenronix.payment.bill.busi.bo.QueryOrderRspBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PayBillDayMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.PorderRefundTransMapper;
import com.zenronix.payment.pay.dao.po.PayBillDayPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("billPayBillDayCreateBusiService")
public class BillPayBillDayCreateBusiServiceImpl implements BillPayBillDayCreateBusiService {

    private Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * isDebug is read once when the instance is built, so changing the log level at runtime does
     * not change whether the debug messages below are written.
     */
    private boolean isDebug = log.isDebugEnabled();

    @Autowired
    private QueryOrderBusiService queryOrderBusiService;
    @Autowired
    private PayBillDayMapper payBillDayMapper;
    @Autowired
    private PorderRefundTransMapper porderRefundTransMapper;
    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private PaymentInsIdBusiService paymentInsIdBusiService;

    /**
     * The request is dropped silently when its paymentInsId differs from the institution its pay
     * method maps to; Objects.equals treats two nulls as equal. billDay comes from String.valueOf,
     * so a null bill date becomes the text "null", which Long.valueOf in createBillDay rejects
     * with a NumberFormatException.
     */
    public void create(BillPayBillDayCreateReqBO reqBO) {
        String billDay = String.valueOf(reqBO.getBillDate());
        if (!Objects.equals(reqBO.getPaymentInsId(), paymentInsIdBusiService.getPaymentInsIdByPayMethod(reqBO.getPayMethod()))) {
            return;
        }
        //处理支付订单临时对账、创建支付单的对账
        if ("01".equals(reqBO.getOrderType())) {
            // Order type "01" looks up the pay transaction by order id and pay order id. On a hit
            // it is copied into a QueryPayTransRspBO and the method returns. On a miss it only
            // logs at debug level, and since "01" cannot also equal "02", the call ends without a
            // row.
            PorderPayTransPo reqPO = new PorderPayTransPo();
            reqPO.setOrderId(reqBO.getOrderId());
            reqPO.setPayOrderId(reqBO.getPayOrderId());
            PorderPayTransPo rspPO = porderPayTransMapper.getOrderPayTransByPayOrderId(reqPO);
            if (rspPO != null) {
                QueryPayTransRspBO queryPayTransRspBO = new QueryPayTransRspBO();
                BeanUtils.copyProperties(rspPO, queryPayTransRspBO);

                createBillDay(billDay, queryPayTransRspBO, null, reqBO);
                return;
            }
            if (isDebug) {
                log.debug("创建日临时对账失败，查询支付订单为空，查询条件：支付订单ID：{}", reqBO.getPayOrderId());
            }
        }
        //处理退款订单临时对账、创建支付单的对账
        if ("02".equals(reqBO.getOrderType())) {
            // Order type "02" does the same with the refund transaction, keyed by refund order id
            // and order id; any other order type creates nothing.
            PorderRefundTransPo reqPO = new PorderRefundTransPo();
            reqPO.setRefundOrderId(reqBO.getRefundOrderId());
            reqPO.setOrderId(reqBO.getOrderId());
            PorderRefundTransPo rspPO = porderRefundTransMapper.getOrderRfundTransByRefundOrderId(reqPO);
            if (rspPO != null) {
                QueryRefundRspBO queryRefundRspBO = new QueryRefundRspBO();
                BeanUtils.copyProperties(rspPO, queryRefundRspBO);

                createBillDay(billDay, null, queryRefundRspBO, reqBO);
                return;
            }
            if (isDebug) {
                log.debug("创建日临时对账失败，查询退款订单为空，查询条件：退款订单ID：{}", reqBO.getRefundOrderId());
            }
        }
    }

    /**
     * Exactly one of payBO and refundBO is expected to be non-null; payBO is checked first, so if
     * both were passed only the pay side would be used. Both branches stop without inserting when
     * the order cannot be found.
     */
    private void createBillDay(String billDate, QueryPayTransRspBO payBO, QueryRefundRspBO refundBO, BillPayBillDayCreateReqBO reqBO) {
        if (payBO != null) {
            BillPayBillDayCreateReqBO billDayReqBO = new BillPayBillDayCreateReqBO();
            //查询订单表
            QueryOrderRspBO order = queryOrderBusiService.queryOrder(payBO.getOrderId());
            if (order == null) {
                if (isDebug) {
                    log.debug("查询支付中心订单信息为空，订单ID：{}", payBO.getOrderId());
                }
                return;
            }

            // The reconciliation trans id is the transaction's notify trans id, and the create
            // time comes from the database clock rather than the JVM.
            billDayReqBO.setPayOrderId(payBO.getPayOrderId());
            billDayReqBO.setBillDate(Long.valueOf(billDate));
            billDayReqBO.setBillTransId(payBO.getPayNotifyTransId());
            billDayReqBO.setPayMethod(payBO.getPayMethod());
            billDayReqBO.setCreateTime(queryDBDateBusiService.getDBDate());
            billDayReqBO.setTradeTime(payBO.getTradeTime());
            // paymentInsId is recomputed from the transaction's pay method, not copied from the
            // request.
            billDayReqBO.setPaymentInsId(paymentInsIdBusiService.getPaymentInsIdByPayMethod(payBO.getPayMethod()));
            billDayReqBO.setPaymentMchId(payBO.getTransMerchant());
            // The transaction fee is converted with MoneyUtils.haoToFen and narrowed to long via
            // longValue().
            billDayReqBO.setRealFee(MoneyUtils.haoToFen(payBO.getPayFee()).longValue());
            billDayReqBO.setFlag(reqBO.getFlag());

            buildPayBillDayOrderInfo(billDayReqBO, order);
            //创建临时对账表
            createByReqBO(billDayReqBO);
            return;
        }
        if (refundBO != null) {
            BillPayBillDayCreateReqBO billDayReqBO = new BillPayBillDayCreateReqBO();

            QueryOrderRspBO order = queryOrderBusiService.queryOrder(refundBO.getOrderId());
            if (order == null) {
                if (isDebug) {
                    log.debug("查询支付中心订单信息为空，订单ID：{}", refundBO.getOrderId());
                }
                return;
            }

            // The refund row carries both the original pay order id and the refund order id.
            billDayReqBO.setPayOrderId(refundBO.getPayOrderId());
            billDayReqBO.setRefundOrderId(refundBO.getRefundOrderId());
            billDayReqBO.setBillDate(Long.valueOf(billDate));
            billDayReqBO.setBillTransId(refundBO.getPayNotifyTransId());
            billDayReqBO.setPayMethod(refundBO.getPayMethod());
            billDayReqBO.setCreateTime(queryDBDateBusiService.getDBDate());
            billDayReqBO.setTradeTime(refundBO.getTradeTime());
            billDayReqBO.setPaymentInsId(paymentInsIdBusiService.getPaymentInsIdByPayMethod(refundBO.getPayMethod()));
            // The merchant id is taken from the request when it is set. Otherwise it is read from
            // the pay transaction found by the request's order id and pay order id, and it stays
            // null if no such transaction exists.
            if (StringUtils.isEmpty(reqBO.getPaymentMchId())) {
                PorderPayTransPo reqPO = new PorderPayTransPo();
                reqPO.setOrderId(reqBO.getOrderId());
                reqPO.setPayOrderId(reqBO.getPayOrderId());
                PorderPayTransPo rspPO = porderPayTransMapper.getOrderPayTransByPayOrderId(reqPO);
                if(rspPO !=null){
                    billDayReqBO.setPaymentMchId(rspPO.getTransMerchant());
                }
            } else {
                billDayReqBO.setPaymentMchId(reqBO.getPaymentMchId());
            }

            billDayReqBO.setRealFee(MoneyUtils.haoToFen(refundBO.getPayFee()).longValue());
            billDayReqBO.setFlag(reqBO.getFlag());
            buildPayBillDayOrderInfo(billDayReqBO, order);
            //创建临时对账表
            createByReqBO(billDayReqBO);
        }
    }

    /**
     * Overwrites order-level fields on reqBO from the order; order must be non-null, which every
     * caller checks first.
     */
    private void buildPayBillDayOrderInfo(BillPayBillDayCreateReqBO reqBO, QueryOrderRspBO order) {
        reqBO.setOrderId(order.getOrderId());
        //订单类型06按退款(02)记录
        if ("06".equals(order.getOrderType())) {
            reqBO.setOrderType("02");
        } else {
            reqBO.setOrderType(order.getOrderType());
        }
        reqBO.setBusiId(order.getBusiId());
        reqBO.setBusiCode(order.getBusiCode());
        reqBO.setMerchantId(order.getMerchantId());
        reqBO.setDetailName(order.getDetailName());
        reqBO.setOutOrderId(order.getOutOrderId());
        reqBO.setRefundNo(order.getOutRefundNo());
        //计算各种金额
        if (order.getTotalFee() == null) {
            reqBO.setTotalFee(0L);
        } else {
            reqBO.setTotalFee(MoneyUtils.haoToFen(order.getTotalFee()).longValue());
        }
        if (order.getDiscountFee() == null) {
            reqBO.setDiscountFee(0L);
        } else {
            reqBO.setDiscountFee(MoneyUtils.haoToFen(order.getDiscountFee()).longValue());
        }
        if (order.getBalanceFee() == null) {
            reqBO.setBalanceFee(0L);
        } else {
            reqBO.setBalanceFee(MoneyUtils.haoToFen(order.getBalanceFee()).longValue());
        }
        if (order.getOnlineFee() == null) {
            reqBO.setOnlineFee(0L);
        } else {
            reqBO.setOnlineFee(MoneyUtils.haoToFen(order.getOnlineFee()).longValue());
        }
        //地域
        reqBO.setProvinceId(order.getProvinceId());
        reqBO.setCityId(order.getCityId());
        reqBO.setDistrictId(order.getDistrictId());
        reqBO.setChannelId(order.getChannelId());
        reqBO.setUserAccount(order.getUserAccount());
        reqBO.setUserMobile(order.getUserMobile());
    }

    /**
     * Properties are copied from the BO by matching name; billDate is then set explicitly whenever
     * it is non-null.
     */
    private void createByReqBO(BillPayBillDayCreateReqBO reqBO) {
        PayBillDayPo paybillDayPO = new PayBillDayPo();
        BeanUtils.copyProperties(reqBO, paybillDayPO);
        if (reqBO.getBillDate() != null) {
            paybillDayPO.setBillDate(reqBO.getBillDate());
        }
        // A null or empty flag defaults to "1" before the insert.
        if (StringUtils.isEmpty(reqBO.getFlag())) {
            paybillDayPO.setFlag("1");
        }
        // Any insert failure is printed and rethrown as a BusinessException with code "8888" and
        // the cause's message, so callers see a business error rather than the raw exception.
        try {
            payBillDayMapper.insert(paybillDayPO);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("8888", "创建日临时对账记录异常：" + e.getMessage());
        }
    }

    /**
     * Unlike create, there is no institution check and no transaction lookup: the caller's BO
     * supplies the transaction fields and is changed in place by buildPayBillDayOrderInfo. A
     * missing order ends the call without a row.
     */
    @Override
    public void createTrans(BillPayBillDayCreateReqBO reqBO) {
        QueryOrderRspBO order = queryOrderBusiService.queryOrder(reqBO.getOrderId());
        if (order == null) {
            if (isDebug) {
                log.debug("查询支付中心订单信息为空，订单ID：{}", reqBO.getOrderId());
            }
            return;
        }
        buildPayBillDayOrderInfo(reqBO, order);
        //创建临时对账表
        createByReqBO(reqBO);
    }

    /**
     * The flag and the three ids go straight to the mapper; which rows match when some ids are
     * null is decided by the mapper's SQL.
     */
    @Override
    public void updateFlag(BillPayBillDayCreateReqBO bo) {
        payBillDayMapper.updateFlagByOrderId(bo.getFlag(), bo.getOrderId(), bo.getPayOrderId(), bo.getRefundOrderId());
    }

}
