/*
 * Exposes a paged POST query over bill-comparison difference records for one business system. The
 * request's date strings, ids and paging values are turned into a BillCompareDiffPageReqPO filter
 * and a Page, and both are handed to the mapper. Each returned row is mapped to a response bean:
 * the business name is fetched through BusiSystemInfoAtomService, code descriptions through
 * QueryPCodeInfoService, and fees are divided by 100. The total count, page count and page number
 * are read back from the Page after the query. Any exception inside the try block is rethrown as a
 * BusinessException with a fixed message.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.BillCompareDiffMapper;
import com.zenronix.payment.pay.dao.po.BillCompareDiffPO;
import com.zenronix.payment.pay.dao.po.BillCompareDiffPageReqPO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCmpDiffListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCmpDiffListQryWebRspBO;
import com.zenronix.payment.pay.web.service.BillCmpDiffListQryWebService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCmpDiffListQryWebService")
public class BillCmpDiffListQryWebServiceImpl implements BillCmpDiffListQryWebService {

	private static final Logger log = LoggerFactory.getLogger(BillCmpDiffListQryWebServiceImpl.class);

	@Autowired
	private BillCompareDiffMapper billCompareDiffMapper;

	@Autowired
	private QueryPCodeInfoService queryPCodeInfoService;

	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;

	@PostMapping(value = "qryBillCmpDiffList")
	public RspPage<BillCmpDiffListQryWebRspBO> qryBillCmpDiffList(@RequestBody BillCmpDiffListQryWebReqBO req) {
		log.info("对账差异列表查询业务服务入参：" + req);
		// rspList is attached to retBo before any return, so every returned response has a
		// non-null rows list, even when it is empty.
		RspPage<BillCmpDiffListQryWebRspBO> retBo = new RspPage<>();
		List<BillCmpDiffListQryWebRspBO> rspList = new ArrayList<>();
		retBo.setRows(rspList);
		// This check sits before the try block, so its exception reaches the caller with this
		// specific message and not the generic one below.
		if (StringUtils.isEmpty(req.getBusiId())) {
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "入参【busiId】不能为空！");
		}
		try {

			BillCompareDiffPageReqPO po = new BillCompareDiffPageReqPO();
			if (!StringUtils.isEmpty(req.getBillDateBegin())) {
				// Only the text before the first space is kept and its dashes are removed, so a
				// value in the form yyyy-MM-dd HH:mm:ss becomes the number yyyyMMdd.
				String[] beginDateStr = req.getBillDateBegin().split(" ");
				String str = beginDateStr[0].replaceAll("-", "");
				Long beginDateLong = Long.valueOf(str);
				po.setBillDateBegin(beginDateLong);
			}
			if (!StringUtils.isEmpty(req.getBillDateEnd())) {
				String[] endDateStr = req.getBillDateEnd().split(" ");
				String str = endDateStr[0].replaceAll("-", "");
				Long endDateLong = Long.valueOf(str);
				po.setBillDateEnd(endDateLong);
			}
			// When neither bound is given, the filter falls back to the current day as a yyyyMMdd
			// number.
			if (StringUtils.isEmpty(req.getBillDateBegin()) && StringUtils.isEmpty(req.getBillDateEnd())) {
				po.setBillDate(Long.valueOf(new SimpleDateFormat("yyyyMMdd").format(new Date())));
			}
			// busiId is known to be non-empty, but non-numeric text throws here and ends in the
			// generic BusinessException.
			po.setBusiId(Long.valueOf(req.getBusiId()));
			if (!StringUtils.isEmpty(req.getOrderId())) {
				po.setOrderId(Long.valueOf(req.getOrderId()));
			}
			if (!StringUtils.isEmpty(req.getOutOrderId())) {
				po.setOutOrderId(req.getOutOrderId());
			}
			Page<BillCompareDiffPageReqPO> page = null;
			// Beyond page 1 the requested number and size are used as given, a size below 1
			// becoming 10. Otherwise they are copied from the request, and a number below 1 becomes
			// 1 and a size below 1 becomes 10.
			if (req.getPageNo() > 1) {
				page = new Page<>(req.getPageNo(), req.getPageSize() < 1 ? 10 : req.getPageSize());
			} else {
				page = new Page<>();
				// Commons BeanUtils takes the destination first, so this copies the request's
				// matching properties onto page.
				BeanUtils.copyProperties(page, req);
				if (page.getPageNo() < 1) {
					page.setPageNo(1);
				}
				if (page.getPageSize() < 1) {
					page.setPageSize(10);
				}
			}
			List<BillCompareDiffPO> list = billCompareDiffMapper.queryBillCompareDiffByPage(page, po);
			// An empty result returns an empty rows list with the page number and totals read
			// from page.
			if (CollectionUtils.isEmpty(list)) {
				retBo.setRecordsTotal(page.getTotalCount());
				retBo.setTotal(page.getTotalPages());
				retBo.setPageNo(page.getPageNo());
				return retBo;
			}
			// Both objects are reused across rows; each iteration overwrites their fields before
			// every lookup.
			BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
			QueryPCodeInfoReqBO queryPCodeInfoReq = new QueryPCodeInfoReqBO();
			for (BillCompareDiffPO l : list) {
				BillCmpDiffListQryWebRspBO bo = new BillCmpDiffListQryWebRspBO();
				// For a non-String value, StringUtils.isEmpty is true only for null, so this is a
				// null check on busiId.
				if (!StringUtils.isEmpty(l.getBusiId())) {
					bo.setBusiId(String.valueOf(l.getBusiId()));
					busiSystemInfoPO.setBusiId(l.getBusiId());
					List<BusiSystemInfoPO> busiSystemInfoList = busiSystemInfoAtomService
							.queryBusiSystemInfoByCondition(busiSystemInfoPO);
					// Only the first matching system's name is used; with no match, busiName stays
					// unset.
					if (!busiSystemInfoList.isEmpty()) {
						String busiName = busiSystemInfoList.get(0).getBusiName();
						bo.setBusiName(busiName == null ? "" : busiName);
					}
				}
                // Zero or negative order ids are left unset, as are diff types and bill dates that
                // are not positive.
                if (l.getOrderId()!=null && l.getOrderId()>0l) {
                    bo.setOrderId(String.valueOf(l.getOrderId()));
				}
				if (l.getOrderDate() != null) {
					bo.setOrderDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(l.getOrderDate()));
				}
				// The diff type is translated through the COMPARE_DIFF_DIFF_TYPE code table, and a
				// null description becomes an empty string.
				if (l.getDiffType() != null && l.getDiffType() > 0) {
					queryPCodeInfoReq.setTypeCode("COMPARE_DIFF_DIFF_TYPE");
					queryPCodeInfoReq.setCodeValue(String.valueOf(l.getDiffType()));
					QueryPCodeInfoRspBO queryPCodeInfoRsp = queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReq);
					bo.setDiffType(queryPCodeInfoRsp.getCodeInfo() == null ? "" : queryPCodeInfoRsp.getCodeInfo());
				}
				if (l.getBillDate() != null && l.getBillDate() > 0L) {
					bo.setBillDate(String.valueOf(l.getBillDate()));
				}
				if (l.getCreateDate() != null) {
					bo.setCreateDate(new SimpleDateFormat("yyy-MM-dd HH:mm:ss").format(l.getCreateDate()));
				}
				// orderType is first set to the raw code and then replaced by its
				// P_ORDER_ORDER_TYPE description, or by an empty string when the lookup returns
				// none.
				if (!StringUtils.isEmpty(l.getOrderType())) {
					bo.setOrderType(l.getOrderType());
					queryPCodeInfoReq.setTypeCode("P_ORDER_ORDER_TYPE");
					queryPCodeInfoReq.setCodeValue(l.getOrderType());
					QueryPCodeInfoRspBO queryPCodeInfoRsp = queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReq);
					bo.setOrderType(queryPCodeInfoRsp.getCodeInfo() == null ? "" : queryPCodeInfoRsp.getCodeInfo());
				}
				// payOrderId and refundOrderId are copied as they are, null included, while a null
				// billTransId becomes an empty string.
				bo.setPayOrderId(l.getPayOrderId());
				bo.setRefundOrderId(l.getRefundOrderId());
				bo.setBillTransId(l.getBillTransId() == null ? "" : l.getBillTransId());

				String totalFee = "";
				String payTotalFee = "";
				// This is also a null check; division by 100 is exact, so 12345 becomes "123.45"
				// and 100 becomes "1", and a null fee stays an empty string.
				if (!StringUtils.isEmpty(l.getTotalFee())) {
					totalFee = new BigDecimal(l.getTotalFee().longValue()).divide(new BigDecimal("100")).toString();
				}
				if (!StringUtils.isEmpty(l.getPayTotalFee())) {
					payTotalFee = new BigDecimal(l.getPayTotalFee().longValue()).divide(new BigDecimal("100")).toString();
				}
				bo.setTotalFee(totalFee);
				bo.setPayTotalFee(payTotalFee);
				rspList.add(bo);
			}
			// As in the empty branch, the totals and page number come from the Page, here after
			// rspList has been filled.
			retBo.setRecordsTotal(page.getTotalCount());
			retBo.setPageNo(page.getPageNo());
			retBo.setTotal(page.getTotalPages());
			return retBo;
		} catch (Exception e) {
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
					"BillCmpDiffListQryWebService服务异常");
		}
	}

}
