/*
 * Handles a ChinaPay QR payment request for one order. It loads the order, then inserts a pay
 * transaction in status A00 with pay method 171 through createPayTrans. It then calls the PayAble
 * registered for CHINA_PAY_QR with the new payOrderId, the request's merchant ID, the converted
 * fee and the parameters as strings. The insert must come first because the channel request
 * carries its payOrderId. Unlike the no-card service, no redirect URL or client IP is sent to the
 * channel.
 */
package com.zenronix.payment.pay.busi.impl;

import cn.hutool.core.lang.TypeReference;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.ChinaPayQrBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.ChinaPayQrBusiReqBO;
import com.zenronix.payment.pay.busi.bo.ChinaPayQrBusiRspBO;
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
 * Creates a pending pay transaction for the order, then runs the PayAble for pay method 171. The
 * channel's response code and description are passed back as rspCode/rspName.
 */
@Service("chinaPayQrBusiService")
public class ChinaPayQrBusiServiceImpl implements ChinaPayQrBusiService {

    private static final Logger log = LoggerFactory.getLogger(ChinaPayQrBusiServiceImpl.class);

    /**
     * The collaborators are injected once and are final, so concurrent requests share no mutable
     * state in this bean.
     */
    private final PayOrderAtomService payOrderAtomService;
    private final QueryDBDateBusiService queryDBDateBusiService;
    private final PorderPayTransAtomService porderPayTransAtomService;
    private final PayAbleManager payAbleManager;

    public ChinaPayQrBusiServiceImpl(PayOrderAtomService payOrderAtomService,
                                     QueryDBDateBusiService queryDBDateBusiService,
                                     PorderPayTransAtomService porderPayTransAtomService,
                                     PayAbleManager payAbleManager) {
        this.payOrderAtomService = payOrderAtomService;
        this.queryDBDateBusiService = queryDBDateBusiService;
        this.porderPayTransAtomService = porderPayTransAtomService;
        this.payAbleManager = payAbleManager;
    }

    @Override
    public ChinaPayQrBusiRspBO dealChinaPayQr(ChinaPayQrBusiReqBO busiReqBO) {
        log.info("银联（新一代）二维码支付业务服务入参：{}", JSON.toJSONString(busiReqBO));
        // The next step converts orderId with Long.valueOf, so a null orderId fails before the
        // transaction insert.
        ChinaPayQrBusiRspBO busiRspBO = new ChinaPayQrBusiRspBO();

        // 查询订单信息
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(busiReqBO.getOrderId()));

        // 创建支付流水
        Date createTime = queryDBDateBusiService.getDBDate();
        // The transaction is written before the channel call, so an A00 row remains even if
        // dealPay fails.
        String payOrderId = createPayTrans(orderInfo, createTime);

        // Set before BeanUtils.copyProperties below, so a same-named property in the channel
        // response would overwrite it.
        busiRspBO.setPayOrderId(payOrderId);

        // 银联二维码支付
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(PayProConstants.PayMethod.CHINA_PAY_QR.getPayMethod());
        // 业务数据处理
        PayAbleDealPayReqBo payAbleDealPayReqBo = new PayAbleDealPayReqBo();
        payAbleDealPayReqBo.setPayOrderId(payOrderId); // 支付流水ID
        payAbleDealPayReqBo.setMerchantId(busiReqBO.getMerchantId()); // 商户ID
        // The channel receives the fee after MoneyUtils.haoToFen and longValue(), while the
        // transaction row keeps orderInfo.getTotalFee() unconverted.
        payAbleDealPayReqBo.setPayFee(MoneyUtils.haoToFen(orderInfo.getTotalFee()).longValue()); // 支付金额
        // The JSON round trip turns the request's paramMap into a Map<String, String>, converting
        // values into their string form.
        Map<String, String> paramMap = JSON.parseObject(JSON.toJSONString(busiReqBO.getParamMap()), new TypeReference<Map<String, String>>() {
        });
        payAbleDealPayReqBo.setParaMap(paramMap); // 参数信息

        // dealPay exceptions propagate uncaught, leaving the caller without a response object.
        PayAbleDealPayRspBo payAbleDealPayRspBo = payAble.dealPay(payAbleDealPayReqBo);
        // Response field names differ from the channel's, so rspCode and rspName are copied
        // explicitly after the bean copy.
        BeanUtils.copyProperties(payAbleDealPayRspBo, busiRspBO);
        // These are assigned after the bean copy, so they win over anything of the same name that
        // the copy set.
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
        // The row is built solely from the stored order and createTime; the request's merchant ID
        // and paramMap are not written here.
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
        orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
        orderPayTransAtomReq.setMerchantId(orderInfo.getMerchantId());
        orderPayTransAtomReq.setPayMethod(Long.parseLong("171")); //171 中国银联（新一代）二维码
        orderPayTransAtomReq.setOrderStatus("A00");// 待支付
        orderPayTransAtomReq.setPayFee(orderInfo.getTotalFee());
        orderPayTransAtomReq.setCreateTime(createTime);// 创建时间
        // Only the insert is guarded. A null orderInfo causes a NullPointerException in the
        // getters above, which escapes unwrapped. Any exception from createOrderPayTrans is
        // rethrown as a BusinessException carrying the cause, so the channel is never called.
        try {
            return porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
        } catch (Exception e) {
            throw new BusinessException("系统异常", "创建支付流水失败：", e);
        }
    }

}
