/*
 * Registers a business system and links it to cashier templates through two POST endpoints.
 * addBusiSystemInfo validates the request, rejects a busiCode that already exists, generates an
 * RSA key pair and a random sign key, inserts the record, reads it back by the returned id, and
 * adds display names from the data dictionary. addBusiSystemRelCashierTemplate needs a busi id
 * that already exists, which the first endpoint creates. It checks the reqWay against the
 * dictionary, refuses a busiId/reqWay pair that already has rows, and then inserts one relation
 * row for each template id that exists and is not yet bound. Validation and lookup failures come
 * back through rspCode and rspName; a key-generation failure is thrown as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.rsa.util.RsaEncodeUtil;
import com.zenronix.payment.pay.web.bo.req.AddBusiSystemRelReqWayWebReqBo;
import com.zenronix.payment.pay.web.bo.req.AddInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoBusiSystemWebRspBo;
import com.zenronix.payment.pay.web.service.AddInfoBusiSystemSimpleWebService;

import java.security.NoSuchAlgorithmException;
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
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.AddInfoBusiSystemSimpleWebService")
public class AddInfoBusiSystemSimpleWebServiceImpl implements AddInfoBusiSystemSimpleWebService{
    private final static Logger log = LoggerFactory.getLogger(AddInfoBusiSystemSimpleWebServiceImpl.class);
    /**
     * SERVICE and SERVICE_NAME are used only to prefix log lines.
     */
    private static String SERVICE = "AddInfoBusiSystemSimpleWebService";
    private static String SERVICE_NAME = "新增业务系统服务简单版";
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;
    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;
    /**
     * Builds the response in steps: check the arguments, check busiCode is unique, build the PO,
     * insert, read back, then decorate. Each failed step returns at once with its own code, so
     * nothing after it runs.
     */
    @Override
    @PostMapping(value = "addBusiSystemInfo")
    public AddInfoBusiSystemWebRspBo addBusiSystemInfo(@RequestBody AddInfoBusiSystemWebReqBo reqBo) {
        log.info(SERVICE_NAME+" -> "+SERVICE+" ："+"当前方法为addBusiSystemInfo [添加业务系统基本信息]");
        log.info(SERVICE +" -> addBusiSystemInfo()入参："+ JSON.toJSONString(reqBo));
        AddInfoBusiSystemWebRspBo rspBo = new AddInfoBusiSystemWebRspBo();
        //判断入参是否与空
        String validateArgStr = validateArgWithBaseInfo(reqBo);
        // The validator returns null when the request passes, so an empty or null message means no
        // error.
        if(!StringUtils.isEmpty(validateArgStr)){
            rspBo.setRspCode("RSP_CODE_PARA_NOT_NULL");
            rspBo.setRspName("入参校验失败："+validateArgStr);
            return rspBo;
        }
        //校验busiCode是否存在，因为busiCode是唯一的
        BusiSystemInfoPO addPo = new BusiSystemInfoPO();
        addPo.setBusiCode(reqBo.getBusiCode());
        // Only busiCode is set on the condition PO, so any row returned means that code is already
        // taken.
        List<BusiSystemInfoPO> qryBusiCodeSystemList =  busiSystemInfoAtomService.queryBusiSystemInfoByCondition(addPo);
        if(!CollectionUtils.isEmpty(qryBusiCodeSystemList)){
            rspBo.setRspCode("8888");
            rspBo.setRspName("新增业务系统服务失败：对应业务系统busiCode已存在");
            return rspBo;
        }
        BusiSystemInfoPO insertBusiPo = new BusiSystemInfoPO();
        Map<String,String> map = new HashMap<String, String>();
        try {
            // The generated key map is read below by the keys "private" and "public".
            map = RsaEncodeUtil.generateRSAKeys();
            BeanUtils.copyProperties(reqBo,insertBusiPo);
            // callType arrives as a string and is stored as an Integer. For example, "2" becomes
            // 2, while "abc" or a missing value throws NumberFormatException, which the catch
            // below turns into a parameter error. The validator does not check callType, so this
            // is the only place its format is enforced.
            insertBusiPo.setCallType(Integer.valueOf(reqBo.getCallType()));
            insertBusiPo.setRsaPrivateKey(map.get("private"));
            insertBusiPo.setRsaPublicKey(map.get("public"));
            // A 32-character random string is stored as the system's sign key next to the key
            // pair.
            insertBusiPo.setSignKey(RsaEncodeUtil.getRandomStringByLength(32));
            if(!StringUtils.isEmpty(reqBo.getOperId())){
                insertBusiPo.setCreateOperId(reqBo.getOperId());
            }
            // The create time comes from the database clock through queryDBDateBusiService, not
            // from the JVM.
            insertBusiPo.setCreateTime(queryDBDateBusiService.getDBDate());
        } catch (NumberFormatException e) {
            rspBo.setRspCode("RSP_CODE_PARA_NOT_NULL");
            rspBo.setRspName("入参校验失败：CallType格式错误");
            return rspBo;
        } catch (NoSuchAlgorithmException e) {
            log.error("新增业务系统失败：生成公钥私钥异常");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","新增业务系统失败：生成公钥私钥异常");
        }
        Long crateBusiSystemId = busiSystemInfoAtomService.crateBusiSystemInfo(insertBusiPo);
        // A null id means the insert gave back no key, so the record cannot be read back and the
        // call stops with 8888.
        if(crateBusiSystemId == null){
            rspBo.setRspCode("8888");
            rspBo.setRspName("新增业务系统未返回业务系统ID");
            return rspBo;
        }
        // The record is re-read so that the response shows what was actually stored, not what the
        // request sent.
        BusiSystemInfoPO qryBusiInfo = busiSystemInfoAtomService.queryBusiSystemInfoById(crateBusiSystemId);
        if(qryBusiInfo == null){
            rspBo.setRspCode("8888");
            rspBo.setRspName("插入失败，数据库中不存在该业务系统信息");
            return rspBo;
        }
        // The properties of the stored PO are copied first. busiId and createTime are then set
        // explicitly as strings.
        BeanUtils.copyProperties(qryBusiInfo,rspBo);
        rspBo.setBusiId(crateBusiSystemId.toString());
        // A null create time becomes an empty string; otherwise it is formatted as yyyy-MM-dd
        // HH:mm:ss.
        rspBo.setCreateTime(qryBusiInfo.getCreateTime()==null?"":new DateTime(qryBusiInfo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        // Each of state, callType and encrypt is looked up under its own dictionary type code. The
        // name is filled only when the lookup returns "0000". A failed lookup leaves the name
        // unset, but the call still reports success.
        if(!StringUtils.isEmpty(qryBusiInfo.getState())){
            rspBo.setState(qryBusiInfo.getState());
            //调用数据字典
            QueryPCodeInfoReqBO qryStateReq = new QueryPCodeInfoReqBO();
            qryStateReq.setTypeCode("BUSI_SYSTEM_STATE");
            qryStateReq.setCodeValue(qryBusiInfo.getState());
            QueryPCodeInfoRspBO qryStateRsp = queryPCodeInfoService.queryPCodeInfo(qryStateReq);
            if(qryStateRsp.getRespCode().equals("0000")){
                rspBo.setStateName(qryStateRsp.getCodeInfo());
            }
        }
        if(qryBusiInfo.getCallType()!=null){
            rspBo.setCallType(qryBusiInfo.getCallType().toString());
            QueryPCodeInfoReqBO qryCallTypeReq = new QueryPCodeInfoReqBO();
            qryCallTypeReq.setTypeCode("BUSI_SYSTEM_CALL_TYPE");
            qryCallTypeReq.setCodeValue(qryBusiInfo.getCallType().toString());
            QueryPCodeInfoRspBO qryCallTypeRsp = queryPCodeInfoService.queryPCodeInfo(qryCallTypeReq);
            if(qryCallTypeRsp.getRespCode().equals("0000")){
                rspBo.setCallTypeName(qryCallTypeRsp.getCodeInfo());
            }
        }
        if(!StringUtils.isEmpty(qryBusiInfo.getEncrypt())){
            rspBo.setEncrypt(qryBusiInfo.getEncrypt());
            QueryPCodeInfoReqBO qryEncryptReq = new QueryPCodeInfoReqBO();
            qryEncryptReq.setTypeCode("BUSI_SYSTEM_ENCRYPT");
            qryEncryptReq.setCodeValue(qryBusiInfo.getEncrypt());
            QueryPCodeInfoRspBO qryEncryptRsp = queryPCodeInfoService.queryPCodeInfo(qryEncryptReq);
            if(qryEncryptRsp.getRespCode().equals("0000")){
                rspBo.setEncryptName(qryEncryptRsp.getCodeInfo());
            }
        }
        // This point is reached only after the insert and the read-back both succeeded.
        rspBo.setRspCode("0000");
        rspBo.setRspName("新增成功");
        return rspBo;
    }

    /**
     * Checks run in order, and the first failure's message is returned: null request, empty
     * busiName, empty state, then the state value.
     */
    private String validateArgWithBaseInfo(AddInfoBusiSystemWebReqBo reqBo) {
        if(reqBo == null){
            return "入参bo对象不能为空";
        }else if(StringUtils.isEmpty(reqBo.getBusiName())){
            return "BusiName不能为空";
        }else if(StringUtils.isEmpty(reqBo.getState())){
            return "State不能为空";
        }
        // The trimmed state is used only for this check. For example, " 1 " passes, and the
        // request keeps its original spacing.
        String reqBoState = reqBo.getState().trim();
        if(!"1".equals(reqBoState) && !"-1".equals(reqBoState) && !"0".equals(reqBoState)){
            return "State必须为1，-1或者0";
        }else{
            return null;
        }
    }

    /**
     * Binds cashier templates to an existing business system under one access way (reqWay). It
     * parses the ids, verifies the system and the reqWay, then inserts relation rows one template
     * at a time.
     */
    @PostMapping(value = "addBusiSystemRelCashierTemplate")
    public BaseRspInfoBO addBusiSystemRelCashierTemplate(@RequestBody AddBusiSystemRelReqWayWebReqBo reqBo) {
        log.info(SERVICE_NAME+" -> "+SERVICE+" ："+"当前方法为addBusiSystemRelCashierTemplate [添加业务系统、reqWay、cashierTemplate关联信息]");
        log.info(SERVICE +" -> addBusiSystemRelCashierTemplate()入参："+ JSON.toJSONString(reqBo));
        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        //入参校验
        String validateArgStr = validateArgWithBusiRelReqWay(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            rspBo.setRspCode("RSP_CODE_PARA_NOT_NULL");
            rspBo.setRspName("入参校验失败"+validateArgStr);
            return rspBo;
        }
        // The failure code is set here in advance, so later early returns that change only rspName
        // still carry 8888.
        rspBo.setRspCode("8888");
        rspBo.setRspName("失败");
        Long busiId;
        try {
            // busiId must parse as a long. For example, "12" works, while "12a" returns a
            // parameter error.
            busiId = Long.valueOf(reqBo.getBusiId());
        } catch (NumberFormatException e) {
            rspBo.setRspCode("RSP_CODE_PARA_NOT_NULL");
            rspBo.setRspName("入参校验失败：BusiId格式错误");
            return rspBo;
        }
        //校验业务系统busiId是否存在
        BusiSystemInfoPO busiIsExit = busiSystemInfoAtomService.queryBusiSystemInfoById(busiId);
        if(busiIsExit == null){
            rspBo.setRspName("业务系统ID不存在");
            return rspBo;
        }
        //校验数据字典中是否存在reqWay
        QueryPCodeInfoReqBO qryReqWayBo = new QueryPCodeInfoReqBO();
        qryReqWayBo.setTypeCode("BUSI_SYSTEM_REQ_WAY");
        qryReqWayBo.setCodeValue(reqBo.getReqWay());
        QueryPCodeInfoRspBO qryReqWayRsp = queryPCodeInfoService.queryPCodeInfo(qryReqWayBo);
        // The reqWay counts as valid only when the dictionary answers "0000" and also returns a
        // non-empty codeInfo under BUSI_SYSTEM_REQ_WAY.
        if(qryReqWayRsp.getRespCode().equals("0000")){
            if(StringUtils.isEmpty(qryReqWayRsp.getCodeInfo())){
                log.info("调用服务 -> com.zenronix.payment.pay.busi.api.QueryPCodeInfoService出错");
                rspBo.setRspCode("8888");
                rspBo.setRspName("查询失败，未返回接入方式相关信息");
                return rspBo;
            }
        }else{
            rspBo.setRspCode("8888");
            rspBo.setRspName("接入方式在数据字典中不存在，请配置数据字典");
            return rspBo;
        }
        //查询关联表里是否存在该接入方式
        RelBusiCashierPo qryRelBusiPo = new RelBusiCashierPo();
        qryRelBusiPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        qryRelBusiPo.setReqWay(reqBo.getReqWay());
        List<RelBusiCashierPo> qrtRelBusiList = relBusiCashierAtomService.queryRelBusiCashier(qryRelBusiPo);
        // Any existing row for this busiId and reqWay blocks the whole request. Adding templates
        // to an access way that is already configured is refused here and sent to the modify
        // operation.
        if(!CollectionUtils.isEmpty(qrtRelBusiList)){
            rspBo.setRspName("该接入方式已存在，无法新增，请选择修改操作");
            rspBo.setRspCode("8888");
            return rspBo;
        }
        String cashierTemps = reqBo.getCashierTemplate();
        //定义数组
        List<Long> cashierL=new ArrayList<Long>();
        // The validator already rejects an empty cashierTemplate, so this branch runs for every
        // request that gets this far.
        if(!StringUtils.isEmpty(cashierTemps)){
            try {
                // Template ids are comma-separated. For example, "3,5" gives [3,5]. "," splits to
                // a length of 0 because trailing empty strings are dropped, which is a format
                // error. "3,,5" or " 3" makes parseLong throw, and that error is reported under
                // the attrIds message.
                String[] cashierListStr = cashierTemps.split(",");
                if(cashierListStr.length == 0){
                    rspBo.setRspCode("8888");
                    rspBo.setRspName("传入收银台模板格式不符合要求");
                    return rspBo;
                }else{
                    cashierL = new ArrayList<Long>(cashierListStr.length);
                    for (String cashierId : cashierListStr) {
                        cashierL.add(Long.parseLong(cashierId));
                    }
                }
            } catch (NumberFormatException e) {
                rspBo.setRspCode("8888");
                rspBo.setRspName("字段【attrIds】格式错误");
                return rspBo;
            }
        }
        // Each id is handled on its own. An unknown template is logged and skipped, and a template
        // already bound is skipped. Success is still reported even when no row was inserted, for
        // example when every id is unknown.
        for(Long tempCash:cashierL){
            //查询收银台是否存在
            CashierTemplatePo queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateById(tempCash);
            if(queryCashierTemplateByCondition == null){
                log.error("模板"+reqBo.getCashierTemplate()+"不存在");
                //（单个CashierTemplate错误）不需要return
                continue;
            }else{
                //查询收银台是否已绑定过
                RelBusiCashierPo qryRelBusiCashier = new RelBusiCashierPo();
                qryRelBusiCashier.setBusiId(busiId);
                qryRelBusiCashier.setCashierTemplate(tempCash);
                qryRelBusiCashier.setReqWay(reqBo.getReqWay());
                // Because the earlier check found no rows for this busiId and reqWay, this query
                // mainly catches an id repeated in the list. For "3,3", the second pass can find
                // the row the first pass inserted.
                List<RelBusiCashierPo> qryRelList = relBusiCashierAtomService.queryRelBusiCashier(qryRelBusiCashier);
                //如果已存在绑定关系就不再添加
                if(!CollectionUtils.isEmpty(qryRelList)){
                    //（多个CashierTemplate重复添加）不需要return
                    continue;
                }
                //收银台模板未绑定，则绑定关系
                RelBusiCashierPo relBCPo = new RelBusiCashierPo();
                relBCPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
                relBCPo.setReqWay(reqBo.getReqWay());
                relBCPo.setCashierTemplate(tempCash);
                if(!StringUtils.isEmpty(reqBo.getOperId())){
                    relBCPo.setCreateOperId(reqBo.getOperId());
                }
                // Each relation row takes its own database time, so rows in one request may differ
                // slightly.
                relBCPo.setCreateTime(queryDBDateBusiService.getDBDate());
                relBusiCashierAtomService.createRelBusiCashier(relBCPo);
            }
        }
        rspBo.setRspCode("0000");
        rspBo.setRspName("生成业务系统接入方式成功！");

        return rspBo;
    }

    /**
     * All four fields are required and checked in order. The first missing one decides the
     * message; null means the request passed.
     */
    private String validateArgWithBusiRelReqWay(AddBusiSystemRelReqWayWebReqBo reqBo) {
        if(reqBo == null){
            return "bo对象不能为空";
        }else if(StringUtils.isEmpty(reqBo.getBusiId())){
            return "BusiId不能为空";
        }else if(StringUtils.isEmpty(reqBo.getReqWay())){
            return "接入方式不能为空";
        } else if(StringUtils.isEmpty(reqBo.getCashierTemplate())){
            return "收银台模板不能为空";
        }else{
            return null;
        }

    }
}
