/*
 * Looks up business-system records and returns them as response objects that carry a code and a
 * description. queryBusiSysByCondition copies the request into a query PO and asks the atom
 * service's cached query for matches. It then copies each match into a response item.
 * queryBusiSysByBusiCode and queryBusiSysByBusiId each build a request with one field set, run it
 * through queryBusiSysByCondition and accept exactly one match. The code lookup also reads and
 * writes its own entry in PayProCacheManager, while the id lookup has no cache step of its own.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayProQuerySysCacheAtomService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionRspBo;
import com.zenronix.payment.pay.config.PayProCacheManager;
import com.zenronix.payment.pay.constant.PayProCacheKeys;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 描述：支付中心-查询对应业务系统信息
 */
@Service
public class PayProQueryInfoBusiSystemByConditionServiceImpl implements PayProQueryInfoBusiSystemByConditionService {
    /**
     * 输出日志
     */
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by queryBusiSysByBusiCode, with keys made of the PAY_CACHE_BUSI_CODE prefix
     * followed by the code.
     */
    @Autowired
    private PayProCacheManager payProCacheManager;

    @Autowired
    private PayProQuerySysCacheAtomService payProQuerySysCacheAtomService;


    /**
     * 查询业务系统
     */
    public PayProQueryInfoBusiSystemByConditionRspBo queryBusiSysByCondition(PayProQueryInfoBusiSystemByConditionReqBo reqBo) {
        // With a null request the PO stays empty, so no property is copied in as a condition.
        BusiSystemInfoPO qryBusiPo = new BusiSystemInfoPO();
        if (null != reqBo) {
            // BeanUtils copies only properties that are readable on the request and writable on
            // the PO with assignable types, so a request field with no counterpart in
            // BusiSystemInfoPO is not used as a condition.
            BeanUtils.copyProperties(reqBo, qryBusiPo);
        }
        // 查询业务系统（带缓存）
        List<BusiSystemInfoPO> busiSystemInfoPOS = payProQuerySysCacheAtomService.querySysWithCache(qryBusiPo);
        // 封装返回给前台的数据
        PayProQueryInfoBusiSystemByConditionRspBo retBo = new PayProQueryInfoBusiSystemByConditionRspBo();
        // The list is attached before it is filled, so the response always carries a list, which
        // is empty when the query returns null or no rows.
        List<PayProQueryInfoBusiSystemByConditionBusiInfoRspBo> busiList = new ArrayList<>();
        retBo.setBusiSystemList(busiList);

        if (busiSystemInfoPOS != null) {
            for (BusiSystemInfoPO tmpPo : busiSystemInfoPOS) {
                PayProQueryInfoBusiSystemByConditionBusiInfoRspBo tmpBo = new PayProQueryInfoBusiSystemByConditionBusiInfoRspBo();
                BeanUtils.copyProperties(tmpPo, tmpBo);
                busiList.add(tmpBo);
            }
        }

        // Success is reported whether or not anything matched, so callers tell "none" from "found"
        // by the list size.
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询业务系统成功");
        return retBo;
    }

