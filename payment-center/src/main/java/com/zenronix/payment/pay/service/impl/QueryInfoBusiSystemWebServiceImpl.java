/*
 * Serves two POST endpoints that read business-system records. The paged query turns the request's
 * optional id, code and name into filter criteria and pages the records through the
 * business-system atom service. It then loads four code tables into value-to-name maps and uses
 * them to label each row's state, encryption, call type and request ways. The request ways are
 * fetched per row from the cashier relation service. The id-and-name query filters by optional id
 * and name and copies only those two fields into its response list. Neither method keeps state
 * between calls.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPageReqPO;
import com.zenronix.payment.pay.web.bo.req.QueryInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemReqWayWebBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemWebBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemWebRspBo;
import com.zenronix.payment.pay.web.service.QueryInfoBusiSystemWebService;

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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller whose base path carries the service interface name, so each
 * endpoint's path is this base plus the method's mapping.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryInfoBusiSystemWebService")
public class QueryInfoBusiSystemWebServiceImpl implements QueryInfoBusiSystemWebService {

    private static final Logger log = LoggerFactory.getLogger(QueryInfoBusiSystemWebServiceImpl.class);

    /**
     * SERVICE and SERVICE_NAME appear only as prefixes in log lines.
     */
    private static String SERVICE = "QueryInfoBusiSystemBusiService";
    private static String SERVICE_NAME = "查询业务系统信息服务";
    
    /**
     * Supplies both the paged record query and the id-and-name query used below.
     */
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    
    /**
     * Returns code lists by type code; the paged query calls it four times per request, once per
     * table.
     */
    @Autowired
    QueryCodeListByTypecodeService queryCodeListByTypecodeService;
    
    /**
     * Returns the request-way codes linked to one business id; it is called once per row of the
     * paged result.
     */
    @Autowired
    RelBusiCashierAtomService relBusiCashierAtomService;
    
    /**
     * Returns one page of rows with code values given readable names, plus the page number and the
     * total record and page counts. A null body is replaced by an empty request, so it goes
     * through the default page handling below instead of failing.
     */
    @Override
    @PostMapping("queryInfoBusiSystem")
    public RspPage<QueryInfoBusiSystemWebBo> queryInfoBusiSystem(@RequestBody QueryInfoBusiSystemWebReqBo reqBo) {
        log.info(SERVICE_NAME + " -> " + SERVICE + " : 分页查询业务系统信息");
        log.info(SERVICE + " -> 入参：" + JSON.toJSONString(reqBo));
        
        //空指针处理
        if(reqBo == null) {
            reqBo = new QueryInfoBusiSystemWebReqBo();
        }
        
        RspPage<QueryInfoBusiSystemWebBo> retBo = new RspPage<>();
        // Rows already points at this list, so adding rows to it later is enough to put them in
        // the response.
        List<QueryInfoBusiSystemWebBo> infoBusiBoList = new ArrayList<>();
        retBo.setRows(infoBusiBoList);
        
        //查询条件设置
        BusiSystemInfoPageReqPO qryBusiPo = new BusiSystemInfoPageReqPO();
        // Only non-empty filter values are set, and a blank field leaves that criterion out.
        // busiId must parse as a long, otherwise Long.valueOf throws NumberFormatException before
        // any query runs.
        if(!StringUtils.isEmpty(reqBo.getBusiId())) {
            qryBusiPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        }
        if(!StringUtils.isEmpty(reqBo.getBusiCode())) {
            qryBusiPo.setBusiCode(reqBo.getBusiCode());
        }
        if(!StringUtils.isEmpty(reqBo.getBusiName())) {
            qryBusiPo.setBusiName(reqBo.getBusiName());
        }
        
        //查询信息
        Page<BusiSystemInfoPageReqPO> page = null;
        // Only a page number above 1 builds the page from the request's number and size, a size
        // below 1 becoming 10. Otherwise the request's properties are copied, and a page below 1
        // becomes 1 and a size below 1 becomes 10.
        if(reqBo.getPageNo() > 1) {
            page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
        } else {
            page = new Page<>();
            BeanUtils.copyProperties(reqBo, page);
            if(page.getPageNo() < 1) {page.setPageNo(1);}
            if(page.getPageSize() < 1) {page.setPageSize(10);}
        }
        //分页查询业务系统信息
        List<BusiSystemInfoPO> queryBusiSystemList = busiSystemInfoAtomService.queryBusiSystemInfoByConditionWithPage(page, qryBusiPo);
        // An empty page returns early with the page number and totals read from page, and rows is
        // still the empty list set above, so the code tables are not queried.
        if(queryBusiSystemList.isEmpty()) {
            retBo.setPageNo(page.getPageNo());
            retBo.setRecordsTotal(page.getTotalCount());
            retBo.setTotal(page.getTotalPages());
            return retBo;
        }
        
        //查询业务系统状态码表（BUSI_SYSTEM_STATE）
        Map<String,String> busiSystemStateMap = new HashMap<>();
        // Each of the four code tables is built the same way. Entries with an empty name or value
        // are skipped. When two entries share a value, the later one overwrites the earlier. For
        // example, an entry with value A and name Alpha becomes the key A mapped to Alpha.
        QueryCodeListByTypecodeReqBo qryBusiSystemStateReq = new QueryCodeListByTypecodeReqBo();
        qryBusiSystemStateReq.setTypeCode("BUSI_SYSTEM_STATE");
        QueryCodeListByTypecodeRspBo qryBusiSystemStateRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryBusiSystemStateReq);
        List<PCodeListBoStr> busiSystemStateList = qryBusiSystemStateRsp.getCodeList();
        for(PCodeListBoStr temp : busiSystemStateList) {
            if(StringUtils.isEmpty(temp.getCodeName()) || StringUtils.isEmpty(temp.getCodeValue())) {
                continue;
            }
            busiSystemStateMap.put(temp.getCodeValue(), temp.getCodeName());
        }
        
        //查询业务系统加密方式码表（BUSI_SYSTEM_ENCRYPT）
        Map<String,String> busiSystemEncryptMap = new HashMap<>();
        // Same build as the state map; this one labels the record's encrypt field.
        QueryCodeListByTypecodeReqBo qryBusiSystemEncryptReq = new QueryCodeListByTypecodeReqBo();
        qryBusiSystemEncryptReq.setTypeCode("BUSI_SYSTEM_ENCRYPT");
        QueryCodeListByTypecodeRspBo qryBusiSystemEncryptRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryBusiSystemEncryptReq);
        List<PCodeListBoStr> busiSystemEncryptList = qryBusiSystemEncryptRsp.getCodeList();
        for(PCodeListBoStr temp : busiSystemEncryptList) {
            if(StringUtils.isEmpty(temp.getCodeName()) || StringUtils.isEmpty(temp.getCodeValue())) {
                continue;
            }
            busiSystemEncryptMap.put(temp.getCodeValue(), temp.getCodeName());
        }
        
        //查询业务系统请求方式码表（BUSI_SYSTEM_REQ_WAY）
        Map<String,String> busiSystemReqWayMap = new HashMap<>();
        // Request-way names are looked up for each request way linked to a record, not from a
        // field of the record itself.
        QueryCodeListByTypecodeReqBo qryBusiSystemReqWayReq = new QueryCodeListByTypecodeReqBo();
        qryBusiSystemReqWayReq.setTypeCode("BUSI_SYSTEM_REQ_WAY");
        QueryCodeListByTypecodeRspBo qryBusiSystemReqWayRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryBusiSystemReqWayReq);
        List<PCodeListBoStr> busiSystemReqWayList = qryBusiSystemReqWayRsp.getCodeList();
        for(PCodeListBoStr temp : busiSystemReqWayList) {
            if(StringUtils.isEmpty(temp.getCodeName()) || StringUtils.isEmpty(temp.getCodeValue())) {
                continue;
            }
            busiSystemReqWayMap.put(temp.getCodeValue(), temp.getCodeName());
        }
        
        //查询业务系统调用方式码表（BUSI_SYSTEM_CALL_TYPE）
        Map<String,String> busiSystemCallTypeMap = new HashMap<>();
        // The keys here are strings, so the record's call type is turned into a string before each
        // lookup.
        QueryCodeListByTypecodeReqBo qryBusiSystemCallTypeReq = new QueryCodeListByTypecodeReqBo();
        qryBusiSystemCallTypeReq.setTypeCode("BUSI_SYSTEM_CALL_TYPE");
        QueryCodeListByTypecodeRspBo qryBusiSystemCallTypeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryBusiSystemCallTypeReq);
        List<PCodeListBoStr> busiSystemCallTypeList = qryBusiSystemCallTypeRsp.getCodeList();
        for(PCodeListBoStr temp : busiSystemCallTypeList) {
            if(StringUtils.isEmpty(temp.getCodeName()) || StringUtils.isEmpty(temp.getCodeValue())) {
                continue;
            }
            busiSystemCallTypeMap.put(temp.getCodeValue(), temp.getCodeName());
        }
        
        // Each record becomes one response row, in the order the query returned them.
        for(BusiSystemInfoPO temp : queryBusiSystemList) {
            Long busiId = temp.getBusiId();
            QueryInfoBusiSystemWebBo tempBo = new QueryInfoBusiSystemWebBo();
            // The row is added before it is filled; the list holds the reference, so the setters
            // below still show in the response.
            infoBusiBoList.add(tempBo);
            // Properties are copied first so that the explicit setters after this line override
            // whatever copyProperties wrote. busiId, callType and the two times are then set by
            // hand as strings.
            BeanUtils.copyProperties(temp, tempBo);
            //字段赋值
            tempBo.setBusiId(busiId + "");
            // The RSA private key is always sent as an empty string, whatever the record holds.
            tempBo.setRsaPrivateKey("");
            // Null or empty source values become empty strings rather than null in the response.
            tempBo.setCallType(temp.getCallType() == null ? "":temp.getCallType().toString());
            tempBo.setCreateOperId(StringUtils.isEmpty(temp.getCreateOperId()) ? "":temp.getCreateOperId());
            // Times are formatted as yyyy-MM-dd HH:mm:ss through a Joda DateTime in the JVM
            // default zone; a null time becomes an empty string.
            tempBo.setCreateTime(temp.getCreateTime() == null ? "":new DateTime(temp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            tempBo.setUpdateOperId(StringUtils.isEmpty(temp.getUpdateOperId()) ? "":temp.getUpdateOperId());
            tempBo.setUpdateTime(temp.getUpdateTime() == null ? "":new DateTime(temp.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            tempBo.setRemark(StringUtils.isEmpty(temp.getRemark()) ? "":temp.getRemark());
            List<QueryInfoBusiSystemReqWayWebBo> reqWayBoList = new ArrayList<>();
            tempBo.setReqWayBoList(reqWayBoList);
            
            //查询请求方式
            List<String> queryRelBusiCashier = relBusiCashierAtomService.queryReqWayRelBusi(busiId);
            for(String tempStr : queryRelBusiCashier) {
                QueryInfoBusiSystemReqWayWebBo tbrwBo = new QueryInfoBusiSystemReqWayWebBo();
                tbrwBo.setReqWay(tempStr);
                // A request way with no name in the map keeps its raw code as its name; for
                // example, way X with no entry gets the name X.
                tbrwBo.setReqWayName(busiSystemReqWayMap.get(tempStr) == null ? tempStr : busiSystemReqWayMap.get(tempStr));
                reqWayBoList.add(tbrwBo);
            }
            //赋值
            if(!StringUtils.isEmpty(temp.getState())) {
                tempBo.setStateName(busiSystemStateMap.get(temp.getState()) == null ? temp.getState() : busiSystemStateMap.get(temp.getState()));
            }
            if(!StringUtils.isEmpty(temp.getEncrypt())) {
                tempBo.setEncryptName(busiSystemEncryptMap.get(temp.getEncrypt()) == null ? temp.getEncrypt() : busiSystemEncryptMap.get(temp.getEncrypt()));
            }
            // Call type is looked up by its toString form because the map's keys are strings; a
            // null call type leaves callTypeName unset.
            if(temp.getCallType() != null) {
                String callType = temp.getCallType().toString();
                tempBo.setCallTypeName(busiSystemCallTypeMap.get(callType) == null ? callType : busiSystemCallTypeMap.get(callType));
            }
        }
        
        //返回结果
        retBo.setRows(infoBusiBoList);
        // The page number and totals are read from page after the query, so they carry whatever
        // the atom service recorded on that object.
        retBo.setPageNo(page.getPageNo());
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        
        return retBo;
    }

    /**
     * 返回所有业务系统的名称和ID
     */
    @Override
    @PostMapping("queryAllInfoBusiSystemIdAndName")
    public QueryInfoBusiSystemWebRspBo queryAllInfoBusiSystemIdAndName(@RequestBody QueryInfoBusiSystemWebReqBo reqBo) {
        // Unlike the paged query, this one uses no paging and no code tables; it returns every
        // matching record with only its id and name filled.
        log.info(SERVICE_NAME + " -> " + SERVICE + " : 当前方法，返回所有业务系统的Id和Name");
        log.info("入参：" + JSON.toJSONString(reqBo));
        QueryInfoBusiSystemWebRspBo rspBo = new QueryInfoBusiSystemWebRspBo();
        List<QueryInfoBusiSystemWebBo> busiBoList = new ArrayList<>();
        rspBo.setInfoBusiBoList(busiBoList);
        
        BusiSystemInfoPO qryBusiPo = new BusiSystemInfoPO();
        // busiId is parsed with Long.parseLong, so a non-numeric id throws NumberFormatException.
        // busiCode is not used as a filter here.
        if(!StringUtils.isEmpty(reqBo.getBusiId())) {
            qryBusiPo.setBusiId(Long.parseLong(reqBo.getBusiId()));
        }
        if(!StringUtils.isEmpty(reqBo.getBusiName())) {
            qryBusiPo.setBusiName(reqBo.getBusiName());
        }
        
        List<BusiSystemInfoPO> busiPoList = busiSystemInfoAtomService.queryBusiSystemIdAndName(qryBusiPo);
        copyPoIDandNameToBo(busiPoList, busiBoList);
        // The success code is set whenever the query returns, so an empty match still answers 0000
        // with an empty list.
        rspBo.setRspCode("0000");
        rspBo.setRspName("成功");
        
        return rspBo;
    }
    
    /**
     * 将PO中的业务系统ID和名称转成BO
     */
    private void copyPoIDandNameToBo(List<BusiSystemInfoPO> busiPoList, List<QueryInfoBusiSystemWebBo> busiBoList) {
        // Only busiId, in its string form, and busiName are copied; every other field of each row
        // stays at its default.
        for(BusiSystemInfoPO tempPo : busiPoList) {
            QueryInfoBusiSystemWebBo tempBo = new QueryInfoBusiSystemWebBo();
            tempBo.setBusiId(tempPo.getBusiId().toString());
            tempBo.setBusiName(tempPo.getBusiName());
            busiBoList.add(tempBo);
        }
        
    }
}
