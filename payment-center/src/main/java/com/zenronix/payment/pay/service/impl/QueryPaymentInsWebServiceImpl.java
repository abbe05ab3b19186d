/*
 * Serves three POST endpoints for payment institutions: a list of every institution's ID and name,
 * a paged query with an optional ID filter, and a detail view. The detail view joins one
 * institution with its rule parameters and its pay methods. Each endpoint reads persistence
 * objects through the injected atom services and copies them into string-typed response objects.
 * During the copy, Long IDs become text, dates become "yyyy-MM-dd HH:mm:ss" and empty text becomes
 * "". The detail view also loads two code lists, turning stored code values into display names.
 * The class keeps no per-request state, only the injected services and the static log labels.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPageReqPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.web.bo.PCodePayMethodBoStr;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PaymentInsWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsDetailWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsWebRspBo;
import com.zenronix.payment.pay.web.service.QueryPaymentInsWebService;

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

/**
 * 支付域接口
 * 业务处理类-支付机构
 */
@RestController
@RequestMapping(value = {"PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPaymentInsWebService"})
public class QueryPaymentInsWebServiceImpl implements QueryPaymentInsWebService {

    // Shared by all three endpoints; request and response bodies are logged as fastjson output.
    private static final Logger log = LoggerFactory.getLogger(QueryPaymentInsWebServiceImpl.class);

    // SERVICE and SERVICE_NAME are only read, as prefixes for log messages.
    private static String SERVICE = "QueryPaymentInsBusiService";
    private static String SERVICE_NAME = "查询支付机构业务服务";

    // Supplies institution records to all three endpoints: the unfiltered list, the paged query
    // and the single-ID lookup.
    @Autowired
    private PaymentInsAtomService paymentInsAtomService;

    // Used only by the detail endpoint, to turn code values into names for the NO_NEED_INPUT_FLAG
    // and PAY_PARA_STORE_TYPE code types.
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    // Returns the rule parameters that belong to one institution ID.
    @Autowired
    private PayRuleParaAtomService payRuleParaAtomService;
    // Returns the pay methods that belong to one institution ID.
    @Autowired
    private PayMethodAtomService payMethodAtomService;


    // Takes no request body; the atom service gets a PaymentInsPo with no fields set, so this side
    // applies no filter.
    @Override
    @PostMapping(value = "queryPaymentIdAndName")
    public QueryPaymentInsWebRspBo queryPaymentIdAndName() {
        log.info(SERVICE_NAME + " -> " + SERVICE + " : 查询支付机构ID和名称、入参req ：");

        QueryPaymentInsWebRspBo rspBo = new QueryPaymentInsWebRspBo();
        List<PaymentInsWebRspBo> rspList = new ArrayList<PaymentInsWebRspBo>();
        //入参
        PaymentInsPo qryPayPo = new PaymentInsPo();
        List<PaymentInsPo> qryPayL = paymentInsAtomService.queryAllPaymentIdAndName(qryPayPo);
        // CollectionUtils.isEmpty is true for null as well as empty, so a null result never
        // reaches copyArrayList. In that case the success code is returned and paymentInsList is
        // left unset.
        if (CollectionUtils.isEmpty(qryPayL)) {
            rspBo.setRspCode("0000");
            rspBo.setRspName("成功");
            return rspBo;
        }
        //复制LIST
        copyArrayList(qryPayL, rspList);

        rspBo.setPaymentInsList(rspList);
        rspBo.setRspCode("0000");
        rspBo.setRspName("成功");
        return rspBo;
    }

