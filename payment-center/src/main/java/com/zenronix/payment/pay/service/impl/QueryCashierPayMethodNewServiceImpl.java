/*
 * Serves three POST endpoints over the payment methods of a cashier template. One lists the
 * methods linked to a template with their names, one lists the methods not yet linked to it, and
 * one returns a paged list of linked methods carrying each link's audit fields. Every handler
 * first passes the request through validateArg, which throws BusinessException, and then reads
 * through the injected atom services using the parsed numeric template id. Success is reported
 * with rspCode "0000", or with plain page fields in the paged endpoint.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.CashierPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPageReqPO;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;
import com.zenronix.payment.pay.web.bo.req.QueryCashierPayMethodNewServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierPayMethodAvailableRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierPayMethodNewServiceRspBo;
import com.zenronix.payment.pay.web.service.QueryCashierPayMethodNewService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryCashierPayMethodNewService")
public class QueryCashierPayMethodNewServiceImpl implements QueryCashierPayMethodNewService {
    private static final Logger log = LoggerFactory.getLogger(QueryCashierPayMethodNewServiceImpl.class);

    /**
     * Used as the prefix of every log message in this class, so all three endpoints share one log
     * label.
     */
    private static String SERVICE_NAME = "收银台支付方式列表查询服务";

    @Autowired
    CashierTemplateAtomService cashierTemplateAtomService;

    @Autowired
    CashierPayMethodRelAtomService cashierPayMethodRelAtomService;

    @Autowired
    PayMethodAtomService payMethodAtomService;
    /**
     * Turns stored code values of the template into display names; a response other than "0000"
     * falls back to the raw code.
     */
    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;

    /**
     * Returns the template's own fields plus one entry per linked payment method, or rspCode
     * "8888" when the id matches no template.
     */
    @Override
    @PostMapping(value = "queryCashierPayMethod")
    public QueryCashierPayMethodNewServiceRspBo queryCashierPayMethod(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo) {
        log.info(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));

        QueryCashierPayMethodNewServiceRspBo rspBo = new QueryCashierPayMethodNewServiceRspBo();
        // The list is attached before any early return, so every exit path returns an empty list
        // rather than null, and later adds reach the response through this reference.
        List<CodePayMethodStr> codePayMethodList = new ArrayList<CodePayMethodStr>();
        rspBo.setCodePayMethodList(codePayMethodList);

        //校验入参
        validateArg(reqBo);

        // validateArg has already rejected a non-numeric template id as a business error.
        Long casherTemplateId = Long.valueOf(reqBo.getCashierTemplate());

        CashierTemplatePo qryCashierResult = cashierTemplateAtomService.queryCashierTemplateById(casherTemplateId);
        if (qryCashierResult == null) {
            log.info(SERVICE_NAME + " -> 失败：该收银台模板在数据库中不存在");
            rspBo.setRspCode("8888");
            rspBo.setRspName("该收银台模板在数据库中不存在");
            return rspBo;
        }

        // Properties with matching names and assignable types are copied first; the explicit sets
        // that follow then overwrite the id, the timestamps and the operator fields so each is a
        // string, with "" in place of null.
        BeanUtils.copyProperties(qryCashierResult, rspBo);
        rspBo.setCashierTemplate(qryCashierResult.getCashierTemplate().toString());
        // A null timestamp becomes ""; otherwise it is formatted as "yyyy-MM-dd HH:mm:ss" in the
        // JVM default time zone, which Joda's DateTime uses when given no zone.
        rspBo.setCreateTime(qryCashierResult.getCreateTime() == null ? "" : new DateTime(qryCashierResult.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setCreateOperId(qryCashierResult.getCreateOperId() == null ? "" : qryCashierResult.getCreateOperId());
        rspBo.setUpdateOperId(qryCashierResult.getUpdateOperId() == null ? "" : qryCashierResult.getUpdateOperId());
        rspBo.setUpdateTime(qryCashierResult.getUpdateTime() == null ? "" : new DateTime(qryCashierResult.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setRemark(qryCashierResult.getRemark() == null ? "" : qryCashierResult.getRemark());
        // When reqWay is null or empty, no lookup is made and reqWayName keeps whatever the
        // property copy left in it.
        if(!StringUtils.isEmpty(qryCashierResult.getReqWay())){
            QueryPCodeInfoReqBO reqWayReq = new QueryPCodeInfoReqBO();
            reqWayReq.setTypeCode("BUSI_SYSTEM_REQ_WAY");
            reqWayReq.setCodeValue(qryCashierResult.getReqWay());
            QueryPCodeInfoRspBO reqWayRsp = queryPCodeInfoService.queryPCodeInfo(reqWayReq);
            if(reqWayRsp.getRespCode().equals("0000")){
                rspBo.setReqWayName(reqWayRsp.getCodeInfo());
            }else{
                rspBo.setReqWayName(qryCashierResult.getReqWay());
            }
        }
        // Same translation as for reqWay, but looked up in the TEMPLATE_FLAG code type.
        if(!StringUtils.isEmpty(qryCashierResult.getFlag())){
            QueryPCodeInfoReqBO flagReq = new QueryPCodeInfoReqBO();
            flagReq.setTypeCode("TEMPLATE_FLAG");
            flagReq.setCodeValue(qryCashierResult.getFlag());
            QueryPCodeInfoRspBO flagRsp = queryPCodeInfoService.queryPCodeInfo(flagReq);
            if(flagRsp.getRespCode().equals("0000")){
                rspBo.setFlagName(flagRsp.getCodeInfo());
            }else{
                rspBo.setFlagName(qryCashierResult.getFlag());
            }
        }


        // Only the template id is set on the condition, so every relation row of this template is
        // returned.
        CashierPayMethodRelPo qryRelCashierPayM = new CashierPayMethodRelPo();
        qryRelCashierPayM.setCashierTemplate(casherTemplateId);
        List<CashierPayMethodRelPo> payMethodL = cashierPayMethodRelAtomService.queryCashierPayMethodRelByCondition(qryRelCashierPayM);
        // A template with no linked methods still counts as success: the template fields are
        // filled and the list stays empty.
        if (CollectionUtils.isEmpty(payMethodL)) {
            log.info(SERVICE_NAME + " -> 成功：该收银台模板没有关联的支付方式");
            rspBo.setRspCode("0000");
            rspBo.setRspName("该收银台模板没有关联的支付方式");
            return rspBo;
        }
        // Entries follow the order of the relation rows, and one pay method linked twice yields
        // two entries. When no pay method row exists, the name falls back to the id, so a link to
        // method 5 with no row is named "5".
        for (CashierPayMethodRelPo temp : payMethodL) {
            CodePayMethodStr tempStr = new CodePayMethodStr();
            tempStr.setPayMethod(temp.getPayMethod().toString());

            PayMethodPo qryPayMethodPo = payMethodAtomService.queryPayMethodById(temp.getPayMethod());
            if (qryPayMethodPo == null) {
                tempStr.setPayMethodName(temp.getPayMethod().toString());
            }
            if (qryPayMethodPo != null) {
                tempStr.setPayMethodName(qryPayMethodPo.getPayMethodName());
            }
            codePayMethodList.add(tempStr);
        }

        log.info(SERVICE_NAME + " -> 成功");
        rspBo.setRspCode("0000");
        rspBo.setRspName("查询成功");
        return rspBo;
    }

    /**
     * Runs three checks in order: null body, empty id, then parseable id. All three throw the same
     * code "RSP_CODE_PARA_NOT_NULL", so callers tell the failures apart only by the message.
     */
    private void validateArg(QueryCashierPayMethodNewServiceReqBo reqBo) {
        if (reqBo == null) {
            log.info(SERVICE_NAME + " -> 入参不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
        }

        if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
            log.info(SERVICE_NAME + "入参cashierTemplate(收银台模板id)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台模板id不能为空！");
        }
        // The parsed value is discarded because each caller parses again. Long.valueOf does not
        // trim, so " 12" is rejected, and a value beyond the long range such as
        // "99999999999999999999" also throws NumberFormatException.
        try {
            Long.valueOf(reqBo.getCashierTemplate());
        } catch (NumberFormatException e) {
            log.info(SERVICE_NAME + "入参cashierTemplate(收银台模板id)格式不正确！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台模板id格式不正确！");
        }
    }

    /**
     * Returns every pay method not already linked to the template. The template's existence is not
     * checked, so an unknown id has no relations and nothing is filtered out.
     */
    @PostMapping(value = "queryCashierAvailablePayMethod")
    @Override
    public QueryCashierPayMethodAvailableRspBo queryCashierAvailablePayMethod(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo) {
        log.info(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        QueryCashierPayMethodAvailableRspBo retBo = new QueryCashierPayMethodAvailableRspBo();
        List<CodePayMethodStr> codePayMethodList = new ArrayList<CodePayMethodStr>();
        retBo.setCodePayMethodList(codePayMethodList);
        //校验入参
        validateArg(reqBo);
        // No field is set on the condition object, so the query is not narrowed by any pay method
        // attribute.
        PayMethodPo qryPayMPo = new PayMethodPo();
        List<PayMethodPo> payMPoL = payMethodAtomService.queryPayMethod(qryPayMPo);
        // Having no pay methods at all is still reported as success, with a prompt to configure
        // them.
        if (CollectionUtils.isEmpty(payMPoL)) {
            log.info(SERVICE_NAME + " -> 成功：没有符合查询条件的数据");
            retBo.setRspCode("0000");
            retBo.setRspName("没有支付方式可以选择，请配置支付机构");
            return retBo;
        }
        CashierPayMethodRelPo qryRelCashierPayM = new CashierPayMethodRelPo();
        qryRelCashierPayM.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        List<CashierPayMethodRelPo> payRelMethodL = cashierPayMethodRelAtomService.queryCashierPayMethodRelByCondition(qryRelCashierPayM);
        // The linked ids are gathered into a set so that each candidate is tested with a single
        // lookup. For example, with methods 1, 2 and 3 and only 2 linked, the result holds 1 and 3
        // in their query order.
        Set<Long> relPayL = new HashSet<Long>();
        for (CashierPayMethodRelPo ttmp : payRelMethodL) {
            relPayL.add(ttmp.getPayMethod());
        }
        for (PayMethodPo temp : payMPoL) {
            if (relPayL.contains(temp.getPayMethod())) {
                continue;
            }
            CodePayMethodStr tempBo = new CodePayMethodStr();
            // The copy fills the matching fields, and then payMethod is rewritten as a string,
            // with "" for a null id.
            BeanUtils.copyProperties(temp, tempBo);
            tempBo.setPayMethod(temp.getPayMethod() == null ? "" : temp.getPayMethod().toString());
            codePayMethodList.add(tempBo);
        }
        log.info(SERVICE_NAME + " -> 成功");
        retBo.setRspCode("0000");
        retBo.setRspName("查询成功");
        return retBo;
    }

    /**
     * Returns a page of the template's linked methods, each enriched with its name and the audit
     * fields of its relation row.
     */
    @PostMapping(value = "queryCashierPayMethodWithPage")
    @Override
    public RspPage<CodePayMethodStr> queryCashierPayMethodWithPage(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo) {
        log.info(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));

        RspPage<CodePayMethodStr> retBo = new RspPage<CodePayMethodStr>();
        List<CodePayMethodStr> codePayMethodList = new ArrayList<CodePayMethodStr>();
        retBo.setRows(codePayMethodList);

        //校验入参
        validateArg(reqBo);

        Long casherTemplateId = Long.valueOf(reqBo.getCashierTemplate());

        CashierTemplatePo qryCashierResult = cashierTemplateAtomService.queryCashierTemplateById(casherTemplateId);
        // An unknown template returns an empty page numbered 1 with zero totals instead of raising
        // an error.
        if (qryCashierResult == null) {
            log.info(SERVICE_NAME + " -> 失败：该收银台模板在数据库中不存在");

            retBo.setPageNo(1);
            retBo.setRecordsTotal(0);
            retBo.setTotal(0);
            return retBo;
        }
        Page<CashierPayMethodRelPageReqPO> page = null;
        // For pages after the first, the request's page number and size are used as given, a size
        // below 1 defaulting to 10. Otherwise they are copied, with page number raised to at least
        // 1 and a size below 1 defaulting to 10.
        if (reqBo.getPageNo() > 1) {
            page = new Page<CashierPayMethodRelPageReqPO>(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
        } else {
            page = new Page<CashierPayMethodRelPageReqPO>();
            // The copy picks up the request's page fields by name; the checks that follow replace
            // values that are out of range.
            BeanUtils.copyProperties(reqBo, page);
            if (page.getPageNo() < 1) {
                page.setPageNo(1);
            }
            if (page.getPageSize() < 1) {
                page.setPageSize(10);
            }
        }

        CashierPayMethodRelPageReqPO qryRelCashierPayM = new CashierPayMethodRelPageReqPO();
        qryRelCashierPayM.setCashierTemplate(casherTemplateId);

        // page is passed into the query and its totals are read back afterwards, so the totals in
        // the response are whatever page holds once this call returns.
        List<CashierPayMethodRelPo> payMethodL = cashierPayMethodRelAtomService.queryPayMethodRelCashierWithPage(page, qryRelCashierPayM);
        // An empty page answers the requested page number with the totals read from page.
        if (CollectionUtils.isEmpty(payMethodL)) {
            log.info(SERVICE_NAME + " -> 成功：该收银台模板没有关联的支付方式");
            retBo.setPageNo(page.getPageNo());
            retBo.setRecordsTotal(page.getTotalCount());
            retBo.setTotal(page.getTotalPages());
            return retBo;
        }
        // Each row costs two extra queries: one for the method name, with the same id fallback as
        // the unpaged list, and one for the relation's audit fields.
        for (CashierPayMethodRelPo temp : payMethodL) {
            CodePayMethodStr tempStr = new CodePayMethodStr();
            tempStr.setPayMethod(temp.getPayMethod().toString());

            PayMethodPo qryPayMethodPo = payMethodAtomService.queryPayMethodById(temp.getPayMethod());
            if (qryPayMethodPo == null) {
                tempStr.setPayMethodName(temp.getPayMethod().toString());
            }
            if (qryPayMethodPo != null) {
                tempStr.setPayMethodName(qryPayMethodPo.getPayMethodName());
            }
            //再查一次
            CashierPayMethodRelPo qryRelCashiPayPo = new CashierPayMethodRelPo();
            qryRelCashiPayPo.setCashierTemplate(casherTemplateId);
            qryRelCashiPayPo.setPayMethod(temp.getPayMethod());
            List<CashierPayMethodRelPo> cashRelPL = cashierPayMethodRelAtomService.queryCashierPayMethodRelByCondition(qryRelCashiPayPo);
            if (!CollectionUtils.isEmpty(cashRelPL)) {
                // Only the first matching relation supplies the audit fields. If none matches,
                // those fields stay unset on the entry.
                CashierPayMethodRelPo ttCa = cashRelPL.get(0);
                tempStr.setCreateTime(ttCa.getCreateTime() == null ? "" : new DateTime(ttCa.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                tempStr.setCreateOperId(ttCa.getCreateOperId() == null ? "" : ttCa.getCreateOperId());
                tempStr.setUpdateOperId(ttCa.getUpdateOperId() == null ? "" : ttCa.getUpdateOperId());
                tempStr.setUpdateTime(ttCa.getUpdateTime() == null ? "" : new DateTime(ttCa.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                tempStr.setRemark(ttCa.getRemark() == null ? "" : ttCa.getRemark());
            }


            codePayMethodList.add(tempStr);
        }

        log.info(SERVICE_NAME + " -> 成功");

        // The page number is page's own value: at least 1 on the first-page branch, and taken as
        // given from the request on later pages.
        retBo.setPageNo(page.getPageNo());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setTotal(page.getTotalPages());
        return retBo;
    }
}
