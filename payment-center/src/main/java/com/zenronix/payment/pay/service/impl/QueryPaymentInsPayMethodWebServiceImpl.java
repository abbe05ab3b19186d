/*
 * Serves two POST endpoints over payment institutions' pay methods. The paged query first looks up
 * the institution and returns an empty page if it is unknown. Otherwise it builds a Page from the
 * request, loads that institution's pay methods and turns each record into an all-string row. Each
 * row is filled from the dictionary entries of type PAY_METHOD_PAY_TYPE and the institution's
 * name. The second endpoint lists every pay method as code and name, and reports the outcome
 * through rspCode "0000" or "8888" rather than by throwing.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.dao.po.PayMethodPageReqPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;
import com.zenronix.payment.pay.web.bo.PCodePayMethodBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PaymentInsPayMethodRspBo;
import com.zenronix.payment.pay.web.service.QueryPaymentInsPayMethodWebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPaymentInsPayMethodWebService")
public class QueryPaymentInsPayMethodWebServiceImpl implements QueryPaymentInsPayMethodWebService {
	
	private static final Logger log = LoggerFactory.getLogger(QueryPaymentInsPayMethodWebServiceImpl.class);
	/**
	 * Both constants are used only as prefixes in log messages.
	 */
	private static String SERVICE = "QueryPaymentInsPayMethodWebService";
	private static String SERVICE_NAME = "查询支付机构支付方式web服务";
	
	@Autowired
	private PaymentInsAtomService paymentInsAtomService;//查询支付机构原子
	@Autowired
	private QueryCodeListByTypecodeService queryCodeListByTypecodeService;//查询字典表busi
	@Autowired
	private PayMethodAtomService payMethodAtomService;// 支付方式

	@Override
	@PostMapping("queryPayMethodOfPaymentWithPage")
	public RspPage<PCodePayMethodBoStr> queryPayMethodOfPaymentWithPage(
			@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo) {
		log.info(SERVICE_NAME + " -> " + SERVICE + " ：queryPayMethodOfPaymentWithPage [分页查询支付机构支付方式]");
		log.info(SERVICE + " -> queryPayMethodOfPaymentWithPage()入参："+JSON.toJSONString(reqBo));
		//先判断有无对应的支付机构，无返回空列表
		RspPage<PCodePayMethodBoStr> retBo = new RspPage<>();
		List<PCodePayMethodBoStr> payParaL = new ArrayList<>();
		retBo.setRows(payParaL);
		PaymentInsPo qryPaymPo = new PaymentInsPo();
		qryPaymPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
		// The list found here is reused later, so each output row can carry the institution's name
		// without a second lookup.
		List<PaymentInsPo> payML = paymentInsAtomService.queryPaymentInf(qryPaymPo);
		// An unknown institution gives an empty rows list with zero totals and page 1, and skips
		// the pay method query entirely.
		if(CollectionUtils.isEmpty(payML)){
			retBo.setTotal(0);
			retBo.setPageNo(1);
			retBo.setRecordsTotal(0);
			return retBo;
		}
		//有才要分页查询支付方式
		Page<PayMethodPageReqPo> page = null;
		//如果页码大于1，就直接创建这个page
		if(reqBo.getPageNo()>1){
			// On this branch the page number is taken as given and only the size is defaulted, so
			// page 3 with size 0 becomes page 3 with size 10.
			page = new Page<PayMethodPageReqPo>(reqBo.getPageNo(),reqBo.getPageSize()<1?10:reqBo.getPageSize());
		}else{
			// Only on this branch is the page number defaulted: page 0 with size 0 becomes page 1
			// with size 10.
			page = new Page<PayMethodPageReqPo>();
			// Only properties whose names and types match between the request and Page are copied,
			// which is how pageNo and pageSize get carried over.
			BeanUtils.copyProperties(reqBo, page);
			if(page.getPageNo()<1){
				page.setPageNo(1);
			}
			if(page.getPageSize()<1){
				page.setPageSize(10);
			}
		}
		PayMethodPageReqPo paraPo = new PayMethodPageReqPo();
		paraPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
		// The total count and total pages are read back from page after this call rather than
		// computed here.
		List<PayMethodPo> qryParaList = payMethodAtomService.queryPayMethodByConditionWithPage(page, paraPo);
		//查询有无符合条件
		if(CollectionUtils.isEmpty(qryParaList)){
			// A page past the last one still reports the real totals, with an empty rows list.
			retBo.setRecordsTotal(page.getTotalCount());
			retBo.setPageNo(page.getPageNo());
			retBo.setTotal(page.getTotalPages());
			return retBo;
		}
		//需要支付方式类型编码的时候，就查询字典表获得编码-编码名称的列表
		QueryCodeListByTypecodeReqBo qryCodeLReq = new QueryCodeListByTypecodeReqBo();
		qryCodeLReq.setTypeCode("PAY_METHOD_PAY_TYPE");
		QueryCodeListByTypecodeRspBo qryCodeLRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryCodeLReq);
		List<PCodeListBoStr> noNeedInputList = qryCodeLRsp.getCodeList();
		//然后这个结果要变成map
		Map<String,String> codeMap = new HashMap<String,String>();
		// A missing or empty dictionary leaves the map empty, so every row's type name falls back
		// to "".
		if(!CollectionUtils.isEmpty(noNeedInputList)){
			 for(PCodeListBoStr temp: noNeedInputList){
				  // If two entries share a code value, the later one overwrites the earlier one's
				  // name.
				  codeMap.put(temp.getCodeValue(), temp.getCodeName());
			 }
		}
		//最后把po转成bo并填入值(循环)
		for(PayMethodPo tmp : qryParaList){
			PCodePayMethodBoStr payMBoStr = new PCodePayMethodBoStr();
			// The explicit setters below run after this copy, so their string values and
			// empty-string defaults replace whatever the copy left.
			BeanUtils.copyProperties(tmp, payMBoStr);
			//设置属性  本身属性是数字，所以补上没值的属性
			payMBoStr.setPayMethod(String.valueOf(tmp.getPayMethod())); 
			payMBoStr.setPaymentInsId(String.valueOf(tmp.getPaymentInsId()));
			// Every row comes from the same institution ID, so the first lookup result's name
			// applies to all rows.
			payMBoStr.setPaymentInsName(payML.get(0).getPaymentInsName());
			//判空，防止报错
			payMBoStr.setCreateOperId(StringUtils.isEmpty(tmp.getCreateOperId())? "" : tmp.getCreateOperId());
			payMBoStr.setUpdateOperId(StringUtils.isEmpty(tmp.getUpdateOperId())? "" : tmp.getUpdateOperId());
			payMBoStr.setRemark(StringUtils.isEmpty(tmp.getRemark())? "" : tmp.getRemark());
			// Joda formats the time in the JVM's default time zone; a null time becomes "".
			payMBoStr.setCreateTime( tmp.getCreateTime() == null ? "" : new DateTime(tmp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
			payMBoStr.setUpdateTime( tmp.getUpdateTime() == null ? "" : new DateTime(tmp.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
			
			//补上支付方式类型名称
			if(!StringUtils.isEmpty(tmp.getPayType())){
				payMBoStr.setPayTypeName(codeMap.get(tmp.getPayType())==null? "" : codeMap.get(tmp.getPayType()));
			}
			payParaL.add(payMBoStr);
		}
		//最后设置分页参数
		retBo.setRecordsTotal(page.getTotalCount());
		retBo.setTotal(page.getTotalPages());
		retBo.setPageNo(page.getPageNo());
		return retBo;
	}
	
	@Override
	@PostMapping("queryAllPayMethod")
	public PaymentInsPayMethodRspBo queryAllPayMethod(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo) {
		log.info("进入查询全部支付方式业务服务");
		PaymentInsPayMethodRspBo rsp = new PaymentInsPayMethodRspBo();
		List<CodePayMethodStr> payMethodList=new ArrayList<CodePayMethodStr>();
		rsp.setPayMethodList(payMethodList);
		try{
			//无条件查询全部支付方式
			List<PayMethodPo> queryPayMethodList = payMethodAtomService.queryPayMethod(null);
				// An empty result is reported as "8888" with an empty, non-null payMethodList.
				if(queryPayMethodList.isEmpty()) {
					rsp.setRspCode("8888");
					rsp.setRspName("查询无数据");
					return rsp;
				}
			//添加查询结果
			for (PayMethodPo po : queryPayMethodList) {
				CodePayMethodStr rows = new CodePayMethodStr();
				rows.setPayMethod(String.valueOf(po.getPayMethod()));
				rows.setPayMethodName(po.getPayMethodName());
				payMethodList.add(rows);
			}
				rsp.setRspCode("0000");
				rsp.setRspName("成功");
			}
		catch(Exception e) {
			rsp.setRspCode("8888");
			rsp.setRspName("查询异常："+e.getMessage());
		}
		return rsp;
	}
}
