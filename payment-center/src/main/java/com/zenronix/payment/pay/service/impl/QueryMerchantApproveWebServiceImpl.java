/*
 * Serves a POST endpoint that lists merchants for approval review, one page at a time. The request
 * is copied into a query object whose date bounds are widened to whole days and whose id and type
 * strings become numbers, and a default flag set is filled in when none is given. A separate page
 * object is built from the same request and passed with the query and flag set to the merchant
 * query, then read afterwards for the totals. Each returned row becomes a string-only view, with
 * the main merchant's name and the dictionary texts for type and flag looked up one row at a time.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantInfoPageReqPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantApproveWebReqBo;
import com.zenronix.payment.pay.web.service.QueryMerchantApproveWebService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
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
 * 查询商户审批列表 OpenAPI接口
 *
 */

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryMerchantApproveWebService")
public class QueryMerchantApproveWebServiceImpl implements QueryMerchantApproveWebService {

    private static final Logger log = LoggerFactory.getLogger(QueryMerchantApproveWebServiceImpl.class);
    /**
     * Prefix for the log lines of this endpoint.
     */
    private static String SERVICE_NAME = "查询商户审批状态Web服务";

    /**
     * Runs both the paged merchant query and the per-row lookup of a main merchant by id.
     */
    @Autowired
	private MerchantInfoAtomService merchantInfoAtomService;

    /**
     * Looks up dictionary texts for merchant type and flag codes.
     */
    @Autowired
	private QueryPCodeInfoService queryPCodeInfoService;


	/**
	 * Returns a page response whose rows list is empty rather than null when nothing matches;
	 * failures in the helper methods are not caught here and reach the caller.
	 */
	@Override
	@PostMapping("queryInfoMerchantApprove")
	public RspPage<MerchantInfoBoStr> queryInfoMerchantApprove(@RequestBody QueryMerchantApproveWebReqBo reqBo){
		log.info(SERVICE_NAME+" -> 入参："+ JSON.toJSONString(reqBo));
		RspPage<MerchantInfoBoStr> rspBo = new RspPage<>();
		List<MerchantInfoBoStr> rspList = new ArrayList<>();
		rspBo.setRows(rspList);
		// A missing body is treated as an empty request so the paging defaults below still apply.
		if(null == reqBo){
			reqBo = new QueryMerchantApproveWebReqBo();
		}

		//第一步：返回bo字段，转为po字段
		MerchantInfoPageReqPO qryMerPagePo = new MerchantInfoPageReqPO();
		// beforeCopy also writes the default flag set back into reqBo, so it must run before
		// reqBo.getFlagSet() is read for the query call.
		beforeCopy(reqBo,qryMerPagePo);

		// Only negative page numbers are corrected on the query object; 0 is left as it is, unlike
		// the check on page further down.
		if(qryMerPagePo.getPageNo() < 0){
			qryMerPagePo.setPageNo(1);
		}
		if(qryMerPagePo.getPageSize() < 1){
			qryMerPagePo.setPageSize(10);
		}

		// page is built from reqBo, not from qryMerPagePo, so the corrections above do not reach
		// it; for example pageNo 3 with size 0 gives 3 and 10, and pageNo 0 with size 20 gives 1
		// and 20.
		Page<MerchantInfoPageReqPO> page = null;
		// From page 2 on, the requested page number is used as given. Otherwise the default of
		// page 1 replaces a value below 1. In both cases size 10 replaces a size below 1.
		if (reqBo.getPageNo() > 1){
			page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
		}else{
			page = new Page<>();
			BeanUtils.copyProperties(reqBo,page);
			if (page.getPageNo() < 1) {
				page.setPageNo(1);
			}
			if (page.getPageSize() < 1) {
				page.setPageSize(10);
			}
		}

		//第二步：调用商户基础服务 查询商户中心商户信息表
		List<MerChantInfoPo> qryMerL = merchantInfoAtomService.queryMerchantInfoByFlagSetWithPage(page, qryMerPagePo,reqBo.getFlagSet());

		// A null result is handled the same way as an empty list.
		if(qryMerL == null || qryMerL.size() < 1){
			log.info(SERVICE_NAME + "查询成功，没有符合条件的数据");
			// No rows on this page gives the requested page with the totals read from page.
			rspBo.setPageNo(page.getPageNo());
			rspBo.setTotal(page.getTotalPages());
			rspBo.setRecordsTotal(page.getTotalCount());
			return rspBo;
		}

		// po字段转bo字段
		afterCopy(qryMerL,rspList);
		rspBo.setRows(rspList);
		// The totals are read from page only after the query, because the same page object was
		// passed into that call.
		rspBo.setPageNo(page.getPageNo());
		rspBo.setTotal(page.getTotalPages());
		rspBo.setRecordsTotal(page.getTotalCount());

		return rspBo;
	}

