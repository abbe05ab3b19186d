/*
 * Maintains the links between a cashier template and pay methods, chosen by operType: 0 adds
 * relation rows, 1 updates their remark and 2 deletes them. validateArg first checks the request
 * and parses payMethodListStr into payMethodList, throwing BusinessException on bad input. The
 * handler then confirms the template exists and checks every listed pay method against the pay
 * method table and the existing relations. Only after all entries pass does it write anything.
 * Results come back as BaseRspInfoBO, with rspCode "0000" on success and "8888" on rejection.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.CashierPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.CashierPayMethodReqBO;
import com.zenronix.payment.pay.web.bo.req.CashierPaymentManagerWebReqBo;
import com.zenronix.payment.pay.web.service.CashierPaymentManagerWebService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 说明: 收银台支付方式管理业务服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.CashierPaymentManagerWebService")
public class CashierPaymentManagerWebServiceImpl implements CashierPaymentManagerWebService {

    private static final Logger log = LoggerFactory.getLogger(CashierPaymentManagerWebServiceImpl.class);

    /**
     * Prefix added to this service's log lines.
     */
    private static String SERVICE_NAME = "收银台支付方式管理业务服务";
    @Autowired
    CashierTemplateAtomService cashierTemplateAtomService;
    @Autowired
    QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    CashierPayMethodRelAtomService cashierPayMethodRelAtomService;
    @Autowired
    PayMethodAtomService payMethodAtomService;

    /**
     * 说明:收银台支付方式管理，operType 0新增 1修改 2删除
     */
	@PostMapping("dealCashierPaymentManager")
    public BaseRspInfoBO dealCashierPaymentManager(@RequestBody CashierPaymentManagerWebReqBo reqbo){
		// Validation failures are thrown as BusinessException rather than returned as an 8888
		// reply.
		log.info(SERVICE_NAME+" -> 入参："+JSON.toJSONString(reqbo));
    	//返回结果
    	BaseRspInfoBO rspBo=new BaseRspInfoBO();
    	//校验入参
		validateArg(reqbo);
		//获取到支付方式列表，校验时已保证列表不为null
		List<CashierPayMethodReqBO> payMethodList = reqbo.getPayMethodList();
		//1.校验收银台模板id是否有效
		CashierTemplatePo qryCashierPo = new CashierTemplatePo();
		// Long.valueOf throws NumberFormatException for a non-numeric template id; validateArg
		// only checks that the id is non-empty.
		qryCashierPo.setCashierTemplate(Long.valueOf(reqbo.getCashierTemplate()));
		//当前收银台模板
		List<CashierTemplatePo> qryCashierL = cashierTemplateAtomService.queryCashierTemplateByCondition(qryCashierPo);
		//为空或小于1
		if(qryCashierL == null || qryCashierL.size() < 1){
			log.info(SERVICE_NAME+" ->  失败：收银台模板ID[ casiherTemplate = "+reqbo.getCashierTemplate()+" ]在p_info_cashier_template表中不存在");
			rspBo.setRspCode("8888");
			rspBo.setRspName("收银台模板ID无效");
			return rspBo;
		}

		//2.校验支付方式是否有效（在数据库中存在）
		for (CashierPayMethodReqBO temp : payMethodList) {
			// This loop only validates. Because all entries are checked before the add, update or
			// delete branches run, a rejection here leaves the relation table unchanged.
			PayMethodPo qryPayMethodPo = new PayMethodPo();
			qryPayMethodPo.setPayMethod(Long.valueOf(temp.getPayMethod()));
			//支付方式
			List<PayMethodPo> payMethodL = payMethodAtomService.queryPayMethod(qryPayMethodPo);
			//为空或小于1

			if(payMethodL == null || payMethodL.size() < 1){
				log.info(SERVICE_NAME+" -> 该支付方式"+temp.getPayMethod()+"在p_code_pay_method表中不存在");
				rspBo.setRspCode("8888");
				rspBo.setRspName("支付方式不存在");
				return rspBo;
			}else{
				//查询收银台模板关联支付方式表
				CashierPayMethodRelPo qryCashierPayMethodRel = new CashierPayMethodRelPo();
				qryCashierPayMethodRel.setCashierTemplate(Long.valueOf(reqbo.getCashierTemplate()));
				qryCashierPayMethodRel.setPayMethod(Long.valueOf(temp.getPayMethod()));
				//查询收银台模板与支付方式关系表
				List<CashierPayMethodRelPo> qryCPMRelL = cashierPayMethodRelAtomService.queryCashierPayMethodRelByCondition(qryCashierPayMethodRel);
				//查询结果不为空
				if(qryCPMRelL!=null && qryCPMRelL.size() > 0){

					// An existing relation blocks only an add (operType 0); for update or delete
					// it is what the request needs, so the loop goes on.
					log.info("查询到该支付方式在该收银台模板中存在，则无法进行新增");
					if(reqbo.getOperType().equals("0")){
						log.info("新增失败，收银台已存在该支付方式");
						rspBo.setRspCode("8888");
						rspBo.setRspName("该收银台已存在该支付方式");
						return rspBo;
					}
				}

				//结果为空
				if(qryCPMRelL==null || qryCPMRelL.size() < 1){
					// A missing relation blocks update and delete (operType 1 or 2), while an add
					// proceeds.
					log.info("查询到该支付方式在该收银台模板中不存在，则无法进行删除或修改");
					if(reqbo.getOperType().equals("1") ||reqbo.getOperType().equals("2")) {
						log.info("该支付方式在收银台中不存在，无法删除或修改");
						rspBo.setRspCode("8888");
						rspBo.setRspName("该支付方式在收银台中不存在，无法删除或修改");
						return rspBo;
					}

				}

			}
		}
		//新增
		if(reqbo.getOperType().equals("0")){
			//本次请求中已新增的支付方式，同一支付方式只新增一次
			Set<Long> addedPayMethods = new HashSet<Long>();
			// Validation checks each entry only against the database, so a list such as [5, 5]
			// passes twice. The set skips the second 5 here, so only one relation row is created.
			for (CashierPayMethodReqBO temp : payMethodList) {
				if(!addedPayMethods.add(Long.valueOf(temp.getPayMethod()))){
					continue;
				}
				//收银台模板和支付方式的关系类
				CashierPayMethodRelPo addPo = new CashierPayMethodRelPo();
				addPo.setCashierTemplate(Long.valueOf(reqbo.getCashierTemplate()));
				addPo.setPayMethod(Long.valueOf(temp.getPayMethod()));
				// 备注检查并设置
				if(!StringUtils.isEmpty(temp.getRemark())) {
					addPo.setRemark(temp.getRemark());
				}
				// 创建人检查并设置
				if(!StringUtils.isEmpty(reqbo.getOperId())) {
					addPo.setCreateOperId(reqbo.getOperId());
				}
				// The create time comes from queryDBDateBusiService.getDBDate(), the same source
				// the update branch uses.
				addPo.setCreateTime(queryDBDateBusiService.getDBDate());

				// The returned Long is only logged, as the new row's id.
				Long createCPMR = cashierPayMethodRelAtomService.createCashierPayMethodRel(addPo);
				log.info(SERVICE_NAME+" -> 新增p_rel_cashier_pay_method的ID："+createCPMR);
			}

			//新增成功
			log.info(SERVICE_NAME+" -> 成功：收银台支付方式新增成功");
			// A list that parses to no entries skips every loop and still reports success.
			rspBo.setRspCode("0000");
			rspBo.setRspName("新增成功");
			return rspBo;
		}else if(reqbo.getOperType().equals("1")){
			//修改
			for (CashierPayMethodReqBO temp : payMethodList){
				CashierPayMethodRelPo qryRelPo = new CashierPayMethodRelPo();
				qryRelPo.setCashierTemplate(Long.valueOf(reqbo.getCashierTemplate()));
				qryRelPo.setPayMethod(Long.valueOf(temp.getPayMethod()));
				//查询
				List<CashierPayMethodRelPo> qryRelList = cashierPayMethodRelAtomService.queryCashierPayMethodRelByCondition(qryRelPo);
				//判断是否为空及查询到的记录数
				if(qryRelList != null && !qryRelList.isEmpty()){
					// More than one relation row for the same template and pay method counts as a
					// data error and stops the update at this entry.
					if(qryRelList.size() > 1){
						log.error("数据库中数据有错，存在两条相同数据，收银台模板id为："+reqbo.getCashierTemplate()+"、支付方式为："+temp.getPayMethod());
						rspBo.setRspCode("8888");
						rspBo.setRspName("数据库设置错误，存在重复数据，修改失败");
						return rspBo;
					}
					//修改备注
					CashierPayMethodRelPo updPo = new CashierPayMethodRelPo();
					//主键
					updPo.setId(qryRelList.get(0).getId());
					if(!StringUtils.isEmpty(reqbo.getOperId())) {
						updPo.setUpdateOperId(reqbo.getOperId());
					}
					// Unlike the add branch, which skips an empty remark, the remark is passed on
					// as given, even when empty.
					updPo.setRemark(temp.getRemark());
					updPo.setUpdateTime(queryDBDateBusiService.getDBDate());
					// A return value below 1 is taken to mean that no row was updated.
					int updFlag = cashierPayMethodRelAtomService.updateCashierPayMethodRel(updPo);
					if(updFlag < 1){
						log.info("数据库更新数据失败");
						rspBo.setRspCode("8888");
						rspBo.setRspName("更新失败：数据库错误");
						return rspBo;
					}

				}else{
					rspBo.setRspCode("8888");
					rspBo.setRspName("未查询到模板数据");
					return rspBo;
				}

			}
			log.info(SERVICE_NAME+" -> 成功：收银台支付方式修改成功");
			rspBo.setRspCode("0000");
			rspBo.setRspName("修改成功");
			return rspBo;

		}else if(reqbo.getOperType().equals("2")){
			//删除
			for (CashierPayMethodReqBO temp : payMethodList) {
				CashierPayMethodRelPo qryRelPo = new CashierPayMethodRelPo();

				qryRelPo.setCashierTemplate(Long.valueOf(reqbo.getCashierTemplate()));
				qryRelPo.setPayMethod(Long.valueOf(temp.getPayMethod()));
				//查询
				List<CashierPayMethodRelPo> qryRelList = cashierPayMethodRelAtomService.queryCashierPayMethodRelByCondition(qryRelPo);
				// Every matching relation row is deleted by its id, so duplicates for the same
				// template and pay method are all removed.
				for (CashierPayMethodRelPo ttPo : qryRelList) {
					log.info(SERVICE_NAME+" -> 删除记录："+JSON.toJSONString(ttPo));
					CashierPayMethodRelPo delPo = new CashierPayMethodRelPo();
					delPo.setId(ttPo.getId());
					cashierPayMethodRelAtomService.deleteCashierPayMethodRel(delPo);
				}
			}
			log.info(SERVICE_NAME+" -> 成功：收银台支付方式删除成功");
			rspBo.setRspCode("0000");
			rspBo.setRspName("删除成功");
		}else{
			log.info("收银台支付方式管理服务操作失败");
			rspBo.setRspCode("8888");
			rspBo.setRspName("操作失败");
			return rspBo;
		}

    	// Reached only from the delete branch, the one branch that does not return inside its
    	// block.
    	return rspBo;
    }

	/**
	 * 说明:校验
	 */
	private void validateArg(CashierPaymentManagerWebReqBo reqbo) {
		// Checks run in order: request, template id, operType, then the raw pay method list
		// string. The first failure throws with code RSP_CODE_PARA_NOT_NULL.
		if(reqbo==null){
			log.info(SERVICE_NAME+" -> 入参不能为空！");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不可为空");
		}
		if(StringUtils.isEmpty(reqbo.getCashierTemplate())){
			log.info(SERVICE_NAME+" -> 入参cashierTemplate(收银台模板id)不能为空！");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台模板id不能为空");
		}
		if (StringUtils.isEmpty(reqbo.getOperType())) {
			log.info(SERVICE_NAME+" -> 入参operType(操作类型)不能为空！");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "操作类型为空");

		}else if(!reqbo.getOperType().equals("0") && !reqbo.getOperType().equals("1") && !reqbo.getOperType().equals("2")){
			log.info(SERVICE_NAME+" -> 入参operType(操作类型)只能为0新增1修改2删除！");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "操作类型设置错误");
		}
		if(StringUtils.isEmpty(reqbo.getPayMethodListStr())){
			log.info(SERVICE_NAME+" -> 入参payMethodListStr(支付方式列表)不能为空！");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付方式列表不能为空");
		}
		String payMethodListStr = reqbo.getPayMethodListStr();
		// fastjson parses the string as a JSON array of CashierPayMethodReqBO. A null or empty
		// result is replaced with an empty list, so the handler never sees null.
		reqbo.setPayMethodList(JSON.parseArray(payMethodListStr,CashierPayMethodReqBO.class));
		//支付方式列表
		if(reqbo.getPayMethodList() == null || reqbo.getPayMethodList().size() < 1){
			reqbo.setPayMethodList(new ArrayList<CashierPayMethodReqBO>());
		}
		List<CashierPayMethodReqBO> payMethodL = reqbo.getPayMethodList();
		for (CashierPayMethodReqBO temp : payMethodL) {
			// Each entry must carry a non-empty payMethod, since the handler converts it with
			// Long.valueOf.
			if(StringUtils.isEmpty(temp.getPayMethod())){
				log.info(SERVICE_NAME+" -> 入参支付方式列表的支付方式(操作类型)不能为空！");
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付方式列表的支付方式不能为空！");
			}
		}
	}





}
