/*
 * Creates a refund order against an existing paid order and records one refund transaction for
 * each payment channel the refund draws on. createRefundOrder converts the requested amount and
 * loads the original order and its A10 payment transactions. It checks the amount against what is
 * still refundable, inserts the refund order with optional goods detail rows, then splits the
 * refund across transactions through createRefundTrans. The response is keyed by pay method. A
 * full refund touches every payment transaction; a partial refund draws first on pay method 71
 * when present and sends any remainder to one other transaction. Validation problems return code
 * 8888, while a missing original order and any persistence failure throw BusinessException.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.bo.RefundMessageBo;
import com.zenronix.payment.pay.busi.CreateRefundBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.CreateRefundOrderReqBo;
import com.zenronix.payment.pay.busi.bo.CreateRefundOrderRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PorderDetallMapper;
import com.zenronix.payment.pay.dao.po.PorderDetallPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 退款单新建 接口
 */
@Service("createRefundBusiService")
public class CreateRefundBusiServiceImpl implements CreateRefundBusiService {
        private static final Logger LOGGER = LoggerFactory.getLogger(CreateRefundBusiServiceImpl.class);

        /**
         * Persists each refund transaction row and returns its refund number; used only by
         * createRefundTrans.
         */
        @Autowired
        private PorderRefundTransAtomService porderRefundTransAtomService;

        /**
         * Looks up the original order and inserts the new refund order; the new order id is read
         * back from orderPo after createPorderInfo, so that call must populate it.
         */
        @Autowired
        private PayOrderAtomService payOrderAtomService;

        @Autowired
        private PorderPayTransAtomService porderPayTransAtomService;

        /**
         * Supplies the database's current date, used for refund transaction create times and the
         * response refund date, so both follow the database clock rather than the JVM clock.
         */
        @Autowired
        private QueryDBDateBusiService queryDBDateBusiService;

        /**
         * Bulk-inserts goods detail rows for a refund order and lists them by order id.
         */
        @Autowired
        private PorderDetallMapper porderDetallMapper;

