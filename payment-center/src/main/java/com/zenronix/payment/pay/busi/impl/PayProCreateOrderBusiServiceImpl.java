/*
 * Validates an order request, converts its fee fields with MoneyUtils.fenToHao, and stores an
 * order row plus one payment-method link row for each requested method. createOrder drives the
 * flow. validateArg checks and partly normalizes the request, and validateGoodDetailsFee checks
 * line items against totalFee in the units the caller sent. convertFee then rewrites the fees in
 * place, and the request is copied into a PorderPo that gains the business code, merchant names,
 * database time and a sequence id. Validation and lookup failures come back as response code
 * 212002, while exceptions during the inserts are rethrown as BusinessException 216001.
 */
package com.zenronix.payment.pay.busi.impl;

import cn.hutool.core.collection.CollUtil;

import com.zenronix.payment.pay.busi.PayProCreateOrderBusiService;
import com.zenronix.payment.pay.busi.PayProMerchantBusiService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantBusiQryByIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.busi.bo.PorderDetallPo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.dao.POrderRelPayMethodMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.po.POrderRelPayMethodPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 创建订单的service(根据请求类型创建)
 * <p>
 */
@Service
public class PayProCreateOrderBusiServiceImpl implements PayProCreateOrderBusiService {

    @Autowired
    private PorderMapper porderMapper;
    /**
     * Resolves busiId to the busiCode stored on the order; any response code other than 0000 stops
     * order creation.
     */
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService payProQueryInfoBusiSystemByConditionService;
    /**
     * Supplies the merchant name and abbreviation that are copied onto the order.
     */
    @Autowired
    private PayProMerchantBusiService payProMerchantBusiService;
    /**
     * Supplies the database clock, so creation and expiry times come from the database rather than
     * from the JVM.
     */
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private PayMethodMapper payMethodMapper;
    /**
     * Writes one link row per requested payment method, keyed by a fresh sequence id.
     */
    @Autowired
    private POrderRelPayMethodMapper pOrderRelPayMethodMapper;

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    /**
     * Validation and lookup failures return a response object and never throw; only exceptions
     * from the inserts escape. On success respCode is 0000 and orderId holds the new sequence id
     * as a string.
     */
    @Override
    public PayProCreateOrderBusiRspBo createOrder(PayProCreateOrderBusiReqBo reqBo) {
        PayProCreateOrderBusiRspBo retBo = new PayProCreateOrderBusiRspBo();

        // 1.校验必传字段参数
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when every check passes, and isEmpty treats null as empty, so
        // only a failure message leads here.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212002");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        PorderPo pOrderPo = new PorderPo();
        // The time is read once, so createTime and expTime share the same base instant.
        Date dbDate = queryDBDateBusiService.getDBDate();

        //商品信息校验
        List<PorderDetallPo> goodDetails = reqBo.getGoodDetails();
        // This check must run before convertFee, so line-item fees and totalFee are compared in
        // the units the caller sent.
        if (goodDetails != null && !goodDetails.isEmpty()) {
            String validateGoodDetailsFeeStr = validateGoodDetailsFee(goodDetails, reqBo.getTotalFee());
            if (!StringUtils.isEmpty(validateGoodDetailsFeeStr)) {
                retBo.setRespCode("212002");
                retBo.setRespDesc(validateGoodDetailsFeeStr);
                return retBo;
            }
        }

        //2.转换值
        convertFee(reqBo);
        // convertFee has already rewritten reqBo, so the order gets the converted totalFee,
        // balanceFee, discountFee and onlineFee. refundFee is copied unconverted and is
        // overwritten below.
        BeanUtils.copyProperties(reqBo, pOrderPo);
        // validateArg has already limited the trimmed orderType to 01, 02, 06 or 07, so one branch
        // always sets orderStatus. Payments (01, 07) start at A00 and refunds (02, 06) start at
        // B00.
        String orderType = reqBo.getOrderType().trim();
        Long merchantId = reqBo.getMerchantId();
        String orderStatus = null;
        String busiCode = null;
        if ("01".equals(orderType)
                || "07".equals(orderType)) {
            orderStatus = "A00";
        } else if ("02".equals(orderType)
                || "06".equals(orderType)) {
            orderStatus = "B00";
        }
        pOrderPo.setOrderStatus(orderStatus);

        //3.查询业务系统的busiCode
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiRspBo = payProQueryInfoBusiSystemByConditionService.queryBusiSysByBusiId(reqBo.getBusiId());
        // A code other than 0000 stops here, before the merchant lookup and before any insert.
        if (!"0000".equals(busiRspBo.getRespCode())) {
            retBo.setRespCode("212002");
            retBo.setRespDesc("下单错误：" + busiRspBo.getRespDesc());
            return retBo;
        }
        busiCode = busiRspBo.getBusiCode();

        //订单表赋值
        pOrderPo.setBusiCode(busiCode);

        //4.查询商户信息
        PayProMerchantBusiQryByIdBusiRspBo payProMerchantBusiQryByIdBusiRspBo = payProMerchantBusiService.queryMerchantByMerchantId(merchantId);

        // Merchant names are copied onto the order only after this check, so nothing is written
        // for a merchant the lookup rejects.
        if (!"0000".equals(payProMerchantBusiQryByIdBusiRspBo.getRespCode())) {
            retBo.setRespCode("212002");
            retBo.setRespDesc("查询商户信息失败" + payProMerchantBusiQryByIdBusiRspBo.getRespDesc());
            return retBo;
        }
        pOrderPo.setMerchantName(payProMerchantBusiQryByIdBusiRspBo.getMerchantName());
        pOrderPo.setMerchantNameAbb(payProMerchantBusiQryByIdBusiRspBo.getMerchantNameAbb());

        //5.订单表赋值
        pOrderPo.setCreateTime(dbDate);
        // convertFee does not touch refundFee, so it is converted here. A missing value becomes 0
        // rather than null.
        if (reqBo.getRefundFee() == null) {
            pOrderPo.setRefundFee(0L);
        } else {
            pOrderPo.setRefundFee(MoneyUtils.fenToHao(reqBo.getRefundFee()).longValue());
        }

        // The same sequence supplies the order id and, below, the relId of each link row.
        long orderId = PayProSequence.nextId();
        pOrderPo.setOrderId(orderId);
        //初始实际支付费用 = 订单金额
        pOrderPo.setRealFee(pOrderPo.getTotalFee());

        // 设置订单时效(30分钟)
        pOrderPo.setExpTime(new DateTime(dbDate).plusMinutes(30).toDate());
        // Any exception thrown in this block, including the BusinessException raised for goods, is
        // wrapped again as 216001 with the mapper-failure prefix.
        try {
            // 6.1.插入订单表
            Long count = porderMapper.insertPorder(pOrderPo);

            // A count other than 1 returns a 212002 response without writing link rows or goods.
            if (count != 1) {
                retBo.setRespCode("212002");
                retBo.setRespDesc("订单创建失败：插入返回值不为1");
                return retBo;
            } else {
                // 插入订单关联支付方式
                List<Long> orderPayMethods = reqBo.getOrderPayMethods();
                // A null or empty list writes no link rows. Each listed method gets a row that
                // carries the new orderId and the caller's outOrderId.
                if (!CollUtil.isEmpty(orderPayMethods)) {
                    for (Long orderPayMethod : orderPayMethods) {
                        POrderRelPayMethodPo insertPo = new POrderRelPayMethodPo();
                        insertPo.setRelId(PayProSequence.nextId());
                        insertPo.setOrderId(orderId);
                        insertPo.setPayMethod(orderPayMethod);
                        insertPo.setOutOrderId(reqBo.getOutOrderId());
                        // insert sql
                        pOrderRelPayMethodMapper.insert(insertPo);
                    }
                }
            }
            //6.2.插入商品信息表(如果存在)
            if (goodDetails != null && !goodDetails.isEmpty()) {
                try {
                    goodsInsert(goodDetails, pOrderPo.getOrderId());
                } catch (Exception e) {
                    throw new BusinessException("216001", "插入商品信息表异常：" + e.getMessage(),e);
                }
            }
        } catch (Exception e) {
            throw new BusinessException("216001", "订单创建异常(mapper执行失败)：" + e.getMessage(),e);
        }

        // String concatenation turns the long order id into its decimal text.
        retBo.setOrderId(pOrderPo.getOrderId() + "");
        retBo.setRespCode("0000");
        retBo.setRespDesc("下单成功");
        return retBo;
    }

