/*
 * Validates an order-creation request, resolves its business code and merchant names, converts its
 * amounts and stores it as an order row plus one row per allowed payment method. createOrder
 * drives the flow: validateArg and validateGoodDetailsFee run first and may change the request,
 * convertFee then rewrites its amounts in place, and only after that are its properties copied
 * into the persisted PorderPo. Each check failure returns a response carrying code "212002" and a
 * message, while mapper exceptions are rethrown as BusinessException with code "216001".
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class PayProCreateOrderBusiServiceImpl implements PayProCreateOrderBusiService {

    /**
     * Minutes from the database time until the order expires, defaulting to 30, so an order
     * created at 10:00 expires at 10:30.
     */
    @Value("${pay.order.exptime:30}")
    private Integer expTime;

    @Autowired
    private PorderMapper porderMapper;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService payProQueryInfoBusiSystemByConditionService;
    @Autowired
    private PayProMerchantBusiService payProMerchantBusiService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private POrderRelPayMethodMapper pOrderRelPayMethodMapper;

    /**
     * Redirect and notify URLs must begin with one of these two prefixes, checked on the trimmed
     * value.
     */
    private static final String HTTP_PREFIX="http://";

    private static final String HTTPS_PREFIX="https://";

    @Override
    public PayProCreateOrderBusiRspBo createOrder(PayProCreateOrderBusiReqBo reqBo) {
        PayProCreateOrderBusiRspBo retBo = new PayProCreateOrderBusiRspBo();

        //1.业务校验
        String validateArgStr = validateArg(reqBo);
        // A non-empty message from validateArg means rejection; null means every check passed.
        if(!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212002");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        //准备po
        PorderPo pOrderPo = new PorderPo();
        // Creation and expiry times are based on the database clock rather than the JVM clock.
        Date dbDate = queryDBDateBusiService.getDBDate();
        List<PorderDetallPo> goodDetails = reqBo.getGoodDetails();
        //校验商品数据
        if(goodDetails != null && !goodDetails.isEmpty()) {
            // This must run before convertFee, because goods amounts are never passed through
            // fenToHao and are compared with the totalFee the caller sent.
            String validateGoodDetailsFeeStr = validateGoodDetailsFee(goodDetails, reqBo.getTotalFee());
            if(!StringUtils.isEmpty(validateGoodDetailsFeeStr)) {
                retBo.setRespCode("212002");
                retBo.setRespDesc(validateGoodDetailsFeeStr);
                return retBo;
            }
        }

        //先把钱处理一下
        convertFee(reqBo);

        //2.转化 将属性复制进去
        BeanUtils.copyProperties(reqBo, pOrderPo);

        //主业务逻辑
        String orderType = reqBo.getOrderType().trim();
        Long merchantId = reqBo.getMerchantId();
        //2.1计算订单状态码(分类讨论OrderStatus)
        String orderStatus = null;
        String busiCode = null;
        if("01".equals(orderType) || "07".equals(orderType)) {
            orderStatus = "A00";
        } else if("02".equals(orderType) || "06".equals(orderType)) {
            orderStatus = "B00";
        }
        pOrderPo.setOrderStatus(orderStatus);
        //2.2 获取自己后台的业务编码
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiRspBo = payProQueryInfoBusiSystemByConditionService.queryBusiSysByBusiId(reqBo.getBusiId());
        // "0000" is the success code here, the same code this method returns on success, and any
        // other code aborts before anything is written.
        if(!"0000".equals(busiRspBo.getRespCode())) {
            retBo.setRespCode("212002");
            retBo.setRespDesc("下单错误：" + busiRspBo.getRespDesc());
            return retBo;
        }
        busiCode = busiRspBo.getBusiCode();
        pOrderPo.setBusiCode(busiCode);
        //2.3 获取商户信息
        PayProMerchantBusiQryByIdBusiRspBo payProMerchantBusiQryByIdBusiRspBo = payProMerchantBusiService.queryMerchantByMerchantId(merchantId);
        if(!"0000".equals(payProMerchantBusiQryByIdBusiRspBo.getRespCode())) {
            retBo.setRespCode("212002");
            retBo.setRespDesc("查询商户信息失败" + payProMerchantBusiQryByIdBusiRspBo.getRespDesc());
            return retBo;
        }
        pOrderPo.setMerchantName(payProMerchantBusiQryByIdBusiRspBo.getMerchantName());
        pOrderPo.setMerchantNameAbb(payProMerchantBusiQryByIdBusiRspBo.getMerchantNameAbb());
        //2.4 其他
        pOrderPo.setCreateTime(dbDate);
        // convertFee does not touch refundFee, so it is converted here and defaults to 0 when
        // absent.
        if(reqBo.getRefundFee() == null) {
            pOrderPo.setRefundFee(0L);
        } else {
            pOrderPo.setRefundFee(MoneyUtils.fenToHao(reqBo.getRefundFee()).longValue());
        }
        //生成新的订单号码
        long orderId = PayProSequence.nextId();
        pOrderPo.setOrderId(orderId);
        // realFee copies totalFee after conversion, because copyProperties ran after convertFee.
        pOrderPo.setRealFee(pOrderPo.getTotalFee());
        pOrderPo.setExpTime(new DateTime(dbDate).plusMinutes(expTime).toDate());

        //3.入库
        try {
            Long count = porderMapper.insertPorder(pOrderPo);
            // A row count other than one ends the call before any payment-method rows are written.
            if(count != 1L) {
                retBo.setRespCode("212002");
                retBo.setRespDesc("订单创建失败：插入返回值不为1");
                return retBo;
            }
            //可用支付方式入库
            List<Long> orderPayMethods = reqBo.getOrderPayMethods();
            if(!CollUtil.isEmpty(orderPayMethods)) {
                // Each entry becomes its own relation row with a fresh id, so duplicate method ids
                // give duplicate rows.
                for(Long orderPayMethod : orderPayMethods) {
                    POrderRelPayMethodPo insertPo = new POrderRelPayMethodPo();
                    insertPo.setRelId(PayProSequence.nextId());
                    insertPo.setOrderId(orderId);
                    insertPo.setPayMethod(orderPayMethod);
                    insertPo.setOutOrderId(reqBo.getOutOrderId());
                    pOrderRelPayMethodMapper.insert(insertPo);
                }
            }

            //商品信息入库
            if(goodDetails != null && !goodDetails.isEmpty()) {
                try {
                    goodsInsert(goodDetails, pOrderPo.getOrderId());
                } catch (Exception e) {
                    throw new BusinessException("216001", "插入商品信息表异常：" + e.getMessage(), e);
                }
            }

        } catch (Exception e) {
            // Any mapper failure, including the wrapped goods failure above, surfaces as a
            // BusinessException and not as a response code, so the caller must handle both.
            throw new BusinessException("216001", "订单创建异常(mapper执行失败)：" + e.getMessage(), e);
        }

        //4.封装入参出参,返回
        retBo.setOrderId(pOrderPo.getOrderId() + "");
        retBo.setRespCode("0000");
        retBo.setRespDesc("下单成功");
        return retBo;
    }

    private void goodsInsert(List<PorderDetallPo> goodDetails, Long orderId) {
        //暂不保存商品信息
    }

    /**
     * For each item, goodsPrice times goodsNum must equal goodsFee, and the item fees must add up
     * to totalFee. For example, price 250 times 3 gives 750, which passes only if goodsFee is 750,
     * and two such items need totalFee 1500. The first mismatch returns its message, and null
     * means success.
     */
    private String validateGoodDetailsFee(List<PorderDetallPo> goodDetails, Long totalFee) {
        // Unboxing is safe because validateArg already rejected an empty totalFee.
        long inputTotalFee = totalFee;
        long goodsFee = 0;
        for(PorderDetallPo po : goodDetails) {
            long googsTotalFee = po.getGoodsFee();
            BigDecimal goodNum = new BigDecimal(po.getGoodsNum());
            BigDecimal goodPrice = new BigDecimal(po.getGoodsPrice().longValue());
            // longValue drops any fractional part of the product before the comparison.
            long validateFee = goodPrice.multiply(goodNum).longValue();
            if(googsTotalFee != validateFee) {
                return "传入的商品信息金额不对(金额 * 数量 != 总额)";
            }
            goodsFee += validateFee;
        }
        if(inputTotalFee != goodsFee) {
            return "商品加起来的总价格不等于传入的totalFee";
        }
        return null;
    }

    /**
     * 参数校验
     */
    private String validateArg(PayProCreateOrderBusiReqBo reqBo) {
        // Checks stop at the first failure and return its message, so the order of the checks
        // decides which error is reported.
        if(reqBo == null) {
            return "入参对象不能为空";
        }

        //3.1 必填字段校验
        if(StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "merchantId不能为空";
        }
        String orderType = reqBo.getOrderType();
        if(StringUtils.isEmpty(orderType)) {
            return "orderType不能为空";
        }

        // outOrderId is required for every order type, not only for payments.
        if(StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "当为支付单时：outOrderId不能为空";
        }
        orderType = orderType.trim();
        if("01".equals(orderType) || "07".equals(orderType)) {

            // Types 01 and 07 never carry outRefundNo; any value the caller sent is cleared here,
            // so it is not copied into the order.
            reqBo.setOutRefundNo(null);
        } else if("02".equals(orderType) || "06".equals(orderType)) {
            if(StringUtils.isEmpty(reqBo.getOutRefundNo())) {
                return "当为退款时：outRefundNo不能为空";
            }
        } else {
            // Any type other than 01, 02, 06 or 07 is rejected, so createOrder can rely on one of
            // the two status branches.
            return "orderType只能为{01(支付),02(整单退款),06(部分退款)}中的一个";
        }

        if(StringUtils.isEmpty(reqBo.getBusiId())) {
            return "busiId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "totalFee不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getDetailName())) {
            return "detailName不能为空";
        }

        //redirectUrl和notifyUrl判断
        if(!StringUtils.isEmpty(reqBo.getRedirectUrl()) && !reqBo.getRedirectUrl().trim().startsWith(HTTP_PREFIX) && !reqBo.getRedirectUrl().trim().startsWith(HTTPS_PREFIX)) {
            return "redirectUrl必须以'"+HTTP_PREFIX+"'或者'"+HTTPS_PREFIX+"'开头";
        }

        if(!StringUtils.isEmpty(reqBo.getNotifyUrl()) && !reqBo.getNotifyUrl().trim().startsWith(HTTP_PREFIX) && !reqBo.getNotifyUrl().trim().startsWith(HTTPS_PREFIX)) {
            return "notifyUrl必须以'"+HTTP_PREFIX+"'或者'"+HTTPS_PREFIX+"'开头";
        }

        //4. 单个商品校验
        List<PorderDetallPo> goodDetails = reqBo.getGoodDetails();
        if(goodDetails != null && !goodDetails.isEmpty()) {
            for(PorderDetallPo good : goodDetails) {
                if(good == null) {
                    return "商品单个对象不能为空";
                }

                if(StringUtils.isEmpty(good.getBusiId())) {
                    // Items without their own busiId inherit the request's busiId, which changes
                    // the request in place.
                    good.setBusiId(reqBo.getBusiId());
                }

                String goodsId = good.getGoodsId();
                if(StringUtils.isEmpty(goodsId)) {
                    return "goodsId不能为空";
                }
                String goodsName = good.getGoodsName();
                if(StringUtils.isEmpty(goodsName)) {
                    return "goodsName不能为空";
                }
                //判断数据是否合治
                if(StringUtils.isEmpty(good.getGoodsFee())) {
                    return "goodsFee不能为空";
                }
                if(StringUtils.isEmpty(good.getGoodsNum())) {
                    return "goodsNum不能为空";
                }
                if(StringUtils.isEmpty(good.getGoodsPrice())) {
                    return "goodsPrice不能为空";
                }
            }
        }

        return null;
    }

    private void convertFee(PayProCreateOrderBusiReqBo reqBo) {
        // totalFee is converted without a null check because validateArg requires it. Amounts are
        // replaced in place through MoneyUtils.fenToHao, so this must run exactly once, before
        // copyProperties.
        reqBo.setTotalFee(MoneyUtils.fenToHao(reqBo.getTotalFee()).longValue());
        if(reqBo.getBalanceFee() != null) {
            reqBo.setBalanceFee(MoneyUtils.fenToHao(reqBo.getBalanceFee()).longValue());
        }
        if(reqBo.getDiscountFee() != null) {
            reqBo.setDiscountFee(MoneyUtils.fenToHao(reqBo.getDiscountFee()).longValue());
        } else {
            // A missing discountFee becomes 0, while a missing balanceFee or onlineFee stays null.
            reqBo.setDiscountFee(0L);
        }
        if(reqBo.getOnlineFee() != null) {
            reqBo.setOnlineFee(MoneyUtils.fenToHao(reqBo.getOnlineFee()).longValue());
        }
    }
}
