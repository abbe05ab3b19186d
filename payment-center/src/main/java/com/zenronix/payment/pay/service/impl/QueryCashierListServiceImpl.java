/*
 * Serves two POST endpoints that read cashier template records and return them as string-typed
 * beans, with flag and reqWay codes translated into names. The first groups templates by request
 * way: for a given reqWay it returns a single group, and otherwise it returns one group per
 * non-empty code value of type BUSI_SYSTEM_REQ_WAY. The second runs a paged, filtered query with
 * optional create-time and update-time ranges that are widened to whole days. Both translate codes
 * through maps built from the TEMPLATE_FLAG and BUSI_SYSTEM_REQ_WAY code lists, and fall back to
 * the raw code when no name is found. Calls share no state beyond the injected services.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.dao.po.CashierTemplatePageReqPO;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryCashierListServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierOfReqWayBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierOfReqWayRspBo;
import com.zenronix.payment.pay.web.service.QueryCashierListService;

import java.util.ArrayList;
import java.util.Date;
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

/**
 * Every method is reached by a POST to this prefix plus the method's own sub-path, with the
 * request read from a JSON body.
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryCashierListService")
public class QueryCashierListServiceImpl implements QueryCashierListService {

    private static final Logger log = LoggerFactory.getLogger(QueryCashierListServiceImpl.class);

    /**
     * SERVICE and SERVICE_NAME are used only to prefix log messages.
     */
    private static String SERVICE = "QueryCashierListService";
    private static String SERVICE_NAME = "收银台列表查询服务";
    /**
     * Source of cashier template rows, queried either by a filled-in template or by page and time
     * ranges.
     */
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;
    /**
     * Looks up code lists by type code; both methods use it to turn codes into display names.
     */
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * Returns templates grouped by request way; each group holds its reqWay, that reqWay's name
     * and its converted template list.
     */
    @Override
    @PostMapping("queryCashierListServiceOfReqWay")
    public QueryCashierOfReqWayRspBo queryCashierListServiceOfReqWay(@RequestBody QueryCashierListServiceReqBo reqBo) {
        log.info(SERVICE_NAME + " -> " + SERVICE + " -> 当前方法：通过reqWay来查询收银台模板信息，queryCashierListServiceOfReqWay");
        log.info("入参：" + JSON.toJSONString(reqBo));
        QueryCashierOfReqWayRspBo rspBo = new QueryCashierOfReqWayRspBo();
        List<QueryCashierOfReqWayBo> reqWayList = new ArrayList<>();
        // The list is attached before anything is added, so every return path gives callers a list
        // rather than null, even when no group is produced.
        rspBo.setReqWayList(reqWayList);
        // A null body becomes an empty request, so reqWay reads as empty and the all-ways branch
        // below runs.
        if (reqBo == null) {
            reqBo = new QueryCashierListServiceReqBo();
        }
        //1、查询渠道列表
        List<String> qryPCodeReqWayList = new ArrayList<>();
        // Code values are collected only when the lookup answers "0000"; otherwise
        // qryPCodeReqWayList stays empty and the all-ways branch returns success with no groups.
        QueryCodeListByTypecodeReqBo qryPCodeReqBo = new QueryCodeListByTypecodeReqBo();
        qryPCodeReqBo.setTypeCode("BUSI_SYSTEM_REQ_WAY");
        QueryCodeListByTypecodeRspBo qryPCodeRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCodeReqBo);
        if (qryPCodeRspBo.getRspCode().equals("0000")) {
            List<PCodeListBoStr> codeList = qryPCodeRspBo.getCodeList();
            for (PCodeListBoStr tempStr : codeList) {
                if (!StringUtils.isEmpty(tempStr.getCodeValue())) {
                    qryPCodeReqWayList.add(tempStr.getCodeValue());
                }
            }
        }
        //查询静态模板标志
        Map<String, String> tempFlagMap = new HashMap<>();
        QueryCodeListByTypecodeReqBo qryTemFlagReq = new QueryCodeListByTypecodeReqBo();
        qryTemFlagReq.setTypeCode("TEMPLATE_FLAG");
        QueryCodeListByTypecodeRspBo qryTemFlagRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryTemFlagReq);
        List<PCodeListBoStr> tempFlgList = qryTemFlagRsp.getCodeList();
        for (PCodeListBoStr temp : tempFlgList) {
            // Entries missing either a name or a value are skipped, and a repeated value
            // overwrites the earlier name (for example, two entries for "A" named "x" then "y"
            // leave "A" -> "y").
            if (StringUtils.isEmpty(temp.getCodeName()) || StringUtils.isEmpty(temp.getCodeValue())) {
                continue;
            }
            tempFlagMap.put(temp.getCodeValue(), temp.getCodeName());
        }
        //渠道请求方式
        Map<String, String> tempReqWayMap = new HashMap<>();
        // The same code type is fetched again here to build the name map, and this second result's
        // rspCode is not checked before its list is read.
        QueryCodeListByTypecodeReqBo qryTemReqWayReq = new QueryCodeListByTypecodeReqBo();
        qryTemReqWayReq.setTypeCode("BUSI_SYSTEM_REQ_WAY");
        QueryCodeListByTypecodeRspBo qryTemReqWayRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryTemReqWayReq);
        List<PCodeListBoStr> tempReqWayList = qryTemReqWayRsp.getCodeList();
        for (PCodeListBoStr temp : tempReqWayList) {
            if (StringUtils.isEmpty(temp.getCodeName()) || StringUtils.isEmpty(temp.getCodeValue())) {
                continue;
            }
            tempReqWayMap.put(temp.getCodeValue(), temp.getCodeName());
        }

        // With a reqWay given, only that one way is queried, even if it is absent from the code
        // list; its name falls back to the reqWay itself, so "X" with no entry gets the name "X".
        if (!StringUtils.isEmpty(reqBo.getReqWay())) {
            CashierTemplatePo qryCashierPo = new CashierTemplatePo();
            qryCashierPo.setReqWay(reqBo.getReqWay());
            List<CashierTemplatePo> resultL = cashierTemplateAtomService.queryCashierTemplateByCondition(qryCashierPo);
            // Unlike the all-ways branch, an empty result here adds no group at all, so reqWayList
            // comes back empty with code "0000".
            if (CollectionUtils.isEmpty(resultL)) {
                rspBo.setRspCode("0000");
                rspBo.setRspName("查询成功，列表为空");
                return rspBo;
            }
            QueryCashierOfReqWayBo reqWayBo = new QueryCashierOfReqWayBo();
            reqWayBo.setReqWay(reqBo.getReqWay());
            reqWayBo.setReqWayName(tempReqWayMap.get(reqBo.getReqWay()) == null ? reqBo.getReqWay() : tempReqWayMap.get(reqBo.getReqWay()));
            List<CashierTemplateBoStr> cashierList = new ArrayList<>();
            reqWayBo.setCashierTemplateList(cashierList);
            for (CashierTemplatePo tempPo : resultL) {
                CashierTemplateBoStr tempBoStr = new CashierTemplateBoStr();
                cashierList.add(tempBoStr);
                // Copying first fills the same-named properties; the template, create time and
                // update time are then overwritten as strings. A null value becomes "", times are
                // formatted as yyyy-MM-dd HH:mm:ss, and the template uses its toString form.
                BeanUtils.copyProperties(tempPo, tempBoStr);
                tempBoStr.setCashierTemplate(tempPo.getCashierTemplate() == null ? "" : tempPo.getCashierTemplate().toString());
                tempBoStr.setCreateTime(tempPo.getCreateTime() == null ? "" : new DateTime(tempPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                tempBoStr.setUpdateTime(tempPo.getUpdateTime() == null ? "" : new DateTime(tempPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                // flagName and reqWayName are set only when the code is non-empty; an unknown code
                // is shown as the code itself.
                if (!StringUtils.isEmpty(tempPo.getFlag())) {
                    tempBoStr.setFlagName(tempFlagMap.get(tempPo.getFlag()) == null ? tempPo.getFlag() : tempFlagMap.get(tempPo.getFlag()));
                }
                if (!StringUtils.isEmpty(tempPo.getReqWay())) {
                    tempBoStr.setReqWayName(tempReqWayMap.get(tempPo.getReqWay()) == null ? tempPo.getReqWay() : tempReqWayMap.get(tempPo.getReqWay()));
                }
            }
            reqWayList.add(reqWayBo);
            rspBo.setRspCode("0000");
            rspBo.setRspName("成功");
            return rspBo;
        }
        // One query per collected code value, in code-list order; a group is added even when its
        // query finds no templates, so every collected way appears in the output with a possibly
        // empty list.
        for (String temp : qryPCodeReqWayList) {
            CashierTemplatePo qryCashierPo = new CashierTemplatePo();
            qryCashierPo.setReqWay(temp);
            List<CashierTemplatePo> resultL = cashierTemplateAtomService.queryCashierTemplateByCondition(qryCashierPo);
            QueryCashierOfReqWayBo reqWayBo = new QueryCashierOfReqWayBo();
            reqWayBo.setReqWay(temp);
            reqWayBo.setReqWayName(tempReqWayMap.get(temp) == null ? temp : tempReqWayMap.get(temp));
            List<CashierTemplateBoStr> cashierList = new ArrayList<>();
            reqWayBo.setCashierTemplateList(cashierList);
            if (!CollectionUtils.isEmpty(resultL)) {
                for (CashierTemplatePo templatePo : resultL) {
                    CashierTemplateBoStr tempBoStr = new CashierTemplateBoStr();
                    cashierList.add(tempBoStr);
                    BeanUtils.copyProperties(templatePo, tempBoStr);
                    tempBoStr.setCashierTemplate(templatePo.getCashierTemplate() == null ? "" : templatePo.getCashierTemplate().toString());
                    tempBoStr.setUpdateTime(templatePo.getUpdateTime() == null ? "" : new DateTime(templatePo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                    tempBoStr.setCreateTime(templatePo.getCreateTime() == null ? "" : new DateTime(templatePo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                    if (!StringUtils.isEmpty(templatePo.getFlag())) {
                        tempBoStr.setFlagName(tempFlagMap.get(templatePo.getFlag()) == null ? templatePo.getFlag() : tempFlagMap.get(templatePo.getFlag()));
                    }
                    if (!StringUtils.isEmpty(templatePo.getReqWay())) {
                        tempBoStr.setReqWayName(tempReqWayMap.get(templatePo.getReqWay()) == null ? templatePo.getReqWay() : tempReqWayMap.get(templatePo.getReqWay()));
                    }
                }
            }
            reqWayList.add(reqWayBo);
        }
        rspBo.setRspCode("0000");
        rspBo.setRspName("成功");
        return rspBo;
    }

    /**
     * Returns one page of converted templates; pageNo, recordsTotal and total are taken from the
     * page object after the query.
     */
    @Override
    @PostMapping("queryCashierInfoWithPage")
    public RspPage<CashierTemplateBoStr> queryCashierInfoWithPage(@RequestBody QueryCashierListServiceReqBo reqBo) {
        log.info(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        RspPage<CashierTemplateBoStr> retBo = new RspPage<>();

        //组装返回结果集
        List<CashierTemplateBoStr> cashierList = new ArrayList<>();
        retBo.setRows(cashierList);

        if (reqBo == null) {
            reqBo = new QueryCashierListServiceReqBo();
        }
        Page<CashierTemplatePageReqPO> rp = null;
        // Past page 1, the requested pageNo and pageSize are used as sent, a pageSize below 1
        // falling back to 10. Otherwise both are copied from the request, and a value below 1
        // falls back to page 1 and a page size of 10.
        if (reqBo.getPageNo() > 1) {
            rp = new Page<>(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
        } else {
            // Property copy takes pageNo and pageSize by name from the request; for example,
            // pageNo 0 with pageSize 20 becomes page 1 of size 20, and pageSize 0 becomes 10.
            rp = new Page<>();
            BeanUtils.copyProperties(reqBo, rp);
            if (rp.getPageNo() < 1) {
                rp.setPageNo(1);
            }
            if (rp.getPageSize() < 1) {
                rp.setPageSize(10);
            }
        }

        CashierTemplatePageReqPO qryCashierPo = new CashierTemplatePageReqPO();

        // Filter fields are copied by matching names, and then the template string is parsed with
        // Long.valueOf. A non-numeric string throws NumberFormatException, which escapes this
        // method.
        BeanUtils.copyProperties(reqBo, qryCashierPo);
        if (!StringUtils.isEmpty(reqBo.getCashierTemplate())) {
            qryCashierPo.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        }
        Date createTimeStart = null;
        Date createTimeEnd = null;
        Date updateTimeStart = null;
        Date updateTimeEnd = null;
        // Start bounds are cut back to 00:00 of their day, and end bounds move to 00:00 of the
        // next day, so an end date covers that whole day. For example, an end of day D at 15:30
        // becomes D+1 at 00:00, and start D at 15:30 becomes D at 00:00. A null bound stays null
        // and is passed on as such.
        if (!StringUtils.isEmpty(reqBo.getCreateTimeStart())) {
            createTimeStart = new DateTime(reqBo.getCreateTimeStart()).withMillisOfDay(0).toDate();
        }
        if (!StringUtils.isEmpty(reqBo.getCreateTimeEnd())) {
            createTimeEnd = new DateTime(reqBo.getCreateTimeEnd()).plusDays(1).withMillisOfDay(0).toDate();
        }
        if (!StringUtils.isEmpty(reqBo.getUpdateTimeStart())) {
            updateTimeStart = new DateTime(reqBo.getUpdateTimeStart()).withMillisOfDay(0).toDate();
        }
        if (!StringUtils.isEmpty(reqBo.getUpdateTimeEnd())) {
            updateTimeEnd = new DateTime(reqBo.getUpdateTimeEnd()).plusDays(1).withMillisOfDay(0).toDate();
        }
        log.info("入参时间设置" + reqBo);
        // rp goes into the query together with the filters and the four bounds, and the totals
        // below are read back from rp after this call, not counted from resultL.
        List<CashierTemplatePo> resultL = cashierTemplateAtomService.queryCashierTemplateBetweenTimeWithPage(qryCashierPo, rp, createTimeStart, createTimeEnd, updateTimeStart, updateTimeEnd);
        // When there are no rows, the result is the requested page with the totals read from rp and
        // an empty row list, and no code lookups are made.
        if (resultL == null || resultL.size() < 1) {
            retBo.setPageNo(rp.getPageNo());
            retBo.setRecordsTotal(rp.getTotalCount());
            retBo.setTotal(rp.getTotalPages());
            return retBo;
        }

        //查询静态模板标志
        Map<String, String> tempFlagMap = new HashMap<>();
        QueryCodeListByTypecodeReqBo qryTemFlagReq = new QueryCodeListByTypecodeReqBo();
        qryTemFlagReq.setTypeCode("TEMPLATE_FLAG");
        QueryCodeListByTypecodeRspBo qryTemFlagRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryTemFlagReq);
        List<PCodeListBoStr> tempFlgList = qryTemFlagRsp.getCodeList();
        for (PCodeListBoStr temp : tempFlgList) {
            if (StringUtils.isEmpty(temp.getCodeName()) || StringUtils.isEmpty(temp.getCodeValue())) {
                continue;
            }
            tempFlagMap.put(temp.getCodeValue(), temp.getCodeName());
        }
        //渠道请求方式
        Map<String, String> tempReqWayMap = new HashMap<>();
        QueryCodeListByTypecodeReqBo qryTemReqWayReq = new QueryCodeListByTypecodeReqBo();
        qryTemReqWayReq.setTypeCode("BUSI_SYSTEM_REQ_WAY");
        QueryCodeListByTypecodeRspBo qryTemReqWayRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryTemReqWayReq);
        List<PCodeListBoStr> tempReqWayList = qryTemReqWayRsp.getCodeList();
        for (PCodeListBoStr temp : tempReqWayList) {
            if (StringUtils.isEmpty(temp.getCodeName()) || StringUtils.isEmpty(temp.getCodeValue())) {
                continue;
            }
            tempReqWayMap.put(temp.getCodeValue(), temp.getCodeName());
        }

        // Rows keep the query's order, and each is converted the same way as in the grouped query:
        // string template, formatted times, and names that fall back to the raw codes.
        for (CashierTemplatePo templatePo : resultL) {
            CashierTemplateBoStr tempBoStr = new CashierTemplateBoStr();
            BeanUtils.copyProperties(templatePo, tempBoStr);
            tempBoStr.setCashierTemplate(templatePo.getCashierTemplate() == null ? "" : templatePo.getCashierTemplate().toString());
            tempBoStr.setUpdateTime(templatePo.getUpdateTime() == null ? "" : new DateTime(templatePo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            tempBoStr.setCreateTime(templatePo.getCreateTime() == null ? "" : new DateTime(templatePo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            if (!StringUtils.isEmpty(templatePo.getFlag())) {
                tempBoStr.setFlagName(tempFlagMap.get(templatePo.getFlag()) == null ? templatePo.getFlag() : tempFlagMap.get(templatePo.getFlag()));
            }
            if (!StringUtils.isEmpty(templatePo.getReqWay())) {
                tempBoStr.setReqWayName(tempReqWayMap.get(templatePo.getReqWay()) == null ? templatePo.getReqWay() : tempReqWayMap.get(templatePo.getReqWay()));
            }
            cashierList.add(tempBoStr);
        }

        log.info(SERVICE_NAME + " -> 成功");
        // The page number returned is rp's, which can differ from the request after the clamping
        // above; a request for page 0 is answered as page 1.
        retBo.setPageNo(rp.getPageNo());
        retBo.setRecordsTotal(rp.getTotalCount());
        retBo.setTotal(rp.getTotalPages());
        return retBo;
    }
}
