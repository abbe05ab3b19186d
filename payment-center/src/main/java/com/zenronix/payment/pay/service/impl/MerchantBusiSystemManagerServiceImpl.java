/*
 * Manages which business systems a merchant is linked to, and through which access modes, via one
 * POST whose operType chooses create ("0"), update ("1") or delete ("2"). The request carries the
 * system list as a JSON string, which is parsed into busiSystemList. checkData then validates the
 * required fields, and checkDataIllegal confirms that the merchant, each business system and each
 * access mode exist. Create inserts one relation row per business system and access mode, delete
 * removes rows by merchant and business system, and update runs delete then create. All writes
 * share one transaction, which is marked rollback-only when any step throws.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.BusiSystemInfoMapper;
import com.zenronix.payment.pay.dao.BusiSystemMerchantRelMapper;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BusiSystemReqWayReqBO;
import com.zenronix.payment.pay.web.bo.req.MerchantBusiSystemManagerReqBO;
import com.zenronix.payment.pay.web.service.MerchantBusiSystemManagerService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
 * 商户业务系统管理业务服务实现类
 *
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.MerchantBusiSystemManagerService")
public class MerchantBusiSystemManagerServiceImpl implements MerchantBusiSystemManagerService {

    private static final Logger log = LoggerFactory.getLogger(MerchantBusiSystemManagerServiceImpl.class);
    /**
     * 0：新增
     */
    private static final String OPER_TYPE_CREATE = "0";
    /**
     * 1：修改
     */
    private static final String OPER_TYPE_UPDATE = "1";
    /**
     * 2：删除
     */
    private static final String OPER_TYPE_DELETE = "2";
    @Autowired
    private BusiSystemMerchantRelMapper busiSystemMerchantRelMapper;
    @Autowired
    private BusiSystemInfoMapper busiSystemInfoMapper;
    @Autowired
    private MerChantInfoMapper merChantInfoMapper;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /**
     * 商户业务系统管理业务服务
     *
     * @param reqBo 入参
     * @return 处理结果
     */
    @Override
    @PostMapping("busiSystemManager")
    @Transactional(rollbackFor = Exception.class)
    public BaseRspInfoBO busiSystemManager(@RequestBody MerchantBusiSystemManagerReqBO reqBo) {
        BaseRspInfoBO rspBO = new BaseRspInfoBO();
        try {
            // The list arrives as a JSON array string that fastjson parses into BO objects; for
            // example [{"busiId":"5","reqWayList":["1","3"]}] becomes one entry with busiId "5"
            // and two access modes.
            if (!StringUtils.isEmpty(reqBo.getBusiSystemListStr())) {
                // 把字符串转换为BO
                List<BusiSystemReqWayReqBO> busiSystemList = JSON.parseArray(reqBo.getBusiSystemListStr(), BusiSystemReqWayReqBO.class);
                reqBo.setBusiSystemList(busiSystemList);
            } else {
                // An empty list is set so that later loops can iterate without a null check; only
                // delete may omit the string, and every other operType returns 8888 here.
                reqBo.setBusiSystemList(new ArrayList<>());
                if (!OPER_TYPE_DELETE.equals(reqBo.getOperType())) {
                    rspBO.setRspCode("8888");
                    rspBO.setRspName("入参【busiSystemListStr】不能为空！");
                    return rspBO;
                }
            }
            // 入参校验
            checkData(reqBo);
            // 数据的正确性校验，例如商户是否存在，业务系统是否存在等
            String checkResult = checkDataIllegal(reqBo);
            if (!StringUtils.isEmpty(checkResult)) {
                rspBO.setRspCode("8888");
                rspBO.setRspName(checkResult);
                return rspBO;
            }

            // 新增
            if (Objects.equals(OPER_TYPE_CREATE, reqBo.getOperType())) {
                dealByCreate(reqBo);
            }
            if (Objects.equals(OPER_TYPE_UPDATE, reqBo.getOperType())) {
                dealByUpdate(reqBo);
            }
            if (Objects.equals(OPER_TYPE_DELETE, reqBo.getOperType())) {
                dealByDelete(reqBo);
            }
            rspBO.setRspCode("0000");
            rspBO.setRspName("成功");
        } catch (Exception e) {
            log.info("商户业务系统管理业务服务异常：" + e);
            // Because the exception is caught here, the @Transactional proxy would see a normal
            // return and commit. Marking the transaction rollback-only undoes any rows already
            // deleted or inserted, such as the delete half of an update whose create step then
            // fails.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            rspBO.setRspCode("8888");
            rspBO.setRspName(e.getMessage());
        }
        return rspBO;
    }

    /**
     * Stops at the first failure: the merchant first, then for each business system its id
     * followed by each of its access modes.
     */
    private String checkDataIllegal(MerchantBusiSystemManagerReqBO reqBO) {
        Long merchantId = Long.valueOf(reqBO.getMerchantId());
        if (checkMerchant(merchantId)) {
            return "请求参数 商户ID " + reqBO.getMerchantId() + " 错误";
        }
        for (BusiSystemReqWayReqBO busiSystemReqWayBO : reqBO.getBusiSystemList()) {
            Long busiId = Long.valueOf(busiSystemReqWayBO.getBusiId());
            if (checkBusiId(busiId)) {
                return "请求参数 业务系统ID " + busiSystemReqWayBO.getBusiId() + "错误";
            }
            // Access modes are checked only when a list is present; for create and update, a
            // missing list is rejected later in dealByCreate.
            if (!CollectionUtils.isEmpty(busiSystemReqWayBO.getReqWayList())) {
                for (String reqWay : busiSystemReqWayBO.getReqWayList()) {
                    if (checkReqWay(reqWay)) {
                        return "请求参数 接入方式 " + reqWay + " 错误";
                    }
                }
            }
        }
        return null;
    }

    /**
     * 参数校验
     *
     * @param reqBO 入参
     */
    private void checkData(MerchantBusiSystemManagerReqBO reqBO) {
        if (reqBO == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户业务系统管理业务服务BO对象不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getMerchantId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "缺少必传参数 merchantId");
        }
        if (StringUtils.isEmpty(reqBO.getOperType())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "缺少必传参数 operType");
        }
        // 不是删除校验业务系统编码
        if (!OPER_TYPE_DELETE.equals(reqBO.getOperType())) {
            if (CollectionUtils.isEmpty(reqBO.getBusiSystemList())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "缺少必传参数 busiSystemList");
            }
            for (BusiSystemReqWayReqBO busiSystemReqWayBO : reqBO.getBusiSystemList()) {
                if (StringUtils.isEmpty(busiSystemReqWayBO.getBusiId())) {
                    throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "缺少必传参数 busiId");
                }
            }
            // 修改 和 新增 校验操作人员
            if (OPER_TYPE_CREATE.equals(reqBO.getOperType()) || OPER_TYPE_UPDATE.equals(reqBO.getOperType())) {
                if (StringUtils.isEmpty(reqBO.getOperId())) {
                    throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "缺少必传参数 operId");
                }
            }

        }
    }

    /**
     * 删除商户业务系统
     *
     * @param reqBO 入参
     */
    private void dealByDelete(MerchantBusiSystemManagerReqBO reqBO) {
        // The query object carries only the merchant id and busiId, with no access mode; an empty
        // list issues no delete.
        for (BusiSystemReqWayReqBO busiSystemReqWayBO : reqBO.getBusiSystemList()) {
            BusiSystemMerchantRelPo reqPO = new BusiSystemMerchantRelPo();
            reqPO.setMerchantId(Long.valueOf(reqBO.getMerchantId()));
            reqPO.setBusiId(Long.valueOf(busiSystemReqWayBO.getBusiId()));
            busiSystemMerchantRelMapper.deleteBusiSystemMerchantRelByBusiReqWayMerchant(reqPO);
        }
    }

    /**
     * 数据修改，就是先删除，再创建
     *
     * @param reqBO 入参
     */
    private void dealByUpdate(MerchantBusiSystemManagerReqBO reqBO) {
        // 先删除
        dealByDelete(reqBO);
        // 再创建
        dealByCreate(reqBO);
    }

    /**
     * 保存商家业务关联系统数据
     *
     * @param reqBO 入参
     */
    private void dealByCreate(MerchantBusiSystemManagerReqBO reqBO) {
        // One query object is reused, but both of its fields are reassigned on every iteration, so
        // no value carries over between business systems.
        BusiSystemMerchantRelPo qryReqPO = new BusiSystemMerchantRelPo();
        for (BusiSystemReqWayReqBO busiSystemReqWayBO : reqBO.getBusiSystemList()) {
            // 新增时候做校验，是否已经有这个商户的该业务系统了
            if (!OPER_TYPE_UPDATE.equals(reqBO.getOperType())) {
                qryReqPO.setMerchantId(Long.valueOf(reqBO.getMerchantId()));
                qryReqPO.setBusiId(Long.valueOf(busiSystemReqWayBO.getBusiId()));
                List<BusiSystemMerchantRelPo> poList = busiSystemMerchantRelMapper.queryBusiSystemMerchantByCondition(qryReqPO);
                if (poList != null && poList.size() > 0) {
                    throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "该商户【" + reqBO.getMerchantId() + "】已经新增过该机构【" + busiSystemReqWayBO.getBusiId() + "】，请不要重复新增！");
                }
            }

            // 未传递接入方式时报错
            List<String> reqWayList = listReqWay();
            // The request's own list is used; an empty or missing list throws instead, which also
            // rolls back rows inserted for earlier systems.
            if (!CollectionUtils.isEmpty(busiSystemReqWayBO.getReqWayList())) {
                reqWayList = busiSystemReqWayBO.getReqWayList();
            } else {
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "新增业务系统" + busiSystemReqWayBO.getBusiId() + "接入方式列表不能为空！");
            }
            // One row is written per access mode; for example, busiId 5 with modes ["1","3"]
            // creates two rows sharing the merchant, operator and remark.
            for (String reqWay : reqWayList) {
                BusiSystemMerchantRelPo reqPO = new BusiSystemMerchantRelPo();
                reqPO.setMerchantId(Long.valueOf(reqBO.getMerchantId()));
                reqPO.setBusiId(Long.valueOf(busiSystemReqWayBO.getBusiId()));
                reqPO.setReqWay(reqWay);
                reqPO.setCreateOperId(reqBO.getOperId());
                // queryDBDateBusiService.getDBDate is called once for each row rather than once
                // per request.
                reqPO.setCreateTime(queryDBDateBusiService.getDBDate());
                reqPO.setRemark(reqBO.getRemark());
                busiSystemMerchantRelMapper.createBusiSystemMerchantRel(reqPO);
            }
        }
    }

    /**
     * 校验 业务系统是否存在
     *
     * @param busiId 业务系统ID
     * @return true-不合法，false-校验通过
     */
    private boolean checkBusiId(Long busiId) {
        // A null lookup result marks the business-system id as illegal.
        return busiSystemInfoMapper.selectBusiSystemInfoByBusiId(busiId) == null;
    }

    /**
     * 校验 merchant 信息是否存在
     *
     * @param merchantId 商户ID
     * @return true-不合法，false-校验通过
     */
    private boolean checkMerchant(Long merchantId) {
        // The merchant lookup takes a query object with only merchantId set.
        MerChantInfoPo reqPO = new MerChantInfoPo();
        reqPO.setMerchantId(merchantId);
        // 查询商户信息
        MerChantInfoPo info = merChantInfoMapper.queryMerChantInfoById(reqPO);
        return info == null;
    }

    /**
     * Builds a fresh list of the accepted access-mode codes "1" through "6" on every call, so no
     * caller shares or alters another's copy.
     */
    private static List<String> listReqWay() {
        List<String> reqWay = new ArrayList<>(16);
        reqWay.add("1");
        reqWay.add("2");
        reqWay.add("3");
        reqWay.add("4");
        reqWay.add("5");
        reqWay.add("6");
        return reqWay;
    }

    /**
     * Returns true, meaning illegal, when reqWay matches none of the codes, for example "7" or
     * null; "3" returns false on the third comparison.
     */
    private static boolean checkReqWay(String reqWay) {
        for (String temp : listReqWay()) {
            if (Objects.equals(temp, reqWay)) {
                return false;
            }
        }
        return true;
    }
}