    // Builds a Page from the request and an optional ID filter, runs the paged query, then reads
    // the totals back from the same page object.
    @Override
    @PostMapping(value = "queryPaymentInfo")
    public RspPage<PaymentInsWebRspBo> queryPaymentInfo(@RequestBody QueryPaymentInsWebReqBo reqBo) {
        log.info(SERVICE_NAME + " -> " + SERVICE + " : 查询支付机构信息业务服务");
        log.info("入参：" + JSON.toJSONString(reqBo));
        RspPage<PaymentInsWebRspBo> retBo = new RspPage();
        List<PaymentInsWebRspBo> paymentBoList = new ArrayList<PaymentInsWebRspBo>();

        // A missing body is replaced by an empty request, so the paging and ID checks below run on
        // its default values.
        if (reqBo == null) {
            reqBo = new QueryPaymentInsWebReqBo();
        }
        //分页类
        Page<PaymentInsPageReqPo> page = new Page<PaymentInsPageReqPo>();
        // Pages after the first take pageNo and pageSize as sent, a pageSize below 1 becoming 10.
        // The first page, or any pageNo below 2, starts from a default Page and fills in matching
        // properties from the request.
        if (reqBo.getPageNo() > 1) {
            page = new Page(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
        } else {
            page = new Page();
            // Copies the properties whose names match, then clamps the results. For example,
            // pageNo 0 and pageSize 0 become page 1 of size 10, while pageNo 3 with pageSize 0
            // takes the branch above and becomes Page(3, 10).
            BeanUtils.copyProperties(reqBo, page);
            if (page.getPageNo() < 1) {
                page.setPageNo(1);
            }
            if (page.getPageSize() < 1) {
                page.setPageSize(10);
            }
        }

        //初始入参
        PaymentInsPageReqPo qryPayPo = new PaymentInsPageReqPo();
        // The request carries the ID as text. An empty ID leaves the filter unset, so every
        // institution is paged. A non-numeric ID makes Long.valueOf throw NumberFormatException,
        // which this method does not catch.
        if (!StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            qryPayPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        }

        //查询
        List<PaymentInsPo> qryPayL = paymentInsAtomService.queryPaymentInfWithPage(page, qryPayPo);
        // An empty result reports the requested pageNo and the totals read from page.
        if (CollectionUtils.isEmpty(qryPayL)) {
            retBo.setRows(paymentBoList);
            retBo.setPageNo(page.getPageNo());
            retBo.setRecordsTotal(page.getTotalCount());
            retBo.setTotal(page.getTotalPages());
            return retBo;
        }
        copyArrayList(qryPayL, paymentBoList);

        // pageNo, totalCount and totalPages come from the Page object handed to the query, not
        // from the request.
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setPageNo(page.getPageNo());
        retBo.setRows(paymentBoList);
        return retBo;
    }


    // Appends to boList and never clears it, so callers pass a fresh list. Properties with
    // matching names are copied first, and then the fields that need a type change or
    // normalization are overwritten. createOperId keeps whatever copyProperties put there.
    private void copyArrayList(List<PaymentInsPo> poList, List<PaymentInsWebRspBo> boList) {
        for (PaymentInsPo temp : poList) {
            PaymentInsWebRspBo tempBo = new PaymentInsWebRspBo();
            BeanUtils.copyProperties(temp, tempBo);
            // A null ID becomes "" rather than the text "null".
            tempBo.setPaymentInsId(temp.getPaymentInsId() == null ? "" : temp.getPaymentInsId().toString());
            // Joda DateTime accepts the stored value and formats it in the JVM default time zone;
            // a null time becomes "".
            tempBo.setCreateTime(temp.getCreateTime() == null ? "" : new DateTime(temp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            tempBo.setUpdateTime(temp.getUpdateTime() == null ? "" : new DateTime(temp.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            // StringUtils.isEmpty is true for both null and "", so either becomes "".
            tempBo.setUpdateOperId(StringUtils.isEmpty(temp.getUpdateOperId()) ? "" : temp.getUpdateOperId());
            tempBo.setRemark(StringUtils.isEmpty(temp.getRemark()) ? "" : temp.getRemark());
            boList.add(tempBo);
        }
    }

    // Order of steps: validate and parse the ID, load the institution, load both code maps, copy
    // the institution into the response, then add its parameters and its pay methods. Any early
    // return carries only a code and a message.
    @PostMapping(value = "queryPaymentsParaAndPayMethod")
    public QueryPaymentInsDetailWebRspBo queryPaymentsParaAndPayMethod(@RequestBody QueryPaymentInsWebReqBo reqBo) {
        log.info(SERVICE_NAME + " ->  入参：" + JSON.toJSONString(reqBo));
        QueryPaymentInsDetailWebRspBo rspBo = new QueryPaymentInsDetailWebRspBo();
        if (reqBo == null) {
            reqBo = new QueryPaymentInsWebReqBo();
        }
        // An empty ID is rejected here, with 8888. A non-numeric ID is rejected with 8888 at
        // Long.valueOf below.
        if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            // 8888 marks rejected input; 0000 is used for every other outcome, including not
            // found.
            rspBo.setRspCode("8888");
            rspBo.setRspName("查询入参支付机构ID不能为空");
            return rspBo;
        }
        //查询支付机构信息
        PaymentInsPo qryPaymPo = new PaymentInsPo();
        if (!StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            try {
                qryPaymPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
            } catch (NumberFormatException e) {
                rspBo.setRspCode("8888");
                rspBo.setRspName("查询入参支付机构ID格式不正确");
                return rspBo;
            }
        }
        List<PaymentInsPo> paymentL = paymentInsAtomService.queryPaymentInf(qryPaymPo);
        // An unknown ID still returns 0000, with only the message telling it apart. Callers must
        // check the payload, not the code.
        if (CollectionUtils.isEmpty(paymentL)) {
            rspBo.setRspCode("0000");
            rspBo.setRspName("该支付机构不存在");
            return rspBo;
        }

        log.info("查询到的支付机构信息：" + JSON.toJSONString(paymentL));

        //查询不需要录入标识
        QueryCodeListByTypecodeReqBo qryCodeLReq = new QueryCodeListByTypecodeReqBo();
        // Builds a map from code value to name. A duplicate code value keeps the last name put
        // into the map.
        qryCodeLReq.setTypeCode("NO_NEED_INPUT_FLAG");

        QueryCodeListByTypecodeRspBo qryCodeLRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryCodeLReq);
        List<PCodeListBoStr> noNeedInputList = qryCodeLRsp.getCodeList();
        Map<String, String> codeMap = new HashMap<String, String>();
        if (!CollectionUtils.isEmpty(noNeedInputList)) {
            for (PCodeListBoStr temp : noNeedInputList) {
                codeMap.put(temp.getCodeValue(), temp.getCodeName());
            }
        }
        //查询存储位置类型
        QueryCodeListByTypecodeReqBo qryCodeLReq2 = new QueryCodeListByTypecodeReqBo();
        // Same pattern, for the store type names looked up in the parameter loop.
        qryCodeLReq2.setTypeCode("PAY_PARA_STORE_TYPE");

        QueryCodeListByTypecodeRspBo qryCodeLRsp2 = queryCodeListByTypecodeService.queryPCodeListMethod(qryCodeLReq2);
        List<PCodeListBoStr> storeTypeList = qryCodeLRsp2.getCodeList();
        Map<String, String> storeTypeMap = new HashMap<String, String>();
        if (!CollectionUtils.isEmpty(storeTypeList)) {
            for (PCodeListBoStr temp : storeTypeList) {
                storeTypeMap.put(temp.getCodeValue(), temp.getCodeName());
            }
        }

        //查询支付机构信息处理
        PaymentInsPo ttmp = paymentL.get(0);
        BeanUtils.copyProperties(ttmp, rspBo);
        // Fills the String-typed response fields from the institution's Long ID and Date values,
        // with the same empty-string fallbacks as copyArrayList.
        rspBo.setPaymentInsId(ttmp.getPaymentInsId() == null ? "" : ttmp.getPaymentInsId().toString());
        rspBo.setCreateTime(ttmp.getCreateTime() == null ? "" : new DateTime(ttmp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setUpdateTime(ttmp.getUpdateTime() == null ? "" : new DateTime(ttmp.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));

        rspBo.setCreateOperId(StringUtils.isEmpty(ttmp.getCreateOperId()) ? "" : ttmp.getCreateOperId());
        rspBo.setUpdateOperId(StringUtils.isEmpty(ttmp.getUpdateOperId()) ? "" : ttmp.getUpdateOperId());
        rspBo.setRemark(StringUtils.isEmpty(ttmp.getRemark()) ? "" : ttmp.getRemark());
        //支付机构参数处理
        PayRuleParaPo paraPo = new PayRuleParaPo();
        // The stored Long ID from the institution record keys the parameter and pay method
        // queries, not the request text.
        paraPo.setPaymentInsId(ttmp.getPaymentInsId());
        List<PayRuleParaPo> paraPoL = payRuleParaAtomService.queryPayRuleParaByCondition(paraPo);
        log.info("支付机构支付参数：" + JSON.toJSONString(paraPoL));
        List<PayRuleParaBoStr> paraL = new ArrayList<PayRuleParaBoStr>();
        for (PayRuleParaPo tp : paraPoL) {
            PayRuleParaBoStr paraBoStr = new PayRuleParaBoStr();
            BeanUtils.copyProperties(tp, paraBoStr);
            // Unlike the other ID fields, the parameter ID is converted without a null fallback.
            paraBoStr.setId(tp.getId().toString());
            paraBoStr.setCreateOperId(StringUtils.isEmpty(tp.getCreateOperId()) ? "" : tp.getCreateOperId());
            // String.valueOf on a null Long yields the text "null", not the "" used for other
            // fields.
            paraBoStr.setPaymentInsId(String.valueOf(tp.getPaymentInsId()));
            paraBoStr.setUpdateOperId(StringUtils.isEmpty(tp.getUpdateOperId()) ? "" : tp.getUpdateOperId());
            paraBoStr.setRemark(StringUtils.isEmpty(tp.getRemark()) ? "" : tp.getRemark());
            paraBoStr.setCreateTime(tp.getCreateTime() == null ? "" : new DateTime(tp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            paraBoStr.setUpdateTime(tp.getUpdateTime() == null ? "" : new DateTime(tp.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            // noNeedInput is looked up by its string form. For example, a stored 1 is looked up
            // under key "1", and a value missing from the code list gives the name "". When
            // noNeedInput is null, both fields keep their copied values.
            if (tp.getNoNeedInput() != null) {
                paraBoStr.setNoNeedInput(String.valueOf(tp.getNoNeedInput()));
                paraBoStr.setNoNeedInputName(codeMap.get(tp.getNoNeedInput().toString()) == null ? "" : codeMap.get(tp.getNoNeedInput().toString()));
            }
            // An empty store type leaves storeTypeName as copied. A type with no entry in the code
            // list gets "".
            if (!StringUtils.isEmpty(tp.getStoreType())) {
                //存储位置类型
                paraBoStr.setStoreTypeName(storeTypeMap.get(tp.getStoreType()) == null ? "" : storeTypeMap.get(tp.getStoreType()));
            }
            paraL.add(paraBoStr);
        }
        rspBo.setPayRuleParaList(paraL);
        //返回支付机构支付方式
        PayMethodPo payMPo = new PayMethodPo();
        // longValue reads the primitive value out of the institution's Long ID for the pay method
        // filter.
        payMPo.setPaymentInsId(ttmp.getPaymentInsId().longValue());
        List<PayMethodPo> payMethodL = payMethodAtomService.queryPayMethod(payMPo);
        log.info("支付机构支付方式：" + JSON.toJSONString(payMethodL));
        List<PCodePayMethodBoStr> payML = new ArrayList<PCodePayMethodBoStr>();
        for (PayMethodPo tt : payMethodL) {
            PCodePayMethodBoStr payMBoStr = new PCodePayMethodBoStr();
            BeanUtils.copyProperties(tt, payMBoStr);
            // payMethod and paymentInsId go through String.valueOf, so a null value becomes "null"
            // rather than "".
            payMBoStr.setPayMethod(String.valueOf(tt.getPayMethod()));
            payMBoStr.setPaymentInsId(String.valueOf(tt.getPaymentInsId()));
            payMBoStr.setCreateOperId(StringUtils.isEmpty(tt.getCreateOperId()) ? "" : tt.getCreateOperId());
            payMBoStr.setUpdateOperId(StringUtils.isEmpty(tt.getUpdateOperId()) ? "" : tt.getUpdateOperId());
            payMBoStr.setRemark(StringUtils.isEmpty(tt.getRemark()) ? "" : tt.getRemark());

            payMBoStr.setCreateTime(tt.getCreateTime() == null ? "" : new DateTime(tt.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            payMBoStr.setUpdateTime(tt.getUpdateTime() == null ? "" : new DateTime(tt.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            payML.add(payMBoStr);
        }
        rspBo.setPayMethodList(payML);

        // Reached only after the institution, its parameters and its pay methods have all been
        // copied into the response.
        rspBo.setRspCode("0000");
        rspBo.setRspName("查询成功");
        log.info(SERVICE_NAME + " ->  出参：" + JSON.toJSONString(rspBo));
        return rspBo;
    }
}
