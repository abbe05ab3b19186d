/*
 * Serves merchant lookups both as a Spring service and as REST POST endpoints. Each endpoint turns
 * string request fields into typed query objects and calls MerchantInfoAtomService. It then
 * converts the resulting rows into string-field response beans, formatting dates and swapping
 * merchant type and flag codes for display names from code-table services. The paged list loads
 * the MERCHANT_TYPE and MERCHANT_FLAG code lists once per call into maps, while the
 * single-merchant lookup asks queryPCodeInfoService for each code. Each main merchant's name costs
 * one extra lookup by id. Calls share no mutable state, only the injected services.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantInfoPageReqPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantIdAndNameReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchantIdAndNameRspBo;
import com.zenronix.payment.pay.web.service.QueryMerchantInfoWebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * 商户信息查询
 */
@Service("queryMerchantInfoWebService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.QueryMerchantInfoWebService")
public class QueryMerchantInfoWebServiceImpl implements QueryMerchantInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(QueryMerchantInfoWebServiceImpl.class);

    private static String SERVICE = "QueryMerchantInfoWebService";

    /**
     * Prefix used in the log lines of getAllMerchantIdAndName, getAllMainMerchantIdAndName and
     * queryMerchantBaseInfo.
     */
    private static String SERVICE_NAME = "查询商户信息web服务";

    /**
     * Source of all merchant rows: condition queries, paged queries and single lookups by id.
     */
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;

    /**
     * Used only by queryMerchantInfo, which fetches whole code lists per type code and maps them
     * in memory.
     */
    @Autowired
    QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * Used only by queryMerchantBaseInfo, which resolves one code value per call.
     */
    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;

    /**
     * 查询全部商户的ID和名称
     */
    @PostMapping("getAllMerchantIdAndName")
    @Override
    public QueryMerchantIdAndNameRspBo getAllMerchantIdAndName(@RequestBody QueryMerchantIdAndNameReqBo reqBo) {
        // Logging happens before the null check, so an absent body is logged as null.
        log.info(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        QueryMerchantIdAndNameRspBo rspBo = new QueryMerchantIdAndNameRspBo();
        List<MerchantInfoBoStr> merList = new ArrayList<>();
        // The list is attached before it is filled, so the response carries whatever the loop
        // below adds.
        rspBo.setMerchantList(merList);

        // A missing body is treated as an empty request, which means no id filter.
        if (reqBo == null) {
            reqBo = new QueryMerchantIdAndNameReqBo();
        }

        //组装
        MerChantInfoPo qryMer = new MerChantInfoPo();
        // A non-numeric merchantId makes Long.valueOf throw NumberFormatException, which this
        // method does not catch.
        if (!StringUtils.isEmpty(reqBo.getMerchantId())) {
            qryMer.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
        }
        // With no merchantId set, the condition object is empty and the atom service receives no
        // id filter.
        List<MerChantInfoPo> qryResultL = merchantInfoAtomService.queryMerChantIdAndNameByCondition(qryMer);

        for (MerChantInfoPo temp : qryResultL) {
            MerchantInfoBoStr tempBo = new MerchantInfoBoStr();
            tempBo.setMerchantId(temp.getMerchantId().toString());
            tempBo.setMerchantName(temp.getMerchantName());
            merList.add(tempBo);
        }

        // Reaching this point always yields 0000, even when no merchant matched.
        rspBo.setRspCode("0000");
        rspBo.setRspName("查询成功");
        log.info(SERVICE_NAME + " -> 出参：" + JSON.toJSONString(rspBo));
        return rspBo;
    }

    /**
     * 获取商户信息列表
     */
    @PostMapping("queryMerchantInfo")
    @Override
    public RspPage<MerchantInfoBoStr> queryMerchantInfo(@RequestBody QueryMerchantWebReqBo reqBo) {
        log.info("商户列表查询服务入参：" + JSON.toJSONString(reqBo));
        RspPage<MerchantInfoBoStr> rspPage = new RspPage();
        List<MerchantInfoBoStr> rsList = new ArrayList<>();
        rspPage.setRows(rsList);

        if (reqBo == null) {
            reqBo = new QueryMerchantWebReqBo();
        }

        //组页
        Page<MerchantInfoPageReqPO> page = null;
        // A pageNo above 1 is passed straight to the Page constructor. Otherwise, same-named
        // properties are copied from the request and clamped, so pageNo 0 with pageSize 0 becomes
        // page 1 of size 10. The default size of 10 is applied only on this else branch.
        if (reqBo.getPageNo() > 1) {
            page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        } else {
            page = new Page<>();
            BeanUtils.copyProperties(reqBo, page);
            if (page.getPageNo() < 1) {
                page.setPageNo(1);
            }
            if (page.getPageSize() < 1) {
                page.setPageSize(10);
            }
        }

        //组装查询po
        MerchantInfoPageReqPO qryPo = new MerchantInfoPageReqPO();
        // Spring's BeanUtils copies a property only when the types are assignable, so string
        // fields whose query-object counterparts are Long or Integer are set by the explicit
        // parsing below.
        BeanUtils.copyProperties(reqBo, qryPo);
        // Any parse failure of the three numeric filters is reported as a BusinessException with
        // code RSP_CODE_PARA_NOT_NULL instead of a NumberFormatException.
        try {
            if (!StringUtils.isEmpty(reqBo.getMerchantId())) {
                qryPo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
            }
            if (!StringUtils.isEmpty(reqBo.getMainMerchantId())) {
                qryPo.setMainMerchantId(Long.parseLong(reqBo.getMainMerchantId()));
            }
            if (!StringUtils.isEmpty(reqBo.getMerchantType())) {
                qryPo.setMerchantType(Integer.parseInt(reqBo.getMerchantType()));
            }
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户列表查询服务入参字段非法");
        }
        //处理时间
        if (!StringUtils.isEmpty(reqBo.getCreateTimeStart())) {
            // Joda parses the ISO-style input. Each start bound is moved to midnight of its day,
            // and each end bound to midnight of the following day, so a range ending on day D
            // covers all of D. The bounds reach the query as DateTime.toString() ISO text.
            qryPo.setCreateTimeStart(new DateTime(reqBo.getCreateTimeStart()).withMillisOfDay(0).toString());
        }
        if (!StringUtils.isEmpty(reqBo.getCreateTimeEnd())) {
            qryPo.setCreateTimeEnd(new DateTime(reqBo.getCreateTimeEnd()).plusDays(1).withMillisOfDay(0).toString());
        }
        if (!StringUtils.isEmpty(reqBo.getUpdateTimeStart())) {
            qryPo.setUpdateTimeStart(new DateTime(reqBo.getUpdateTimeStart()).withMillisOfDay(0).toString());
        }
        if (!StringUtils.isEmpty(reqBo.getUpdateTimeEnd())) {
            qryPo.setUpdateTimeEnd(new DateTime(reqBo.getUpdateTimeEnd()).plusDays(1).withMillisOfDay(0).toString());
        }
        if (!StringUtils.isEmpty(reqBo.getApproveTimeStart())) {
            qryPo.setApproveTimeStart(new DateTime(reqBo.getApproveTimeStart()).withMillisOfDay(0).toString());
        }
        if (!StringUtils.isEmpty(reqBo.getApproveTimeEnd())) {
            qryPo.setApproveTimeEnd(new DateTime(reqBo.getApproveTimeEnd()).plusDays(1).withMillisOfDay(0).toString());
        }

        //查询
        List<MerChantInfoPo> queryRspList = merchantInfoAtomService.queryMerChantInfoWithPage(page, qryPo);

        // With no rows the response has rows empty, totals 0 and pageNo 1, and the code-list
        // services are never called.
        if (CollectionUtils.isEmpty(queryRspList)) {
            rspPage.setTotal(0);
            rspPage.setRecordsTotal(0);
            rspPage.setPageNo(1);
            return rspPage;
        }

        //查询商户类型，生成值到名称的转化map
        Map<String, String> typeMap = new HashMap<>();
        QueryCodeListByTypecodeReqBo qryPCode = new QueryCodeListByTypecodeReqBo();
        qryPCode.setTypeCode("MERCHANT_TYPE");
        QueryCodeListByTypecodeRspBo qryPCodeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCode);
        // The type map is filled only on response code 0000; otherwise it stays empty and every
        // type name falls back to the raw value. If a code value repeats, the later entry
        // overwrites the earlier one.
        if (qryPCodeRsp.getRspCode().equals("0000")){
            List<PCodeListBoStr> codeL = qryPCodeRsp.getCodeList();
            if (!CollectionUtils.isEmpty(codeL)) {
                for (PCodeListBoStr tcode : codeL) {
                    typeMap.put(tcode.getCodeValue(), tcode.getCodeName());
                }
            }
        }

        //查询商户标签，生成值到名称的转化map
        Map<String, String> flagMap = new HashMap<>();
        QueryCodeListByTypecodeReqBo qryPCFlagode = new QueryCodeListByTypecodeReqBo();
        qryPCFlagode.setTypeCode("MERCHANT_FLAG");
        QueryCodeListByTypecodeRspBo qryPCFlagodeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCFlagode);
        // Same handling as the type map. A failed or empty flag list leaves flag names equal to
        // the raw flag.
        if (qryPCFlagodeRsp.getRspCode().equals("0000")){
            List<PCodeListBoStr> codesL = qryPCFlagodeRsp.getCodeList();
            if (!CollectionUtils.isEmpty(codesL)) {
                for (PCodeListBoStr tcode : codesL) {
                    flagMap.put(tcode.getCodeValue(), tcode.getCodeName());
                }
            }
        }

        //整理结果集
        for (MerChantInfoPo temp : queryRspList) {
            MerchantInfoBoStr tbo = new MerchantInfoBoStr();
            // Copies same-typed fields first; the lines below then overwrite the fields whose
            // types differ between the row and the string bean.
            BeanUtils.copyProperties(temp, tbo);

            //特殊项转化
            tbo.setMerchantId(temp.getMerchantId() == null ? "" : temp.getMerchantId().toString());
            tbo.setMainMerchantId(temp.getMainMerchantId() == null ? "" : temp.getMainMerchantId().toString());
            // Timestamps are rendered as yyyy-MM-dd HH:mm:ss in the JVM default zone, and a null
            // becomes an empty string.
            tbo.setCreateTime(temp.getCreateTime() == null ? "" : new DateTime(temp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            tbo.setUpdateTime(temp.getUpdateTime() == null ? "" : new DateTime(temp.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            tbo.setApproveTime(temp.getApproveTime() == null ? "" : new DateTime(temp.getApproveTime()).toString("yyyy-MM-dd HH:mm:ss"));
            //根据主商户id查询服务
            if(temp.getMainMerchantId()!=null ) {
                // One lookup per row that has a main merchant id. A missing main merchant or a
                // blank name yields an empty string.
                MerChantInfoPo mainMer = merchantInfoAtomService.queryMerchantInfoById(temp.getMainMerchantId());
                tbo.setMainMerchantName(mainMer == null || StringUtils.isEmpty(mainMer.getMerchantName()) ? "" : mainMer.getMerchantName());
            }
            //商户类型
            if (temp.getMerchantType() != null){
                String type = temp.getMerchantType().toString().trim();
                tbo.setMerchantType(type);
                String typeName = typeMap.get(type);
                // A type absent from the map shows its own value as the name; for example, type 3
                // with no code entry gets name "3".
                tbo.setMerchantTypeName(StringUtils.isEmpty(typeName) ? type : typeName);
            }
            //商户标签
            if (!StringUtils.isEmpty(temp.getFlag())) {
                String flag = temp.getFlag();
                String flagName = flagMap.get(flag);
                // Flags resolve the same way, and a blank flag leaves flagName unset.
                tbo.setFlagName(StringUtils.isEmpty(flagName) ? flag : flagName);
            }
            rsList.add(tbo);
        }

        // Paging figures come from the Page object after the query, so they depend on the atom
        // service filling its totals. total is the page count and recordsTotal the row count.
        rspPage.setPageNo(page.getPageNo());
        rspPage.setRecordsTotal(page.getTotalCount());
        rspPage.setTotal(page.getTotalPages());
        return rspPage;
    }

    @PostMapping("getAllMainMerchantIdAndName")
    @Override
    public QueryMerchantIdAndNameRspBo getAllMainMerchantIdAndName(@RequestBody QueryMerchantIdAndNameReqBo reqBo) {
        log.info(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        QueryMerchantIdAndNameRspBo rspBo = new QueryMerchantIdAndNameRspBo();
        List<MerchantInfoBoStr> merList = new ArrayList<>();
        rspBo.setMerchantList(merList);

        if (reqBo == null) {
            reqBo = new QueryMerchantIdAndNameReqBo();
        }

        //组装
        MerChantInfoPo qryMer = new MerChantInfoPo();
        if (!StringUtils.isEmpty(reqBo.getMerchantId())) {
            qryMer.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
        }
        //处理条件,商户类型和商户标签均为1
        Integer type = Integer.valueOf("1");
        // These fixed values are combined with the optional merchantId filter in the same
        // condition object.
        qryMer.setMerchantType(type);
        qryMer.setFlag("1");
        //最后将参数传给查询总服务
        List<MerChantInfoPo> qryResultL = merchantInfoAtomService.queryMerChantIdAndNameByCondition(qryMer);

        // Converts rows exactly as getAllMerchantIdAndName does, only without name-to-display
        // lookups.
        for (MerChantInfoPo temp : qryResultL) {
            MerchantInfoBoStr tempBo = new MerchantInfoBoStr();
            tempBo.setMerchantName(temp.getMerchantName());
            tempBo.setMerchantId(temp.getMerchantId().toString());
            merList.add(tempBo);
        }

        // The success code is returned whether or not any main merchant matched.
        rspBo.setRspCode("0000");
        rspBo.setRspName("查询成功");
        log.info(SERVICE_NAME + " -> 出参：" + JSON.toJSONString(rspBo));
        return rspBo;
    }

    /**
     * 查询商户基本信息（基本信息+类型+标签）
     */
    @PostMapping("queryMerchantBaseInfo")
    public MerchantInfoBoStr queryMerchantBaseInfo(@RequestBody QueryMerchantIdAndNameReqBo reqBo) {
        log.info(SERVICE_NAME + " -> 查询商户基本信息入参：" + JSON.toJSONString(reqBo));
        MerchantInfoBoStr rspBo = new MerchantInfoBoStr();

        if (reqBo == null) {
            // Unlike the list endpoints, this one rejects a missing body or merchantId instead of
            // defaulting.
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
        }

        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【merchantId】不能为空！");
        }

        // A non-numeric merchantId throws NumberFormatException here; it is not wrapped in a
        // BusinessException.
        Long merId = Long.valueOf(reqBo.getMerchantId());

        MerChantInfoPo resultPo = merchantInfoAtomService.queryMerchantInfoById(merId);

        if (resultPo == null) {
            // An unknown merchant is reported in the bean with code 8888 rather than by an
            // exception.
            rspBo.setRspCode("8888");
            rspBo.setRspName("该商户信息不存在");
            return rspBo;
        }

        //属性复制
        BeanUtils.copyProperties(resultPo, rspBo);
        //特殊项转化
        rspBo.setMerchantId(resultPo.getMerchantId() == null ? "" : resultPo.getMerchantId().toString());
        // Same conversions as in the paged list: ids become strings, dates are formatted, and
        // nulls turn into empty strings.
        rspBo.setMainMerchantId(resultPo.getMainMerchantId() == null ? "" : resultPo.getMainMerchantId().toString());
        rspBo.setCreateTime(resultPo.getCreateTime() == null ? "" : new DateTime(resultPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setUpdateTime(resultPo.getUpdateTime() == null ? "" : new DateTime(resultPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setApproveTime(resultPo.getApproveTime() == null ? "" : new DateTime(resultPo.getApproveTime()).toString("yyyy-MM-dd HH:mm:ss"));
        //根据主商户id查询服务
        if(resultPo.getMainMerchantId()!=null ) {
            // Resolves the main merchant's name with a second lookup, and an empty string stands
            // in when it is absent or blank.
            MerChantInfoPo mainMer = merchantInfoAtomService.queryMerchantInfoById(resultPo.getMainMerchantId());
            rspBo.setMainMerchantName(mainMer == null || StringUtils.isEmpty(mainMer.getMerchantName())? "":mainMer.getMerchantName() );
        }
        //商户类型
        if (resultPo.getMerchantType() != null) {
            // The type code is set even if the name lookup below fails.
            rspBo.setMerchantType(resultPo.getMerchantType().toString());
            //查询入参
            QueryPCodeInfoReqBO typeReq = new QueryPCodeInfoReqBO();
            typeReq.setTypeCode("MERCHANT_TYPE");
            typeReq.setCodeValue(resultPo.getMerchantType().toString());

            QueryPCodeInfoRspBO typeRsp = queryPCodeInfoService.queryPCodeInfo(typeReq);
            // Only response code 0000 sets the type name, falling back to the raw type when the
            // returned name is blank. On any other code the name stays unset, unlike the paged
            // list, which falls back to the raw value.
            if (typeRsp.getRespCode().equals("0000")) {
                rspBo.setMerchantTypeName(StringUtils.isEmpty(typeRsp.getCodeInfo()) ? resultPo.getMerchantType().toString() : typeRsp.getCodeInfo());
            }

        }
        //商户标签
        if (!StringUtils.isEmpty(resultPo.getFlag())) {
            //查询入参
            QueryPCodeInfoReqBO flagReq = new QueryPCodeInfoReqBO();
            flagReq.setTypeCode("MERCHANT_FLAG");
            flagReq.setCodeValue(resultPo.getFlag());

            QueryPCodeInfoRspBO flagRsp = queryPCodeInfoService.queryPCodeInfo(flagReq);
            // The flag name follows the same rule: set only on 0000, with the raw flag used when
            // the name is blank.
            if (flagRsp.getRespCode().equals("0000")) {
                rspBo.setFlagName(StringUtils.isEmpty(flagRsp.getCodeInfo()) ? resultPo.getFlag() : flagRsp.getCodeInfo());
            }
        }

        return rspBo;
    }
}
