/*
 * Answers a POST request naming a business system by numeric ID with the access-way codes that
 * have cashier templates linked to that system, and each linked template's details. The request is
 * validated first, then the system is looked up; an unknown ID ends with an empty page. The access
 * ways come from the code list of type BUSI_SYSTEM_REQ_WAY. Each way gets a link query, and ways
 * with no links are skipped. Every linked template is loaded and copied into a string-typed row,
 * with its timestamps formatted.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryBusiSystemRelReqwayCashierWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryBusiSystemRelReqwayCashierWebRspBo;
import com.zenronix.payment.pay.web.service.QueryBusiSystemRelReqwayCashierWebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryBusiSystemRelReqwayCashierWebService")
public class QueryBusiSystemRelReqwayCashierWebServiceImpl implements QueryBusiSystemRelReqwayCashierWebService {

    private static final Logger log = LoggerFactory.getLogger(QueryBusiSystemRelReqwayCashierWebServiceImpl.class);
    private static String SERVICE = "QueryBusiSystemRelReqwayCashierBusiService";
    private static String SERVICE_NAME = "查询业务系统关联的接入方式、收银台模板";

    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;

    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;

    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;

    @Override
    @PostMapping("queryBusiRelReqWayCashier")
    public RspPage<QueryBusiSystemRelReqwayCashierWebRspBo> queryBusiRelReqWayCashier(
            @RequestBody QueryBusiSystemRelReqwayCashierWebReqBo reqBo) {

        // The rows list is attached before it is filled, so later additions to relWayList show up
        // in the response, and an early return still sends an empty list rather than null.
        RspPage<QueryBusiSystemRelReqwayCashierWebRspBo> rspBo = new RspPage<>();
        List<QueryBusiSystemRelReqwayCashierWebRspBo> relWayList = new ArrayList<QueryBusiSystemRelReqwayCashierWebRspBo>();
        rspBo.setRows(relWayList);

        //1、 校验入参 ，查询出 业务系统信息
        validateArg(reqBo);
        // validateArg has already rejected an empty or non-numeric busiId.
        Long busiId = Long.valueOf(reqBo.getBusiId());
        BusiSystemInfoPO qryBusiPo = busiSystemInfoAtomService.queryBusiSystemInfoById(busiId);
        // An ID that passes validation but matches no system is not an error: it returns no rows
        // with page number, total and record count all 0.
        if (qryBusiPo == null) {
            rspBo.setPageNo(0);
            rspBo.setTotal(0);
            rspBo.setRecordsTotal(0);
            return rspBo;
        }

        //2、查询所有接入方式
        List<String> reqWayList = new ArrayList<String>();
        // Maps a code value to its display name. If a code value repeats, the later name wins
        // here, while reqWayList keeps both copies and so queries that way twice.
        Map<String, String> reqWayMap = new HashMap<>();

        QueryCodeListByTypecodeReqBo qryPCodeBo = new QueryCodeListByTypecodeReqBo();
        qryPCodeBo.setTypeCode("BUSI_SYSTEM_REQ_WAY");
        QueryCodeListByTypecodeRspBo qryPCodeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCodeBo);
        // Any response code other than "0000" leaves reqWayList empty, so the response has no rows
        // but still page number 1 and a record count of 0.
        if (qryPCodeRsp.getRspCode().equals("0000")) {
            List<PCodeListBoStr> codeList = qryPCodeRsp.getCodeList();
            for (PCodeListBoStr ttStr : codeList) {
                if (ttStr != null) {
                    reqWayList.add(ttStr.getCodeValue());
                    reqWayMap.put(ttStr.getCodeValue(), ttStr.getCodeName());
                }
            }
        }

        //3、根据接入方式查询 业务系统关联的 收银台 （一种接入方式 可能会有 多个 收银台信息）

        List<String> validReqWayL = new ArrayList<>();

        for (String tempReqWay : reqWayList) {
            QueryBusiSystemRelReqwayCashierWebRspBo tmpBo = new QueryBusiSystemRelReqwayCashierWebRspBo();
            tmpBo.setReqWay(tempReqWay);
            // A code with no name in the map gets an empty display name instead of null.
            tmpBo.setReqWayName(reqWayMap.get(tempReqWay) == null ? "" : reqWayMap.get(tempReqWay));

            RelBusiCashierPo qryRelCashier = new RelBusiCashierPo();
            qryRelCashier.setBusiId(busiId);
            qryRelCashier.setReqWay(tempReqWay);

            List<RelBusiCashierPo> relBusiCaList = relBusiCashierAtomService.queryRelBusiCashier(qryRelCashier);
            // A way with no links for this system adds no row and is not counted in the record
            // total.
            if (CollectionUtils.isEmpty(relBusiCaList)) {
                continue;
            }
            // Each way recorded here also adds exactly one row below, so the record total equals
            // the row count. For example, three codes of which two have links give a record total
            // of 2.
            validReqWayL.add(tempReqWay);

            List<CashierTemplateBoStr> cashList = new ArrayList<>();
            tmpBo.setCashierTemplateList(cashList);
            for (RelBusiCashierPo relTemp : relBusiCaList) {
                CashierTemplateBoStr cashTBoStr = new CashierTemplateBoStr();
                cashTBoStr.setCashierTemplate(relTemp.getCashierTemplate().toString());
                CashierTemplatePo cashierTemplatePo = cashierTemplateAtomService.queryCashierTemplateById(relTemp.getCashierTemplate());
                // Spring's copyProperties copies only properties whose names match and whose types
                // are assignable. So cashierTemplate is set again right after from the loaded
                // template's own ID, as a string.
                BeanUtils.copyProperties(cashierTemplatePo, cashTBoStr);
                cashTBoStr.setCashierTemplate(cashierTemplatePo.getCashierTemplate().toString());
                //时间format
                cashTBoStr.setCreateTime(cashierTemplatePo.getCreateTime() == null ? "" : new DateTime(cashierTemplatePo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                cashTBoStr.setUpdateTime(cashierTemplatePo.getUpdateTime() == null ? "" : new DateTime(cashierTemplatePo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                cashList.add(cashTBoStr);
            }
            relWayList.add(tmpBo);
        }


        // All matching ways come back as one page, so the page number and page total are fixed at
        // 1.
        rspBo.setPageNo(1);
        rspBo.setTotal(1);
        rspBo.setRecordsTotal(validReqWayL.size());

        return rspBo;
    }

    /**
     * Rejects a null request or an empty or non-numeric busiId with RSP_CODE_PARA_NOT_NULL.
     */
    private void validateArg(QueryBusiSystemRelReqwayCashierWebReqBo reqBo) {
        // Every rejection uses the same code RSP_CODE_PARA_NOT_NULL; only the message tells which
        // case failed.
        if (reqBo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参业务系统ID【busiId】不能为空！");
        }
        // Parsing here means the caller's Long.valueOf cannot throw. Values such as "12a" or " 12"
        // are rejected, because valueOf does not trim spaces.
        try {
            Long.valueOf(reqBo.getBusiId());
        } catch (NumberFormatException e) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参业务系统ID【busiId】格式不正确！");
        }
    }
}
