/*
 * Creates an Alipay precreate (QR code) payment for an existing unpaid pay order. It validates the
 * request, loads the order and writes a new pay-transaction record; the id returned for that
 * record becomes Alipay's out_trade_no. It then builds a precreate request from the order data and
 * the configured notify URL, and sends it with a client built from the caller's appid and key
 * pair. The QR code from a successful reply is returned together with that id and a 180-second
 * validity that matches the 3m timeout.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ali.model.AlipayF2FPrecreateResult;
import com.zenronix.payment.pay.ali.model.AlipayTradePrecreateRequestBuilder;
import com.zenronix.payment.pay.ali.model.ExtendParams;
import com.zenronix.payment.pay.ali.model.GoodsDetail;
import com.zenronix.payment.pay.ali.service.AlipayTradeService;
import com.zenronix.payment.pay.ali.service.impl.AlipayTradeServiceImpl;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.AliQrCodePayBusiService;
import com.zenronix.payment.pay.busi.bo.AliQrCodePayReqBO;
import com.zenronix.payment.pay.busi.bo.AlipayQrCodeRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AliQrCodePayBusiService")
public class AliQrCodePayBusiServiceImpl implements AliQrCodePayBusiService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AliQrCodePayBusiServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    /**
     * Exposed as POST dealAliQrCodePay. orderId is a string that must parse as a long, and
     * totalFee feeds both the stored pay fee and the amount sent to Alipay through MoneyUtils.
     */
    @Override
    @PostMapping("dealAliQrCodePay")
    public AlipayQrCodeRspBo dealAliQrCodePay(@RequestBody AliQrCodePayReqBO alipayQrCodeReq) {

        // These checks run before the try block, so their BusinessException reaches the caller
        // directly.
        if(alipayQrCodeReq == null  ) {

            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参不能为空");
        }
        if(StringUtils.isEmpty(alipayQrCodeReq.getOrderId()) ) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参不 orderId能为空");
        }
        if(StringUtils.isEmpty(alipayQrCodeReq.getMerchantId()) ) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参不 merchantId能为空");
        }
        // An empty paramMap is rejected here as well as a null one.
        if(alipayQrCodeReq.getParamMap() == null || alipayQrCodeReq.getParamMap().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付参数不能为空");
        }
        if(alipayQrCodeReq.getTotalFee() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付金额能为空");
        }

        // 返回对象
        AlipayQrCodeRspBo alipayQrCodeRsp = new AlipayQrCodeRspBo();
        try {


            // Parsing happens inside the try block, so a non-numeric orderId becomes an 8888
            // response rather than an exception to the caller.
            PorderPo pOrder = payOrderAtomService.queryPorderInfo(Long.parseLong(alipayQrCodeReq.getOrderId()));

            if(pOrder == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL","未查询到订单信息");
            }
            // An order already in A10, the status the query service writes on success, is refused.
            // Because the exception is thrown inside the try block, the caller gets rspCode 8888
            // with this message.
            if ("A10".equals(pOrder.getOrderStatus())) {

                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
            }

            // The transaction record copies the order's ids and current status. Pay method 21 is
            // fixed here, and the fee comes from the request, not from the stored order.
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            // 1、订单ID
            orderPayTransAtomReq.setOrderId(pOrder.getOrderId());
            // 9、业务ID
            orderPayTransAtomReq.setBusiId(pOrder.getBusiId());
            // 10、支付商户编号
            orderPayTransAtomReq.setMerchantId(pOrder.getMerchantId());
            // 12、支付状态
            orderPayTransAtomReq.setOrderStatus(pOrder.getOrderStatus());
            // 15、支付方式
            orderPayTransAtomReq.setPayMethod(Long.parseLong("21"));
            // 16、支付金额
            orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(alipayQrCodeReq.getTotalFee()));

            // The record is created before Alipay is called, so a failed or rejected precreate
            // still leaves a transaction row. Its returned id is the out_trade_no sent to Alipay
            // and the payOrderId returned to the caller.
            String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
            // 内容参数
            List<GoodsDetail> goodsDetailList = new ArrayList<>();

            // 支付宝通知
            String notifyUrl = payPropertiesVo.getAliNotifyUrl();
            LOGGER.info("支付宝通知地址：" + notifyUrl);
            // 支付金额
            String totalAmount = (MoneyUtils.fenToYuan(alipayQrCodeReq.getTotalFee())).toString();
            // 不可折扣金额
            String undiscountableAmount = "0.00";
            // Subject and body both use the order's detail name, and the store id is the merchant
            // id as text. sellerId stays empty, and no extend params or goods details are sent.
            String sellerId = "";
            String body = pOrder.getDetailName();
            // 操作员编号
            String operatorId = pOrder.getCreateOperId();
            // 门店id
            String storeId = String.valueOf(pOrder.getMerchantId());
            ExtendParams extendParams = null;
            // 支付超时
            String timeoutExpress = "3m";

            // The 3m timeout set here is what effectiveSeconds reports below, as 3 × 60 = 180.
            AlipayTradePrecreateRequestBuilder builder = new AlipayTradePrecreateRequestBuilder()
                    .setSubject(body).setTotalAmount(totalAmount).setOutTradeNo(outTradeNo)
                    .setUndiscountableAmount(undiscountableAmount).setSellerId(sellerId).setBody(body)
                    .setOperatorId(operatorId).setStoreId(storeId).setExtendParams(extendParams)
                    .setTimeoutExpress(timeoutExpress).setGoodsDetailList(goodsDetailList).setNotifyUrl(notifyUrl);

            // A new client is built on every call, and String.valueOf turns any missing key into
            // the text "null".
            AlipayTradeService tradeService = new AlipayTradeServiceImpl.ClientBuilder().build(
                    String.valueOf(alipayQrCodeReq.getParamMap().get("appid")),
                    String.valueOf(alipayQrCodeReq.getParamMap().get("privateKey")),
                    String.valueOf(alipayQrCodeReq.getParamMap().get("publicKey")),
                    ""
            );
            AlipayF2FPrecreateResult result = tradeService.tradePrecreate(builder);
            if (result == null){
                LOGGER.info("支付宝下单返回对象为空");
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "支付宝返回对象为空");
            }
            JSONObject json;
            // SUCCESS and FAILED both read the nested alipay_trade_precreate_response object from
            // the raw reply body, taking qr_code or msg from it. Only SUCCESS yields rspCode 0000,
            // and a null status throws and is caught as 8888.
            switch (result.getTradeStatus()) {
                case SUCCESS:
                    json = JSONObject.parseObject(result.getResponse().getBody())
                            .getJSONObject("alipay_trade_precreate_response");
                    alipayQrCodeRsp.setRspCode("0000");
                    alipayQrCodeRsp.setQrCode(json.getString("qr_code"));
                    alipayQrCodeRsp.setRspName("支付宝下单成功");
                    break;
                case FAILED:
                    json = JSONObject.parseObject(result.getResponse().getBody())
                            .getJSONObject("alipay_trade_precreate_response");
                    alipayQrCodeRsp.setRspCode("8888");
                    alipayQrCodeRsp.setRspName(json.getString("msg"));
                    break;
                case UNKNOWN:
                    alipayQrCodeRsp.setRspCode("8888");
                    alipayQrCodeRsp.setRspName("未能识别的返回错误");
                    break;
                default:
                    alipayQrCodeRsp.setRspCode("8888");
                    alipayQrCodeRsp.setRspName("交易返回状态异常");
                    break;
            }
            // effectiveSeconds and payOrderId are set for every status, including failures, but
            // not when an exception skipped this point. 3 × 60 gives "180".
            alipayQrCodeRsp.setEffectiveSeconds(String.valueOf(new BigDecimal(3).multiply(new BigDecimal(60))));
            alipayQrCodeRsp.setPayOrderId(outTradeNo);
        } catch (Exception e) {
            // On an exception the caller gets rspCode 8888 with the message, and payOrderId is
            // left unset.
            LOGGER.error("支付宝下单接口异常：" + e.getMessage(), e);
            alipayQrCodeRsp.setRspCode("8888");
            alipayQrCodeRsp.setRspName("调用支付宝下单异常" + e.getMessage());
        }
        return alipayQrCodeRsp;
    }
}
