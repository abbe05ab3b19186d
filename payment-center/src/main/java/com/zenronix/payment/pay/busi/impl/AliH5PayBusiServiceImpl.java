/*
 * Exposes a POST endpoint that starts an Alipay mobile-website (H5) payment for an order that
 * already exists. The request is checked, the order is loaded, and a pay transaction is recorded;
 * that transaction's id becomes the Alipay out-trade number. The method then picks the page Alipay
 * returns the user to, checks the cashier configuration, and builds a wap-pay request signed with
 * credentials taken from the request. It returns the body Alipay gives back, or a failure code.
 * Bad input and a missing order throw BusinessException, while later failures come back as rspCode
 * "8888".
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ali.model.AlipayTradeWapPayRequestBuilder;
import com.zenronix.payment.pay.ali.model.AlipayWapPayResult;
import com.zenronix.payment.pay.ali.model.ExtendParams;
import com.zenronix.payment.pay.ali.model.GoodsDetail;
import com.zenronix.payment.pay.ali.service.AlipayTradeService;
import com.zenronix.payment.pay.ali.service.impl.AlipayTradeServiceImpl;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.AliH5PayBusiService;
import com.zenronix.payment.pay.busi.QueryCashierService;
import com.zenronix.payment.pay.busi.bo.AliH5PayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.AliH5PayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.QueryCashierReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.common.util.OrderCiphertext;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付宝H5支付 业务服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AliH5PayBusiService")
public class AliH5PayBusiServiceImpl implements AliH5PayBusiService {
	
	private static final Logger log = LoggerFactory.getLogger(AliH5PayBusiServiceImpl.class);
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	@Autowired
	private QueryCashierService queryCashierService;

	@Override
	@PostMapping("dealAliH5Pay")
	public AliH5PayBusiRspBO dealAliH5Pay(@RequestBody AliH5PayBusiReqBO req) throws Exception {
		log.info("进入支付宝手机网站支付（h5支付）业务服务----->"+req);
		// 入参校验
		if(req==null)
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付入参不能为空");
		// StringUtils here is Spring's, whose isEmpty treats both null and "" as empty.
		if(StringUtils.isEmpty(req.getOrderId()))
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付入参不 orderId能为空");
		if(StringUtils.isEmpty(req.getMerchantId()))
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付入参不 merchantId能为空");
		if(req.getParamMap()==null||req.getParamMap().isEmpty())
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付参数不能为空");
		if(req.getTotalFee()==null)
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付金额能为空");
		
		//查询订单信息
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
		// Long.valueOf above throws NumberFormatException for a non-numeric orderId, and nothing
		// here catches it.
		if(orderInfo==null){
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "根据订单id【ORDER_ID="+req.getOrderId()+"】查询不到订单信息！");
		}
		// 生成账单流水
		PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
		orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
		orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
		// The merchant id comes from the request, while storeId sent to Alipay below comes from
		// the stored order, so the two can differ.
		orderPayTransAtomReq.setMerchantId(Long.parseLong(req.getMerchantId()));
		// Pay method "23" and status "A00" are fixed for every transaction this endpoint records.
		orderPayTransAtomReq.setPayMethod(Long.parseLong("23"));
		orderPayTransAtomReq.setOrderStatus("A00");
		// The stored fee and the amount sent to Alipay are two different MoneyUtils conversions of
		// the same totalFee.
		orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(req.getTotalFee()));

		// The transaction is recorded before any cashier or Alipay call, so every failure after
		// this line leaves the record in place.
		String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
		//商品列表
		List<GoodsDetail> goodsDetailList = new ArrayList<GoodsDetail>();
		//支付宝服务器主动通知商户服务器里指定的页面http路径,根据需要设置
		String notifyUrl = payPropertiesVo.getAliNotifyUrl();
		//支付总金额
		String totalAmount = MoneyUtils.fenToYuan(req.getTotalFee()).toString();
		//订单描述
		String body = orderInfo.getDetailName();
		//商户门店编号
		String storeId = String.valueOf(orderInfo.getMerchantId());
		//订单加密
		String secOrderId = OrderCiphertext.encode(String.valueOf(req.getOrderId()).getBytes());
		String returnUrl = payPropertiesVo.getPayAccessIp()+payPropertiesVo.getPayAccessProjectName()+"/html/app/cashierDesk.html?orderId="+secOrderId;
		// A caller-supplied returnUrl becomes a path under the configured host and project, with
		// transaction id, order id, fee, detail name and redirect URL as query parameters;
		// URLEncoder turns "A&B" into "A%26B" so values cannot split the query.
		if(!StringUtils.isEmpty(req.getReturnUrl())) {
			returnUrl = new StringBuffer(payPropertiesVo.getPayAccessIp())
					.append(payPropertiesVo.getPayAccessProjectName())
					.append(req.getReturnUrl())
					.append("?payOrderId=").append(outTradeNo)
					.append("&orderId=").append(req.getOrderId())
					.append("&totalFee=").append(req.getTotalFee())
					.append("&detailName=").append(URLEncoder.encode(orderInfo.getDetailName(), "utf-8"))
					.append("&redirectUrl=").append(URLEncoder.encode(orderInfo.getRedirectUrl(), "utf-8")).toString();
		}
		log.info("支付宝手机网站支付（h5支付）业务服务 -> 传给支付宝的回调地址为："+returnUrl);
		AliH5PayBusiRspBO rsp =new AliH5PayBusiRspBO();
		QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
		queryCashierReqBo.setBusiId(orderInfo.getBusiId().longValue()+"");
		queryCashierReqBo.setReqWay("3");

		QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);

		// Any cashier result other than "0000" is passed through unchanged; payOrderId is not set
		// in this case.
		if(!"0000".equals(queryCashierRspBo.getRspCode())){
			rsp.setRspCode(queryCashierRspBo.getRspCode());
			rsp.setRspName(queryCashierRspBo.getRspName());
			return rsp;
		}
		// Return-page priority: the caller's returnUrl built above, then the configured
		// pay.h5.result.url, then the cashier template URL from the lookup.
		if(!StringUtils.isEmpty(req.getReturnUrl())){
			log.info("使用调用方传入的跳转页面作为支付宝H5支付的跳转页面");
		}else if(!StringUtils.isEmpty(payPropertiesVo.getValueByKey("pay.h5.result.url"))){
			log.info("使用配置文件的H5跳转页面作为支付宝H5支付的跳转页面："+payPropertiesVo.getValueByKey("pay.h5.result.url"));
			// The plain order id is appended here, not the encoded one: setting "R" for order 42
			// gives "R?orderId=42".
			returnUrl = payPropertiesVo.getValueByKey("pay.h5.result.url")+"?orderId="+orderInfo.getOrderId();
		}else{
			log.info("使用收银台H5地址作为支付宝H5支付的跳转页面");
			String cashierTemplateUrl = queryCashierRspBo.getCashierTemplateUrl();
			// With no caller URL, no configured URL and no cashier template, the method stops with
			// "8888" before calling Alipay.
			if(StringUtils.isEmpty(cashierTemplateUrl)){
				rsp.setRspCode("8888");
				rsp.setRspName("该接入方式对应的收银台没有配置收银台地址");
				return rsp;
			}
			String secreteOrde = OrderCiphertext.encode(req.getOrderId().getBytes());
			returnUrl = cashierTemplateUrl+"?orderId="+secreteOrde;
		}

		log.info("页面工程获取支付宝H5支付页面回调地址为："+returnUrl);

		//扩展参数，不设置
		ExtendParams extendParams = null;
		//支付超时 这个时间的格式如：2m 2个分钟，还有其他的格式请看官方文档
		String timeoutExpress = "2m";

		// Subject and body both carry the order's detail name, no extend parameters are sent, and
		// the timeout string is "2m".
		AlipayTradeWapPayRequestBuilder builder = new AlipayTradeWapPayRequestBuilder()
		   .setSubject(body)
		   .setTotalAmount(totalAmount)
		   .setOutTradeNo(outTradeNo)
		   .setBody(body)
		   .setStoreId(storeId)
		   .setExtendParams(extendParams)
		   .setTimeoutExpress(timeoutExpress)
		   .setNotifyUrl(notifyUrl)//支付宝服务器主动通知商户服务器里指定的页面http路径,根据需要设置
		   .setRerutnUrl(returnUrl);
		
		// A client is built per request from the paramMap keys; String.valueOf turns an absent key
		// into the text "null" instead of throwing.
		AlipayTradeService tradeService = new AlipayTradeServiceImpl.ClientBuilder().build(
		String.valueOf(req.getParamMap().get("appid")), 
		String.valueOf(req.getParamMap().get("privateKey")),
		String.valueOf(req.getParamMap().get("publicKey")),"H5");
		
		AlipayWapPayResult result = tradeService.h5Pay(builder);
		// payOrderId is set before the result checks, so failure responses also carry the
		// transaction id.
		rsp.setPayOrderId(outTradeNo);
		if(result==null){
			log.info("支付宝手机网站支付下单失败");
			rsp.setRspCode("8888");
			rsp.setRspName("支付宝手机网站支付下单失败");
			rsp.setPayStatus("FAIL");
			return rsp;
		}
		if(result.getResponse()==null){
			log.info("支付宝手机网站支付下单失败");
			rsp.setRspCode("8888");
			rsp.setRspName("支付宝手机网站支付下单失败");
			rsp.setPayStatus("FAIL");
			return rsp;
		}
		// A non-null error code is a failure, and Alipay's own msg is passed back as rspName.
		if(result.getResponse().getErrorCode()!=null){
			log.info("支付宝手机网站支付下单失败："+result.getResponse().getMsg());
			rsp.setRspCode("8888");
			rsp.setRspName(result.getResponse().getMsg());
			rsp.setPayStatus("FAIL");
			return rsp;
		}
		// Only a response with a body counts as success; with no error code and no body, rspCode
		// and payStatus stay unset.
		if(result.getResponse().getBody()!=null){
			log.info("支付宝手机网站支付下单成功");
			rsp.setRspCode("0000");
			rsp.setPayStatus("SUCCESS");
			rsp.setBody(result.getResponse().getBody());
			rsp.setRspName("支付宝手机网站支付下单成功");
		}
		return rsp;
	}
}
