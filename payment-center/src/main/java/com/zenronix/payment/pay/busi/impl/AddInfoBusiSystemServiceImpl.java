/*
 * Exposes a POST endpoint that registers a business system. It checks the request first, then
 * builds a BusiSystemInfoPO with a new RSA key pair, a random sign key and a creation time taken
 * from the database. It inserts that row, then inserts one business–cashier relation for each
 * requested template after confirming the template exists. It reads the new row back by its id and
 * copies it into the response with code 0000. All of this runs in one transaction that rolls back
 * on any Exception.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.busi.AddInfoBusiSystemService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.AddInfoBusiSystemReqAndTempBo;
import com.zenronix.payment.pay.busi.bo.AddInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.AddInfoBusiSystemRspBo;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.rsa.util.RsaEncodeUtil;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新增业务系统信息业务类实现类
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AddInfoBusiSystemService")
public class AddInfoBusiSystemServiceImpl implements AddInfoBusiSystemService {

    //日志
    private static final Logger log = LoggerFactory.getLogger(AddInfoBusiSystemServiceImpl.class);
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;//收银台模版原子服务
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;//业务系统信息原子服务
    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;//业务系统信息与收银台模版关联原子服务
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /**
     * 新增业务系统信息
     * @param bo
     * @return
     */
    @PostMapping("addInfoBusiSystem")
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AddInfoBusiSystemRspBo addInfoBusiSystem(@RequestBody AddInfoBusiSystemReqBo bo){
        log.info("生成业务系统服务入参："+bo);
        // Validation runs before key generation or any insert, so a rejected request leaves
        // nothing to roll back.
        this.validateArg(bo);

        AddInfoBusiSystemRspBo retBo = new AddInfoBusiSystemRspBo();
        //封装新增对象
        BusiSystemInfoPO addBusiPo = new BusiSystemInfoPO();
        Map<String, String> map = new HashMap<String, String>();
        try {
            //生成rsa公私钥
             map = RsaEncodeUtil.generateRSAKeys();
            //复制属性
            BeanUtils.copyProperties(bo, addBusiPo);

            addBusiPo.setRsaPrivateKey(map.get("private"));
            addBusiPo.setRsaPublicKey(map.get("public"));

            // The sign key is a random string of length 32 from RsaEncodeUtil, produced
            // independently of the RSA pair.
            addBusiPo.setSignKey(RsaEncodeUtil.getRandomStringByLength(32));
            // The creation time comes from the database clock rather than the JVM clock, so rows
            // written from different servers use one time source.
            addBusiPo.setCreateTime(queryDBDateBusiService.getDBDate());
            // validateArg does not check callType. A null or non-numeric value makes
            // Integer.valueOf throw NumberFormatException, which this catch does not handle, so
            // the request fails before any insert.
            addBusiPo.setCallType(Integer.valueOf(bo.getCallType()));
        } catch (NoSuchAlgorithmException e) {
            log.error("新增业务系统失败：生成公钥私钥异常");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","新增业务系统失败：生成公钥私钥异常");
        }

        //新增 业务系统
        Long crateBusiSystemInfo = busiSystemInfoAtomService.crateBusiSystemInfo(addBusiPo);

        //循环请求数组新增 业务与收银台关联关系
        for(AddInfoBusiSystemReqAndTempBo tBo : bo.getReqAndTempList()){
            //校验收银台模版是否存在
            CashierTemplatePo qryTmpPo = new CashierTemplatePo();
            // Only non-blankness was validated, so a non-numeric template string fails here with
            // NumberFormatException, which also triggers the rollback.
            qryTmpPo.setCashierTemplate(Long.valueOf(tBo.getCashierTemplate()));
            List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(qryTmpPo);
            // The business system row and earlier relations are already inserted when a later
            // missing template throws; the transaction rolls them back.
            if(queryCashierTemplateByCondition.isEmpty()){
                log.error("模板"+tBo.getCashierTemplate()+"不存在");
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","模板"+tBo.getCashierTemplate()+"不存在");
            }
            //封装对象
            RelBusiCashierPo relBCPo = new RelBusiCashierPo();
            // Spring's copyProperties skips properties whose types are not assignable, so the
            // String cashierTemplate is not copied into the Long field. The next two setters
            // supply the business id and the converted template.
            BeanUtils.copyProperties(tBo, relBCPo);
            relBCPo.setBusiId(crateBusiSystemInfo);
            relBCPo.setCashierTemplate(Long.valueOf(tBo.getCashierTemplate()));
            //新增 业务与收银台关联关系
            relBusiCashierAtomService.createRelBusiCashier(relBCPo);
        }

        //业务系统信息
        BusiSystemInfoPO qryBusiPo = new BusiSystemInfoPO();
        // Querying by the new id inside the same transaction returns the just-inserted row,
        // including its generated keys and sign key.
        qryBusiPo.setBusiId(crateBusiSystemInfo);
        List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(qryBusiPo);
        // get(0) assumes the read-back found the row; an empty list would throw
        // IndexOutOfBoundsException and roll everything back.
        BeanUtils.copyProperties(queryBusiSystemInfoByCondition.get(0), retBo);
        //返回信息
        retBo.setRspCode("0000");
        retBo.setRspName("生成业务系统成功！");
        return retBo;
    }


    /**
     * 新增业务系统信息入参校验
     * @param bo
     */
    private void validateArg(AddInfoBusiSystemReqBo bo) {
        if(bo == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","新增业务系统信息服务入参bo对象不能为空");
        }else{
            // A name of only spaces, for example "  ", counts as empty after trim and is rejected.
            if(bo.getBusiName() == null||bo.getBusiName().trim().isEmpty()){
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL","新增业务系统信息服务入参bo对象的属性BusiName不能为空");
            }
            if(bo.getState() == null||bo.getState().trim().isEmpty()){
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL","新增业务系统信息服务入参bo对象的属性State不能为空");
            }else if(!( "1".equals(bo.getState().trim())||"-1".equals(bo.getState().trim())||"0".equals(bo.getState().trim())) ){
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL","新增业务系统信息服务入参bo对象的属性State必须为1，-1或者0");
            }
            List<AddInfoBusiSystemReqAndTempBo> reqAndTempList = bo.getReqAndTempList();
            // At least one template entry is required, so a business system is never created
            // without a cashier relation.
            if(reqAndTempList == null||reqAndTempList.isEmpty()){
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL","新增业务系统信息服务入参bo对象的属性ReqAndTempList不能为空");
            }

            // Each entry is checked here for null and blank fields before any insert. Whether the
            // template exists is checked only later, inside the insert loop.
            for(AddInfoBusiSystemReqAndTempBo tmpBo : reqAndTempList){
                if(tmpBo == null){
                    throw new BusinessException("RSP_CODE_PARA_NOT_NULL","新增业务系统信息服务入参bo对象的属性ReqAndTempList中的对象不能为空");
                }else{
                    if(tmpBo.getReqWay() == null||tmpBo.getReqWay().trim().isEmpty()){
                        throw new BusinessException("RSP_CODE_PARA_NOT_NULL","新增业务系统信息服务入参bo对象的属性ReqAndTempList中的对象的属性ReqWay不能为空");
                    }
                    if(tmpBo.getCashierTemplate() == null||tmpBo.getCashierTemplate().trim().isEmpty()){
                        throw new BusinessException("RSP_CODE_PARA_NOT_NULL","新增业务系统信息服务入参bo对象的属性ReqAndTempList中的对象的属性CashierTemplate不能为空");
                    }
                }
            }
        }
    }

}
