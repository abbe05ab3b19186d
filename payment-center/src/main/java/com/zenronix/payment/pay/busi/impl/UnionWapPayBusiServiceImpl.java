/*
 * Builds a UnionPay mobile-web payment form for an existing order. dealUnionWapPay loads the order
 * by id, takes the database date and records a new payment transaction. It then loads the merchant
 * parameters from the request through UnionPayAcpSdkConfigUtils, assembles the request fields,
 * signs them with AcpService and turns the signed map into HTML with createAutoFormHtml against
 * SdkConfig's front request URL. The new transaction id is also the orderId sent to UnionPay, and
 * the single database date serves as both the transaction create time and txnTime.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.UnionWapPayBusiService;
import com.zenronix.payment.pay.busi.bo.UnionWapPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionWapPayBusiRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("unionWapPayBusiService")
public class UnionWapPayBusiServiceImpl implements UnionWapPayBusiService {
    private static final Logger LOGGER = LoggerFactory.getLogger(UnionWapPayBusiServiceImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Resource
    FileClient fileClient;

    @Override
    public UnionWapPayBusiRspBO dealUnionWapPay(UnionWapPayBusiReqBO req) {
        // The guard skips serializing the request to JSON when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("银联手机网页支付业务服务入参：{}", JSON.toJSONString(req));
        }
        // 查询订单信息
        PorderPo orderInfo = queryOrderInfo(req.getOrderId());
        // 获取数据库系统日期
        Date createTime = queryDBDateBusiService.getDBDate();
        // 生成支付流水
        String payOrderId = createPayTrans(orderInfo, createTime);

        // 读取配置参数
        loadProperties(req);
        // Runs after loadProperties; both this builder and the signing step read SdkConfig, and
        // the merchant parameters from the request are applied just before.
        Map<String, String> payReqContent = createPayReqContent(req, orderInfo, payOrderId, createTime);

        // The signed map returned here is what goes into the form; payReqContent itself is not
        // used again.
        Map<String, String> submitFromData = AcpService.sign(payReqContent, "UTF-8");

        String requestFrontUrl = SdkConfig.getConfig().getFrontRequestUrl();
        String html = AcpService.createAutoFormHtml(requestFrontUrl, submitFromData, "UTF-8");

        UnionWapPayBusiRspBO rsp = new UnionWapPayBusiRspBO();
        // 0000 is paired with the success message; failures in the steps above surface as
        // exceptions rather than as another code.
        rsp.setRspCode("0000");
        rsp.setRspName("银联手机网页支付创建表单成功！");
        rsp.setPayOrderId(payOrderId);
        rsp.setAcpHtml(html);
        return rsp;
    }

    /**
     * 查询订单信息
     *
     * @param orderId
     * @return PorderPo
     */
    private PorderPo queryOrderInfo(String orderId) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric id, and that
        // propagates to the caller.
        return payOrderAtomService.queryPorderInfo(Long.valueOf(orderId));
    }


    /**
     * 创建支付流水
     *
     * @param orderInfo
     * @return 支付流水号
     */
    private String createPayTrans(PorderPo orderInfo, Date createTime) {
        // Order id, business id, merchant id and total fee come from the order, while the pay
        // method and status are fixed codes. Any exception from the atom service is wrapped in a
        // BusinessException with the cause kept, and the returned id becomes the UnionPay orderId.
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
        orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
        orderPayTransAtomReq.setMerchantId(orderInfo.getMerchantId());
        orderPayTransAtomReq.setPayMethod(Long.parseLong("113"));
        orderPayTransAtomReq.setOrderStatus("A00");
        orderPayTransAtomReq.setPayFee(orderInfo.getTotalFee());
        orderPayTransAtomReq.setCreateTime(createTime);
        try {
            return porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
        } catch (Exception e) {
            throw new BusinessException("系统异常", "创建支付流水失败：", e);
        }
    }

    private void loadProperties(UnionWapPayBusiReqBO req) {
        // Copies paramMap into a String-to-String map sized to the source, casting each value, so
        // a non-String value fails with ClassCastException; the copy goes to setMerInfoByMap
        // together with the pay properties and the file client.
        Map<String, String> payParaMap = new HashMap<String, String>(req.getParamMap().size());
        Set<String> set = req.getParamMap().keySet();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            payParaMap.put(key, (String) req.getParamMap().get(key));
        }
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, payParaMap);
    }


    /**
     * merId comes straight from paramMap; version, signMethod, frontUrl and backUrl come from
     * SdkConfig; the other codes are fixed. payTimeout is 15 minutes (900000 ms) after the JVM
     * clock at build time, not after the database date used for txnTime.
     */
    private Map<String, String> createPayReqContent(UnionWapPayBusiReqBO req, PorderPo orderInfo, String payOrderId, Date createTime) {
        String merId = (String) req.getParamMap().get("merId");
        Map<String, String> payReqContent = new HashMap<String, String>(64);

        // 版本号(必填)
        payReqContent.put("version", SdkConfig.getConfig().getVersion());
        // 字符集编码(必填)
        payReqContent.put("encoding", "UTF-8");
        // 签名方法(必填)
        payReqContent.put("signMethod", SdkConfig.getConfig().getSignMethod());

        // 交易类型(必填)
        payReqContent.put("txnType", "01");
        // 交易子类(必填)
        payReqContent.put("txnSubType", "01");
        // 业务类型(必填)
        payReqContent.put("bizType", "000201");
        // 渠道类型(必填)
        payReqContent.put("channelType", "08");

        /***商户接入参数***/
        payReqContent.put("merId", merId); // 商户号码(必填)
        payReqContent.put("accessType", "0"); // 接入类型，商户接入固定填0
        payReqContent.put("orderId", payOrderId); // 商户订单号(必填)
        payReqContent.put("txnTime", DateUtils.dateToStr(createTime, "yyyyMMddHHmmss")); // 订单发送时间，格式为YYYYMMDDhhmmss(必填)
        payReqContent.put("currencyCode", "156"); // 交易币种(必填)

        // The total fee is converted by MoneyUtils.haoToFen, and longValue drops any fractional
        // part of the result before it is turned into text.
        payReqContent.put("txnAmt", String.valueOf(MoneyUtils.haoToFen(orderInfo.getTotalFee()).longValue())); // 交易金额，单位分(必填)

        // A null detail name is concatenated as the literal text null.
        payReqContent.put("riskRateInfo", "{commodityName=" + orderInfo.getDetailName() + "}"); // 风险信息

        payReqContent.put("frontUrl", SdkConfig.getConfig().getFrontUrl());
        payReqContent.put("backUrl", SdkConfig.getConfig().getBackUrl()); // 后台通知地址
        // 支付超时时间：当前时间后15分钟
        payReqContent.put("payTimeout", new SimpleDateFormat("yyyyMMddHHmmss").format(Long.valueOf(new Date().getTime() + 15 * 60 * 1000)));
        return payReqContent;
    }

}
