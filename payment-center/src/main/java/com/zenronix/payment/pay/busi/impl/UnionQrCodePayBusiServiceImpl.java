/*
 * Starts a UnionPay QR code payment for an existing order. It records a new pay trans row in
 * status A00, asks UnionPay for a QR code under that row's pay order id, and returns the code with
 * the seconds left before it expires. dealUnionQrCodePay runs the steps in order: load the order,
 * read the database clock and set an expiry three minutes ahead, create the trans row, apply the
 * caller's merchant settings, build, sign and post the request, then check the reply. The pay
 * order id from createPayTrans becomes UnionPay's orderId, which the order query service later
 * sends to look the payment up.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.UnionQrCodePayBusiService;
import com.zenronix.payment.pay.busi.bo.UnionQrCodePayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionQrCodePayBusiRspBO;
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

@Service("unionQrCodePayBusiService")
public class UnionQrCodePayBusiServiceImpl implements UnionQrCodePayBusiService {
    private static final Logger LOGGER = LoggerFactory.getLogger(UnionQrCodePayBusiServiceImpl.class);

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
    public UnionQrCodePayBusiRspBO dealUnionQrCodePay(
            UnionQrCodePayBusiReqBO req
    ) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("银联二维码（主扫-C扫B模式）业务服务入参：{}", JSON.toJSONString(req));
        }

        // 查询订单信息
        PorderPo orderInfo = queryOrderInfo(req.getOrderId());

        // 查询数据库时间
        Date createTime = queryDBDateBusiService.getDBDate();

        //设置二维码有效时长为三分钟
        long timeExpire = createTime.getTime()+1000 * 60 * 3;

        // 创建支付流水
        String payOrderId = createPayTrans(orderInfo, createTime);

        // Runs before createPayReqContent, which reads version, signMethod and backUrl from
        // SdkConfig. The trans row already exists at this point, so a failed UnionPay call leaves
        // an A00 row behind.
        loadProperties(req);

        // 构造获取二维码请求报文
        Map<String, String> payReqContent = createPayReqContent(req, orderInfo, payOrderId, createTime, timeExpire);

        Map<String, String> reqData = AcpService.sign(payReqContent, "UTF-8");

        // 获取银联后台交易请求URL
        String requestAppUrl = SdkConfig.getConfig().getBackRequestUrl();

        // 直连交易向银联后台请求
        Map<String, String> rspData = AcpService.post(reqData, requestAppUrl, "UTF-8");

        UnionQrCodePayBusiRspBO rsp = new UnionQrCodePayBusiRspBO();
        // Set before the reply checks, so every returned response carries the pay order id of the
        // row created above, including 212000, 212001 and 8888.
        rsp.setPayOrderId(payOrderId);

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

        // *****处理获取二维码结果*****
        String respCode = rspData.get("respCode");
        if (!"00".equals(respCode)) {
            rsp.setRspCode("8888");
            rsp.setRspName(rspData.get("respMsg"));
            return rsp;
        }
        //获取二维码
        String qrCode = rspData.get("qrCode");
        rsp.setRspCode("0000");
        rsp.setRspName("获取二维码成功！");
        rsp.setQrCode(qrCode);

        //计算支付二维码有效期时间
        Date now = queryDBDateBusiService.getDBDate();
        // Uses a second database read, so the time spent on the remote call is subtracted. For
        // example, if the reply arrives 2500 ms after createTime, (180000 - 2500) / 1000 truncates
        // to 177 seconds.
        long seconds = (timeExpire-now.getTime())/1000;
        rsp.setEffectiveSeconds(String.valueOf(seconds));

        return rsp;
    }

    private PorderPo queryOrderInfo(String orderId) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric id. The order
        // returned is used directly by createPayTrans, which reads its fields.
        return payOrderAtomService.queryPorderInfo(Long.valueOf(orderId));
    }

    private String createPayTrans(PorderPo orderInfo, Date createTime) {
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();

        //设置支付流水ID参数
        orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
        orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
        orderPayTransAtomReq.setMerchantId(orderInfo.getMerchantId());
        orderPayTransAtomReq.setPayMethod(Long.parseLong("112"));

        //设置支付流水状态参数
        orderPayTransAtomReq.setOrderStatus("A00");
        // payFee keeps the order's stored unit; the conversion to fen happens only in the request
        // map.
        orderPayTransAtomReq.setPayFee(orderInfo.getTotalFee());

        //设置创建时间
        orderPayTransAtomReq.setCreateTime(createTime);

        // Any failure while creating the trans row becomes a BusinessException, so no request is
        // sent to UnionPay.
        try {
            //创建支付流水
            return porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
        }catch (Exception e) {
            throw new BusinessException("系统异常","创建支付流水失败：",e);
        }
    }

    private void loadProperties(UnionQrCodePayBusiReqBO req) {
        // Copies paramMap into a String-to-String map, casting each value, so a value that is not
        // a String throws ClassCastException.
        Map<String, String> payParaMap = new HashMap<String, String>(req.getParamMap().size());
        Set<String> set = req.getParamMap().keySet();
        for (Iterator<String> iterator = set.iterator(); iterator.hasNext(); ) {
            String key = iterator.next();
            payParaMap.put(key, (String) req.getParamMap().get(key));
        }

        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, payParaMap);
    }

    private Map<String, String> createPayReqContent(UnionQrCodePayBusiReqBO req, PorderPo orderInfo, String payOrderId, Date createTime, long timeExpire) {
        String merId = (String) req.getParamMap().get("merId");

        Map<String, String> payReqContent = new HashMap<String, String>(64);

        payReqContent.put("version", SdkConfig.getConfig().getVersion());

        payReqContent.put("encoding", "UTF-8");

        payReqContent.put("signMethod", SdkConfig.getConfig().getSignMethod());

        payReqContent.put("txnType", "01");

        payReqContent.put("txnSubType", "07");

        payReqContent.put("bizType", "000000");

        payReqContent.put("channelType", "08");

        payReqContent.put("merId", merId);

        payReqContent.put("accessType", "0");

        // The pay order id, not the business order id, becomes UnionPay's orderId; queries and
        // reversals refer to the payment by this value.
        payReqContent.put("orderId", payOrderId);

        payReqContent.put("txnTime", DateUtils.dateToStr(createTime, "yyyyMMddHHmmss"));

        // 注意：这里是毫转分
        payReqContent.put("txnAmt", String.valueOf(MoneyUtils.haoToFen(orderInfo.getTotalFee()).longValue()));

        payReqContent.put("currencyCode", "156");

        payReqContent.put("backUrl", SdkConfig.getConfig().getBackUrl());

        // timeExpire is boxed to a Long, which DateFormat formats as epoch milliseconds, giving
        // createTime plus three minutes in yyyyMMddHHmmss.
        payReqContent.put("payTimeout", new SimpleDateFormat("yyyyMMddHHmmss").format(timeExpire));

        return payReqContent;
    }
}