    /**
     * Converts rows in query order and appends them to rspList; ids and type become strings and
     * times become yyyy-MM-dd HH:mm:ss text, with empty text for null. Any failure during the
     * lookups is rethrown as a BusinessException, so one bad row ends the whole request.
     */
    private boolean afterCopy(List<MerChantInfoPo> qryMerL, List<MerchantInfoBoStr> rspList) {
		boolean translateFlag = true;
        for (MerChantInfoPo temp : qryMerL) {
            MerchantInfoBoStr tempBo = new MerchantInfoBoStr();
            // copyProperties runs first so the explicit conversions below overwrite any same-named
            // properties it set.
            BeanUtils.copyProperties(temp,tempBo);
			tempBo.setMerchantId(temp.getMerchantId() == null?"":temp.getMerchantId().toString());
			tempBo.setCreateTime(temp.getCreateTime() == null?"":new DateTime(temp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
			tempBo.setUpdateTime(temp.getUpdateTime() == null?"":new DateTime(temp.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
			tempBo.setMainMerchantId(temp.getMainMerchantId() == null?"":temp.getMainMerchantId().toString());
			tempBo.setMerchantType(temp.getMerchantType() == null?"":temp.getMerchantType().toString());
			tempBo.setApproveTime(temp.getApproveTime() == null?"":new DateTime(temp.getApproveTime()).toString("yyyy-MM-dd HH:mm:ss"));
			try {
				// Costs one extra merchant lookup per row that has a main merchant; a missing main
				// merchant gives a placeholder name rather than an error.
				if(temp.getMainMerchantId() != null){
					MerChantInfoPo qryResultPo = merchantInfoAtomService.queryMerchantInfoById(temp.getMainMerchantId());
				    if(qryResultPo == null){
						tempBo.setMainMerchantName("-主商户不存在-");
					}else{
						tempBo.setMainMerchantName(StringUtils.isEmpty(qryResultPo.getMerchantName())?"":qryResultPo.getMerchantName());
					}
				}else{
					tempBo.setMainMerchantName("");
				}
				if(temp.getMerchantType() != null){
					QueryPCodeInfoReqBO queryPCodeInfoReqMT = new QueryPCodeInfoReqBO();
					queryPCodeInfoReqMT.setTypeCode("MERCHANT_TYPE");
					queryPCodeInfoReqMT.setCodeValue(String.valueOf(temp.getMerchantType()));
					// A null response here throws inside the try block and ends as the
					// BusinessException below.
					QueryPCodeInfoRspBO queryPCodeInfoRspMT = queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReqMT);
					tempBo.setMerchantTypeName(queryPCodeInfoRspMT.getCodeInfo() == null?"":queryPCodeInfoRspMT.getCodeInfo());
				}else{
					tempBo.setMerchantTypeName("");
				}
				// The flag is translated under the MERCHANT_FLAG dictionary type only when it is
				// non-empty.
				if(!StringUtils.isEmpty(temp.getFlag())){
					QueryPCodeInfoReqBO queryPCodeInfoReqFlag = new QueryPCodeInfoReqBO();
					queryPCodeInfoReqFlag.setTypeCode("MERCHANT_FLAG");
					queryPCodeInfoReqFlag.setCodeValue(temp.getFlag());
					QueryPCodeInfoRspBO queryPCodeInfoRspFlag = queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReqFlag);
					tempBo.setFlagName(queryPCodeInfoRspFlag.getCodeInfo() == null?"":queryPCodeInfoRspFlag.getCodeInfo());
				}else {
					tempBo.setFlagName("");
				}
			}catch (Exception e){
				translateFlag = false;
				log.info("数据翻译错误");
			    throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","数据字典翻译错误");
			}
			rspList.add(tempBo);
        }

        return translateFlag;
    }

    /**
     * Fills the query object in order: property copy first, then the default flag set, then
     * day-aligned date bounds and numeric ids, which replace what the copy set for those fields.
     */
    private void beforeCopy(QueryMerchantApproveWebReqBo reqBo, MerchantInfoPageReqPO qryMerPagePo) {
        BeanUtils.copyProperties(reqBo,qryMerPagePo);
        try{
        	// A null flag set throws here and is reported as an illegal input field.
        	if(reqBo.getFlagSet().isEmpty()){
				// 默认查询标志 1 和 3
				Set<String> flagSet = new HashSet<>();
				flagSet.add("1");
				flagSet.add("3");
				reqBo.setFlagSet(flagSet);
			}
		}catch (Exception e){
        	throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户审批列表查询服务入参字段非法");
		}
        if(!StringUtils.isEmpty(reqBo.getCreateTimeStart())){
            // Start bounds are moved to midnight of their day; the value is parsed in the default
            // time zone and toString writes ISO 8601 text.
            qryMerPagePo.setCreateTimeStart(new DateTime(reqBo.getCreateTimeStart()).withMillisOfDay(0).toString());
        }
        if(!StringUtils.isEmpty(reqBo.getCreateTimeEnd())){
            // End bounds move to midnight of the next day, so a time of 15:00 becomes 00:00 the
            // following day and the whole end day lies inside the range.
            qryMerPagePo.setCreateTimeEnd(new DateTime(reqBo.getCreateTimeEnd()).plusDays(1).withMillisOfDay(0).toString());
        }
        if(!StringUtils.isEmpty(reqBo.getUpdateTimeStart())){
            qryMerPagePo.setUpdateTimeStart(new DateTime(reqBo.getUpdateTimeStart()).withMillisOfDay(0).toString());
        }
        if(!StringUtils.isEmpty(reqBo.getUpdateTimeEnd())){
            qryMerPagePo.setUpdateTimeEnd(new DateTime(reqBo.getUpdateTimeEnd()).plusDays(1).withMillisOfDay(0).toString());
        }
		if(!StringUtils.isEmpty(reqBo.getApproveTimeStart())){
			qryMerPagePo.setApproveTimeStart(new DateTime(reqBo.getApproveTimeStart()).withMillisOfDay(0).toString());
		}
		if(!StringUtils.isEmpty(reqBo.getApproveTimeEnd())){
			qryMerPagePo.setApproveTimeEnd(new DateTime(reqBo.getApproveTimeEnd()).plusDays(1).withMillisOfDay(0).toString());
		}
        if(!StringUtils.isEmpty(reqBo.getMerchantId())){
            // A non-numeric id makes Long.valueOf throw NumberFormatException, which is not caught
            // here.
            qryMerPagePo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
        }
        if(!StringUtils.isEmpty(reqBo.getMainMerchantId())){
            qryMerPagePo.setMainMerchantId(Long.valueOf(reqBo.getMainMerchantId()));
        }
        if(!StringUtils.isEmpty(reqBo.getMerchantType())){
            qryMerPagePo.setMerchantType(Integer.valueOf(reqBo.getMerchantType()));
        }
    }

}
