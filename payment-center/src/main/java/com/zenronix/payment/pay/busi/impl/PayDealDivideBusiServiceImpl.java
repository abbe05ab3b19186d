/*
 * Splits a paid order's amount among merchants. dealDivide validates the request, resolves the
 * business system by code and finds the order by outOrderId and busiId. It takes the payment ids
 * and the ceiling amount from the order's first A10 pay transaction or from the named sub-order,
 * rejects divide totals above that ceiling, and records one D00 row per split. It then sends one
 * apply request through a shared DivideClient, and on a success code with a status it marks every
 * row D10. getMerchantNo maps each merchant id to its merchantNo through the pay-parameter atom
 * service.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.bo.DivideDetailDataBO;
import com.zenronix.payment.pay.atom.PayProQueryPayParaAtomService;
import com.zenronix.payment.pay.atom.bo.PayProQueryPayParaAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PayProQueryPayParaAtomRspBo;
import com.zenronix.payment.pay.busi.PayDealDivideBusiService;
import com.zenronix.payment.pay.busi.bo.DivideDetailBO;
import com.zenronix.payment.pay.busi.bo.PayDealDivideBusiReqBO;
import com.zenronix.payment.pay.busi.bo.PayDealDivideBusiRspBO;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.BusiSystemInfoMapper;
import com.zenronix.payment.pay.dao.PDivideDetailMapper;
import com.zenronix.payment.pay.dao.PSubOrderMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.PDivideDetailPO;
import com.zenronix.payment.pay.dao.po.PSubOrderPO;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.yeepay.yop.sdk.service.divide.DivideClient;
import com.yeepay.yop.sdk.service.divide.DivideClientBuilder;
import com.yeepay.yop.sdk.service.divide.model.ApplyYopOrderDivideResDTOResult;
import com.yeepay.yop.sdk.service.divide.request.ApplyRequest;
import com.yeepay.yop.sdk.service.divide.response.ApplyResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("payDealDivideBusiService")
public class PayDealDivideBusiServiceImpl implements PayDealDivideBusiService {
	private static final Logger log = LoggerFactory
			.getLogger(PayDealDivideBusiServiceImpl.class);
	@Autowired
	private PSubOrderMapper pSubOrderMapper;
	@Autowired
	private PDivideDetailMapper pDivideDetailMapper;
	@Autowired
	private PorderMapper porderMapper;
	@Autowired
	private PayProQueryPayParaAtomService payProQueryPayParaAtomService;
	/**
	 * Platform merchant number sent as the parent merchant of each divide request; the literal
	 * after the colon applies only when the property is absent.
	 */
	@Value("${yee.pay.platform.merchantNo:123}")
	private String platformMerchantNo;
	@Autowired
	private BusiSystemInfoMapper busiSystemInfoMapper;
	@Autowired
	private PorderPayTransMapper porderPayTransMapper;
	private static final String MERCHANT_NO = "merchantNo";
	private static final String A10 = "A10";
	/**
	 * Initial status of each inserted divide row; rows move to D10 only after a successful apply.
	 */
	private static final String D00 = "D00";
	/**
	 * Prefix of the divide request id, so outOrderId X1 yields DIVIDEX1 and repeated calls for one
	 * order reuse that id.
	 */
	private static final String DIVIDE = "DIVIDE";
	/**
	 * Result code that, together with a non-empty status, counts as a successful apply.
	 */
	private static final String SUCCESS = "OPR00000";
	private static final String HTTP_ERROR = "5555";

	/**
	 * Built once when the class loads and shared by every dealDivide call.
	 */
	private static final DivideClient api = DivideClientBuilder.builder().build();

	@Override
	public PayDealDivideBusiRspBO dealDivide(PayDealDivideBusiReqBO reqBO) {
		// 请求报文参数校验
		PayDealDivideBusiRspBO rspBO = new PayDealDivideBusiRspBO();
		// checkReqParam returns null when the request is valid, otherwise the first failing
		// message, which goes back with code 8888 before any lookup.
		String checkResult = checkReqParam(reqBO);
		if (!StringUtils.isEmpty(checkResult)) {
			rspBO.setRespCode("8888");
			rspBO.setRespDesc(checkResult);
			return rspBO;
		}

		BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
		busiSystemInfoPO.setBusiCode(reqBO.getBusiCode());
		List<BusiSystemInfoPO> busiSystemInfoPOS = busiSystemInfoMapper.queryBusiSystemIdAndName(busiSystemInfoPO);
		if(CollectionUtils.isEmpty(busiSystemInfoPOS)){
			rspBO.setRespCode("8888");
			rspBO.setRespDesc("分账失败，检查传入业务系统编码");
			return rspBO;
		}

		// If several systems match the code, only the first one's busiId is used.
		Long busiId = busiSystemInfoPOS.get(0).getBusiId();

		// 查询主订单信息
		PorderPo porderPo = new PorderPo();
		porderPo.setOutOrderId(reqBO.getOutOrderId());
		// A null order is not checked here; both branches of the try block below dereference it,
		// so it ends in BusinessException 8888.
		PorderPo orderInfo = porderMapper.selectPorderByOutOrderIdAndBusiId(reqBO.getOutOrderId(),busiId);

		// 计算分账总金额
		List<DivideDetailDataBO> divideDetailList = reqBO.getDivideDetailList();
		// Sums each amount truncated to int, e.g. amounts 150 and 200 give 350; a null entry or
		// null amount throws here, since checkReqParam only rejects negatives.
		int divideTotalAmount = 0;
		for (DivideDetailDataBO bo : divideDetailList) {
			divideTotalAmount += bo.getAmount().intValue();
		}

		// 校验分账金额和钱数，分账金额小于等于订单总金额
		int total_fee = 0;
		String payOrderId = null;
		String payNotifyTransId = null;
		String merchantId = null;
		// Both branches fill the ceiling total_fee and the payment ids; any exception in either,
		// such as a missing order, sub-order or A10 transaction, becomes BusinessException 8888.
		try {
			if (StringUtils.isEmpty(reqBO.getSubOrderId())) {

				// Order total is integer-divided by 100, so 12345 gives 123 and the remainder is
				// dropped.
				total_fee = orderInfo.getTotalFee().intValue() / 100;
				PorderPayTransPo transPo = new PorderPayTransPo();
				transPo.setOrderId(orderInfo.getOrderId());
				List<PorderPayTransPo> porderPayTransPos = porderPayTransMapper.queryOrderPayTrans(transPo);
				List<PorderPayTransPo> collect = porderPayTransPos.stream().filter(po -> po.getOrderStatus().equals(A10)).collect(
						Collectors.toList());
				// Takes the first A10 transaction only; an empty list throws
				// IndexOutOfBoundsException, which the catch below turns into BusinessException.
				PorderPayTransPo payTransPo = collect.get(0);
				payOrderId = payTransPo.getPayOrderId();
				payNotifyTransId = payTransPo.getPayNotifyTransId();
				merchantId = payTransPo.getMerchantId().toString();

			} else {
				PSubOrderPO pSubOrderPO = new PSubOrderPO();
				pSubOrderPO.setSubOrderId(reqBO.getSubOrderId());
				pSubOrderPO.setOrderId(orderInfo.getOrderId().toString());
				// Sub-order is matched by both its id and the order id; its payAmount becomes the
				// ceiling as is, and its own ids replace the transaction ids.
				PSubOrderPO modelBy = pSubOrderMapper.getModelBy(pSubOrderPO);
				total_fee = modelBy.getPayAmount().intValue();
				payOrderId = modelBy.getSubOrderId();
				payNotifyTransId = modelBy.getPayNotifyTransId();
				merchantId = modelBy.getMerchantId();
			}
		} catch (Exception e) {
			throw new BusinessException("8888", "分账处理异常");
		}
		// Equal totals pass: with a ceiling of 123, a divide sum of 123 is allowed and 124 is
		// rejected with 8888 before anything is written.
		if (divideTotalAmount > total_fee) {
			rspBO.setRespCode("8888");
			rspBO.setRespDesc("分账金额不能大于订单总金额");
			return rspBO;
		}
		// 获取订单收款商户编号
		String merchantNo = getMerchantNo(merchantId);
		// 拼接分账明细
		ArrayList<DivideDetailBO> yeeDivideList = new ArrayList<>();
		ArrayList<PDivideDetailPO> pDivideDetailPOS = new ArrayList<>();
		// Each entry yields one outgoing divide detail and one PDivideDetailPO; getMerchantNo runs
		// twice per entry, once for each object.
		for (DivideDetailDataBO bo : divideDetailList) {
			DivideDetailBO yeeDivide = new DivideDetailBO();
			// Amount is divided by 100 as a double and sent in Double.toString form, so 250
			// becomes 2.5 and 100 becomes 1.0.
			Double amount = bo.getAmount().doubleValue() / 100d;
			yeeDivide.setAmount(amount.toString());
			yeeDivide.setLedgerNo(getMerchantNo(bo.getMerchantId()));
			yeeDivideList.add(yeeDivide);

			PDivideDetailPO pDivideDetailPO = new PDivideDetailPO();
			// intValue keeps only the low 32 bits of the sequence value.
			pDivideDetailPO.setId(Long.valueOf(PayProSequence.nextId()).intValue());
			pDivideDetailPO.setOrderId(orderInfo.getOrderId().toString());
			pDivideDetailPO.setMerchantId(bo.getMerchantId());
			pDivideDetailPO.setMerchantNo(getMerchantNo(bo.getMerchantId()));
			pDivideDetailPO.setDivideAmount(bo.getAmount().intValue());
			pDivideDetailPO.setStatus(D00);
			pDivideDetailPO.setPayOrderId(payOrderId);
			pDivideDetailPO.setMchOrderId(payNotifyTransId);
			pDivideDetailPO.setOrderTotalAmount(orderInfo.getTotalFee().intValue() / 100);
			pDivideDetailPOS.add(pDivideDetailPO);
		}
		// Rows are inserted as D00 before the remote call, so a failed or rejected apply leaves
		// them at D00.
		pDivideDetailMapper.insertBatch(pDivideDetailPOS);
		// 构造易宝分账请求报文
		ApplyRequest request = new ApplyRequest();
		request.setParentMerchantNo(platformMerchantNo);
		request.setMerchantNo(merchantNo);
		request.setOrderId(payOrderId);
		request.setUniqueOrderNo(payNotifyTransId);
		request.setDivideRequestId(DIVIDE + reqBO.getOutOrderId());

		// 分账明细以JSON数组报文直接设置
		request.setDivideDetail(JSON.toJSONString(yeeDivideList));

		ApplyResponse response;
		try {
			log.info("易宝分账请求报文：{}", JSON.toJSONString(request));
			// A null response or any thrown exception returns 5555 without touching the inserted
			// rows.
			response = api.apply(request);
			if (response == null) {
				rspBO.setRespCode("5555");
				rspBO.setRespDesc("失败");
				return rspBO;
			}
			log.info("易宝分账响应报文result:{}", response.getResult());
		} catch (Exception e) {
			log.error("易宝分账异常Exception when calling DivideClient#apply, ex:", e);
			rspBO.setRespCode("5555");
			rspBO.setRespDesc("失败");
			return rspBO;
		}
		// 返回易宝状态
		ApplyYopOrderDivideResDTOResult result = response.getResult();
		// Success needs code OPR00000 and a non-empty status; each row is then updated to D10 one
		// at a time and the returned status is passed back.
		if (result.getCode().equals(SUCCESS) && !StringUtils.isEmpty(result.getStatus())) {
			for (PDivideDetailPO po : pDivideDetailPOS) {
				// 有易宝状态说明已分账
				po.setStatus("D10");
				pDivideDetailMapper.updateById(po);
			}
			//返回成功
			rspBO.setRespCode("0000");
			rspBO.setRespDesc("成功");
			rspBO.setStatus(result.getStatus());
			return rspBO;
		}
		// Any other code, or an empty status, reports 8888 while the rows stay D00.
		rspBO.setRespCode("8888");
		rspBO.setRespDesc("失败");
		return rspBO;
	}

	/**
	 * 获取商户编号
	 */
	public String getMerchantNo(String merchantId) {
		// Queries YEE_PAY pay parameters for the merchant and returns the merchantNo entry, null
		// if absent; a non-numeric id throws NumberFormatException and a non-0000 response throws
		// BusinessException carrying its description.
		PayProQueryPayParaAtomReqBo qryPayParaBo = new PayProQueryPayParaAtomReqBo();
		qryPayParaBo.setPayMethod(PayProConstants.PayMethod.YEE_PAY.getPayMethod());
		qryPayParaBo.setMerchantId(Long.valueOf(merchantId));
		PayProQueryPayParaAtomRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaAtomService
				.queryPayPara(qryPayParaBo);
		if (!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())) {
			throw new BusinessException("8888", payProQueryPayParaBusiRspBo.getRespDesc());
		}
		Map<String, String> paramMap = payProQueryPayParaBusiRspBo.getDetailAttrs();
		return paramMap.get(MERCHANT_NO);
	}

	/**
	 * 校验请求报文
	 */
	private String checkReqParam(PayDealDivideBusiReqBO reqBO) {
		// Checks run in order and the first failure message is returned; null means the request is
		// valid.
		if (reqBO == null) {
			return "入参对象不能为空";
		}
		if (StringUtils.isEmpty(reqBO.getBusiCode())) {
			return "入参对象字段【busiCode】不能为空";
		}
		if (StringUtils.isEmpty(reqBO.getOutOrderId())) {
			return "入参对象字段【outOrderId】不能为空";
		}
		if (CollectionUtils.isEmpty(reqBO.getDivideDetailList())) {
			return "分账明细不能为空";
		}
		for (DivideDetailDataBO bo : reqBO.getDivideDetailList()) {
			// Null entries and null amounts are skipped here, so only a negative value fails; zero
			// passes.
			if (bo != null && bo.getAmount() != null && bo.getAmount().doubleValue() < 0) {
				return "分账明细金额不能为负数";
			}
		}
		return null;
	}

}