        /**
         * Runs validation first, and every early 8888 return happens before anything is written.
         * Once the refund order is inserted, later failures throw instead of returning a code.
         */
        @Override
        public CreateRefundOrderRspBo createRefundOrder(final CreateRefundOrderReqBo createRefundOrderReqBo) {

                CreateRefundOrderRspBo createRefundOrderRspBo = new CreateRefundOrderRspBo();

                // Read from getSubBanking, the same source as subBanking; this local is used only
                // in the error text of the payment transaction query.
                Long orderId = createRefundOrderReqBo.getSubBanking();
                // Long.parseLong throws NumberFormatException on null or non-numeric text, and
                // this sits outside any try, so such a failure propagates to the caller.
                Long busiId = Long.parseLong(createRefundOrderReqBo.getBusiId());
                String busiCode = createRefundOrderReqBo.getBusiCode();
                String outOrderId = createRefundOrderReqBo.getOutOrderId();
                String outRefundId = createRefundOrderReqBo.getOutRefundId();
                Long subBanking = createRefundOrderReqBo.getSubBanking();
                String orderType = createRefundOrderReqBo.getOrderType();

                // Both values hold the converted request refund fee, so the new order's total,
                // real and refund fees all equal the amount being refunded.
                Long totalFee = 0L;
                Long refundFee = 0L;

                // 转换金额格式
                try {
                        // The request amount is a fen string; new BigDecimal throws on null or
                        // non-numeric text, and longValue drops any fraction left after
                        // MoneyUtils.fenToHao. Any exception here returns 8888.
                        totalFee = MoneyUtils.fenToHao(new BigDecimal(createRefundOrderReqBo.getRefundFee())).longValue();
                        refundFee = MoneyUtils.fenToHao(new BigDecimal(createRefundOrderReqBo.getRefundFee())).longValue();
                } catch (Exception e) {
                        LOGGER.error("数据转换异常 ：" + e.getMessage(), e);
                        createRefundOrderRspBo.setRspCode("8888");
                        createRefundOrderRspBo.setRspName("数据转换异常 ：" + e.getMessage());
                        return createRefundOrderRspBo;
                }

                // 获得查询订单回查条件
                PorderPo orderInfo = payOrderAtomService.queryPorderByOutOrderId(outRefundId, subBanking);
                // The original order is looked up by outRefundId, which holds the original order's
                // out order id (outOrderId is the refund's own number), and subBanking. A miss
                // throws BusinessException, unlike the other checks here, which return code 8888.
                if (orderInfo == null) {
                        LOGGER.info("未查询到订单信息");
                        throw new BusinessException(
                                "RSP_CODE_PARA_NOT_NULL",
                                "外部订单号 【" + outRefundId + "】【busiId =" + busiId + "】 不存在");

                }

                // 校验退款金额：必须大于0且不超过订单剩余可退金额
                long refundedFee = orderInfo.getRefundFee() == null ? 0L : orderInfo.getRefundFee();
                // Zero or negative amounts, and orders with no stored total, are rejected here
                // with 8888.
                if (refundFee <= 0 || orderInfo.getTotalFee() == null
                        || refundedFee + refundFee > orderInfo.getTotalFee()) {
                        LOGGER.error("退款金额不合法：refundFee =" + createRefundOrderReqBo.getRefundFee());
                        createRefundOrderRspBo.setRspCode("8888");
                        createRefundOrderRspBo.setRspName("退款金额不合法：refundFee =" + createRefundOrderReqBo.getRefundFee());
                        return createRefundOrderRspBo;
                }

                // If conversion fails the error is only logged, and the response still reports
                // success with a null retiredFee.
                BigDecimal retiredFee = null;
                // 金额转换
                try {
                        // This is the cumulative refunded amount for the response: existing
                        // refunds plus this one. A null stored refund fee counts as 0.
                        retiredFee = MoneyUtils.haoToFen(refundedFee + refundFee);
                } catch (Exception e) {
                        LOGGER.error(e.getMessage(), e);
                }

                // 查询支付流水方法
                PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
                // Only the original order's payment transactions in status A10 are fetched; they
                // decide how the refund is split.
                orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
                orderPayTransAtomReq.setOrderStatus("A10");

                List<PorderPayTransAtomRspBo> transAtomList = null;
                try {
                        transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
                } catch (Exception e) {
                        LOGGER.error("查询支付订单异常：orderId =" + orderId, e);
                        createRefundOrderRspBo.setRspCode("8888");
                        createRefundOrderRspBo.setRspName("查询支付订单异常：orderId =" + orderId);
                        return createRefundOrderRspBo;
                }
                // No qualifying payment transaction means nothing to refund against, so 8888 is
                // returned before any order is created.
                if (transAtomList.size() == 0) {
                        LOGGER.error("未查询到支付订单流水");
                        createRefundOrderRspBo.setRspCode("8888");
                        createRefundOrderRspBo.setRspName("未查询到支付订单流水");
                        return createRefundOrderRspBo;
                }

                // 生成新的退款单
                PorderPo orderPo = new PorderPo();
                // Keyed by pay method as a string, so two transactions with the same method keep
                // only the later message, although both rows are persisted.
                Map<String, RefundMessageBo> refundMsg = new HashMap<>();

                orderPo.setBusiId(busiId);
                orderPo.setBusiCode(busiCode);
                orderPo.setMerchantName(orderInfo.getMerchantName());
                orderPo.setMerchantNameAbb(orderInfo.getMerchantNameAbb());
                orderPo.setMerchantId(orderInfo.getMerchantId());
                // The refund order gets type 02 and status B00. The request's outOrderId becomes
                // this order's own out order id, and outRefundId is stored as outRefundNo, linking
                // back to the original.
                orderPo.setOrderType("02");
                orderPo.setOrderStatus("B00");
                orderPo.setOutOrderId(outOrderId);
                orderPo.setOutRefundNo(outRefundId);
                orderPo.setCreateOperId(createRefundOrderReqBo.getCreateOperId());
                orderPo.setCreateOperIdName(createRefundOrderReqBo.getCreateOperIdName());
                orderPo.setReqWay(createRefundOrderReqBo.getReqWay());
                orderPo.setTotalFee(totalFee);
                orderPo.setRealFee(refundFee);
                orderPo.setChannelId(createRefundOrderReqBo.getChannelId());
                orderPo.setChannelType(createRefundOrderReqBo.getChannelType());
                // Region, merchant and separate-account data are copied from the original order so
                // the refund is attributed the same way.
                orderPo.setProvinceId(orderInfo.getProvinceId());
                orderPo.setCityId(orderInfo.getCityId());
                orderPo.setDistrictId(orderInfo.getDistrictId());
                orderPo.setSeparateAccountFlag(orderInfo.getSeparateAccountFlag());
                orderPo.setRefundFee(refundFee);
                orderPo.setNotifyUrl(createRefundOrderReqBo.getNotifyUrl());
                try {

                        // Order creation and goods detail insertion share one try, so a failure in
                        // either surfaces as one BusinessException. The goods detail runs second
                        // because it needs the new order id.
                        payOrderAtomService.createPorderInfo(orderPo);

                        // Goods detail is skipped when the string is null or empty.
                        if (!StringUtils.isEmpty(createRefundOrderReqBo.getGoodsDetail())) {
                                createGoodsDetail(createRefundOrderReqBo.getGoodsDetail(),
                                        busiId,
                                        orderPo.getOrderId(),
                                        orderInfo.getMerchantId());
                        }
                } catch (Exception e) {
                        LOGGER.error("创建退款订单异常：" + e.getMessage(), e);
                        throw new BusinessException(
                                "RSP_CODE_INTFCE_SERVICE_ERROR",
                                "创建退款订单异常：" + e.getMessage());
                }

                // 拼接已有退款订单号和新退款订单号
                String orderRefundId = orderInfo.getOrderRefundId();
                // Builds a comma-joined list of refund order ids for the response. Example:
                // existing "101,102" plus new id 105 gives "101,102,105"; with no existing value
                // it is just "105".
                if (StringUtils.isEmpty(orderRefundId)) {
                        orderRefundId = String.valueOf(orderPo.getOrderId());
                } else {
                        orderRefundId = orderRefundId + "," + orderPo.getOrderId();
                }
                /** 判断是否为全退款：全退款时按每条支付流水的支付金额退款；
                 * 部分退款时，若支付流水包含支付方式71，先退71的剩余金额，不足部分再退其他支付；
                 * 创建退款订单流水
                 *
                 * */
                RefundMessageBo refundMessageBo = null;
                // i is passed as orderSort: 0 for a pay method 71 transaction, 1 for any other. In
                // the partial branch without method 71, i is never reassigned and stays 0.
                int i = 0;
                // Treated as a full refund only when the amount equals the original total.
                // Validation lets that pass only if nothing was refunded before, because
                // refundedFee plus refundFee must not exceed the total.
                if (refundFee.compareTo(orderInfo.getTotalFee()) == 0) {
                        for (PorderPayTransAtomRspBo porderPayTransAtomRspBo : transAtomList) {
                                // In a full refund, each transaction is refunded its whole payFee,
                                // independent of the amount requested.
                                if ("71".equals(porderPayTransAtomRspBo.getPayMethod().toString()))
                                        i = 0;
                                else
                                        i = 1;

                                try {
                                        // Exceptions from createRefundTrans, already
                                        // BusinessException, are wrapped again with the
                                        // order-level message.
                                        refundMessageBo = createRefundTrans(orderPo.getOrderId(),
                                                busiId,
                                                orderPo.getMerchantId(),
                                                i,
                                                createRefundOrderReqBo.getRefundFlag(),
                                                porderPayTransAtomRspBo.getPayFee(),
                                                porderPayTransAtomRspBo);
                                } catch (Exception e) {
                                        LOGGER.error(e.getMessage(), e);
                                        throw new BusinessException(
                                                "RSP_CODE_INTFCE_SERVICE_ERROR",
                                                "创建退款订单异常：" + e.getMessage());
                                }
                                refundMsg.put(String.valueOf(porderPayTransAtomRspBo.getPayMethod()),
                                        refundMessageBo);
                        }

                } else {
                        // 判断支付流水中是否包含支付方式71
                        if (exit("71", transAtomList)) {
                                // 找到支付方式71在流水中的位置，其它支付方式取71之外的第一条流水
                                BigDecimal hbLastFee = new BigDecimal("0");
                                // hb is the first index with method 71. other is 1 when 71 is at
                                // index 0, otherwise 0. Example: [71, X] gives other 1; [X, 71] or
                                // [X, Y, 71] gives other 0. With only one transaction, get(other)
                                // throws on the split path and is rethrown below as
                                // BusinessException.
                                int hb = searchFlag("71", transAtomList);
                                int other = hb == 0 ? 1 : 0;
                                // 获取剩余可退金额
                                try {
                                        // Remaining 71 balance, converted to fen, is payFee minus
                                        // what that transaction already refunded. If conversion
                                        // fails it stays 0, so the split path refunds 0 from 71
                                        // and everything from the other transaction.
                                        hbLastFee = MoneyUtils.haoToFen(transAtomList.get(hb).getPayFee() - transAtomList.get(hb).getRefundFee());
                                } catch (Exception e) {
                                        LOGGER.error("金额转换错误" + e.getMessage(), e);
                                }
                                // 比较剩余金额与退款金额
                                if (hbLastFee.compareTo(new BigDecimal(createRefundOrderReqBo.getRefundFee())) >= 0) {
                                        // 剩余金额足够，直接退款，返回退款流水号
                                        try {
                                                // The full amount fits in the 71 balance, so a
                                                // single transaction with sort 0 carries it.
                                                refundMessageBo = createRefundTrans(
                                                        orderPo.getOrderId(),
                                                        busiId,
                                                        orderPo.getMerchantId(),
                                                        0,
                                                        createRefundOrderReqBo.getRefundFlag(),
                                                        refundFee, transAtomList.get(hb));
                                        } catch (Exception e) {
                                                LOGGER.error(e.getMessage(), e);
                                                throw new BusinessException(
                                                        "RSP_CODE_INTFCE_SERVICE_ERROR",
                                                        "创建退款订单异常：" + e.getMessage());
                                        }
                                        refundMsg.put(String.valueOf(transAtomList.get(hb).getPayMethod()), refundMessageBo);
                                } else {
                                        // 剩余金额不足，先退全部剩余金额，差额再退其他支付
                                        try {
                                                // 退剩余金额

                                                refundMessageBo = createRefundTrans(orderPo.getOrderId(),
                                                        busiId,
                                                        orderPo.getMerchantId(),
                                                        0,
                                                        createRefundOrderReqBo.getRefundFlag(),
                                                        MoneyUtils.fenToHaoToLong(hbLastFee),
                                                        transAtomList.get(hb));
                                                refundMsg.put(String.valueOf(transAtomList.get(hb).getPayMethod()), refundMessageBo);
                                                // 退其他支付
                                                BigDecimal otherFee = new BigDecimal(createRefundOrderReqBo.getRefundFee()).subtract(hbLastFee);

                                                // The remainder goes to the other transaction with
                                                // sort 1, after the 71 portion.
                                                refundMessageBo = createRefundTrans(orderPo.getOrderId(),
                                                        busiId,
                                                        orderPo.getMerchantId(),
                                                        1,
                                                        createRefundOrderReqBo.getRefundFlag(),
                                                        MoneyUtils.fenToHaoToLong(otherFee),
                                                        transAtomList.get(other));
                                                refundMsg.put(String.valueOf(transAtomList.get(other).getPayMethod()), refundMessageBo);

                                        } catch (Exception e) {
                                                LOGGER.error(e.getMessage(), e);
                                                throw new BusinessException(
                                                        "RSP_CODE_INTFCE_SERVICE_ERROR",
                                                        "创建退款订单异常：" + e.getMessage());
                                        }
                                }

                        } else {
                                //直接退款
                                try {
                                        // Without method 71, the whole amount is refunded against
                                        // the first payment transaction only.
                                        refundMessageBo = createRefundTrans(orderPo.getOrderId(),
                                                busiId,
                                                orderPo.getMerchantId(),
                                                i,
                                                createRefundOrderReqBo.getRefundFlag(),
                                                refundFee,
                                                transAtomList.get(0));
                                } catch (Exception e) {
                                        LOGGER.error(e.getMessage(), e);
                                        throw new BusinessException(
                                                "RSP_CODE_INTFCE_SERVICE_ERROR",
                                                "创建退款订单异常：" + e.getMessage());
                                }
                                refundMsg.put(String.valueOf(transAtomList.get(0).getPayMethod()), refundMessageBo);
                        }
                }

                //生成对象操作
                createRefundOrderRspBo.setBusiId(busiId);
                createRefundOrderRspBo.setOrderRefundId(orderRefundId);
                createRefundOrderRspBo.setOrderId(subBanking);
                createRefundOrderRspBo.setRefundId(orderPo.getOrderId());
                createRefundOrderRspBo.setRefundOrderId(refundMsg);// 支持多通道退款
                createRefundOrderRspBo.setOrderType(orderType);
                createRefundOrderRspBo.setRetiredFee(retiredFee);
                // The refund date is the database date formatted as yyyyMMdd.
                createRefundOrderRspBo.setRefundDate(new SimpleDateFormat("yyyyMMdd").format(queryDBDateBusiService.getDBDate()));
                createRefundOrderRspBo.setRspCode("0000");
                createRefundOrderRspBo.setRspName("成功");
                return createRefundOrderRspBo;

        }

