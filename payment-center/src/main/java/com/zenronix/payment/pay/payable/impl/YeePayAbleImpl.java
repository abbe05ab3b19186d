/*
 * Creates a payment order with the Yeepay trade API and returns a signed cashier URL for it.
 * dealPay validates the request, then either lists the order's pending sub orders as a JSON
 * sub-order detail or, when there are none, sets the merchant number from paraMap and delayed
 * settlement if a DEAL_DIVIDE parameter row exists. After the API call it stores each returned sub
 * order's unique order number both as an order parameter row and on the sub order record. It then
 * builds the cashier URL from the returned token through getUrl, which signs its query with
 * getSign. The injected keys, URLs and merchant numbers are shared by these steps.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayProQueryPayParaAtomService;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiRspDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.PSubOrderMapper;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.dao.po.PSubOrderPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.impl.transbo.YeePaySubOrderDetail;
import com.yeepay.yop.sdk.inter.utils.RSA;
import com.yeepay.yop.sdk.inter.utils.RSAKeyUtils;
import com.yeepay.yop.sdk.security.DigestAlgEnum;
import com.yeepay.yop.sdk.service.trade.TradeClient;
import com.yeepay.yop.sdk.service.trade.TradeClientBuilder;
import com.yeepay.yop.sdk.service.trade.model.OrderYopCreateOrderV2ResDTOResult;
import com.yeepay.yop.sdk.service.trade.model.OrderYopSubOrderDetailDTOResult;
import com.yeepay.yop.sdk.service.trade.request.OrderRequest;
import com.yeepay.yop.sdk.service.trade.response.OrderResponse;
import com.yeepay.yop.sdk.utils.Encodes;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class YeePayAbleImpl extends AbstractYeePayAble {

    private static final Logger log = LoggerFactory.getLogger(YeePayAbleImpl.class);

    @Value("${yee.pay.app.key:123}")
    private String appKey;

    @Value("${yee.pay.private.key:123}")
    private String privateKey;

    @Value("${yee.pay.public.key:123}")
    private String publicKey;

    @Value("${yee.pay.notify.url:123}")
    private String notifyUrl;

    @Value("${yee.pay.cashier.url:https://cash.yeepay.com/cashier/std}")
    private String yeePayCashierUrl;

    @Value("${yee.pay.platform.merchantNo:123}")
    private String platformMerchantNo;

    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    @Autowired
    private PayProQueryPayParaAtomService payProQueryPayParaAtomService;

    @Autowired
    private PSubOrderMapper pSubOrderMapper;

    /**
     * Result code the trade API must return for the order to count as created; any other code
     * yields respCode 8888 with the API's own message.
     */
    private static final String SUCCESS = "OPR00000";
    private static final String MERCHANT_NO = "merchantNo";
    /**
     * Compared as the string "1" against each sub order's divide flag; a match marks that sub
     * order for delayed settlement.
     */
    private static final int DO_DIVIDE = 1;
    private static final String DELAY_SETTLE = "DELAY_SETTLE";
    private static final String DEAL_DIVIDE = "DEAL_DIVIDE";

    /**
     * One client built at class load and shared by every call to dealPay.
     */
    private static final TradeClient api =
            TradeClientBuilder.builder().build();

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.YEE_PAY.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo rspBo = new PayAbleDealPayRspBo();
        // A non-null message means a required field is missing; the method then returns respCode
        // 8888 without calling the API or touching the database.
        String validateArgs = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateArgs)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(validateArgs);
            return rspBo;
        }
        OrderRequest request = new OrderRequest();
        Map<String, String> paraMap = reqBo.getParaMap();
        String merchantNo = paraMap.get(MERCHANT_NO);
        PSubOrderPO subOrderPO = new PSubOrderPO();
        subOrderPO.setOrderId(String.valueOf(reqBo.getOrderId()));
        subOrderPO.setStatus("0");
        // Loads the order's sub orders whose status is "0"; whether any exist decides between the
        // split-order and the single-merchant request shapes.
        List<PSubOrderPO> subOrderList = pSubOrderMapper.getList(subOrderPO);

        if (!CollectionUtils.isEmpty(subOrderList)) {
            //子订单
            List<YeePaySubOrderDetail> yeePaySubOrderDetailList = new ArrayList<>();
            for (PSubOrderPO po : subOrderList) {
                YeePaySubOrderDetail yeePaySubOrderDetail = new YeePaySubOrderDetail();
                yeePaySubOrderDetail.setOrderId(po.getSubOrderId());
                // Each sub order carries its own merchant number, resolved from its merchant id;
                // in this branch the request itself gets no merchantNo.
                yeePaySubOrderDetail.setMerchantNo(getMerchantNo(po.getMerchantId()));
                yeePaySubOrderDetail.setGoodsName(po.getGoodsName());
                if (po.getDivideFlag().equals(String.valueOf(DO_DIVIDE))) {
                    yeePaySubOrderDetail.setFundProcessType(DELAY_SETTLE);
                }
                Long payAmount = po.getPayAmount();
                // Amounts are held in cents: a payAmount of 1999 becomes 19.99 and is sent as
                // "19.99", while 100 becomes 1.0 and is sent as "1.0".
                Double realFee = Double.valueOf(payAmount) / 100d;
                yeePaySubOrderDetail.setOrderAmount(realFee.toString());
                yeePaySubOrderDetailList.add(yeePaySubOrderDetail);
            }
            request.setSubOrderDetail(JSON.toJSONString(yeePaySubOrderDetailList));
        } else {
            PRelOrderParamPO relOrderParamPO = new PRelOrderParamPO();
            relOrderParamPO.setOrderId(reqBo.getOrderId());
            relOrderParamPO.setStatus(1);
            relOrderParamPO.setParamKey(DEAL_DIVIDE);
            // Any active DEAL_DIVIDE parameter row for the order, whatever its value, switches the
            // whole order to delayed settlement.
            List<PRelOrderParamPO> list = pRelOrderParamMapper.getList(relOrderParamPO);
            if (!CollectionUtils.isEmpty(list)) {
                request.setFundProcessType(DELAY_SETTLE);
            }
            request.setMerchantNo(merchantNo);
        }
        // Fields common to both shapes: the platform merchant as parent, payOrderId as the order
        // id, and payFee converted from cents the same way as the sub order amounts.
        request.setParentMerchantNo(platformMerchantNo);
        request.setOrderId(reqBo.getPayOrderId());
        request.setOrderAmount(String.valueOf(Double.valueOf(reqBo.getPayFee()) / 100d));
        request.setGoodsName(reqBo.getDetailName());
        request.setNotifyUrl(notifyUrl);
        request.setRedirectUrl(reqBo.getRedirectUrl());
        log.info("易宝支付下单请求信息 request:{}", JSON.toJSONString(request));
        OrderResponse response = null;
        try {
            // Any failure here, including a null response at getResult, is logged and rethrown as
            // BusinessException, so callers get an exception rather than a 8888 response.
            response = api.order(request);
            log.info("易宝支付下单返回报文-->result:{}", response.getResult());
        } catch (Exception e) {
            log.error("易宝支付下单异常：{}", e.getMessage());
            throw new BusinessException("8888", "易宝支付下单异常");
        }
        OrderYopCreateOrderV2ResDTOResult result = response.getResult();
        List<PRelOrderParamPO> relList = new ArrayList<>();
        // Runs before the result code is checked, so each sub order id's mapping to its Yeepay
        // unique order number is saved even when the order is then reported as failed.
        if (!CollectionUtils.isEmpty(result.getSubOrderInfoList())) {
            for (OrderYopSubOrderDetailDTOResult detail : result.getSubOrderInfoList()) {
                PRelOrderParamPO relOrderParamPO = new PRelOrderParamPO();
                relOrderParamPO.setParamId(PayProSequence.nextId());
                relOrderParamPO.setOrderId(reqBo.getOrderId());
                relOrderParamPO.setParamKey(detail.getOrderId());
                relOrderParamPO.setParamValue(detail.getUniqueOrderNo());
                relOrderParamPO.setStatus(1);
                relList.add(relOrderParamPO);
            }
            pRelOrderParamMapper.insertBatch(relList);
        }

        if (!SUCCESS.equals(result.getCode())) {
            log.info("易宝支付下单失败");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(result.getMessage());
            return rspBo;
        }

        if (!CollectionUtils.isEmpty(result.getSubOrderInfoList())) {
            List<OrderYopSubOrderDetailDTOResult> subOrderInfoList = result.getSubOrderInfoList();
            for (OrderYopSubOrderDetailDTOResult bo : subOrderInfoList) {
                PSubOrderPO pSubOrderPO = new PSubOrderPO();
                pSubOrderPO.setSubOrderId(bo.getOrderId());
                pSubOrderPO.setStatus("0");
                // Looks up the pending sub order by its id and stores the Yeepay unique order
                // number on it; an update count of zero aborts with BusinessException.
                PSubOrderPO modelBy = pSubOrderMapper.getModelBy(pSubOrderPO);
                modelBy.setPayNotifyTransId(bo.getUniqueOrderNo());
                int update = pSubOrderMapper.updateById(modelBy);
                if (update <= 0) {
                    throw new BusinessException("8888", "下单失败");
                }
            }
        }

        String token = result.getToken();
        // The token from the created order goes into the cashier URL and is also returned on its
        // own as yeePayToken.
        String url = getUrl(yeePayCashierUrl, reqBo, token);
        PayAbleBusiRspDataBo rspBusiDataBo = new PayAbleBusiRspDataBo();
        rspBusiDataBo.setYeePayUrl(url);
        // Copies same-named properties from the request first, so the token, data and response
        // code set afterwards take precedence over copied values.
        BeanUtils.copyProperties(reqBo, rspBo);
        rspBo.setYeePayToken(token);
        rspBo.setBusiRspDataBo(JSON.toJSONString(rspBusiDataBo));
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");

        return rspBo;
    }

    /**
     * Builds address?sign=<signature>&<query>, where the query holds appKey, the merchant number
     * from paraMap, the token and a timestamp in seconds, followed by five parameters with empty
     * values. The signature covers exactly that query string, so any change to its order or
     * content changes what is signed.
     */
    private String getUrl(String address, PayAbleDealPayReqBo reqBo, String token) {
        Map<String, String> paraMap = reqBo.getParaMap();
        String merchantNo = paraMap.get(MERCHANT_NO);
        StringBuffer url = new StringBuffer();
        url.append(address);
        StringBuilder reqSb = new StringBuilder();
        reqSb.append("appKey=").append(appKey);
        reqSb.append("&merchantNo=").append(merchantNo);
        reqSb.append("&token=").append(token);
        reqSb.append("&timestamp=").append(System.currentTimeMillis() / 1000L);
        reqSb.append("&directPayType=");
        reqSb.append("&cardType=");
        reqSb.append("&userNo=");
        reqSb.append("&userType=");
        reqSb.append("&ext=");
        log.info("reqSb:{}", reqSb);
        String sign = getSign(reqSb.toString(),privateKey);
        url.append("?sign=").append(sign).append("&").append(reqSb);
        return url.toString();
    }

    /**
     * Parses pKey as an RSA private key, signs the bytes of preSign with SHA-256, encodes the
     * signature as URL-safe Base64 and appends "$SHA256", giving a value ready to place in the
     * URL.
     */
    private String getSign(String preSign,String pKey){
        PrivateKey privateKey = RSAKeyUtils.string2PrivateKey(pKey);

        byte[] data = preSign.getBytes();

        byte[] sign = RSA.sign(data, privateKey, DigestAlgEnum.SHA256);
        String signToBase64 = Encodes.encodeUrlSafeBase64(sign);
        return signToBase64 + "$SHA256";
    }

    /**
     * 校验入参
     *
     * @param reqBo
     * @return 错误信息，校验通过时为null
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        // StringUtils.isEmpty(Object) is true only for null or an empty string, so an empty map
        // passes here; likewise payFee is rejected only when null.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }
        return null;
    }

}
