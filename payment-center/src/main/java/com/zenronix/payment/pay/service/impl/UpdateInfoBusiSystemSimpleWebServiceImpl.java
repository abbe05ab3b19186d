/*
 * Exposes two POST endpoints for maintaining a business system: one updates its base record, the
 * other replaces its links between one request way and cashier templates. The base update
 * validates the input, checks that the id exists and that the busiCode belongs to no other system,
 * and writes the record. It can also regenerate the RSA key pair and sign key, then re-reads the
 * row and turns its codes into display names through the dictionary service. The link update runs
 * in one transaction: it deletes the system's links for the request way, then inserts one link per
 * existing template id. Failures come back as response codes, "0000" meaning success, apart from
 * key generation errors, which throw.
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
import com.zenronix.payment.pay.web.bo.req.UpdateBusiSystemInfoSimpleWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdateBusiSystemRelReqWayWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.UpdateBusiSystemInfoSimpleWebRspBo;
import com.zenronix.payment.pay.web.service.UpdateInfoBusiSystemSimpleWebService;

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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 修改业务系统服务简单版
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.UpdateInfoBusiSystemSimpleWebService")
public class UpdateInfoBusiSystemSimpleWebServiceImpl implements UpdateInfoBusiSystemSimpleWebService {

    /**
     * Logger, plus the service labels that prefix every log line written by both endpoints.
     */
    private static final Logger log = LoggerFactory.getLogger(UpdateInfoBusiSystemSimpleWebServiceImpl.class);
    private static String SERVICE = "UpdateInfoBusiSystemSimpleWebService";
    private static String SERVICE_NAME = "修改业务系统服务简单版";

    /**
     * Spring-injected collaborators: the atom services read and write the business system, cashier
     * template and link rows, the DB date service supplies timestamps, and the code service maps
     * dictionary codes to names.
     */
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;
    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;

    /**
     * Handles every failure found before the update by returning early with an error code, so
     * nothing has been written on those paths.
     */
    @Override
    @PostMapping("updateBusiSystemBaseInfo")
    public UpdateBusiSystemInfoSimpleWebRspBo updateBusiSystemBaseInfo(@RequestBody UpdateBusiSystemInfoSimpleWebReqBo reqBo) {
        log.info(SERVICE_NAME + " -> " + SERVICE + " ：updateBusiSystemBaseInfo [修改业务系统基本信息]");
        log.info(SERVICE + " -> updateBusiSystemBaseInfo()入参：" + JSON.toJSONString(reqBo));
        UpdateBusiSystemInfoSimpleWebRspBo retBo = new UpdateBusiSystemInfoSimpleWebRspBo();

        /**
         * 一、入参合法性校验
         */
        String validateArgStr = validateArgWithBusiInfo(reqBo);
        // The validator returns null when the input passes, or the first failing message, which is
        // appended to the response name.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRspCode("RSP_CODE_PARA_NOT_NULL");
            retBo.setRspName("入参校验失败" + validateArgStr);
            return retBo;
        }


        /**
         * 二、修改业务系统信息业务规则
         */
        //    1.根据busi_id查询业务系统信息，有无busiId对应的业务系统，若无，返回busi对象不存在
        BusiSystemInfoPO po = new BusiSystemInfoPO();
        // Validation already rejected an empty busiId, so this branch always runs. A non-numeric
        // value makes Long.valueOf throw NumberFormatException.
        if (!StringUtils.isEmpty(reqBo.getBusiId())) {
            po.setBusiId(Long.valueOf(reqBo.getBusiId()));
        }
        // With only busiId set on the condition, an empty result means no system has that id.
        List<BusiSystemInfoPO> qryBusiSystemList = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(po);
        if (CollectionUtils.isEmpty(qryBusiSystemList)) {
            retBo.setRspCode("8888");
            retBo.setRspName("更新业务系统服务失败：对应业务系统id不存在");
            return retBo;
        }
        long realBusiId = Long.valueOf(reqBo.getBusiId());

        //    2.根据busi_code查询业务系统信息，如果已经存在，则busiId必须一致，不允许与其他业务系统的busiCode重复
        BusiSystemInfoPO qryPo = new BusiSystemInfoPO();
        // Looks up systems by the requested busiCode, and only the first match is compared. For
        // example, updating busiId 5 with a code held by system 7 is rejected, while a code
        // already held by system 5 is allowed.
        qryPo.setBusiCode(reqBo.getBusiCode());
        List<BusiSystemInfoPO> qryBusiCodeSystemList = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(qryPo);
        if (!CollectionUtils.isEmpty(qryBusiCodeSystemList)) {
            long qryBusiId = qryBusiCodeSystemList.get(0).getBusiId();
            if (realBusiId != qryBusiId) {
                retBo.setRspCode("8888");
                retBo.setRspName("更新业务系统服务失败：对应业务系统busiCode已存在");
                return retBo;
            }
        }
        BusiSystemInfoPO updPo = new BusiSystemInfoPO();
        // Copies the request's same-named properties onto the update object. callType and busiId
        // are then converted and set explicitly from the request's values.
        BeanUtils.copyProperties(reqBo, updPo);
        if (!StringUtils.isEmpty(reqBo.getCallType())) {
            updPo.setCallType(Integer.valueOf(reqBo.getCallType()));
        }
        updPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        // The update operator is set only when the request supplies one.
        if (!StringUtils.isEmpty(reqBo.getOperId())) {
            updPo.setUpdateOperId(reqBo.getOperId());
        }
        // The update time comes from the database clock, not the application server's clock.
        updPo.setUpdateTime(queryDBDateBusiService.getDBDate());
        //生成签名串
        if (reqBo.getIsNeedUpdateRsa() != null && "1".equals(reqBo.getIsNeedUpdateRsa().trim())) {
            Map<String, String> map = genKey();
            updPo.setRsaPrivateKey(map.get("private"));
            updPo.setSignKey(map.get("signKey"));
            updPo.setRsaPublicKey(map.get("public"));
        }

        // A result below 1 is treated as nothing updated, and the method returns before the
        // re-read.
        int updFlag = busiSystemInfoAtomService.updateBusiSystemInfo(updPo);
        if (updFlag < 1) {
            retBo.setRspCode("8888");
            retBo.setRspName("修改业务系统信息失败");
            return retBo;
        }
        // Re-reads the stored row so the response shows the saved state, including fields the
        // request did not carry. If the row comes back null, the response still reports success
        // with only the codes set.
        BusiSystemInfoPO qryBusiPo = busiSystemInfoAtomService.queryBusiSystemInfoById(Long.valueOf(reqBo.getBusiId()));
        if (qryBusiPo != null) {
            BeanUtils.copyProperties(qryBusiPo, retBo);
            retBo.setBusiId(qryBusiPo.getBusiId().toString());
            //转换时间格式
            retBo.setCreateTime(qryBusiPo.getCreateTime() == null ? "" : new DateTime(qryBusiPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            retBo.setUpdateTime(qryBusiPo.getUpdateTime() == null ? "" : new DateTime(qryBusiPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            //根据状态码取状态名字
            if (!StringUtils.isEmpty(qryBusiPo.getState())) {
                QueryPCodeInfoReqBO qryStateReq = new QueryPCodeInfoReqBO();
                qryStateReq.setTypeCode("BUSI_SYSTEM_STATE");
                qryStateReq.setCodeValue(qryBusiPo.getState());
                QueryPCodeInfoRspBO qryStateRsp = queryPCodeInfoService.queryPCodeInfo(qryStateReq);
                if (qryStateRsp.getRespCode().equals("0000")) {
                    retBo.setStateName(qryStateRsp.getCodeInfo());
                }
                retBo.setState(qryBusiPo.getState());
            }
            //根据调用类型取调用类型名字
            if (qryBusiPo.getCallType() != null) {
                QueryPCodeInfoReqBO qryCallTypeReq = new QueryPCodeInfoReqBO();
                qryCallTypeReq.setTypeCode("BUSI_SYSTEM_CALL_TYPE");
                qryCallTypeReq.setCodeValue(qryBusiPo.getCallType().toString());
                QueryPCodeInfoRspBO qryCallTypeRsp = queryPCodeInfoService.queryPCodeInfo(qryCallTypeReq);
                if (qryCallTypeRsp.getRespCode().equals("0000")) {
                    retBo.setCallTypeName(qryCallTypeRsp.getCodeInfo());
                }
                retBo.setCallType(qryBusiPo.getCallType().toString());
            }
            //根据加密方式取加密方式名
            if (!StringUtils.isEmpty(qryBusiPo.getEncrypt())) {
                QueryPCodeInfoReqBO qryEncryptReq = new QueryPCodeInfoReqBO();
                qryEncryptReq.setTypeCode("BUSI_SYSTEM_ENCRYPT");
                qryEncryptReq.setCodeValue(qryBusiPo.getEncrypt());
                QueryPCodeInfoRspBO qryEncryptRsp = queryPCodeInfoService.queryPCodeInfo(qryEncryptReq);
                if (qryEncryptRsp.getRespCode().equals("0000")) {
                    retBo.setEncryptName(qryEncryptRsp.getCodeInfo());
                }
                retBo.setEncrypt(qryBusiPo.getEncrypt());
            }
        }
        retBo.setRspCode("0000");
        retBo.setRspName("修改成功");
        return retBo;
    }


    //生成秘钥，公钥和key
    private Map<String, String> genKey() {
        Map<String, String> map = new HashMap<String, String>();
        try {
            map = RsaEncodeUtil.generateRSAKeys();
        } catch (NoSuchAlgorithmException e) {
            log.error("更新业务系统信息-生成私钥，公钥和签名串异常：" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "更新业务系统信息-生成私钥，公钥和签名串异常");
        }
        map.put("signKey", RsaEncodeUtil.getRandomStringByLength(32));
        return map;
    }


    /**
     * 入参合法性校验
     *
     * @param reqBo
     * @return
     */
    private String validateArgWithBusiInfo(UpdateBusiSystemInfoSimpleWebReqBo reqBo) {
        if (reqBo == null) {
            return "bo对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            return "BusiId不能为空";

        }
        if (StringUtils.isEmpty(reqBo.getBusiName())) {
            return "BusiName不能为空";

        }
        if (StringUtils.isEmpty(reqBo.getState())) {
            return "State不能为空";
        }
        // State is trimmed only for this check. For example, " -1 " passes, while "2" fails.
        String reqBoState = reqBo.getState().trim();
        if (!"1".equals(reqBoState) && !"-1".equals(reqBoState) && !"0".equals(reqBoState)) {
            return "State必须为1，-1或者0";
        }

        return null;
    }


    /**
     * Runs in one transaction that rolls back on any exception. Early returns before the deletes
     * need no rollback, but returns after them call setRollbackOnly so the deletes are not
     * committed.
     */
    @PostMapping("updateBusiSystemRelCashierTemplate")
    @Transactional(rollbackFor = Exception.class)
    public BaseRspInfoBO updateBusiSystemRelCashierTemplate(@RequestBody UpdateBusiSystemRelReqWayWebReqBo reqBo) {
        log.info(SERVICE_NAME + " -> " + SERVICE + " ：updateBusiSystemRelCashierTemplate [修改业务系统、reqWay、cashierTemplate关联信息]");
        log.info(SERVICE + " -> updateBusiSystemRelCashierTemplate()入参：" + JSON.toJSONString(reqBo));
        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        //入参合法性校验
        String validateArgStr = validateArgWithBusiRelReqWay(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRspCode("RSP_CODE_PARA_NOT_NULL");
            rspBo.setRspName("入参校验失败：" + validateArgStr);
            return rspBo;
        }
        // Validation guarantees a non-empty busiId, but a non-numeric one throws
        // NumberFormatException here.
        Long busiId = Long.valueOf(reqBo.getBusiId());
        BusiSystemInfoPO busiIsExit = busiSystemInfoAtomService.queryBusiSystemInfoById(busiId);
        if (busiIsExit == null) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("业务系统ID不存在");
            return rspBo;
        }
        //根据接入方式ID查询数据字典
        QueryPCodeInfoReqBO qryReqWayBo = new QueryPCodeInfoReqBO();
        qryReqWayBo.setTypeCode("BUSI_SYSTEM_REQ_WAY");
        qryReqWayBo.setCodeValue(reqBo.getReqWay());
        // The request way must be in the BUSI_SYSTEM_REQ_WAY dictionary. A "0000" answer still
        // fails if it carries no code info.
        QueryPCodeInfoRspBO qryReqWayRsp = queryPCodeInfoService.queryPCodeInfo(qryReqWayBo);
        if (qryReqWayRsp.getRespCode().equals("0000")) {
            if(StringUtils.isEmpty(qryReqWayRsp.getCodeInfo())){
                rspBo.setRspCode("8888");
                rspBo.setRspName("查询失败，未返回接入方式相关信息");
                log.info("调用服务 -> com.zenronix.payment.pay.busi.api.QueryPCodeInfoService出错");
                return rspBo;
            }
            //删除关联关系
            RelBusiCashierPo qryRelBusiPo = new RelBusiCashierPo();
            qryRelBusiPo.setBusiId(busiId);
            qryRelBusiPo.setReqWay(reqBo.getReqWay());
            List<RelBusiCashierPo> qrRelBusiL = relBusiCashierAtomService.queryRelBusiCashier(qryRelBusiPo);
            for (RelBusiCashierPo ttPo : qrRelBusiL) {
                RelBusiCashierPo delPo = new RelBusiCashierPo();
                delPo.setId(ttPo.getId());
                relBusiCashierAtomService.deleteRelBusiCashier(delPo);
            }

            //插入收银台模板，模板ID以逗号分隔传入
            String cashierTemps = reqBo.getCashierTemplate();
            List<Long> cashierL = new ArrayList<Long>();
            if (!StringUtils.isEmpty(cashierTemps)) {
                try {
                    // Splitting "3,5" gives the ids 3 and 5. A string of only commas such as ",,"
                    // splits into an empty array, because String.split drops trailing empty
                    // strings.
                    String[] cashierListStr = cashierTemps.split(",");
                    if (cashierListStr.length == 0) {
                        // Marks the transaction rollback-only, because returning normally would
                        // otherwise commit the deletes above.
                        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                        rspBo.setRspName("传入收银台模板格式不符合要求");
                        rspBo.setRspCode("8888");
                        return rspBo;
                    }
                    //解析字符串
                    cashierL = new ArrayList<Long>(cashierListStr.length);
                    for (String cashierId : cashierListStr) {
                        // A blank or spaced piece, as in "3,,5" or "3, 5", makes parseLong throw.
                        // The catch below then rolls back and returns an error.
                        cashierL.add(Long.parseLong(cashierId));
                    }
                } catch (NumberFormatException e) {
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    rspBo.setRspCode("8888");
                    rspBo.setRspName("字段【attrIds】格式错误");
                    return rspBo;
                }

            }
            // An id with no template row is logged and skipped instead of failing the request.
            for (Long tempCash : cashierL) {
                CashierTemplatePo queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateById(tempCash);
                if (queryCashierTemplateByCondition == null) {
                    log.error("模板" + tempCash + "不存在");
                    continue;
                }
                //根据业务系统id、请求方式、模板id查询关联关系
                RelBusiCashierPo qryRelBusiCashier = new RelBusiCashierPo();
                qryRelBusiCashier.setBusiId(busiId);
                qryRelBusiCashier.setReqWay(reqBo.getReqWay());
                qryRelBusiCashier.setCashierTemplate(tempCash);
                // Skips a template that is already linked to this system and request way, so no
                // duplicate link is inserted.
                List<RelBusiCashierPo> qryRelList = relBusiCashierAtomService.queryRelBusiCashier(qryRelBusiCashier);
                //如果已存在则跳过
                if (!CollectionUtils.isEmpty(qryRelList)) {
                    continue;
                }
                //如果不存在，则插入
                RelBusiCashierPo relBCPo = new RelBusiCashierPo();
                relBCPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
                relBCPo.setReqWay(reqBo.getReqWay());
                relBCPo.setCashierTemplate(tempCash);
                if (!StringUtils.isEmpty(reqBo.getOperId())) {
                    relBCPo.setCreateOperId(reqBo.getOperId());
                }
                // Each inserted link gets its own create time from the database clock.
                relBCPo.setCreateTime(queryDBDateBusiService.getDBDate());
                relBusiCashierAtomService.createRelBusiCashier(relBCPo);
            }
            // Reports success even when every template was skipped and no link was inserted.
            rspBo.setRspCode("0000");
            rspBo.setRspName("生成业务系统接入方式成功！");
        } else {
            // A non-"0000" dictionary answer means the request way is not configured. This return
            // happens before any delete or insert.
            rspBo.setRspCode("8888");
            rspBo.setRspName("接入方式在数据字典中不存在，请配置数据字典");
            return rspBo;
        }
        return rspBo;
    }

    /**
     * 入参合法性校验，该接口一次只支持一个接入方式
     *
     * @param reqBo
     * @return
     */
    private String validateArgWithBusiRelReqWay(UpdateBusiSystemRelReqWayWebReqBo reqBo) {
        if (reqBo == null) {
            return "bo对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            return "BusiId不能为空";

        }
        if (StringUtils.isEmpty(reqBo.getReqWay())) {
            return "接入方式不能为空";

        }
        //收银台模板可传多个，此处做非空校验
        if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
            return "收银台模板不能为空";
        }
        return null;
    }
}