        /**
         * 判断是否包含某种交易方式
         */
        public boolean exit(String key, List<PorderPayTransAtomRspBo> listBo) {
                for (PorderPayTransAtomRspBo bo : listBo) {
                        if (key.equals(bo.getPayMethod().toString())) {
                                return true;
                        }
                }
                return false;
        }

        /**
         * 寻找当前参数在流水List中的标记
         */
        public int searchFlag(String key, List<PorderPayTransAtomRspBo> listBo) {
                int flag = 0;
                for (int i = 0; i < listBo.size(); i++) {
                        if (key.equals(listBo.get(i).getPayMethod().toString())) {
                                return i;
                        }
                }
                return flag;
        }

        /**
         * Persists one refund transaction for the given payment transaction and amount (internal
         * unit), then returns a message with the refund number and amounts converted to fen.
         * orderSort records the transaction's place within the refund, and callers pass 0 for the
         * 71 portion.
         */
        public RefundMessageBo createRefundTrans(Long orderId,
                                                 Long busiId,
                                                 Long merchantId,
                                                 int orderSort,
                                                 Long refundFlag,
                                                 Long refundFee,
                                                 PorderPayTransAtomRspBo bo
        )
                throws BusinessException {
                RefundMessageBo refundMessageBo = new RefundMessageBo();
                String refundNo = "";
                PorderRefundTransAtomReqBo porderRefundTransAtomReqBo = new PorderRefundTransAtomReqBo();
                porderRefundTransAtomReqBo.setOrderId(orderId);//退款订单编号
                porderRefundTransAtomReqBo.setPayOrderId(bo.getPayOrderId());//支付流水号
                porderRefundTransAtomReqBo.setRefundFlag(refundFlag);//退款标志
                porderRefundTransAtomReqBo.setPayMethod(bo.getPayMethod());//支付方式
                porderRefundTransAtomReqBo.setPayFee(refundFee);//退款金额
                porderRefundTransAtomReqBo.setBusiId(busiId);//业务ID
                porderRefundTransAtomReqBo.setMerchantId(merchantId);//商户ID
                porderRefundTransAtomReqBo.setOrderStatus("B00");//退款状态
                // The create time comes from the database clock rather than the JVM clock.
                porderRefundTransAtomReqBo.setCreateTime(queryDBDateBusiService.getDBDate());//创建时间
                porderRefundTransAtomReqBo.setOrderSort(orderSort);// 排序
                // With refund flag 3 the transaction is written straight as B10 and carries the
                // original trade time and notify id; any other flag leaves it B00 without them.
                if ("3".equals(refundFlag.toString())) {// 退款标志为3时，传入原交易时间和通知流水号，并更新交易状态
                        porderRefundTransAtomReqBo.setTradeTime(bo.getTradeTime());//交易时间
                        porderRefundTransAtomReqBo.setOrderStatus("B10");//退款状态
                        porderRefundTransAtomReqBo.setPayNotifyTransId(bo.getPayNotifyTransId());// 通知流水号
                }

                try {
                        // On failure only the log keeps the cause; the caller gets a generic
                        // BusinessException.
                        refundNo = porderRefundTransAtomService.createOrderRefundTrans(porderRefundTransAtomReqBo);

                } catch (Exception e) {
                        LOGGER.error("创建退款订单失败:" + e.getMessage(), e);
                        throw new BusinessException(
                                "RSP_CODE_INTFCE_SERVICE_ERROR",
                                "创建退款订单失败");
                }
                if (!"30".equals(bo.getPayMethod())) {
                        refundMessageBo.setPayNotifyTransId(bo.getPayNotifyTransId());
                        refundMessageBo.setPayOrderId(bo.getPayOrderId());
                        refundMessageBo.setTradeTime(bo.getTradeTime());
                }
                // The refund number returned by the persistence call identifies this transaction
                // in the response map.
                refundMessageBo.setRefundOrderId(refundNo);
                BigDecimal retiredFee = null;
                try {
                        // Per-transaction retiredFee is that payment's earlier refunds plus this
                        // amount. A conversion failure here throws after the transaction row has
                        // already been persisted.
                        refundMessageBo.setRefundFee(MoneyUtils.haoToFen(refundFee));
                        retiredFee = MoneyUtils.haoToFen(bo.getRefundFee() + refundFee);
                        refundMessageBo.setRetiredFee(retiredFee);
                        refundMessageBo.setRefundFee(MoneyUtils.haoToFen(refundFee));
                } catch (Exception e) {
                        LOGGER.error("金额转换异常:" + e.getMessage(), e);
                        throw new BusinessException(
                                "RSP_CODE_INTFCE_SERVICE_ERROR",
                                "创建退款订单失败：" + " - 金额转换异常");
                }
                return refundMessageBo;
        }


