/*
 * Exposes merchant queries as POST endpoints under one mapped path, reading merchant records
 * through the atom service and turning them into beans whose IDs and times are strings. Two
 * endpoints return ID and name pairs, optionally narrowed to one merchantId. The paged endpoint
 * normalizes paging, parses string filters into a query object, widens date filters to whole days,
 * and decorates each row with dictionary names and its main merchant's name. The single-merchant
 * endpoint applies the same decoration to one record, but looks up each dictionary name with its
 * own call. The class holds no request state beyond its injected services and log constants.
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
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询商户信息web服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryMerchantInfoWebService")
public class QueryMerchantInfoWebServiceImpl implements QueryMerchantInfoWebService {
    private static final Logger log = LoggerFactory.getLogger(QueryMerchantInfoWebServiceImpl.class);
    private static String SERVICE = "QueryMerchantInfoWebService";
    /**
     * Prefix for the log lines of three endpoints; queryMerchantInfo logs with its own literal
     * text instead.
     */
    private static String SERVICE_NAME = "查询商户信息web服务";

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    QueryCodeListByTypecodeService queryCodeListByTypecodeService;
    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;

    /**
     * Lists every merchant's ID and name unpaged, or only the one matching merchantId when it is
     * given. A null body is treated as an empty request, so the call then returns all merchants.
     */
    @Override
    @PostMapping("getAllMerchantIdAndName")
    public QueryMerchantIdAndNameRspBo getAllMerchantIdAndName(@RequestBody QueryMerchantIdAndNameReqBo reqBo)
    {
        log.info(SERVICE_NAME+" -> 入参："+ JSON.toJSONString(reqBo));
        //初始化响应对象
        QueryMerchantIdAndNameRspBo rspBo=new QueryMerchantIdAndNameRspBo();
        List<MerchantInfoBoStr> merList=new ArrayList<>();
        // The list is attached before it is filled, so the response always carries a list, empty
        // when nothing matches.
        rspBo.setMerchantList(merList);
        //判断入参是否为空，初始化请求对象
        if (reqBo==null){
            reqBo=new QueryMerchantIdAndNameReqBo();
        }
        //初始化查询条件
        MerChantInfoPo qryMer=new MerChantInfoPo();
        // Long.valueOf throws NumberFormatException for a non-numeric merchantId such as "12a".
        // Nothing here catches it, unlike the parse block in queryMerchantInfo.
        if (!StringUtils.isEmpty(reqBo.getMerchantId())){ qryMer.setMerchantId(Long.valueOf(reqBo.getMerchantId())); }
        //查询全部商户信息
        List<MerChantInfoPo> qryResultL=merchantInfoAtomService.queryMerChantIdAndNameByCondition(qryMer);
        //封装结果
        for (MerChantInfoPo temp:qryResultL) {
            MerchantInfoBoStr tempBo=new MerchantInfoBoStr();
            // The merchant ID is carried as a string in the response bean.
            tempBo.setMerchantId(temp.getMerchantId().toString());
            tempBo.setMerchantName(temp.getMerchantName());
            merList.add(tempBo);
        }
        // "0000" is the success code; it is set only after the whole list is built.
        rspBo.setRspCode("0000");
        rspBo.setRspName("查询成功");
        log.info(SERVICE_NAME+" -> 出参："+JSON.toJSONString(rspBo));
        return rspBo;
    }


    /*
     * 分页查询商户信息列表
     */
    @Override
    @PostMapping("queryMerchantInfo")
    public RspPage<MerchantInfoBoStr> queryMerchantInfo(@RequestBody QueryMerchantWebReqBo reqBo)
    {
        log.info("商户列表查询服务入参："+JSON.toJSONString(reqBo));
        //初始化响应对象
        RspPage<MerchantInfoBoStr> rspPage=new RspPage<>();
        List<MerchantInfoBoStr> rsList=new ArrayList<>();
        rspPage.setRows(rsList);
        //判断入参是否为空，包装请求对象
        if (reqBo==null){
            reqBo=new QueryMerchantWebReqBo();
        }
        // Page both sets the paging for the atom query and receives its totals, which are read
        // back after the query runs.
        Page<MerchantInfoPageReqPO> page=null;
        // A page number above 1 uses the request's pageNo as given. Otherwise, a page number of 0
        // or less becomes 1. In both cases a page size of 0 or less becomes 10.
        if (reqBo.getPageNo()>1){ page=new Page<>(reqBo.getPageNo(),reqBo.getPageSize()<1?10:reqBo.getPageSize()); }else{
            // For pageNo 0 or 1, paging comes from copying the request's same-named properties.
            // For example, pageNo 0 with pageSize 20 becomes page 1 of size 20, while pageNo 3
            // with pageSize 0 takes the other branch and becomes Page(3, 10).
            page=new Page<>();
            BeanUtils.copyProperties(reqBo,page);
            if (page.getPageNo()<1){ page.setPageNo(1); }
            if (page.getPageSize()<1){ page.setPageSize(10); }
        }
        MerchantInfoPageReqPO qryPo=new MerchantInfoPageReqPO();
        // The copy covers the filter fields whose types already match. The ID and type filters
        // arrive as strings and are parsed and set explicitly below.
        BeanUtils.copyProperties(reqBo,qryPo);
        try {
            if (!StringUtils.isEmpty(reqBo.getMerchantId())){  qryPo.setMerchantId(Long.parseLong(reqBo.getMerchantId())); }
            if (!StringUtils.isEmpty(reqBo.getMainMerchantId())){ qryPo.setMainMerchantId(Long.parseLong(reqBo.getMainMerchantId())); }
            if (!StringUtils.isEmpty(reqBo.getMerchantType())){ qryPo.setMerchantType(Integer.parseInt(reqBo.getMerchantType()));}
        }catch (Exception e){ throw new BusinessException("RSP_CODE_PARA_NOT_NULL","商户列表查询服务入参字段非法"); }
        // A start bound is moved back to midnight of its own day, so the whole first day is
        // included.
        if (!StringUtils.isEmpty(reqBo.getCreateTimeStart())){ qryPo.setCreateTimeStart(new DateTime(reqBo.getCreateTimeStart()).withMillisOfDay(0).toString());  }
        // An end bound is moved to midnight of the following day, so a filter ending on day D
        // includes every record up to the end of D. The same start and end rule is applied to the
        // update and approve times below.
        if (!StringUtils.isEmpty(reqBo.getCreateTimeEnd())){ qryPo.setCreateTimeEnd(new DateTime(reqBo.getCreateTimeEnd()).plusDays(1).withMillisOfDay(0).toString()); }
        if (!StringUtils.isEmpty(reqBo.getUpdateTimeStart())){ qryPo.setUpdateTimeStart(new DateTime(reqBo.getUpdateTimeStart()).withMillisOfDay(0).toString()); }
        if (!StringUtils.isEmpty(reqBo.getUpdateTimeEnd())){ qryPo.setUpdateTimeEnd(new DateTime(reqBo.getUpdateTimeEnd()).plusDays(1).withMillisOfDay(0).toString()); }
        if (!StringUtils.isEmpty(reqBo.getApproveTimeStart())){ qryPo.setApproveTimeStart(new DateTime(reqBo.getApproveTimeStart()).withMillisOfDay(0).toString()); }
        if (!StringUtils.isEmpty(reqBo.getApproveTimeEnd())){ qryPo.setApproveTimeEnd(new DateTime(reqBo.getApproveTimeEnd()).plusDays(1).withMillisOfDay(0).toString());}
        //根据请求对象查询符合条件的结果商户信息集合
        List<MerChantInfoPo> queryRspList=merchantInfoAtomService.queryMerChantInfoWithPage(page,qryPo);
        //判断结果集是否为空
        if (CollectionUtils.isEmpty(queryRspList)){
            // An empty result reports the requested page with the totals the count query found.
            rspPage.setTotal(page.getTotalPages());
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setPageNo(page.getPageNo());
            return rspPage;
        }else {
            //查询商户类型字典码值
            Map<String,String> typeMap=new HashMap();
            // Both dictionaries are loaded only when there are rows to decorate. They are fetched
            // once per request and reused for every row.
            QueryCodeListByTypecodeReqBo qryPCode=new QueryCodeListByTypecodeReqBo();
            qryPCode.setTypeCode("MERCHANT_TYPE");
            QueryCodeListByTypecodeRspBo qryPCodeRsp=queryCodeListByTypecodeService.queryPCodeListMethod(qryPCode);
            // If the dictionary service does not answer "0000", typeMap stays empty and every row
            // falls back to its raw type value.
            if (qryPCodeRsp.getRspCode().equals("0000")){
                List<PCodeListBoStr> codeL=qryPCodeRsp.getCodeList();
                if (!CollectionUtils.isEmpty(codeL)){
                    for (PCodeListBoStr tcode:codeL) {
                        // A duplicate code value keeps the name of the last entry seen.
                        typeMap.put(tcode.getCodeValue(),tcode.getCodeName());
                    }
                }
            }
            //查询商户状态字典码值
            Map<String,String> flagMap=new HashMap<>();
            QueryCodeListByTypecodeReqBo qryPCFlagode=new QueryCodeListByTypecodeReqBo();
            qryPCFlagode.setTypeCode("MERCHANT_FLAG");
            QueryCodeListByTypecodeRspBo qryPCFlagodeRsp=queryCodeListByTypecodeService.queryPCodeListMethod(qryPCFlagode);
            if (qryPCFlagodeRsp.getRspCode().equals("0000")){
                List<PCodeListBoStr> codesL=qryPCFlagodeRsp.getCodeList();
                if (!CollectionUtils.isEmpty(codesL)){
                    for (PCodeListBoStr tcode:codesL) {
                        flagMap.put(tcode.getCodeValue(),tcode.getCodeName());
                    }

                }
            }
            //封装符合条件的商户信息集合
            for (MerChantInfoPo temp:queryRspList) {
                MerchantInfoBoStr tbo=new MerchantInfoBoStr();
                // The copy fills the fields whose types match. The Long IDs and the time fields
                // are then overwritten with string forms, and an empty string stands in for null.
                BeanUtils.copyProperties(temp,tbo);
                //封装Long型属性
                tbo.setMerchantId(temp.getMerchantId()==null?"":temp.getMerchantId().toString());
                tbo.setMainMerchantId(temp.getMainMerchantId()==null?"":temp.getMainMerchantId().toString());
                //封装创建、更新、审核时间
                tbo.setCreateTime(temp.getCreateTime()==null?"":new DateTime(temp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                tbo.setUpdateTime(temp.getUpdateTime()==null?"":new DateTime(temp.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                tbo.setApproveTime(temp.getApproveTime()==null?"":new DateTime(temp.getApproveTime()).toString("yyyy-MM-dd HH:mm:ss"));
                //封装归属主商户名称
                if (temp.getMainMerchantId()!=null){
                    // This lookup runs once for each row that has a main merchant, so a page of N
                    // such rows makes N extra queries. A missing parent or a blank parent name
                    // yields an empty name.
                    MerChantInfoPo mainMer=merchantInfoAtomService.queryMerchantInfoById(temp.getMainMerchantId());
                    tbo.setMainMerchantName(mainMer==null||StringUtils.isEmpty(mainMer.getMerchantName())?"":mainMer.getMerchantName());
                }
                //封装商户类型名称
                if (temp.getMerchantType()!=null){
                    // The type is trimmed so it matches the dictionary keys, which are code values
                    // held as strings.
                    String type=temp.getMerchantType().toString().trim();
                    tbo.setMerchantType(type);
                    String typeName=typeMap.get(type);
                    // When no dictionary name exists, the raw code is shown as the name, so a type
                    // of 5 with no entry displays "5".
                    tbo.setMerchantTypeName(StringUtils.isEmpty(typeName)?type:typeName);
                }
                //封装商户状态名称
                if (!StringUtils.isEmpty(temp.getFlag())){
                    String flag=temp.getFlag();
                    String flagName=flagMap.get(flag);
                    // The status name falls back the same way. A row with an empty flag gets no
                    // flagName at all.
                    tbo.setFlagName(StringUtils.isEmpty(flagName)?flag:flagName);
                }
                rsList.add(tbo);
            }
        }
        // Totals are read from page after the query, so they reflect whatever count the atom
        // service recorded on it.
        rspPage.setPageNo(page.getPageNo());
        rspPage.setRecordsTotal(page.getTotalCount());
        rspPage.setTotal(page.getTotalPages());
        return rspPage;
    }



    /*
     * 根据主商户入参，查询所有可用的主商户的商户ID和主商户名称，不分页
     */
    @Override
    @PostMapping("getAllMainMerchantIdAndName")
    public QueryMerchantIdAndNameRspBo getAllMainMerchantIdAndName(@RequestBody QueryMerchantIdAndNameReqBo reqBo)
    {
        // Builds the same ID and name list as getAllMerchantIdAndName, but with fixed type and
        // flag conditions added to the optional merchantId.
        log.info(SERVICE_NAME+" -> 入参："+ JSON.toJSONString(reqBo));
        //初始化响应对象
        QueryMerchantIdAndNameRspBo rspBo=new QueryMerchantIdAndNameRspBo();
        List<MerchantInfoBoStr> merList=new ArrayList<>();
        rspBo.setMerchantList(merList);
        //判断入参是否为空，初始化请求对象
        if (reqBo==null){
            reqBo=new QueryMerchantIdAndNameReqBo();
        }
        //初始化查询条件---无法从入参定位主商户时，查询出所有可用的主商户；
        MerChantInfoPo qryMer=new MerChantInfoPo();
        // A non-numeric merchantId throws NumberFormatException here as well, and it is not
        // caught.
        if (!StringUtils.isEmpty(reqBo.getMerchantId())){ qryMer.setMerchantId(Long.valueOf(reqBo.getMerchantId())); }
        //封装归属类型
        Integer type=Integer.valueOf("1");
        qryMer.setMerchantType(type);
        //封装是否可用
        qryMer.setFlag("1");
        //查询可用的全部主商户信息
        List<MerChantInfoPo> qryResultL=merchantInfoAtomService.queryMerChantIdAndNameByCondition(qryMer);
        //封装主商户信息
        for (MerChantInfoPo temp:qryResultL) {
            MerchantInfoBoStr tempBo=new MerchantInfoBoStr();
            tempBo.setMerchantName(temp.getMerchantName());
            tempBo.setMerchantId(temp.getMerchantId().toString());
            merList.add(tempBo);
        }
        rspBo.setRspCode("0000");
        rspBo.setRspName("查询成功");
        log.info(SERVICE_NAME+" -> 出参："+JSON.toJSONString(rspBo));
        return rspBo;
    }


    /*
     * 根据商户ID查询商户基本信息
     */
    @PostMapping("queryMerchantBaseInfo")
    public MerchantInfoBoStr queryMerchantBaseInfo(@RequestBody QueryMerchantIdAndNameReqBo reqBo)
    {
        // Unlike the list endpoints, a null body or a blank merchantId is rejected with a
        // BusinessException instead of widening the query.
        log.info(SERVICE_NAME+" -> 查询商户基本信息入参："+JSON.toJSONString(reqBo));
        MerchantInfoBoStr rspBo=new MerchantInfoBoStr();
        if (reqBo==null){ throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空！"); }
        if (StringUtils.isEmpty(reqBo.getMerchantId())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参【merchantId】不能为空！");
        }
        // The merchantId must parse as a long, or Long.valueOf throws NumberFormatException.
        Long merId=Long.valueOf(reqBo.getMerchantId());
        MerChantInfoPo resultPo=merchantInfoAtomService.queryMerchantInfoById(merId);
        if (resultPo==null){
            // A missing merchant is reported in the response as code "8888" rather than as an
            // exception, and all other fields stay empty.
            rspBo.setRspCode("8888");
            rspBo.setRspName("该商户信息不存在");
            return rspBo;
        }
        //封装信息
        BeanUtils.copyProperties(resultPo,rspBo);
        //封装Long型属性
        rspBo.setMerchantId(resultPo.getMerchantId()==null?"":resultPo.getMerchantId().toString());
        rspBo.setMainMerchantId(resultPo.getMainMerchantId()==null?"":resultPo.getMainMerchantId().toString());
        //封装创建、更新、审核时间
        rspBo.setCreateTime(resultPo.getCreateTime()==null?"":new DateTime(resultPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setUpdateTime(resultPo.getUpdateTime()==null?"":new DateTime(resultPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setApproveTime(resultPo.getApproveTime()==null?"":new DateTime(resultPo.getApproveTime()).toString("yyyy-MM-dd HH:mm:ss"));
        //封装归属主商户名称
        if (resultPo.getMainMerchantId()!=null){
            MerChantInfoPo mainMer=merchantInfoAtomService.queryMerchantInfoById(resultPo.getMainMerchantId());
            rspBo.setMainMerchantName(mainMer==null||StringUtils.isEmpty(mainMer.getMerchantName())?"":mainMer.getMerchantName());
        }
        //封装商户类型名称
        if (resultPo.getMerchantType()!=null){
            // Each dictionary name is fetched with its own call here, because only one record
            // needs decorating.
            rspBo.setMerchantType(resultPo.getMerchantType().toString());
            //查询商户类型字典码
            QueryPCodeInfoReqBO typeReq=new QueryPCodeInfoReqBO();
            typeReq.setTypeCode("MERCHANT_TYPE");
            typeReq.setCodeValue(resultPo.getMerchantType().toString());
            QueryPCodeInfoRspBO typeRsp=queryPCodeInfoService.queryPCodeInfo(typeReq);
            // The name is set only when the dictionary call answers "0000". A blank answer falls
            // back to the raw type code, and a failed call leaves whatever value the property copy
            // produced.
            if (typeRsp.getRespCode().equals("0000")){
               rspBo.setMerchantTypeName(StringUtils.isEmpty(typeRsp.getCodeInfo())?resultPo.getMerchantType().toString():typeRsp.getCodeInfo());
            }
        }
        //封装商户状态名称
        if (!StringUtils.isEmpty(resultPo.getFlag())){
            //查询商户状态字典码
            QueryPCodeInfoReqBO flagReq=new QueryPCodeInfoReqBO();
            flagReq.setTypeCode("MERCHANT_FLAG");
            flagReq.setCodeValue(resultPo.getFlag());
            QueryPCodeInfoRspBO flagRsp=queryPCodeInfoService.queryPCodeInfo(flagReq);
            if (flagRsp.getRespCode().equals("0000")){
                // The status name follows the same rule: the dictionary text when present, else
                // the raw flag, and nothing more when the call does not return "0000".
                rspBo.setFlagName(StringUtils.isEmpty(flagRsp.getCodeInfo())?resultPo.getFlag():flagRsp.getCodeInfo());
            }
        }
        return rspBo;
    }

}
