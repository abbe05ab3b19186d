/*
 * Handles a ChinaPay no-card payment request for one order in a fixed sequence. It loads the
 * order, then inserts a pay transaction in status A00 through createPayTrans. It then passes the
 * new payOrderId, the converted fee, the redirect URL, the merchant, the client IP and string
 * parameters to the PayAble registered for CHINA_PAY_NO_CARD. The insert has to come first because
 * the channel request carries the payOrderId it returns. The business response carries that
 * payOrderId plus whatever the channel response yields.
 */
package com.zenronix.payment.pay.busi.impl;

import cn.hutool.core.lang.TypeReference;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.ChinaPayNoCardBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.ChinaPayNoCardBusiReqBO;
import com.zenronix.payment.pay.busi.bo.ChinaPayNoCardBusiRspBO;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Creates a pending pay transaction for the order, then runs the PayAble for pay method 170. The
 * channel's response code and description are passed back as rspCode/rspName.
 */
@Service("chinaPayNoCardBusiService")
public class ChinaPayNoCardBusiServiceImpl implements ChinaPayNoCardBusiService {

    private static final Logger log = LoggerFactory.getLogger(ChinaPayNoCardBusiServiceImpl.class);

    /**
     * All collaborators arrive through the constructor and are final, so the Spring singleton
     * keeps no per-request state and can serve concurrent calls.
     */
    private final PayOrderAtomService payOrderAtomService;
    private final QueryDBDateBusiService queryDBDateBusiService;
    private final PorderPayTransAtomService porderPayTransAtomService;
    private final PayAbleManager payAbleManager;

    public ChinaPayNoCardBusiServiceImpl(PayOrderAtomService payOrderAtomService,
                                         QueryDBDateBusiService queryDBDateBusiService,
                                         PorderPayTransAtomService porderPayTransAtomService,
                                         PayAbleManager payAbleManager) {
        this.payOrderAtomService = payOrderAtomService;
        this.queryDBDateBusiService = queryDBDateBusiService;
        this.porderPayTransAtomService = porderPayTransAtomService;
        this.payAbleManager = payAbleManager;
    }

    @Override
    public ChinaPayNoCardBusiRspBO dealChinaPayNoCard(ChinaPayNoCardBusiReqBO busiReqBO) {
        log.info("银联（新一代）二维码支付业务服务入参：{}", JSON.toJSONString(busiReqBO));
        // The order is loaded next via Long.valueOf(orderId), so a null orderId throws before any
        // transaction row is written.
        ChinaPayNoCardBusiRspBO busiRspBO = new ChinaPayNoCardBusiRspBO();

        // 查询订单信息
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(busiReqBO.getOrderId()));

        // 创建支付流水
        Date createTime = queryDBDateBusiService.getDBDate();
        // The transaction is written before the channel call, so an A00 row remains even if
        // dealPay fails.
        String payOrderId = createPayTrans(orderInfo, createTime);

        // This is set before BeanUtils.copyProperties below, so a same-named property in the
        // channel response would replace it.
        busiRspBO.setPayOrderId(payOrderId);

        // The PayAble is picked by the CHINA_PAY_NO_CARD constant, independently of the fixed pay
        // method 112 that createPayTrans writes on the transaction row.
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(PayProConstants.PayMethod.CHINA_PAY_NO_CARD.getPayMethod());
        // 业务数据处理
        PayAbleDealPayReqBo payAbleDealPayReqBo = new PayAbleDealPayReqBo();
        // The channel receives the payOrderId just created.
        payAbleDealPayReqBo.setPayOrderId(payOrderId);
        // The channel gets the fee after MoneyUtils.haoToFen and longValue(), while the
        // transaction row stores orderInfo.getTotalFee() unconverted.
        payAbleDealPayReqBo.setPayFee(MoneyUtils.haoToFen(orderInfo.getTotalFee()).longValue());
        // The redirect URL comes from the stored order, while the merchant ID and client IP are
        // taken from the incoming request as given.
        payAbleDealPayReqBo.setRedirectUrl(orderInfo.getRedirectUrl());
        payAbleDealPayReqBo.setMerchantId(busiReqBO.getMerchantId());
        payAbleDealPayReqBo.setCreateIpAddress(busiReqBO.getCreateIpAddress());

        // The JSON round trip turns the request's paramMap into a Map<String, String>, converting
        // values into their string form.
        Map<String, String> paramMap = JSON.parseObject(JSON.toJSONString(busiReqBO.getParamMap()), new TypeReference<Map<String, String>>() {
        });
        payAbleDealPayReqBo.setParaMap(paramMap);

        // Exceptions from dealPay are not caught here, so they reach the caller and no response
        // object is returned.
        PayAbleDealPayRspBo payAbleDealPayRspBo = payAble.dealPay(payAbleDealPayReqBo);
        // Response field names differ from the channel's, so rspCode and rspName are copied
        // explicitly after the bean copy.
        BeanUtils.copyProperties(payAbleDealPayRspBo, busiRspBO);
        // These are set after the bean copy, so they override any same-named properties the copy
        // may have written.
        busiRspBO.setRspCode(payAbleDealPayRspBo.getRespCode());
        busiRspBO.setRspName(payAbleDealPayRspBo.getRespDesc());

        return busiRspBO;
    }

    /**
     * 创建支付流水
     *
     * @param orderInfo
     * @param createTime
     */
    private String createPayTrans(PorderPo orderInfo, Date createTime) {
        // The insert request is built only from the stored order and createTime; nothing from the
        // incoming request reaches the row.
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
        orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
        orderPayTransAtomReq.setMerchantId(orderInfo.getMerchantId());
        orderPayTransAtomReq.setPayMethod(Long.parseLong("112")); //112 支付平台统一支付
        orderPayTransAtomReq.setOrderStatus("A00");// 待支付
        orderPayTransAtomReq.setPayFee(orderInfo.getTotalFee());
        orderPayTransAtomReq.setCreateTime(createTime);// 创建时间
        // Only the insert is inside the try. A NullPointerException from a null orderInfo in the
        // getters above escapes unwrapped. Any exception from createOrderPayTrans becomes a
        // BusinessException that keeps the cause, and dealPay is then never reached.
        try {
            return porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
        } catch (Exception e) {
            throw new BusinessException("系统异常", "创建支付流水失败：", e);
        }
    }

}