        /*
        *退货订单生成商品详情
        **/
        private void createGoodsDetail(String goods_detail, Long busiId, Long orderId, Long merchantId) throws Exception {
                JSONArray goodDetailArr = null;
                List<PorderDetallPo> goodsDetaiList = new ArrayList<>();
                goodDetailArr = JSONObject.parseArray(goods_detail.toString());
                for (int i = 0; i < goodDetailArr.size(); i++) {
                        JSONObject goodsDetail = goodDetailArr.getJSONObject(i);
                        LOGGER.info(goodsDetail.toJSONString());
                        PorderDetallPo porderDetail = new PorderDetallPo();
                        porderDetail.setBusiId(busiId);
                        porderDetail.setOrderId(orderId);
                        porderDetail.setMerchantId(merchantId);
                        porderDetail.setGoodsName(goodsDetail.getString("goodsName"));
                        porderDetail.setGoodsId(goodsDetail.getString("goodsId"));
                        // goodsNum is required: Integer.parseInt throws on a missing or
                        // non-numeric value, and that exception propagates unwrapped to the
                        // caller, which wraps it as BusinessException.
                        porderDetail.setGoodsNum(Integer.parseInt(goodsDetail.getString("goodsNum")));
                        porderDetail.setBrandCode(goodsDetail.getString("brandCode"));
                        porderDetail.setOfferType(goodsDetail.getString("offerType"));
                        porderDetail.setOfferDivide(goodsDetail.getString("offerDivide"));
                        porderDetail.setBelongPlatform(goodsDetail.getString("belongPlatform"));
                        porderDetail.setOfferSupplier(goodsDetail.getString("offerSupplier"));
                        porderDetail.setBelongStock(goodsDetail.getString("belongStock"));
                        try {
                                // settPrice and offerTax are optional and parsed as plain longs
                                // with no unit conversion, unlike the goods price below. A
                                // non-numeric value throws BusinessException.
                                if (!StringUtils.isEmpty(goodsDetail.getString("settPrice"))) {
                                        porderDetail.setSettPrice(Long.parseLong(goodsDetail.getString("settPrice")));
                                }
                                if (!StringUtils.isEmpty(goodsDetail.getString("offerTax"))) {
                                        porderDetail.setOfferTax(Long.parseLong(goodsDetail.getString("offerTax")));
                                }
                        } catch (Exception e) {
                                LOGGER.info("商品价格转换异常:" + e.getMessage());
                                throw new BusinessException(
                                        "RSP_CODE_INTFCE_SERVICE_ERROR",
                                        "创建退款订单失败：" + " - 商品价格转换异常");
                        }
                        porderDetail.setParentOfferId(goodsDetail.getString("parentOfferId"));
                        // Both price keys are converted from fen. goodsPrice is applied second, so
                        // it wins when both keys are present.
                        if (goodsDetail.containsKey("goodsRefundPrice")) {
                                porderDetail.setGoodsPrice(MoneyUtils.fenToHaoToLong(new BigDecimal(goodsDetail.getString("goodsRefundPrice"))));
                        }
                        if (goodsDetail.containsKey("goodsPrice")) {
                                porderDetail.setGoodsPrice(MoneyUtils.fenToHaoToLong(new BigDecimal(goodsDetail.getString("goodsPrice"))));
                        }

                        // Line fee is price times quantity through BigDecimal; the product of two
                        // integers has no fraction, so parsing its string as long succeeds.
                        // Example: price 2500 and quantity 3 give 7500.
                        porderDetail.setGoodsFee(Long.parseLong(new BigDecimal(porderDetail.getGoodsPrice()).multiply(new BigDecimal(porderDetail.getGoodsNum())).toString()));
                        goodsDetaiList.add(porderDetail);
                }
                porderDetallMapper.insertPorderDetall(goodsDetaiList);
        }

        /*
       *退货订单商品查询
       **/
        public List<PorderDetallPo> queryPorderDetalls(Long orderId) {
                // The filter object has only orderId set, so the query is restricted to that
                // order's rows.
                PorderDetallPo porderDetall = new PorderDetallPo();
                porderDetall.setOrderId(orderId);
                List<PorderDetallPo> porderDetalls = new ArrayList<>();
                try {
                        // Any query exception is logged without its stack trace and swallowed,
                        // leaving the initial empty list as the result.
                        porderDetalls = porderDetallMapper.getList(porderDetall);
                } catch (Exception e) {
                        LOGGER.error(e.getMessage());
                }
                return porderDetalls;
        }

}
