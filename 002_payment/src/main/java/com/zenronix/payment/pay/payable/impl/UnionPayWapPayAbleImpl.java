/*
 * Turns an existing pay order into a signed UnionPay mobile web payment request and returns it as
 * an HTML form string built by AcpService.createAutoFormHtml. dealPay first validates the input
 * and hands the merchant parameters to UnionPayAcpSdkConfigUtils. It then reads the order's
 * transaction record through the parent class to take its creation time, and signs the message.
 * The form is rendered against the front request URL from SdkConfig. A missing URL, a rendering
 * error or an empty form throws BusinessException 216023; input errors return code 212026, and
 * success returns 0000 with the form in htmlBody.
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
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/*
 * @ClassName UnionPayWapPayAbleImpl
 * @Description: 银联手机网页支付
 */
@Service
public class UnionPayWapPayAbleImpl extends AbstractUnionPayAble implements PayAble {

	private static final Logger LOG = LoggerFactory.getLogger(UnionPayWapPayAbleImpl.class);

	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	@Resource
	private FileClient fileClient;
	
	@Override
	public Long getPayMethod() {
		return PayProConstants.PayMethod.UNION_PAY_WAP.getPayMethod();
	}

	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("进入银联手机网页支付能力实现类");
		}
		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
		String validataArgStr = validataArg(reqBo);
		
		// 1、入参校验
		if (!StringUtils.isEmpty(validataArgStr)) {
			// Validation failures are returned, not thrown, with code 212026 and the reason from
			// validataArg.
			retBo.setRespCode("212026");
			retBo.setRespDesc("入参检验失败：" + validataArgStr);
			return retBo;
		}
		
		//2、加载配置文件
		loadProperties(reqBo);
		
		//3、读取支付交易流水表，作为统一下单请求时间
		String payOrderId = reqBo.getPayOrderId();
		// Its creation time becomes txnTime, so requesting the same order again keeps orderId and
		// txnTime the same.
		PorderPayTransAtomRspBo orderInfo = super.getOrderPayTrans(payOrderId);
		
		//4、业务请求入参
		Map<String, String> payReqContent = createPayReqContent(reqBo, orderInfo);
		
		//5、请求报文签名
		Map<String, String> submitFormData = AcpService.sign(payReqContent, "UTF-8");
		
		//6、获取前台请求url
		String requestFrontUrl = SdkConfig.getConfig().getFrontRequestUrl();
		
		// This flow uses the front request URL from SdkConfig; a null or empty value stops
		// processing before the form is built.
		if(StringUtils.isEmpty(requestFrontUrl)) {
			LOG.error("银联手机网页接口地址未配置");
			throw new BusinessException("216023", "银联手机网页接口地址未配置");
		}
		
		//7、生成HTML表单字符串
		String html = null;
		
		try {
			// Any failure while rendering is wrapped in BusinessException 216023 with the
			// exception text; a null or empty result is rejected just below.
			html = AcpService.createAutoFormHtml(requestFrontUrl, submitFormData, "UTF-8");
		} catch (Exception e) {
			LOG.error("银联手机网页支付获取html表单异常："+ e);
			throw new BusinessException("216023","银联手机网页支付获取html表单异常："+ e);
		}
		if(StringUtils.isEmpty(html)) {
			LOG.error("银联手机网页支付接口返回Html表单为空");
			throw new BusinessException("216023", "银联手机网页支付接口返回Html表单为空");
		}
		
		//8、响应信息赋值到回参对象
		BeanUtils.copyProperties(reqBo, retBo);
		// These are set after reqBo's fields are copied, so the status and the form override any
		// same-named values from reqBo.
		retBo.setRespCode("0000");
		retBo.setRespDesc("银联手机网页支付创建表单成功！");
		retBo.setHtmlBody(html);
		return retBo;
	}
	
	//银联请求报文公共信息字段填充
	private Map<String, String> createPayReqContent(PayAbleDealPayReqBo reqBo, PorderPayTransAtomRspBo orderInfo) {
		String merId = reqBo.getParaMap().get("merId");
		Map<String, String> payReqContent = new HashMap<String, String>(64);
		
		// 版本号
		payReqContent.put("version", SdkConfig.getConfig().getVersion());
		// 字符集编码
		payReqContent.put("encoding", "UTF-8");
		// 签名方法
		payReqContent.put("signMethod", SdkConfig.getConfig().getSignMethod());

		// 交易类型 
		payReqContent.put("txnType","01");
		// 交易子类
		payReqContent.put("txnSubType","01");  
		// 业务类型，填写000201
		payReqContent.put("bizType", "000201");        

		// 渠道类型，07-PC，08-手机
		payReqContent.put("channelType", "08");
		// 商户号
		payReqContent.put("merId", merId);
		// 接入类型，0：直连商户，1： 收单，2：平台商户
		payReqContent.put("accessType", "0");
		// 商户订单号
		payReqContent.put("orderId", reqBo.getPayOrderId());
		// 商户发送交易时间,格式YYYYMMDDhhmmss,重发等情况下最好保证两次请求ORDERID和TXNTIME相同
		payReqContent.put("txnTime", DateUtils.dateToStr(orderInfo.getCreateTime(), "yyyyMMddHHmmss"));
		// 交易币种
		payReqContent.put("currencyCode", "156");
		// 交易金额，单位分
		payReqContent.put("txnAmt", String.valueOf(reqBo.getPayFee()));
		//风险信息域,用于存放商品名称信息
		payReqContent.put("riskRateInfo", "{commodityName=" + reqBo.getDetailName() + "}");
		// 前台通知地址
		payReqContent.put("frontUrl", SdkConfig.getConfig().getFrontUrl());
		// 后台通知地址
		payReqContent.put("backUrl", SdkConfig.getConfig().getBackUrl());
		// 付款超时时间为当前系统时间+15分钟  格式yyyyMMddHHmmss
	    payReqContent.put("payTimeout", new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis() + 900000));
	
		// txnAmt is String.valueOf(payFee) with no conversion. riskRateInfo wraps detailName,
		// giving {commodityName=Tea} for "Tea" and {commodityName=null} when it is null.
		// payTimeout adds 900000 ms (fifteen minutes), so a request at 14:20:05 gets 143505 as its
		// time part.
		return payReqContent;
	}

	//商户配置加载
	private void loadProperties(PayAbleDealPayReqBo reqBo) {
		// Copies paraMap into a new map sized to match it, so the utility gets its own map and any
		// changes it makes stay out of reqBo.
		Map<String, String> payParaMap = new HashMap<String, String>(reqBo.getParaMap().size());
		Set<String> set = reqBo.getParaMap().keySet();
		for (String key : set) {
			payParaMap.put(key, reqBo.getParaMap().get(key));
		}
		
		// Runs before createPayReqContent and before dealPay reads its values from SdkConfig.
		UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, payParaMap);
	}
	
	//入参校验
	private String validataArg(PayAbleDealPayReqBo reqBo) {
		if (reqBo == null) {
			return "入参对象不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
			return "入参对象属性payOrderId不能为空";
		}
		if (StringUtils.isEmpty(reqBo.getPayFee())) {
			return "入参对象属性payFee不能为空";
		}
		// StringUtils.isEmpty(Object) fails a map only when it is null; an empty map passes here
		// and is then rejected by the merId check.
		if(StringUtils.isEmpty(reqBo.getParaMap())) {
			return "入参对象属性paraMap不能为空";
		}
		// The same merId is read again in createPayReqContent to fill the merchant number.
		String merId = reqBo.getParaMap().get("merId");
		if (StringUtils.isEmpty(merId)) {
			return "入参对象属性paraMap中(merId)不能为空";
		}
		return null;
	}
}
