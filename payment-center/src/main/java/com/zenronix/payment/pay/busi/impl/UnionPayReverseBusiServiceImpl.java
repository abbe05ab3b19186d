/*
 * Cancels a UnionPay payment by sending a signed back-end request that names the original
 * payment's pay order id and send time, then reports the outcome as a code and message.
 * dealUnionPayReverse loads the caller's merchant settings, builds the message in
 * createReqContent, signs it and posts it. It checks the reply in a fixed order: empty reply, bad
 * signature, non-00 respCode, then success. No order or pay trans row is changed here.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.UnionPayReverseBusiService;
import com.zenronix.payment.pay.busi.bo.UnionPayReverseBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionPayReverseBusiRspBO;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("unionPayReverseBusiService")
public class UnionPayReverseBusiServiceImpl implements UnionPayReverseBusiService {
    private static final Logger LOGGER = LoggerFactory.getLogger(UnionPayReverseBusiServiceImpl.class);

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
    public UnionPayReverseBusiRspBO dealUnionPayReverse(
            UnionPayReverseBusiReqBO req
    ) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("银联二维码（主扫-C扫B模式）业务服务入参：{}", JSON.toJSONString(req));
        }
        Date createTime = queryDBDateBusiService.getDBDate();

        // Merchant settings from paramMap are applied before the message is built, because
        // createReqContent reads version and signMethod from SdkConfig afterwards.
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, req.getParamMap());

        // 构造撤销请求报文
        Map<String, String> reqContent = createReqContent(req, createTime);

        // Signing covers the map built above, so any field the message needs must be put into
        // reqContent before this call.
        Map<String, String> reqData = AcpService.sign(reqContent, "UTF-8");

        // 获取银联后台交易请求URL
        String requestAppUrl = SdkConfig.getConfig().getBackRequestUrl();

        // 直连交易向银联后台请求
        Map<String, String> rspData = AcpService.post(reqData, requestAppUrl, "UTF-8");

        UnionPayReverseBusiRspBO rsp = new UnionPayReverseBusiRspBO();

        // The empty reply is checked before validate, so it is reported as 212000 rather than as a
        // signature failure.
        if (rspData.isEmpty()) {
            rsp.setRspCode("212000");
            rsp.setRspName("银联接口返回内容为空！");
            return rsp;
        }
        if (!AcpService.validate(rspData, "UTF-8")) {
            rsp.setRspCode("212001");
            rsp.setRspName("校验返回签名失败！");
            return rsp;
        }
        //*****处理撤销结果*****
        String respCode = rspData.get("respCode");
        // Only 00 counts as a successful reversal. Any other code returns 8888 with UnionPay's
        // respMsg as the name.
        if (!"00".equals(respCode)) {
            rsp.setRspCode("8888");
            rsp.setRspName(rspData.get("respMsg"));
            return rsp;
        }
        rsp.setRspCode("0000");
        rsp.setRspName("撤销成功！");

        return rsp;
    }

    /**
     * orderId and txnTime are those of the original payment (payOrderId, origTxnTime). merId is
     * null when paramMap lacks it.
     */
    private Map<String, String> createReqContent(UnionPayReverseBusiReqBO req, Date createTime) {
        String merId = req.getParamMap().get("merId");

        Map<String, String> data = new HashMap<String, String>(64) ;

        String txnTime = DateUtils.dateToStr(createTime,"yyyyMMddHHmmss");

        // 版本号
        data.put("version", SdkConfig.getConfig().getVersion());
        // 字符集编码
        data.put("encoding", "UTF-8");
        // 签名方法
        data.put("signMethod", SdkConfig.getConfig().getSignMethod());
        // 交易类型
        data.put("txnType", "99");
        // 交易子类型
        data.put("txnSubType", "01");
        // 业务类型
        data.put("bizType", "000000");
        // 渠道类型，08-手机
        data.put("channelType", "08");

        /** 商户接入参数 **/
        // 商户号码
        data.put("merId", merId);
        // 接入类型
        data.put("accessType", "0");

        // 商户订单号，取支付流水号
        data.put("orderId", req.getPayOrderId());
        // 原交易的订单发送时间，格式为yyyyMMddHHmmss
        data.put("txnTime", req.getOrigTxnTime());

        return data;
    }

}
