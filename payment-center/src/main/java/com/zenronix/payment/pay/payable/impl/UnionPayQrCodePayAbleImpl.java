/*
 * Builds, signs and sends a UnionPay QR-code payment request for an existing pay order, then
 * returns the QR code string from the reply. dealPay runs the steps in a fixed order: it validates
 * input, passes the merchant parameters to UnionPayAcpSdkConfigUtils, loads the order, builds and
 * signs the request map, posts it to the back request URL, and checks the reply's signature and
 * respCode. Bad input and a non-success respCode come back as response code 212025. A missing URL,
 * a transport error, an empty reply or a signature problem throws BusinessException 216022.
 */
package com.zenronix.payment.pay.payable.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 银联 手机二维码(主扫-C扫B模式)  服务实现类
 */
@Service
public class UnionPayQrCodePayAbleImpl extends AbstractUnionPayAble implements PayAble {
    private static final Logger LOG = LoggerFactory.getLogger(UnionPayQrCodePayAbleImpl.class);

    /**
     * Compared against the reply's respCode. Any other value, including a missing one, counts as a
     * failed payment.
     */
    private static final String SUCCESS = "00";
    private static final String UNION_RESP_CODE = "respCode";
    private static final String UNION_RESP_MSG = "respMsg";

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Resource
    private FileClient fileClient;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.UNION_PAY_QR_CB.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("进入银联二维码(主扫-C扫B模式)服务实现类");
        }

        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();

        //入参检验
        String validataArgStr = validataArg(reqBo);
        // Input errors are returned to the caller rather than thrown, so the caller reads respCode
        // 212025 and the reason text from respDesc.
        if (!StringUtils.isEmpty(validataArgStr)) {
            retBo.setRespCode("212025");
            retBo.setRespDesc("入参校验失败：" + validataArgStr);
            return retBo;
        }

        //配置属性文件
        loadProperties(reqBo);

        //封装支付请求参数
        String payOrderId = reqBo.getPayOrderId();
        // The order record is needed for its creation time, which becomes txnTime in the request.
        PorderPayTransAtomRspBo orderInfo = super.getOrderPayTrans(payOrderId);
        Map<String, String> payReqContent = createPayReqContent(reqBo, orderInfo);

        Map<String, String> reqData;
        /**请求银联签名*/
        reqData = AcpService.sign(payReqContent, "UTF-8");

        //获取银联支付接口地址
        String requestAppUrl = SdkConfig.getConfig().getBackRequestUrl();
        if (StringUtils.isEmpty(requestAppUrl)) {
            LOG.error("银联二维码(主扫-C扫B模式)接口地址未配置");
            throw new BusinessException("216022", "银联二维码(主扫-C扫B模式)接口地址未配置");
        }

        //向银联发送支付请求
        Map<String, String> rspDate;
        try {
            rspDate = AcpService.post(reqData, requestAppUrl, "UTF-8");
        } catch (Exception e) {
            LOG.error("银联二维码(主扫-C扫B模式)接口请求异常：" + e);
            throw new BusinessException("216022", "银联二维码(主扫-C扫B模式)接口请求异常：" + e);
        }

        //解析银联返回数据
        if (rspDate.isEmpty()) {
            LOG.error("银联二维码(主扫-C扫B模式)接口返回map为空");
            throw new BusinessException("216022", "银联二维码(主扫-C扫B模式)接口返回map为空");
        }
        boolean flag;
        // 验证签名
        try {
            // The reply's signature is verified before respCode is trusted, so an unverified "00"
            // never produces a QR code.
            flag = AcpService.validate(rspDate, "UTF-8");
            if (!flag) {
                LOG.error("银联二维码(主扫-C扫B模式)接口返回后校验签名失败");
                throw new BusinessException("216022", "银联二维码(主扫-C扫B模式)接口返回后校验签名失败");
            }
        } catch (Exception e) {
            LOG.error("银联二维码(主扫-C扫B模式)接口返回后校验签名异常");
            throw new BusinessException("216022", "银联二维码(主扫-C扫B模式)接口返回后校验签名异常");
        }

        //处理支付请求结果
        if (!SUCCESS.equals(rspDate.get(UNION_RESP_CODE))) {
            retBo.setRespCode("212025");
            retBo.setRespDesc(rspDate.get(UNION_RESP_MSG));
            return retBo;
        }

        // Request properties are copied first, so the setters below override any same-named fields
        // that came from the request.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setQrCodeUrl(rspDate.get("qrCode"));
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        LOG.info("银联返回的url：" + rspDate.get("qrCode"));
        return retBo;
    }

    private Map<String, String> createPayReqContent(PayAbleDealPayReqBo reqBo, PorderPayTransAtomRspBo orderInfo) {
        // validataArg has already ensured paraMap and merId are non-empty by the time this runs.
        String merId = reqBo.getParaMap().get("merId");

        Map<String, String> payReqContent = new HashMap<>(64);
        payReqContent.put("version", SdkConfig.getConfig().getVersion());                 //版本号
        payReqContent.put("encoding", "UTF-8");                                //字符集编码
        payReqContent.put("signMethod", SdkConfig.getConfig().getSignMethod());                    //签名方法
        payReqContent.put("txnType", "01");                        //交易类型
        payReqContent.put("txnSubType", "07");                        //交易子类型
        payReqContent.put("bizType", "000000");                     //业务类型
        payReqContent.put("channelType", "08");                        //渠道类型
        payReqContent.put("merId", merId);                        //商户代码
        payReqContent.put("accessType", "0");                    //接入类型
        payReqContent.put("orderId", reqBo.getPayOrderId());                //商户订单号
        // txnTime comes from the order's creation time rather than the current time, so retries of
        // the same order send the same value.
        payReqContent.put("txnTime", DateUtils.dateToStr(orderInfo.getCreateTime(), "yyyyMMddHHmmss"));        //订单发送时间，取订单创建时间
        // longValue() drops any fractional part, so the amount is sent as a plain integer string;
        // 1500 becomes "1500".
        payReqContent.put("txnAmt", String.valueOf(reqBo.getPayFee().longValue()));                       //交易金额
        payReqContent.put("currencyCode", "156");                         //交易币种
        payReqContent.put("backUrl", SdkConfig.getConfig().getBackUrl());                        //后台通知地址
        //支付超时时间，当前时间3分钟后
        payReqContent.put("payTimeout", new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis() + 3 * 60 * 1000));

        return payReqContent;
    }

    /**
     * 加载属性文件
     */
    private void loadProperties(PayAbleDealPayReqBo req) {
        // Entries are copied into a fresh HashMap, so anything UnionPayAcpSdkConfigUtils does to
        // its map leaves reqBo's paraMap untouched.
        Map<String, String> payParaMap = new HashMap<>(req.getParaMap().size());
        Set<String> set = req.getParaMap().keySet();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            payParaMap.put(key, req.getParaMap().get(key));
        }
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, payParaMap);
    }

    /**
     * 入参校验
     */
    private String validataArg(PayAbleDealPayReqBo reqBo) {
        // Returns the first failing rule's message, or null when all pass. The checks are ordered
        // so that paraMap is known to be non-null before get("merId") is called.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性payFee不能为空";
        }
        // StringUtils.isEmpty(Object) only tests for null or "". An empty map therefore passes
        // here and is caught by the merId check below.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap().get("merId"))) {
            return "入参对象属性paraMap中(merId)不能为空";
        }
        return null;
    }
}
