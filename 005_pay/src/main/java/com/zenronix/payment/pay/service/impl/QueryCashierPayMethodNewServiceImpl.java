/*
 * Serves three POST endpoints about the payment methods of a cashier template. Each endpoint first
 * runs validateArg, which throws BusinessException unless the template id parses as a Long.
 * queryCashierPayMethod loads the template, copies its fields and code-table labels into the
 * response, then lists each linked payment method with its name. queryCashierAvailablePayMethod
 * returns the payment methods not yet linked to the template. queryCashierPayMethodWithPage
 * returns one page of linked methods, each enriched with the link's audit fields. Names come from
 * per-row lookups in the payment method table, falling back to the id as text when no row exists.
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
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service("queryCashierPayMethodNewService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.QueryCashierPayMethodNewService")
public class QueryCashierPayMethodNewServiceImpl implements QueryCashierPayMethodNewService {

    private static final Logger log = LoggerFactory.getLogger(QueryCashierPayMethodNewServiceImpl.class);
    /**
     * Prefix for every log message written by this class.
     */
    private static String SERVICE_NAME = "收银台支付方式列表查询服务";

    @Autowired
    CashierTemplateAtomService cashierTemplateAtomService;
    @Autowired
    CashierPayMethodRelAtomService cashierPayMethodRelAtomService;
    @Autowired
    PayMethodAtomService payMethodAtomService;
    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;

    @Override
    @PostMapping("queryCashierPayMethod")
    public QueryCashierPayMethodNewServiceRspBo queryCashierPayMethod(
            @RequestBody QueryCashierPayMethodNewServiceReqBo reqBo) {
        log.info(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        QueryCashierPayMethodNewServiceRspBo rspBo = new QueryCashierPayMethodNewServiceRspBo();

        // The empty list is attached before validation so the template-not-found and no-relation
        // returns still carry a list; the loop further down appends to codePayMethodList.
        List<CodePayMethodStr> codePayMethodList = new ArrayList<CodePayMethodStr>();
        rspBo.setCodePayMethodList(codePayMethodList);
        // 入参校验
        validateArg(reqBo);

        // validateArg has already rejected a non-numeric id as a business error.
        Long casherTemplateId = Long.valueOf(reqBo.getCashierTemplate());

        // 查询该收银台模板在数据中是否存在
        CashierTemplatePo qryCashierResult = cashierTemplateAtomService.queryCashierTemplateById(casherTemplateId);

        // A missing template is not an exception: the caller gets code 8888 with the empty list,
        // and no relation lookup happens.
        if (qryCashierResult == null) {
            log.info(SERVICE_NAME + " -> 失败：该收银台模板在数据库中不存在");
            rspBo.setRspCode("8888");
            rspBo.setRspName("该收银台模板在数据库中不存在");
            return rspBo;
        }

        // copyProperties only transfers same-named properties whose types are assignable, so the
        // id and the date fields are set again below as strings. Null dates, operator ids and
        // remarks become empty strings, and dates are formatted with the pattern yyyy-MM-dd
        // HH:mm:ss.
        BeanUtils.copyProperties(qryCashierResult, rspBo);
        rspBo.setCashierTemplate(qryCashierResult.getCashierTemplate().toString());

        rspBo.setCreateTime(qryCashierResult.getCreateTime() == null ? "" : new DateTime(qryCashierResult.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setCreateOperId(qryCashierResult.getCreateOperId() == null ? "" : qryCashierResult.getCreateOperId());
        rspBo.setUpdateOperId(qryCashierResult.getUpdateOperId() == null ? "" : qryCashierResult.getUpdateOperId());
        rspBo.setUpdateTime(qryCashierResult.getUpdateTime() == null ? "" : new DateTime(qryCashierResult.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setRemark(qryCashierResult.getRemark() == null ? "" : qryCashierResult.getRemark());

        // The request-way code is translated through the code table of type BUSI_SYSTEM_REQ_WAY.
        // On response code 0000 its label is shown, otherwise the raw code is shown. When the code
        // is null or empty, reqWayName is left unset.
        if (!StringUtils.isEmpty(qryCashierResult.getReqWay())) {
            QueryPCodeInfoReqBO reqWayReq = new QueryPCodeInfoReqBO();
            reqWayReq.setTypeCode("BUSI_SYSTEM_REQ_WAY");
            reqWayReq.setCodeValue(qryCashierResult.getReqWay());
            QueryPCodeInfoRspBO reqWayRsp = queryPCodeInfoService.queryPCodeInfo(reqWayReq);
            if (reqWayRsp.getRespCode().equals("0000")) {
                rspBo.setReqWayName(reqWayRsp.getCodeInfo());
            } else {
                rspBo.setReqWayName(qryCashierResult.getReqWay());
            }
        }

        // Same translation for the template flag, using code type TEMPLATE_FLAG.
        if (!StringUtils.isEmpty(qryCashierResult.getFlag())) {
            QueryPCodeInfoReqBO flagReq = new QueryPCodeInfoReqBO();
            flagReq.setTypeCode("TEMPLATE_FLAG");
            flagReq.setCodeValue(qryCashierResult.getFlag());
            QueryPCodeInfoRspBO flagRsp = queryPCodeInfoService.queryPCodeInfo(flagReq);
            if (flagRsp.getRespCode().equals("0000")) {
                rspBo.setFlagName(flagRsp.getCodeInfo());
            } else {
                rspBo.setFlagName(qryCashierResult.getFlag());
            }
        }

        // 查询该收银台模板关联的所有支付方式
        CashierPayMethodRelPo qryRelCashierPayM = new CashierPayMethodRelPo();
        // Relation rows are filtered only by template id, so every method linked to this template
        // comes back, with no paging.
        qryRelCashierPayM.setCashierTemplate(casherTemplateId);
        List<CashierPayMethodRelPo> payMethodL = cashierPayMethodRelAtomService
                .queryCashierPayMethodRelByCondition(qryRelCashierPayM);
        // Having no linked methods still counts as success (0000), and the response returns the
        // template details with an empty list.
        if (CollectionUtils.isEmpty(payMethodL)) {
            log.info(SERVICE_NAME + " -> 成功：该收银台模板没有关联的支付方式");
            rspBo.setRspCode("0000");
            rspBo.setRspName("该收银台模板没有关联的支付方式");
            return rspBo;
        }

        // Each relation row costs one extra query for the method name. If the method row is gone,
        // the id itself, e.g. "3", is used as the name.
        for (CashierPayMethodRelPo temp : payMethodL) {
            CodePayMethodStr tempStr = new CodePayMethodStr();
            tempStr.setPayMethod(temp.getPayMethod().toString());

            // 从支付方式表中查询支付方式名称写入tempStr中
            PayMethodPo qryPayMethodL = payMethodAtomService.queryPayMethodById(temp.getPayMethod());
            if (qryPayMethodL == null) {
                tempStr.setPayMethodName(temp.getPayMethod().toString());
            }

            if (qryPayMethodL != null) {
                tempStr.setPayMethodName(qryPayMethodL.getPayMethodName());
            }

            codePayMethodList.add(tempStr);
        }

        log.info(SERVICE_NAME + " -> 成功");
        rspBo.setRspCode("0000");
        rspBo.setRspName("查询成功");

        return rspBo;
    }

    // 入参校验
    private void validateArg(QueryCashierPayMethodNewServiceReqBo reqBo) {
        // Rules are checked in order: request present, id non-empty, id parseable as Long. Each
        // failure throws BusinessException, which stops the caller before any database call.
        // StringUtils.isEmpty only rejects null and "", so " " passes this check and then fails
        // parsing, while "-5" passes both.
        if (reqBo == null) {
            log.info(SERVICE_NAME + " -> 入参不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
        }

        // 收银台模板id校验
        if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
            log.info(SERVICE_NAME + "入参cashierTemplate(收银台模板id)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台模板id不能为空！");
        }
        try {
            // The id is parsed only to test its format; the value is discarded and each caller
            // parses it again.
            Long.valueOf(reqBo.getCashierTemplate());
        } catch (NumberFormatException e) {
            log.info(SERVICE_NAME + "入参cashierTemplate(收银台模板id)格式不正确！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台模板id格式不正确！");
        }
    }

    @Override
    @PostMapping("queryCashierAvailablePayMethod")
    public QueryCashierPayMethodAvailableRspBo queryCashierAvailablePayMethod(
            @RequestBody QueryCashierPayMethodNewServiceReqBo reqBo) {
        log.info(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        QueryCashierPayMethodAvailableRspBo retBo = new QueryCashierPayMethodAvailableRspBo();
        List<CodePayMethodStr> codePayMethodList = new ArrayList<CodePayMethodStr>();
        retBo.setCodePayMethodList(codePayMethodList);

        // 入参校验
        validateArg(reqBo);

        // 查询全部支付方式表
        PayMethodPo qryPayMPo = new PayMethodPo();
        // An empty PayMethodPo as condition selects the whole payment method table. When that
        // table has no rows, success 0000 is returned with an empty list.
        List<PayMethodPo> payMPoL = payMethodAtomService.queryPayMethod(qryPayMPo);
        if (CollectionUtils.isEmpty(payMPoL)) {
            log.info(SERVICE_NAME + " -> 成功：没有符合查询条件的数据");
            retBo.setRspCode("0000");
            retBo.setRspName("没有支付方式可以选择，请配置支付机构");
            return retBo;
        }

        // 查询已经关联的支付方式
        CashierPayMethodRelPo qryRelCashierPayM = new CashierPayMethodRelPo();
        // This endpoint never checks that the template exists; an unknown id simply has no
        // relations, so every payment method is returned.
        qryRelCashierPayM.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        List<CashierPayMethodRelPo> payRelMethodL = cashierPayMethodRelAtomService
                .queryCashierPayMethodRelByCondition(qryRelCashierPayM);
        // Linked ids go into a set for constant-time membership tests in the loop below.
        Set<Long> relPayL = new HashSet<Long>();
        for (CashierPayMethodRelPo ttmp : payRelMethodL) {
            relPayL.add(ttmp.getPayMethod());
        }

        // Only methods not linked to the template are kept. With methods 1, 2 and 3 and a relation
        // to 2, the result holds 1 and 3.
        for (PayMethodPo temp : payMPoL) {
            if (relPayL.contains(temp.getPayMethod())) {
                continue;
            }
            CodePayMethodStr tempBo = new CodePayMethodStr();
            // copyProperties fills the same-named, type-compatible fields. payMethod is then set
            // explicitly as text, with null becoming an empty string.
            BeanUtils.copyProperties(temp, tempBo);
            tempBo.setPayMethod(temp.getPayMethod() == null ? "" : temp.getPayMethod().toString());
            codePayMethodList.add(tempBo);
        }

        log.info(SERVICE_NAME + " -> 成功");
        retBo.setRspCode("0000");
        retBo.setRspName("查询成功");
        return retBo;
    }

    @Override
    @PostMapping("queryCashierPayMethodWithPage")
    public RspPage<CodePayMethodStr> queryCashierPayMethodWithPage(
            @RequestBody QueryCashierPayMethodNewServiceReqBo reqBo) {
        log.info(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        RspPage<CodePayMethodStr> retBo = new RspPage<CodePayMethodStr>();

        List<CodePayMethodStr> codePayMethodList = new ArrayList<CodePayMethodStr>();
        retBo.setRows(codePayMethodList);

        // 入参校验
        validateArg(reqBo);

        Long casherTemplateId = Long.valueOf(reqBo.getCashierTemplate());

        // 查询该收银台模板在数据中是否存在
        CashierTemplatePo qryCashierResult = cashierTemplateAtomService.queryCashierTemplateById(casherTemplateId);

        // An unknown template yields an empty first page with zero totals. Unlike
        // queryCashierPayMethod, no response code is set here.
        if (qryCashierResult == null) {
            log.info(SERVICE_NAME + " -> 失败：该收银台模板在数据库中不存在");
            retBo.setPageNo(1);
            retBo.setRecordsTotal(0);
            retBo.setTotal(0);
            return retBo;
        }

        Page<CashierPayMethodRelPageReqPO> page = null;
        // Page numbers above 1 are taken as given, together with the requested page size.
        // Otherwise the page fields are copied from the request and clamped, so pageNo 0 and
        // pageSize 0 become page 1 of size 10.
        if (reqBo.getPageNo() > 1) {
            page = new Page<CashierPayMethodRelPageReqPO>(reqBo.getPageNo(), reqBo.getPageSize());
        } else {
            page = new Page<CashierPayMethodRelPageReqPO>();
            BeanUtils.copyProperties(reqBo, page);
            // 当页码小于1时，页码为1
            if (page.getPageNo() < 1) {
                page.setPageNo(1);
            }
            // 当页面大小小于1时，页码大小为10
            if (page.getPageSize() < 1) {
                page.setPageSize(10);
            }
        }

        // 查询该收银台模板关联的所有支付方式
        CashierPayMethodRelPageReqPO qryRelCashierPayM = new CashierPayMethodRelPageReqPO();
        qryRelCashierPayM.setCashierTemplate(casherTemplateId);
        // The same Page object is passed to the paged query and read again at the end for the
        // totals.
        List<CashierPayMethodRelPo> payMethodL = cashierPayMethodRelAtomService
                .queryPayMethodRelCashierWithPage(page, qryRelCashierPayM);
        // An empty result returns page 1 with zero totals rather than the requested page number.
        if (CollectionUtils.isEmpty(payMethodL)) {
            log.info(SERVICE_NAME + " -> 成功：该收银台模板没有关联的支付方式");
            retBo.setPageNo(1);
            retBo.setRecordsTotal(0);
            retBo.setTotal(0);
            return retBo;
        }

        for (CashierPayMethodRelPo temp : payMethodL) {
            CodePayMethodStr tempStr = new CodePayMethodStr();
            tempStr.setPayMethod(temp.getPayMethod().toString());

            // 从支付方式表中查询支付方式名称写入tempStr中
            PayMethodPo qryPayMethodL = payMethodAtomService.queryPayMethodById(temp.getPayMethod());
            if (qryPayMethodL == null) {
                tempStr.setPayMethodName(temp.getPayMethod().toString());
            }

            if (qryPayMethodL != null) {
                tempStr.setPayMethodName(qryPayMethodL.getPayMethodName());
            }

            // 查询补充一下关联创建时间，修改时间等其他字段
            CashierPayMethodRelPo qryRelCashiPayPo = new CashierPayMethodRelPo();
            qryRelCashiPayPo.setCashierTemplate(casherTemplateId);
            qryRelCashiPayPo.setPayMethod(temp.getPayMethod());
            List<CashierPayMethodRelPo> cashRelPL = cashierPayMethodRelAtomService
                    .queryCashierPayMethodRelByCondition(qryRelCashiPayPo);
            if (!CollectionUtils.isEmpty(cashRelPL)) {
                CashierPayMethodRelPo ttCa = cashRelPL.get(0);
                tempStr.setCreateTime(ttCa.getCreateTime() == null ? "" : new DateTime(ttCa.getCreateTime())
                        .toString("yyyy-MM-dd HH:mm:ss"));
                tempStr.setCreateOperId(ttCa.getCreateOperId() == null ? "" : ttCa.getCreateOperId());
                tempStr.setUpdateOperId(ttCa.getUpdateOperId() == null ? "" : ttCa.getUpdateOperId());
                tempStr.setUpdateTime(ttCa.getUpdateTime() == null ? "" : new DateTime(ttCa.getUpdateTime())
                        .toString("yyyy-MM-dd HH:mm:ss"));
                tempStr.setRemark(ttCa.getRemark() == null ? "" : ttCa.getRemark());
            }

            codePayMethodList.add(tempStr);
        }

        log.info(SERVICE_NAME + " -> 成功");
        // pageNo, totalCount and totalPages are read back from the Page object passed to the paged
        // query, so they reflect whatever that query recorded on it.
        retBo.setPageNo(page.getPageNo());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setTotal(page.getTotalPages());
        return retBo;
    }

}