    /**
     * 插入商品信息表(当前为空实现)
     */
    private void goodsInsert(List<PorderDetallPo> goodDetails, Long orderId) {
    }

    /**
     * 校验（商品表）商品价格*数量=总额，且sum(商品总额) = 订单总额
     *
     * @return 校验失败信息，通过时为null
     */
    private String validateGoodDetailsFee(List<PorderDetallPo> goodDetails, Long totalFee) {
        // Unboxing is safe here because validateArg has already rejected a null totalFee.
        long inputTotalFee = totalFee;
        long goodsFee = 0l;
        // Each line must satisfy price × quantity = goodsFee, and the goodsFee values must add up
        // to totalFee. For example, price 250 × num 3 must give goodsFee 750, and lines of 750 and
        // 250 require a totalFee of 1000. The first line that fails returns its message at once.
        for (PorderDetallPo po : goodDetails) {
            long googsTotalFee = po.getGoodsFee();
            BigDecimal goodNum = new BigDecimal(po.getGoodsNum());
            // goodsPrice is reduced to a long with longValue before multiplying, and the product
            // is reduced again, so any fractional part is dropped.
            BigDecimal goodPrice = new BigDecimal(po.getGoodsPrice().longValue());
            long validateFee = goodPrice.multiply(goodNum).longValue();
            if (googsTotalFee != validateFee) {
                return "传入的商品信息金额不对(金额 * 数量 != 总额)";
            }
            goodsFee += validateFee;
        }
        if (inputTotalFee != goodsFee)
            return "商品加起来的总价格不等于传入的totalFee";
        return null;
    }

