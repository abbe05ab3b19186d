/*
 * Answers a cashier-page query for one pay order and returns order details, the pay methods the
 * order may use and the milliseconds left before it expires. The order id may arrive as plain
 * digits or as ciphertext. The cashier template is looked up by the order's busiId and reqWay, and
 * its pay methods by merchant, template and channel. filterMethodWithOut then narrows that list to
 * any methods bound to the order. After id decoding, failures are caught and returned as rspCode
 * 8888 with the exception message, and that includes BusinessExceptions thrown inside the method.
 * Only a null request or an empty orderId throws to the caller.
 */
package com.zenronix.payment.pay.busi.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.druid.util.StringUtils;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.busi.PaymentMethodInquiryService;
import com.zenronix.payment.pay.busi.QueryCashierPayMethodService;
import com.zenronix.payment.pay.busi.QueryCashierService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayMethodBo;
import com.zenronix.payment.pay.busi.bo.PaymentMethodInquiryReqBo;
import com.zenronix.payment.pay.busi.bo.PaymentMethodInquiryRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierPayMethodReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierPayMethodRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.common.util.OrderCiphertext;
import com.zenronix.payment.pay.dao.POrderRelPayMethodMapper;
import com.zenronix.payment.pay.dao.po.POrderRelPayMethodPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.PaymentMethodInquiryService")
public class PaymentMethodInquiryServiceImpl implements PaymentMethodInquiryService {
    private static final Logger LOGGER = LoggerFactory.getLogger(PaymentMethodInquiryServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private QueryCashierPayMethodService queryCashierPayMethodService;

    @Autowired
    private QueryCashierService queryCashierService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Autowired
    private POrderRelPayMethodMapper pOrderRelPayMethodMapper;

    /**
     * 查询支付收银台
     *
     * @param reqBo
     * @return
     */
    @PostMapping("paymentMethodInquiryService")
    public PaymentMethodInquiryRspBo paymentMethodInquiryService(@RequestBody PaymentMethodInquiryReqBo reqBo) {

        if (reqBo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询收银台信息，入参不能为空");
        }

        if (StringUtils.isEmpty(reqBo.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询收银台信息 ORDER_ID不能为空");
        }

        // A value that parses as a long is used as is; otherwise it is treated as ciphertext and
        // decoded. An UnsupportedEncodingException from decoding is only logged, and the initial
        // order_id then reaches Long.parseLong below, inside the catching try.
        String order_id = "";
        try {
            Long.parseLong(reqBo.getOrderId());
            order_id = reqBo.getOrderId();
        } catch (Exception e) {
            LOGGER.info("数据转换异常：  说明是密文。则进行解密操作" + e.getMessage());
            LOGGER.error("密文：orderId = " + reqBo.getOrderId() + "查询收银台信息");

            try {
                order_id = new String(OrderCiphertext.decode(reqBo.getOrderId()));
            } catch (UnsupportedEncodingException e1) {
                LOGGER.error(e1.getMessage(), e1);
            }
        }

        // Everything from here on runs inside one try, so BusinessExceptions thrown below do not
        // reach the caller. Each becomes rspCode 8888 with its message as rspName.
        PaymentMethodInquiryRspBo payRspBo = new PaymentMethodInquiryRspBo();
        try {
            LOGGER.info("明文： orderId = " + order_id);
            Long orderId = Long.parseLong(order_id);

            PorderPo porderPo = payOrderAtomService.queryPorderInfo(orderId);

            if (porderPo == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
            }
            payRspBo.setMerchantId(porderPo.getMerchantId().toString());
            payRspBo.setBusiId(porderPo.getBusiId());
            payRspBo.setBusiCode(porderPo.getBusiCode());
            payRspBo.setCreateOperId(porderPo.getCreateOperId());
            payRspBo.setCreateOperIdName(porderPo.getCreateOperIdName());
            payRspBo.setNotifyUrl(porderPo.getNotifyUrl());
            payRspBo.setReqWay(porderPo.getReqWay());
            payRspBo.setChannelId(porderPo.getChannelId());
            payRspBo.setCityId(porderPo.getCityId());
            payRspBo.setDistrictId(porderPo.getDistrictId());
            payRspBo.setProvinceId(porderPo.getProvinceId());
            payRspBo.setOfflinePayUrl(porderPo.getOrderAttrValue3());

            // This status check comes after the fields above are copied, so the 8888 response for
            // such an order still carries them.
            if ("A10".equals(porderPo.getOrderStatus())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
            }

            Long merthan_id = porderPo.getMerchantId();

            Long busi_id = porderPo.getBusiId();
            String busiId = String.valueOf(busi_id);
            String merthanId = String.valueOf(merthan_id);

            // The cashier template is chosen by the order's busiId and reqWay; a null reply or
            // rspCode 8888 is reported as no template configured.
            QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
            queryCashierReqBo.setBusiId(busiId);
            queryCashierReqBo.setReqWay(porderPo.getReqWay());

            QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);

            if (queryCashierRspBo == null || "8888".equals(queryCashierRspBo.getRspCode())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户未配置收银台模板");
            }

            // Pay methods are looked up by merchant id, the template found above and the order's
            // channel.
            QueryCashierPayMethodReqBo queryCashierPayMethodReqBo = new QueryCashierPayMethodReqBo();
            queryCashierPayMethodReqBo.setMerchantId(merthanId);
            queryCashierPayMethodReqBo.setCashierTemplate(queryCashierRspBo.getCashierTemplate());
            queryCashierPayMethodReqBo.setChannelId(porderPo.getChannelId());

            QueryCashierPayMethodRspBo queryCashierPayMethodRspBo = queryCashierPayMethodService.queryCashierPayMethod(queryCashierPayMethodReqBo);

            if ("8888".equals(queryCashierPayMethodRspBo.getRspCode())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户未配置支付方式");
            }

            //过滤支付方式
            List<PayMethodBo> payMethodBos = filterMethodWithOut(queryCashierPayMethodRspBo.getCodePayMethodList(), orderId);

            payRspBo.setPayMethod(payMethodBos);
            payRspBo.setCreateTime(porderPo.getCreateTime());

            // Remaining time is measured against the database clock, not the JVM clock. Example:
            // expTime 10:30:00 and database time 10:25:00 give 300000 ms, returned as "300000". An
            // order that is due or past due returns "0".
            Date curDate = queryDBDateBusiService.getDBDate();

            Calendar rightNow = Calendar.getInstance();

            rightNow.setTime(porderPo.getExpTime());

            System.out.println("数据库当前时间：" + curDate.getTime());
            System.out.println("订单到期时间：" + rightNow.getTimeInMillis());
            Long timeOut = rightNow.getTimeInMillis() - curDate.getTime();
            if (timeOut <= 0) {
                payRspBo.setPayTimeLeft("0");
            } else {
                payRspBo.setPayTimeLeft(String.valueOf(timeOut));
            }

            payRspBo.setDetailName(porderPo.getDetailName());
            payRspBo.setMerchantName(porderPo.getMerchantName());
            payRspBo.setMerchantNameAbb(porderPo.getMerchantNameAbb());
            payRspBo.setOrderId(String.valueOf(porderPo.getOrderId()));
            payRspBo.setRedirectUrl(porderPo.getRedirectUrl());
            payRspBo.setRemark(porderPo.getOutRemark());
            // totalFee is converted with MoneyUtils.haoToFen before being returned as a string.
            payRspBo.setTotalFee(String.valueOf(MoneyUtils.haoToFen(porderPo.getTotalFee())));

            BigDecimal realFee = new BigDecimal(0);
            // The discount is subtracted before conversion, so totalFee 10000 with discountFee
            // 2000 gives haoToFen(8000). Without a discount, realFee equals the converted
            // totalFee.
            if (porderPo.getDiscountFee() != null) {
                realFee = MoneyUtils.haoToFen(porderPo.getTotalFee() - porderPo.getDiscountFee());
            } else {
                realFee = MoneyUtils.haoToFen(porderPo.getTotalFee());
            }

            payRspBo.setOutOrderId(porderPo.getOutOrderId());
            payRspBo.setRealFee(realFee.toString());
            payRspBo.setRspCode("0000");
            payRspBo.setRspName("成功");
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            // rspName carries the exception's message, which can be null for exceptions created
            // without one.
            payRspBo.setRspCode("8888");
            payRspBo.setRspName(e.getMessage());
        }

        return payRspBo;

    }

    /**
     * Narrows the template's pay methods to those bound to the order in the order/pay-method
     * relation table. With no bound rows, the input list is returned unchanged as the same
     * instance. Output order follows the template list, and duplicate bindings collapse in the
     * Set. Example: template methods 11, 12 and 13 with bindings {12} give only 12.
     */
    private List<PayMethodBo> filterMethodWithOut(List<PayMethodBo> codePayMethodList, Long orderId) {
        // 订单关联了支付方式时，只保留关联的支付方式

        POrderRelPayMethodPo qryPo = new POrderRelPayMethodPo();
        qryPo.setOrderId(orderId);
        List<POrderRelPayMethodPo> pOrderRelPayMethodPos = pOrderRelPayMethodMapper.selectByCondition(qryPo);


        if (CollUtil.isEmpty(pOrderRelPayMethodPos)) {
            return codePayMethodList;
        }

        List<PayMethodBo> retList = new ArrayList<PayMethodBo>();

        Set<Long> collect = pOrderRelPayMethodPos.stream().map(POrderRelPayMethodPo::getPayMethod).collect(Collectors.toSet());

        for (PayMethodBo bo : codePayMethodList) {
            // Template pay methods are strings while bindings are Longs, so each one is parsed. A
            // non-numeric value throws NumberFormatException, which the caller's catch turns into
            // 8888.
            Long payMethod = Long.parseLong(bo.getPayMethod());
            if (collect.contains(payMethod)) {
                retList.add(bo);
            }
        }

        return retList;
    }

    /**
     * 判断过期时间
     *
     * @param date
     * @return
     */
    public boolean Validity(Date date) {

        // Returns true while date plus one day is still after the database's current time.
        // Example: date 09:00 yesterday with database time 08:59 today gives true, while 09:01
        // today gives false.
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        rightNow.add(Calendar.DAY_OF_YEAR, +1);
        Date olddate = rightNow.getTime();

        Date newDate = queryDBDateBusiService.getDBDate();

        return olddate.after(newDate);

    }
}