    /**
     * 根据busiCode查询业务系统
     */
    @Override
    public PayProQueryInfoBusiSystemByConditionBusiInfoRspBo queryBusiSysByBusiCode(String busiCode) {
        // 封装返回结果
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo retBo = new PayProQueryInfoBusiSystemByConditionBusiInfoRspBo();

        // 入参校验
        if (StringUtils.isEmpty(busiCode)) {
            retBo.setRespCode("212004");
            retBo.setRespDesc("busiCode不能为空");
            return retBo;
        }

        // 先查缓存
        String cacheKey = PayProCacheKeys.PAY_CACHE_BUSI_CODE.getKey() + busiCode;
        // A hit is returned as stored, with its respCode and respDesc, and only successful results
        // are ever written to this key below.
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo cacheRetBo = payProCacheManager.get(cacheKey, PayProQueryInfoBusiSystemByConditionBusiInfoRspBo.class);
        if (null != cacheRetBo) {
            return cacheRetBo;
        }

        // 缓存获取不到，再走数据库
        // 封装database查询实体参数
        PayProQueryInfoBusiSystemByConditionReqBo reqBo = new PayProQueryInfoBusiSystemByConditionReqBo();
        reqBo.setBusiCode(busiCode);
        // On a cache miss the lookup goes through the condition query with only busiCode set.
        PayProQueryInfoBusiSystemByConditionRspBo queryInfoBusiSystemByConditionRspBo = this.queryBusiSysByCondition(reqBo);
        if (!"0000".equals(queryInfoBusiSystemByConditionRspBo.getRespCode())) {
            retBo.setRespCode("212004");
            retBo.setRespDesc("查询业务系统失败:" + queryInfoBusiSystemByConditionRspBo.getRespDesc());
            return retBo;
        }

        List<PayProQueryInfoBusiSystemByConditionBusiInfoRspBo> busiSystemList = queryInfoBusiSystemByConditionRspBo.getBusiSystemList();

        // No match and more than one match both return 212004 without touching the cache, so a
        // missing or duplicated code is queried again on every call.
        if (null == busiSystemList || busiSystemList.isEmpty()) {
            retBo.setRespCode("212004");
            retBo.setRespDesc("根据该busiCode(" + busiCode + ")未查询到对应业务系统");
            return retBo;
        }

        if (busiSystemList.size() > 1) {
            retBo.setRespCode("212004");
            // Example: two rows for busiCode "X" give 212004 with the description
            // 根据该busiCode(X)查询到多个业务系统,请检查数据.
            retBo.setRespDesc("根据该busiCode(" + busiCode + ")查询到多个业务系统,请检查数据");
            return retBo;
        }

        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo queryInfoBusiSystemByConditionBusiInfoRspBo = busiSystemList.get(0);

        // At this point there is exactly one match, and its fields are copied onto retBo before
        // respCode and respDesc are set, so those two always end up as the success values.
        BeanUtils.copyProperties(queryInfoBusiSystemByConditionBusiInfoRspBo, retBo);
        // The cache entry is written only after the success code is set, so a later cache hit
        // returns 0000.
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询业务系统成功(byBusiCode)");

        // 缓存设置业务系统
        payProCacheManager.set(cacheKey, retBo, true, null);
        return retBo;
    }


    /**
     * 根据busiId查询业务系统
     */
    @Override
    public PayProQueryInfoBusiSystemByConditionBusiInfoRspBo queryBusiSysByBusiId(Long busiId) {
        // 封装返回结果
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo retBo = new PayProQueryInfoBusiSystemByConditionBusiInfoRspBo();

        // 入参校验
        if (null == busiId) {
            // Unlike the busiCode check, a null busiId returns 8888 rather than 212004.
            retBo.setRespCode("8888");
            retBo.setRespDesc("busiId不能为空");
            return retBo;
        }

        // 封装database查询实体参数
        PayProQueryInfoBusiSystemByConditionReqBo reqBo = new PayProQueryInfoBusiSystemByConditionReqBo();
        reqBo.setBusiId(busiId);
        // There is no cache read or write here, so each call goes to queryBusiSysByCondition,
        // whose atom-service query is itself the cached one.
        PayProQueryInfoBusiSystemByConditionRspBo queryInfoBusiSystemByConditionRspBo = queryBusiSysByCondition(reqBo);

        if (!"0000".equals(queryInfoBusiSystemByConditionRspBo.getRespCode())) {
            retBo.setRespCode("212004");
            retBo.setRespDesc("查询业务系统id失败:" + queryInfoBusiSystemByConditionRspBo.getRespDesc());
            return retBo;
        }

        List<PayProQueryInfoBusiSystemByConditionBusiInfoRspBo> busiSystemList = queryInfoBusiSystemByConditionRspBo.getBusiSystemList();

        if (null == busiSystemList || busiSystemList.isEmpty()) {
            retBo.setRespCode("212004");
            retBo.setRespDesc("根据该busiId(" + busiId + ")未查询到对应业务系统");
            return retBo;
        }

        // The same one-match rule applies as for busiCode, e.g. two rows for busiId 7 return
        // 212004 with a "multiple systems" description.
        if (busiSystemList.size() > 1) {
            retBo.setRespCode("212004");
            retBo.setRespDesc("根据该busiId(" + busiId + ")查询到多个业务系统,请检查数据");
            return retBo;
        }

        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo queryInfoBusiSystemByConditionBusiInfoRspBo = busiSystemList.get(0);

        BeanUtils.copyProperties(queryInfoBusiSystemByConditionBusiInfoRspBo, retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询业务系统成功(byBusiId)");
        return retBo;
    }
}