    /**
     * 入参校验
     *
     * @return 校验失败信息，通过时为null
     */
    private String validateArg(PayProCreateOrderBusiReqBo reqBo) {
        // Checks run in a fixed order and return the first failure's message. The method also
        // changes reqBo: it clears outRefundNo for payment types and fills a blank busiId on each
        // line item from the request.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "merchantId不能为空";
        }
        String orderType = reqBo.getOrderType();
        if (StringUtils.isEmpty(orderType)) {
            return "orderType不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "当为支付单时：outOrderId不能为空";
        }
        // createOrder trims the same way, so " 02 " is accepted and treated as a whole-order
        // refund.
        orderType = orderType.trim();
        if ("01".equals(orderType)
                || "07".equals(orderType)) {
            // A payment order keeps no refund number, so any value the caller sent is dropped
            // before the request is copied.
            reqBo.setOutRefundNo(null);
        } else if ("02".equals(orderType)
                || "06".equals(orderType)) {
            if (StringUtils.isEmpty(reqBo.getOutRefundNo())) {
                return "当为退款时：outRefundNo不能为空";
            }
        } else {
            return "orderType只能为{01(支付),02(整单退款),06(部分退款)}中的一个";
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            return "busiId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "totalFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "detailName不能为空";
        }
        // Both URLs are optional. Only a non-empty value has to start with one of the prefixes
        // after trimming.
        if (!StringUtils.isEmpty(reqBo.getRedirectUrl())) {
            if (!(reqBo.getRedirectUrl().trim().startsWith(HTTP_PREFIX) || reqBo.getRedirectUrl().trim().startsWith(HTTPS_PREFIX))) {
                return "redirectUrl必须以'http://'或者'https://'开头";
            }
        }
        if (!StringUtils.isEmpty(reqBo.getNotifyUrl())) {
            if (!(reqBo.getNotifyUrl().trim().startsWith(HTTP_PREFIX) || reqBo.getNotifyUrl().trim().startsWith(HTTPS_PREFIX))) {
                return "notifyUrl必须以'http://'或者'https://'开头";
            }
        }

        List<PorderDetallPo> goodDetails = reqBo.getGoodDetails();
        // Line items are checked only when present. A null element fails the whole request, and a
        // missing busiId is taken from the request rather than rejected.
        if (goodDetails != null && !goodDetails.isEmpty()) {
            for (PorderDetallPo good : goodDetails) {
                if (good == null)
                    return "商品单个对象不能为空";
                if (StringUtils.isEmpty(good.getBusiId())) {
                    good.setBusiId(reqBo.getBusiId());
                }
                if (StringUtils.isEmpty(good.getGoodsId())) {
                    return "goodsId不能为空";
                }
                if (StringUtils.isEmpty(good.getGoodsName())) {
                    return "goodsName不能为空";
                }
                if (StringUtils.isEmpty(good.getGoodsFee())) {
                    return "goodsFee不能为空";
                }
                if (StringUtils.isEmpty(good.getGoodsNum())) {
                    return "goodsNum不能为空";
                }
                if (StringUtils.isEmpty(good.getGoodsPrice())) {
                    return "goodsPrice不能为空";
                }
            }
        }
        return null;
    }

    /**
     * 单位转换
     */
    private void convertFee(PayProCreateOrderBusiReqBo reqBo) {
        // This changes reqBo in place, so createOrder copies the request into the order only after
        // this call. totalFee is always converted, discountFee defaults to 0 when absent, and
        // balanceFee and onlineFee stay null when absent.
        reqBo.setTotalFee(MoneyUtils.fenToHao(reqBo.getTotalFee()).longValue());
        if (reqBo.getBalanceFee() != null)
            reqBo.setBalanceFee(MoneyUtils.fenToHao(reqBo.getBalanceFee()).longValue());
        if (reqBo.getDiscountFee() != null)
            reqBo.setDiscountFee(MoneyUtils.fenToHao(reqBo.getDiscountFee()).longValue());
        else
            reqBo.setDiscountFee(0L);
        if (reqBo.getOnlineFee() != null)
            reqBo.setOnlineFee(MoneyUtils.fenToHao(reqBo.getOnlineFee()).longValue());
    }
}
