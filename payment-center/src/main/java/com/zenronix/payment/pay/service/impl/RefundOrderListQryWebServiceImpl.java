/*
 * Serves a POST endpoint that returns one page of refund transaction rows, each enriched with
 * order, business-system, pay-method and code-dictionary data. An optional outOrderId is first
 * resolved to an orderId. The orders matching orderId, busiId and type "02" are then loaded, and
 * their ids become the filter set for a paged, date-bounded refund transaction query. Each refund
 * row is joined to its order through an in-memory map, then to several lookups. A failed lookup
 * returns at once with page 1 and zero totals, keeping any rows already built.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.busi.bo.RefundOrderListQryReqBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.web.bo.req.RefundOrderListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.RefundOrderListRspBO;
import com.zenronix.payment.pay.web.service.RefundOrderListQryWebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 退款订单查询业务服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.RefundOrderListQryWebService")
public class RefundOrderListQryWebServiceImpl implements RefundOrderListQryWebService {
	private static final Logger log = LoggerFactory.getLogger(RefundOrderListQryWebServiceImpl.class);

	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private PorderRefundTransAtomService porderRefundTransAtomService;

	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	
	@Autowired
	QueryPCodeInfoService queryPCodeInfoService;

	@Autowired
	private PayMethodAtomService payMethodAtomService;
	
	@Autowired
	private OrderQueryConstructionBusiService orderQueryConstructionBusiService;
	
	@Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

	@Override
	@PostMapping(value = "qryRefundOrderList")
	public RspPage<RefundOrderListRspBO> qryRefundOrderList(@RequestBody RefundOrderListQryWebReqBO reqBo) {
		log.info("退款订单查询业务服务入参："+JSON.toJSONString(reqBo));
		// A missing body becomes an empty request, so later getters are safe and no orderId,
		// busiId or outOrderId filter is applied.
		if(reqBo==null) {
			reqBo = new RefundOrderListQryWebReqBO();
		}
		
		RspPage<RefundOrderListRspBO> retBo = new RspPage<RefundOrderListRspBO>();
		List<RefundOrderListRspBO> rspList = new ArrayList<RefundOrderListRspBO>();
		// The row list is attached before any work, so every early return carries a non-null list;
		// rows added inside the loop are already part of the response if a later row aborts.
		retBo.setRows(rspList);
		if(!StringUtils.isEmpty(reqBo.getOutOrderId())) {
			OrderQueryConstructionReqBo queryConstructionReqBo=new OrderQueryConstructionReqBo();
			queryConstructionReqBo.setOutOrderId(reqBo.getOutOrderId());
			OrderQueryConstructionRspBo queryConstructionRspBo = orderQueryConstructionBusiService.queryConstructionByOutOrderId(queryConstructionReqBo);
			// An outOrderId with no linked order gives an empty first page instead of falling
			// through to an unfiltered search.
			if(queryConstructionRspBo.getOrderId()==null) {
				log.info("退款订单查询业务服务：未查询到外部订单号关联的订单号");
				retBo.setPageNo(1);
				retBo.setTotal(0);
				retBo.setRecordsTotal(0);
				return retBo;
			}
			// When both ids are sent they must match as strings, e.g. orderId "0123" against a
			// resolved 123 ("123") is rejected as a different order.
			if(!StringUtils.isEmpty(reqBo.getOrderId())) {
				String qryOrderId = queryConstructionRspBo.getOrderId().toString();
				if(!reqBo.getOrderId().equals(qryOrderId)) {
					log.info("退款订单ID（outOrderId）与商户订单ID（orderId）无法对应，不是同一笔订单");
					retBo.setPageNo(1);
					retBo.setTotal(0);
					retBo.setRecordsTotal(0);
					return retBo;
				}
				reqBo.setOrderId(""+queryConstructionRspBo.getOrderId());
			}else {
				reqBo.setOrderId(queryConstructionRspBo.getOrderId().toString());
			}
		}
		
		PorderPo porderPo = new PorderPo();
		// Long.valueOf throws NumberFormatException for a non-numeric orderId or busiId, so only
		// numeric strings get past here.
		if(!StringUtils.isEmpty(reqBo.getOrderId())) {
			porderPo.setOrderId(Long.valueOf(reqBo.getOrderId()));
		}
		if(!StringUtils.isEmpty(reqBo.getBusiId())) {
			porderPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
		}
		// The order query is always limited to order type "02", whatever the request says.
		porderPo.setOrderType("02");
		
		// No matching orders means the refund query is never run, and the result is an empty first
		// page.
		List<PorderPo> porderList = payOrderAtomService.queryRefundListByCondition(porderPo);
		if(porderList==null||porderList.isEmpty()) {
			log.info("数据库表中没有退款订单");
			retBo.setPageNo(1);
			retBo.setTotal(0);
			retBo.setRecordsTotal(0);
			return retBo;
		}
		
	 	Date startDate = null;
		Date endDate = null;
		if(!StringUtils.isEmpty(reqBo.getDateBegin())) {
			// The begin date is cut to midnight of its day, so every refund on that day qualifies.
			startDate = new DateTime(reqBo.getDateBegin()).withMillisOfDay(0).toDate();
			log.info("开始日期："+startDate);
		}
		if(!StringUtils.isEmpty(reqBo.getDateEnd())) {
			// The end date is moved to midnight of the following day, so times late on the end day
			// still fall before this bound.
			endDate = new DateTime(reqBo.getDateEnd()).plusDays(1).withMillisOfDay(0).toDate();
		}
		
		// Both structures are keyed by orderId; the set filters the refund query, and the map lets
		// the loop find each refund's order without another query.
		Set<Long> orderIdSet = new HashSet<Long>();
		Map<Long,PorderPo> orderMap = new HashMap<Long,PorderPo>();
		for(PorderPo tempo:porderList) {
			orderIdSet.add(tempo.getOrderId());
			orderMap.put(tempo.getOrderId(), tempo);
		}
		
		PorderRefundTransPo refundPo = new PorderRefundTransPo();
		// The pay method filter is optional; an empty refundPo leaves pay method unconstrained.
		if(!StringUtils.isEmpty(reqBo.getPayMethod())) {
			refundPo.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
		}
		
		log.info("开始时间："+startDate+"   结束时间："+endDate);
		
		Page<RefundOrderListQryReqBO> page = null;
		// Page numbers above 1 use the request's page number and size, a size below 1 falling
		// back to 10. Otherwise the request's properties are copied onto a fresh Page, and a page
		// number or size below 1 falls back to 1 and 10.
		if(reqBo.getPageNo()>1) {
			page = new Page<RefundOrderListQryReqBO>(reqBo.getPageNo(),reqBo.getPageSize()<1?10:reqBo.getPageSize());
		}else {
			page = new Page<RefundOrderListQryReqBO>();
			BeanUtils.copyProperties(reqBo, page);
			if (page.getPageNo() < 1) {
				page.setPageNo(1);
			}
			if (page.getPageSize() < 1) {
				page.setPageSize(10);
			}
		}
		
		// The same page object is passed in, and its pageNo, total pages and total count are read
		// back afterwards to fill the response.
		List<PorderRefundTransPo> refundList = porderRefundTransAtomService.queryOrderRefundBetweenTime(page,refundPo,startDate,endDate,orderIdSet);
		
		if(refundList==null || refundList.isEmpty()) {
			log.info("在p_order_refund_trans表中无法查找到符合查询条件的记录");
			// With no refund rows, the paging figures still come from the page as the query left
			// it, not the fixed zeros used elsewhere.
			retBo.setPageNo(page.getPageNo());
			retBo.setTotal(page.getTotalPages());
			retBo.setRecordsTotal(page.getTotalCount());
			return retBo;
		}
		// Each refund row triggers its own lookups for business system, pay method, two code
		// translations and the last pay transaction.
		for(PorderRefundTransPo temp:refundList) {
			RefundOrderListRspBO rebo = new RefundOrderListRspBO();
			if(temp.getOrderId()!=null) {
				rebo.setOrderId(String.valueOf(temp.getOrderId()));
			}
			if(temp.getBusiId()!=null) {
				rebo.setBusiId(temp.getBusiId().toString());
				BusiSystemInfoPO qryBusiPo = new BusiSystemInfoPO();
				qryBusiPo.setBusiId(temp.getBusiId());
				List<BusiSystemInfoPO> qryBusiL = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(qryBusiPo);
				// A busiId with no business-system record stops the whole response rather than
				// leaving busiName blank.
				if(qryBusiL==null||qryBusiL.size()<1) {
					log.info("查询出参封装报错，业务系统ID为："+temp.getBusiId()+"的业务系统信息不存在");
					retBo.setPageNo(1);
					retBo.setTotal(0);
					retBo.setRecordsTotal(0);
					return retBo;
				}
				rebo.setBusiName(qryBusiL.get(0).getBusiName());
			}
			if(temp.getCreateTime()!=null) {
				// Creation time is rendered in local time as "yyyy-MM-dd HH:mm:ss".
				rebo.setCreateTime(new DateTime(temp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
			}
			if(temp.getPayMethod()!=null) {
				rebo.setPayMethod(String.valueOf(temp.getPayMethod()));
				PayMethodPo qryPayMPo = new PayMethodPo();
				qryPayMPo.setPayMethod(temp.getPayMethod());
				List<PayMethodPo> qryPayML = payMethodAtomService.queryPayMethod(qryPayMPo);
				// An untranslatable pay method also aborts the response, with the same page-1,
				// zero-total result.
				if(qryPayML==null||qryPayML.size()<1) {
					log.info("查询出参封装报错，数据字典无法翻译payMethod(支付方式)");
					retBo.setPageNo(1);
					retBo.setTotal(0);
					retBo.setRecordsTotal(0);
					return retBo;
				}
				rebo.setPayMethodName(qryPayML.get(0).getPayMethodName());
			}
			
			Long torderId = temp.getOrderId();
			PorderPo torderPo = orderMap.get(torderId);
			// A refund whose orderId is absent from the loaded orders, including a null orderId,
			// cannot be joined and ends the response.
			if(torderPo==null) {
				log.info("出参封装错误，该订单在p_order表中不存在，代码内部错误");
				retBo.setPageNo(1);
				retBo.setTotal(0);
				retBo.setRecordsTotal(0);
				return retBo;
			}
			rebo.setOutOrderId(torderPo.getOutOrderId());
			rebo.setMerchantName(torderPo.getMerchantName());
			
			
			rebo.setOrderType(torderPo.getOrderType());
			rebo.setOrderStatus(torderPo.getOrderStatus());
			
			//订单类型翻译
			QueryPCodeInfoReqBO orderTypeReqBo = new QueryPCodeInfoReqBO();
			orderTypeReqBo.setTypeCode("P_ORDER_ORDER_TYPE");
			orderTypeReqBo.setCodeValue(torderPo.getOrderType());
			QueryPCodeInfoRspBO orderTypeRspBo = queryPCodeInfoService.queryPCodeInfo(orderTypeReqBo);
			// A respCode of "0000" means the dictionary supplied a label; any other code falls
			// back to the raw orderType value.
			if(orderTypeRspBo.getRespCode().equals("0000")) {
				rebo.setOrderTypeName(orderTypeRspBo.getCodeInfo());
			}else {
				rebo.setOrderTypeName(torderPo.getOrderType());
			}
			
			//订单状态翻译
			QueryPCodeInfoReqBO orderStatusReqBo = new QueryPCodeInfoReqBO();
			orderStatusReqBo.setTypeCode("P_ORDER_ORDER_STATUS");
			orderStatusReqBo.setCodeValue(torderPo.getOrderStatus());
			QueryPCodeInfoRspBO orderStatusRspBo = queryPCodeInfoService.queryPCodeInfo(orderStatusReqBo);
			// Order status is translated the same way, with the raw status as the fallback label.
			if(orderStatusRspBo.getRespCode().equals("0000")) {
				rebo.setOrderStatusName(orderStatusRspBo.getCodeInfo());
			}else {
				rebo.setOrderStatusName(torderPo.getOrderStatus());
			}
			
			//订单总额
			BigDecimal totalFB = MoneyUtils.haoToFen(torderPo.getTotalFee().toString());
			rebo.setTotalFee(totalFB.toPlainString());
			
			//退款金额
			BigDecimal refundFB = MoneyUtils.haoToFen(torderPo.getRefundFee());
			rebo.setRefundFee(refundFB.toPlainString());
			
			// Only the last pay transaction for the order supplies the real fee; when there is
			// none, realFee is an empty string rather than zero.
			PorderPayTransAtomRspBo porderPayTransAtomRspBo   =  porderPayTransAtomService.queryLastRecordByOrderId(torderPo.getOrderId());
			//实缴费用 （支付交易表中的实缴费用）
			if(porderPayTransAtomRspBo!=null) {
				BigDecimal realFB = MoneyUtils.haoToFen(porderPayTransAtomRspBo.getPayFee().toString());
				rebo.setRealFee(realFB.toPlainString());
			}else {
			    rebo.setRealFee("");
			}
			rspList.add(rebo);
		}
		
		log.info("rspList:"+JSON.toJSONString(rspList));
		// The paging figures come from the page filled by the refund query, so they describe
		// refund rows, not the earlier order list.
		retBo.setTotal(page.getTotalPages());
		retBo.setRecordsTotal(page.getTotalCount());
		retBo.setPageNo(page.getPageNo());
		return retBo;
	}
	
}
