/*
 * Starts a UnionPay gateway payment for a stored order and returns an auto-submitting HTML form
 * that sends the browser to the UnionPay front request URL. dealUnionAcpPay loads and checks the
 * order, takes the current time from the database, and records a payment transaction whose id
 * becomes the gateway orderId. It then loads the merchant settings into SdkConfig through
 * UnionPayAcpSdkConfigUtils. Only after that does it build and sign the request, because the
 * version, sign method and URLs are read from that config.
 */
package com.zenronix.payment.pay.busi.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.UnionAcpPayBusiService;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayBusiRspBO;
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
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 银联网关支付业务服务
 */
@Service
public class UnionAcpPayBusiServiceImpl implements UnionAcpPayBusiService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * One charset is used for the encoding field, the signature and the form HTML, so all three
     * agree.
     */
    private static final String ENCODING = "UTF-8";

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
    public UnionAcpPayBusiRspBO dealUnionAcpPay(UnionAcpPayBusiReqBO reqBO) {
        logger.debug("银联网关支付入参：{}", reqBO);
        PorderPo order = getOrder(reqBO.getOrderId());
        //查询db获取当前时间
        Date createTime = queryDBDateBusiService.getDBDate();
        // The returned transaction id is sent to UnionPay as orderId and returned as payOrderId,
        // so later queries can find this transaction. createTime is the same database time that is
        // later written as txnTime.
        String payOrderId = createOrderPayTrans(order, reqBO, createTime);
        //加载证书信息并初始化环境
        loadProperties(reqBO);
        // 组装请求报文
        Map<String, String> requestData = buildRequestData(order, reqBO, payOrderId, createTime);

        /**请求，需要post表单提交*/
        Map<String, String> submitFromData = AcpService.sign(requestData, ENCODING);
        // This is read after loadProperties, so it is the front request URL of the merchant config
        // loaded for this request.
        String requestFrontUrl = SdkConfig.getConfig().getFrontRequestUrl();
        String html = AcpService.createAutoFormHtml(requestFrontUrl, submitFromData, ENCODING);
        logger.debug("打印请求HTML，此为请求报文，为联调排查问题的依据：" + html);
        UnionAcpPayBusiRspBO rspBO = new UnionAcpPayBusiRspBO();
        rspBO.setAcpHtml(html);
        rspBO.setPayOrderId(payOrderId);
        // The status is the one getOrder read before payment, not a result from UnionPay. The code
        // 0000 only means the form was built.
        rspBO.setPayStatus(order.getOrderStatus());
        rspBO.setRspCode("0000");
        rspBO.setRspName("银联网关支付下单成功，请跳转到银联收银台");
        return rspBO;
    }

    private Map<String, String> buildRequestData(PorderPo order, UnionAcpPayBusiReqBO reqBO, String payOrderId, Date createTime) {
        Map<String, String> requestData = new HashMap<>(64);

        /***银联全渠道系统，产品参数，除了encoding自行选择外其他不需修改***/
        requestData.put("version", SdkConfig.getConfig().getVersion());               //版本号，全渠道默认值
        requestData.put("encoding", ENCODING);             //字符集编码，可以使用UTF-8,GBK两种方式
        requestData.put("signMethod", SdkConfig.getConfig().getSignMethod());             //签名方法
        requestData.put("txnType", "01");                    //交易类型 ，01：消费
        requestData.put("txnSubType", "01");                 //交易子类型， 01：自助消费
        requestData.put("bizType", "000201");                //业务类型，B2C网关支付，手机wap支付
        requestData.put("channelType", "07");                //渠道类型，07-PC，08-手机
        /***商户接入参数***/
        String merId = reqBO.getParamMap().get("merId").toString();
        // merId comes from the request's paramMap. A missing merId key fails with a
        // NullPointerException on toString before any field is sent.
        requestData.put("merId", merId);                            //商户号码
        requestData.put("accessType", "0");                  //接入类型，0：直连商户
        requestData.put("orderId", payOrderId);             //商户订单号，8-40位数字字母，不能含“-”或“_”，可以自行定制规则
        requestData.put("txnTime", DateUtils.dateToStr(createTime, "yyyyMMddHHmmss"));     //订单发送时间，格式为YYYYMMDDhhmmss，必须取当前时间，否则会报txnTime无效
        requestData.put("currencyCode", "156");              //交易币种（境内商户一般是156 人民币）
        // The order total passes through MoneyUtils.haoToFen, and longValue drops any fraction, so
        // the amount is sent as a whole-number string.
        requestData.put("txnAmt", MoneyUtils.haoToFen(order.getTotalFee()).longValue() + "");                   //交易金额，单位分，不要带小数点
        requestData.put("reqReserved", "");                   //请求方保留域，此字段可不上送
        requestData.put("riskRateInfo", "{commodityName=}"); //风险信息域，测试环境可不上送，生产环境请按照商户号申请时签署的 <风险信息补充协议>的要求上送

        requestData.put("frontUrl", SdkConfig.getConfig().getFrontUrl());  //前台通知地址 ，控件接入方式无作用
        requestData.put("backUrl", SdkConfig.getConfig().getBackUrl());      //后台通知地址，需设置为【外网】能访问 http https均可

        // This uses the JVM clock, not the database time used for txnTime. 15 * 60 * 1000 = 900000
        // ms, so a clock at 10:00:00 gives a timeout of 10:15:00 in the yyyyMMddHHmmss form.
        String payTimeout = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis() + 15 * 60 * 1000);
        requestData.put("payTimeout", payTimeout);      //订单支付超时时间，当前时间后15分钟

        return requestData;
    }

    private void loadProperties(UnionAcpPayBusiReqBO reqBO) {
        Map<String, Object> paramMap = reqBO.getParamMap();
        // Each value is converted with toString because the config utility takes String values. A
        // null value in the request map throws a NullPointerException here.
        Map<String, String> payParaMap = new HashMap<>(paramMap.size());
        paramMap.forEach((key, value) -> payParaMap.put(key, value.toString()));
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, payParaMap);
    }

    private String createOrderPayTrans(PorderPo order, UnionAcpPayBusiReqBO reqBO, Date createTime) {
        PorderPayTransAtomReqBo createReqBO = new PorderPayTransAtomReqBo();
        createReqBO.setOrderId(order.getOrderId());
        createReqBO.setBusiId(order.getBusiId());
        createReqBO.setMerchantId(order.getMerchantId());
        createReqBO.setOrderStatus(order.getOrderStatus());
        // Pay method 110 is the same code the query service uses to look up gateway parameters.
        createReqBO.setPayMethod(Long.parseLong("110"));
        createReqBO.setPayFee(order.getTotalFee());
        createReqBO.setCreateTime(createTime);
        // Any failure while creating the transaction is wrapped in a BusinessException, so nothing
        // is built or signed.
        try {
            return porderPayTransAtomService.createOrderPayTrans(createReqBO);
        } catch (Exception ex) {
            throw new BusinessException("系统异常", "创建支付流水异常", ex);
        }
    }

    private PorderPo getOrder(String orderId) {
        // A non-numeric orderId throws NumberFormatException from parseLong before the lookup.
        PorderPo pOrder = payOrderAtomService.queryPorderInfo(Long.parseLong(orderId));
        if (pOrder == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
        }
        // Orders in status A10 are refused as already paid, so no second payment transaction is
        // created for them.
        if ("A10".equals(pOrder.getOrderStatus())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
        }
        return pOrder;
    }


}
