/*
 * Builds the list of effective business systems, each with its configured access ways and their
 * display names. Effective systems are loaded first, and if there are none a success reply with an
 * empty list is returned. Otherwise the BUSI_SYSTEM_REQ_WAY dictionary is loaded into the static
 * reqWayTransMap. Each system is then copied into a data object and passed to getReqWayForBusiSys,
 * which queries that system's cashier relations by busiId and names each access way from the map.
 * The helper reads the map, so the dictionary must be loaded before the loop runs.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ability.bo.PayProBusiSystemDataBo;
import com.zenronix.payment.pay.ability.bo.PayProQryBusiSystemListReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryBusiSystemListRspBo;
import com.zenronix.payment.pay.ability.bo.PayProReqWayDataBo;
import com.zenronix.payment.pay.atom.PayProQryCodeListMapAtomService;
import com.zenronix.payment.pay.atom.bo.PayProQryCodeListMapAtomReqBo;
import com.zenronix.payment.pay.busi.PayProQryBusiSystemListBusiService;
import com.zenronix.payment.pay.dao.BusiSystemInfoMapper;
import com.zenronix.payment.pay.dao.RelBusiCashierMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 业务系统列表查询服务实现类
 * （ 1.查询生效的业务
 * 2.查询业务和接入方式的关系
 * 3.填充接入方式名称
 * 4.返回结果）
 */
@Service("payProQryBusiSystemListBusiService")
public class PayProQryBusiSystemListBusiServiceImpl implements PayProQryBusiSystemListBusiService {
    private static final Logger log = LoggerFactory.getLogger(PayProQryBusiSystemListBusiServiceImpl.class);

    /**
     * Maps access-way codes to display names; static, so it is shared by all instances and calls,
     * and it is replaced on every query that finds at least one system.
     */
    private static Map<String, String> reqWayTransMap;

    @Autowired
    private RelBusiCashierMapper relBusiCashierMapper;

    @Autowired
    private PayProQryCodeListMapAtomService payProQryCodeListMapAtomService;

    @Autowired
    private BusiSystemInfoMapper busiSystemInfoMapper;

    @Override
    public PayProQryBusiSystemListRspBo queryBusiSystems(PayProQryBusiSystemListReqBo reqBo) {
        // 构建返回对象
        PayProQryBusiSystemListRspBo retBo = new PayProQryBusiSystemListRspBo();
        // The list is attached to the response before it is filled, so the early return below
        // still gives a non-null empty list with code 0000.
        List<PayProBusiSystemDataBo> busiSystems = new ArrayList<>();
        retBo.setBusiSystems(busiSystems);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        // 1.查询生效的业务
        List<BusiSystemInfoPO> busSystemInfoPos = busiSystemInfoMapper.listStateEffective();
        // CollectionUtils.isEmpty covers both a null and an empty result.
        if (CollectionUtils.isEmpty(busSystemInfoPos)) {
            log.info("查询状态有效的业务系统列表为空");
            return retBo;
        }
        // 准备接入方式转换字典
        PayProQryCodeListMapAtomReqBo dicReqBo = new PayProQryCodeListMapAtomReqBo();
        dicReqBo.setTypeCode("BUSI_SYSTEM_REQ_WAY");
        // The dictionary is loaded only after systems are found, so an empty system list never
        // triggers a dictionary lookup.
        reqWayTransMap = payProQryCodeListMapAtomService.getDicMap(dicReqBo).getDicMap();
        // 2.查询业务和接入方式的关系
        // 3.填充接入方式名称
        for (BusiSystemInfoPO po : busSystemInfoPos) {
            PayProBusiSystemDataBo busiDataBo = new PayProBusiSystemDataBo();
            // BeanUtils.copyProperties copies the properties that have the same name and
            // compatible types from the PO into the data object.
            BeanUtils.copyProperties(po, busiDataBo);
            // Fills the data object's reqWayList in place and issues one relation query for each
            // system.
            getReqWayForBusiSys(busiDataBo);
            busiSystems.add(busiDataBo);
        }
        // 4.返回结果
        return retBo;
    }

    /**
     * 查询业务和接入方式的关系,填充接入方式名称
     *
     * @param busiDataBo 业务系统信息
     */
    private void getReqWayForBusiSys(PayProBusiSystemDataBo busiDataBo) {
        RelBusiCashierPo queryPo = new RelBusiCashierPo();
        queryPo.setBusiId(busiDataBo.getBusiId());
        List<RelBusiCashierPo> relCashierPos = relBusiCashierMapper.queryRelBusiCashier(queryPo);
        // A system with no relations is still added to the result, but its reqWayList is not set
        // here.
        if (CollectionUtils.isEmpty(relCashierPos)) {
            if (log.isDebugEnabled()) {
                log.debug("业务系统（busiId = {}）没有配置接入方式", busiDataBo.getBusiId());
            }
            return;
        }
        List<PayProReqWayDataBo> reqWayList = new ArrayList<>();
        busiDataBo.setReqWayList(reqWayList);
        for (RelBusiCashierPo relCashierPo : relCashierPos) {
            PayProReqWayDataBo dataBo = new PayProReqWayDataBo();
            BeanUtils.copyProperties(relCashierPo, dataBo);
            // Map.get returns null when there is no entry, so an access-way code missing from the
            // dictionary gets a null name and does not cause an error.
            dataBo.setReqWayName(reqWayTransMap.get(dataBo.getReqWay()));
            reqWayList.add(dataBo);
        }
    }
}
