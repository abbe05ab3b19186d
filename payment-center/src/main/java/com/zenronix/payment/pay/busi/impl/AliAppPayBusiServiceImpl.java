/*
 * Prepares an Alipay App payment for an existing order through one POST endpoint. dealPay loads
 * the order and records a payment transaction, whose returned number becomes the out-trade number.
 * It then builds the App pay request from the order and the requested amount, and creates a client
 * from credentials carried in the request's paramMap. The trade status from that call is mapped
 * onto the response. Every path returns rspCode "0000", so callers must read payStatus to tell
 * SUCCESS from FAIL.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.zenronix.payment.pay.ali.model.AlipayAppPayResult;
import com.zenronix.payment.pay.ali.model.AlipayTradeAppPayRequestBuilder;
import com.zenronix.payment.pay.ali.model.ExtendParams;
import com.zenronix.payment.pay.ali.service.AlipayTradeService;
import com.zenronix.payment.pay.ali.service.impl.AlipayTradeServiceImpl;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.AliAppPayBusiService;
import com.zenronix.payment.pay.busi.bo.AliAppPayReqBo;
import com.zenronix.payment.pay.busi.bo.AliAppPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Ali APP 支付业务实现类
 * */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AliAppPayBusiService")
public class AliAppPayBusiServiceImpl implements AliAppPayBusiService{

	private static final Logger LOGGER = LoggerFactory.getLogger(AliAppPayBusiServiceImpl.class);
	
	/**
	 * Used to look up the order being paid.
	 */
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	
	/**
	 * Supplies the Alipay notify URL.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	/**
	 * Creates the payment transaction record and returns its number.
	 */
	@Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
	
	@Override
	@SuppressWarnings("unchecked")
	@PostMapping(value = "dealPay")
	public AliAppPayRspBo dealPay(@RequestBody AliAppPayReqBo aliAppPayReqBo){

	    // 打印入参（不含密钥参数）
        if(LOGGER.isDebugEnabled()){
            SimplePropertyPreFilter logFilter = new SimplePropertyPreFilter();
            // paramMap is excluded from the debug log because the code below reads the appid,
            // privateKey and publicKey from it.
            logFilter.getExcludes().add("paramMap");
            LOGGER.debug("微信APP支付入参：" + JSON.toJSONString(aliAppPayReqBo, logFilter));
        }
		// 定义返回对象
        AliAppPayRspBo rsp = new AliAppPayRspBo();

		// 查询原始订单
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(aliAppPayReqBo.getOrderId()));
		// A missing order returns FAIL before any transaction is created, while rspCode stays
		// "0000".
		if (orderInfo == null) {
		    rsp.setRspCode("0000");
		    rsp.setRspName("支付参数获取失败");
		    rsp.setPayStatus("FAIL");
		    return rsp;
		}
		
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
        orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
        // parseLong runs outside the try block below, so a non-numeric merchant id throws straight
        // out of dealPay.
        orderPayTransAtomReq.setMerchantId(Long.parseLong(aliAppPayReqBo.getMerchantId()));
        // The transaction is recorded with pay method 22 and order status "A00", both fixed here.
        orderPayTransAtomReq.setPayMethod(Long.parseLong("22"));
        orderPayTransAtomReq.setOrderStatus("A00");
        // The stored fee comes from fenToHaoToLong, while the Alipay amount below comes from
        // fenToYuan, so both derive from the same totalFee through different conversions.
        orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(aliAppPayReqBo.getTotalFee()));
        // 调用原子服务生成支付流水
        String outTradeNo = null;
        try{
            // Any exception while creating the transaction is logged and turned into a FAIL
            // response, so no Alipay call is made.
            outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
        }catch(Exception e){
            LOGGER.error(e.getMessage(),e);
            rsp.setRspCode("0000");
            rsp.setRspName("支付参数获取失败");
            rsp.setPayStatus("FAIL");
            return rsp;
        }
		
		// (必填)异步通知地址
        String notifyUrl = payPropertiesVo.getAliNotifyUrl();
        // (必填) 订单总金额，单位为元
        String totalAmount = MoneyUtils.fenToYuan(aliAppPayReqBo.getTotalFee()).toString();
        // 订单描述
        String body = orderInfo.getDetailName();
        // (必填) 订单标题，粗略描述用户的支付目的。如“喜士多（浦东店）消费”
        String subject = body;
        // (可选) 商户门店编号
        String storeId = String.valueOf(orderInfo.getMerchantId());
        //扩展参数，前提要跟支付宝约定好业务
        ExtendParams extendParams = null;
        // 相对超时时间
        String timeoutExpress = "2m";
        // (可选) 跟业务方的约定值，交易支付完成后原样返给业务方
        String passback_params = "";

        // 创建AlipayTradeAppPayRequestBuilder
        AlipayTradeAppPayRequestBuilder builder = new AlipayTradeAppPayRequestBuilder()
            .setOutTradeNo(outTradeNo).setSubject(subject)
            .setBody(body)
            .setTotalAmount(totalAmount)
            .setExtendParams(extendParams)
            .setNotifyUrl(notifyUrl)
            .setStoreId(storeId)
            .setTimeoutExpress(timeoutExpress)
            .setPassback_params(passback_params);

        //  实例化客户端
        AlipayTradeService tradeService = new AlipayTradeServiceImpl.
                ClientBuilder().build(String.valueOf(aliAppPayReqBo.getParamMap().get("appid")),
                        String.valueOf(aliAppPayReqBo.getParamMap().get("privateKey")),
                        String.valueOf(aliAppPayReqBo.getParamMap().get("publicKey")),"APP");

        // 调用App支付接口
        AlipayAppPayResult result = tradeService.appPay(builder);

        //  同步支付成功跳转地址
        payPropertiesVo.getAliReturnUrl();

        // Only SUCCESS fills the body, redirect URL and payOrderId; FAILED, UNKNOWN and any other
        // status produce the same FAIL response.
        switch (result.getTradeStatus()) {
            case SUCCESS:
                rsp.setRspCode("0000");
                rsp.setRspName("ali APP支付参数获取成功");
                rsp.setPayStatus("SUCCESS");
                // The body of the App pay response is passed back for the caller to use.
                rsp.setBody(result.getResponse().getBody());
                rsp.setRedirectUrl(orderInfo.getRedirectUrl());
                // payOrderId carries the transaction number created above, not the order id from
                // the request.
                rsp.setPayOrderId(outTradeNo);
                break;

            case FAILED:
                rsp.setRspCode("0000");
                rsp.setRspName("支付参数获取失败");
                rsp.setPayStatus("FAIL");
                break;

            case UNKNOWN:
            	rsp.setRspCode("0000");
                rsp.setRspName("支付参数获取失败");
                rsp.setPayStatus("FAIL");
                break;

            default:
            	rsp.setRspCode("0000");
                rsp.setRspName("支付参数获取失败");
                rsp.setPayStatus("FAIL");
                break;
        }

		return rsp;
	}
}
