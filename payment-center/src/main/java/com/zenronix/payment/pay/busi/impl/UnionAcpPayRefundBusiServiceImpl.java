/*
 * Sends a UnionPay ACP refund for a refund record that already exists, then records the outcome.
 * refund() loads the refund trans record and the pay trans record it points to, and picks the
 * transaction type from those two records. It then loads the merchant's parameters, sets the
 * certificates and builds, signs and posts the request, in that order. buildRspBO turns the reply
 * into the response BO. On a verified reply it writes B10 (success) or B20 (failure) to both the
 * pay order and the refund trans record.
 */
package com.zenronix.payment.pay.busi.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.UnionAcpPayRefundBusiService;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayRefundBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayRefundBusiRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;
import com.zenronix.payment.pay.util.UnionPayAcpSdkRspUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 银联退款业务服务实现
 */
@Service
public class UnionAcpPayRefundBusiServiceImpl implements UnionAcpPayRefundBusiService {

    @Resource
    private FileClient fileClient;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

    @Override
    public UnionAcpPayRefundBusiRspBO refund(UnionAcpPayRefundBusiReqBO reqBO) {
        //查询退款流水记录
        PorderRefundTransAtomRspBo orderRefundTrans = getOrderRefundTrans(reqBO);
        //查询支付流水记录
        PorderPayTransAtomRspBo orderPayTrans = getOrderPayTrans(orderRefundTrans.getPayOrderId());
        //获取交易类型--撤销或退货
        String txnType = getTxnType(orderPayTrans, orderRefundTrans, reqBO);
        //查询银联商户配置参数，调银联退款接口时需要获取证书参数
        Map<String, String> paramMap = getPayParamMap(reqBO.getMerchantId());
        // merId is the value stored under attr code "merId" in the merchant's parameters; if that
        // code is missing, null goes into the request.
        String merId = paramMap.get("merId");
        //设置证书
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, paramMap);
        //构建请求参数
        Map<String, String> requestData = buildRequestData(reqBO, orderRefundTrans, txnType, merId, orderPayTrans.getPayNotifyTransId());
        // The map returned by sign is what gets posted; requestData is only its input.
        Map<String, String> reqData = AcpService.sign(requestData, "UTF-8");
        // 交易请求url 从配置文件读取
        String reqUrl = SdkConfig.getConfig().getBackRequestUrl();
        //调用银联post方法发起post请求，返回应答报文
        Map<String, String> rspData = AcpService.post(reqData, reqUrl, "UTF-8");
        //构建响应报文
        return buildRspBO(reqBO, paramMap, rspData);
    }

    /**
     * 构建响应报文
     */
    private UnionAcpPayRefundBusiRspBO buildRspBO(UnionAcpPayRefundBusiReqBO reqBO, Map<String, String> paramMap, Map<String, String> rspData) {
        // 实例响应BO
        UnionAcpPayRefundBusiRspBO rspBO = new UnionAcpPayRefundBusiRspBO();
        //默认响应码
        rspBO.setRspCode("8888");
        // 退款流水更新参数
        PorderRefundTransAtomReqBo orderRefundTransUpdateReqBO = new PorderRefundTransAtomReqBo();
        // The refund trans update is located by refundOrderId, the same key used to load the
        // record in getOrderRefundTrans.
        orderRefundTransUpdateReqBO.setRefundOrderId(reqBO.getRefundOrderId());
        orderRefundTransUpdateReqBO.setOrderId(reqBO.getRefundId());
        // 支付订单更新参数
        PorderPo orderUpdateReqPO = new PorderPo();
        // The pay order row updated here is the one whose id equals the request's refundId, not
        // the original pay order id.
        orderUpdateReqPO.setOrderId(reqBO.getRefundId());
        // 应答不是200状态码或者获取不到应答报文，则退款失败
        if (rspData.isEmpty()){
            // An empty reply returns FAIL with rspCode still "8888", and neither record is
            // updated, so both keep their earlier status.
            rspBO.setRspName("未获取到返回报文或返回http状态码非200");
            rspBO.setMsg("未获取到返回报文或返回http状态码非200");
            rspBO.setRefundStatus("FAIL");
            return rspBO;
        }
        //验证签名
        if (!AcpService.validate(rspData, "UTF-8")) {
            // A reply that fails signature validation is handled like an empty one: FAIL, "8888",
            // and no database writes.
            rspBO.setRspName("解析响应报文，验证签名失败");
            rspBO.setMsg("解析响应报文，验证签名失败");
            rspBO.setRefundStatus("FAIL");
            return rspBO;
        }
        // 交易时间
        String tradeTime = rspData.get("txnTime");
        // 应答码为成功
        if (UnionPayAcpSdkRspUtils.isSuccess(rspData.get("respCode"))){
            // Only here is UnionPay's queryId saved into payNotifyTransId. The failure branch
            // leaves that field unset.
            rspBO.setRefundStatus("SUCCESS");
            rspBO.setTradeTime(tradeTime);
            rspBO.setRspName("退款成功");
            // 退款成功订单状态：B10
            orderUpdateReqPO.setOrderStatus("B10");
            orderUpdateReqPO.setTradeTime(tradeTime);
            orderRefundTransUpdateReqBO.setOrderStatus("B10");
            orderRefundTransUpdateReqBO.setTradeTime(tradeTime);
            orderRefundTransUpdateReqBO.setPayNotifyTransId(rspData.get("queryId"));
            orderRefundTransUpdateReqBO.setPayMsg("退款请求受理成功");
        } else {
            // A reply that was received and verified but is not successful is still fully
            // processed: both records get B20 plus respMsg, and rspCode ends as "0000". Callers
            // must therefore read refundStatus, not rspCode, to learn whether the refund went
            // through.
            rspBO.setRefundStatus("FAIL");
            rspBO.setRspName("成功");
            rspBO.setMsg(rspData.get("respMsg"));
            // 退款失败订单状态：B20
            orderUpdateReqPO.setOrderStatus("B20");
            orderRefundTransUpdateReqBO.setOrderStatus("B20");
            orderRefundTransUpdateReqBO.setPayMsg(rspData.get("respMsg"));
            orderRefundTransUpdateReqBO.setTradeTime(tradeTime);
        }
        // 调用支付订单原子服务，更新退款信息
        payOrderAtomService.update(orderUpdateReqPO);
        // The pay order is updated first, and any exception from it propagates unwrapped. Only a
        // failure in the refund trans update is wrapped in a BusinessException.
        try {
            // 调用退款流水记录原子服务，更新退款响应结果
            porderRefundTransAtomService.updateOrderRefundTransByRefundOrderId(orderRefundTransUpdateReqBO);
        } catch (Exception e) {
            throw new BusinessException("系统异常", "更新退款流水表异常", e);
        }
        // 处理完成
        rspBO.setRspCode("0000");
        // 返回BO
        return rspBO;
    }

    /**
     * 构建退款请求参数
     */
    private Map<String, String> buildRequestData(UnionAcpPayRefundBusiReqBO reqBO, PorderRefundTransAtomRspBo orderRefundTrans, String txnType, String merId, String payNotifyTransId) {
        // Builds the unsigned back-end refund request. Version, sign method and backUrl come from
        // the shared SdkConfig, and txnType comes from getTxnType.
        Map<String, String> data = new HashMap<>(32);
        data.put("version", SdkConfig.getConfig().getVersion());                    // 版本号
        data.put("encoding", "UTF-8");                                              // 字符集编码
        data.put("signMethod", SdkConfig.getConfig().getSignMethod());              // 签名方法
        data.put("txnType", txnType);                                               // 交易类型
        data.put("txnSubType", "00");                                               // 交易子类型
        data.put("bizType", "000201");                                              // 业务类型
        data.put("channelType", "07");                                              // 渠道类型
        // 商户参数
        data.put("merId", merId);                                                   // 商户号
        data.put("accessType", "0");                                                // 接入类型
        // The UnionPay orderId is the refundOrderId, so each refund trans record maps to one
        // UnionPay order.
        data.put("orderId",  reqBO.getRefundOrderId());                               // 退款订单号
        // txnTime uses the refund record's creation time rather than the current time, so a retry
        // of the same refundOrderId sends the same orderId and txnTime pair.
        String txnTime = DateUtils.dateToStr(orderRefundTrans.getCreateTime(), "yyyyMMddHHmmss"); // 退款流水创建时间，格式：yyyyMMddHHmmss
        data.put("txnTime", txnTime);                                               // 商户发送交易时间
        data.put("currencyCode",  "156");                                           // 交易币种
        // refundFee is a string in fen; "1050" becomes 1050. A fractional value such as "10.9" is
        // truncated to 10 by longValue(), and a non-numeric string throws NumberFormatException.
        data.put("txnAmt", new BigDecimal(reqBO.getRefundFee()).longValue() + "");  // 交易金额，单位分
        data.put("backUrl", SdkConfig.getConfig().getBackUrl());                    // 后台通知地址
        // origQryId ties the refund to the original payment's UnionPay query id, as stored on the
        // pay trans record.
        data.put("origQryId", payNotifyTransId);                                    // 原始交易流水号
        return data;
    }

    /**
     * 查询银联商户配置参数，退款需要获取证书参数
     */
    private Map<String, String> getPayParamMap(Long merchantId) {
        // Queries the merchant's parameters with a fixed payMethod "110", whatever method the
        // payment used.
        QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
        paraReq.setPayMethod("110");
        paraReq.setMerchantId(String.valueOf(merchantId));
        QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
        // A null reply or any rspCode other than "0000" aborts the refund before anything is sent.
        if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询支付参数配置失败！");
        }
        // A null or empty attribute list also aborts, so the caller always gets at least one
        // entry.
        if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询无支付参数配置！");
        }

        Map<String, String> paramMap = new HashMap<>(8);
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            // Attributes become a code-to-value map; if a code appears twice, the later value
            // wins.
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }

    /**
     * 获取交易类型--撤销或退货
     * 撤销：同一天且金额相等
     * 退货：不同天
     */
    private String getTxnType(PorderPayTransAtomRspBo orderPayTrans, PorderRefundTransAtomRspBo orderRefundTrans, UnionAcpPayRefundBusiReqBO reqBO) {
        //支付交易日
        String  payOrderTransDay = DateUtils.dateToStrYYYYMMdd(orderPayTrans.getCreateTime());
        //退款交易日
        String  refundOrderTransDay = DateUtils.dateToStrYYYYMMdd(orderRefundTrans.getCreateTime());
        // Both creation times are formatted as yyyyMMdd strings, so "same day" means the same
        // calendar date, not within 24 hours.
        if (Objects.equals(payOrderTransDay, refundOrderTransDay)) {
            // The pay fee is converted with MoneyUtils.haoToFen and then compared as a string. The
            // request's refundFee must therefore match that toString() exactly, or the same-day
            // case throws.
            String payFee = MoneyUtils.haoToFen(orderPayTrans.getPayFee()).toString();
            if (Objects.equals(payFee, reqBO.getRefundFee())) {
                //当交易日相等并且交易金额相等时，可以执行“31消费撤销”
                return "31";
            } else {
                // A same-day refund for a different amount is rejected here; it never falls
                // through to the "04" path.
                throw new RuntimeException("当天退款金额【" + payFee +"分】与支付金额【" + reqBO.getRefundFee() + "分】不一致");
            }
        }
        //可退款金额
        Long availableRefundFee = MoneyUtils.haoToFen(orderPayTrans.getPayFee() - orderPayTrans.getRefundFee()).longValue();
        // The refundable amount is payFee minus the amount already refunded, converted to fen. For
        // example, with 500 fen refundable, a request of 600 throws and a request of 500 returns
        // "04".
        Long refundFee = new BigDecimal(reqBO.getRefundFee()).longValue();
        // 当退款金额大于可退款金额
        if (refundFee > availableRefundFee) {
            throw new RuntimeException("退款金额【" + reqBO.getRefundFee() + "分】大于可退款金额【" + availableRefundFee + "分】");
        }
        // 其余情况可当执行04退货
        return "04";
    }

    /**
     * 查询退款流水信息
     */
    private PorderRefundTransAtomRspBo getOrderRefundTrans(UnionAcpPayRefundBusiReqBO reqBO) {
        // Looks up the refund trans record by refundOrderId. A lookup exception or a null result
        // both become a RuntimeException, so refund() never sees a null record.
        PorderRefundTransAtomReqBo queryReqBO = new PorderRefundTransAtomReqBo();
        queryReqBO.setRefundOrderId(reqBO.getRefundOrderId());
        PorderRefundTransAtomRspBo queryRspBO;
        try {
            // 调用退款流水记录原子服务，查询退单信息
            queryRspBO = porderRefundTransAtomService.queryOrderRefundTransByRefundOrderId(queryReqBO);
        } catch (Exception e) {
            throw new RuntimeException("查询退款流水【refundOrderId = " + reqBO.getRefundOrderId() + "】异常", e);
        }
        if (queryRspBO == null) {
            throw new RuntimeException("查询退款流水【refundOrderId = " + reqBO.getRefundOrderId() + "】为空");
        }
        return queryRspBO;
    }

    /**
     * 查询支付流水信息
     */
    private PorderPayTransAtomRspBo getOrderPayTrans(String payOrderId) {
        // Loads the original payment by the payOrderId taken from the refund record, with the same
        // exception and null handling as getOrderRefundTrans.
        PorderPayTransAtomReqBo queryReqBO = new PorderPayTransAtomReqBo();
        queryReqBO.setPayOrderId(payOrderId);
        PorderPayTransAtomRspBo queryRspBO;
        try {
            // 调用支付流水记录原子服务，查询支付流水
            queryRspBO = porderPayTransAtomService.queryOrderPayTransByPayOrderId(queryReqBO);
        } catch (Exception e) {
            throw new RuntimeException("查询支付流水【payOrderId = " + payOrderId + "】异常", e);
        }
        if (queryRspBO == null) {
            throw new RuntimeException("查询支付流水【payOrderId = " + payOrderId + "】为空");
        }
        return queryRspBO;
    }

}
