/*
 * Answers a POST query for registered business systems, filtered by an optional busiId, busiCode
 * and busiName. The request becomes a query object, and systems are fetched through the cached
 * system lookup. For each system, its cashier relations are loaded, and each relation's request
 * way gets a display name from the code table under type BUSI_SYSTEM_REQ_WAY. Results are nested
 * as systems holding request-way lists. Code 8888 marks a non-numeric busiId or an empty result,
 * and 0000 marks a success.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.PayProQuerySysCacheAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.web.bo.req.QueryAllInfoBusiSystemReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoBusiBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryAllInfoBusiSystemRspBo;
import com.zenronix.payment.pay.web.bo.rsp.ReqWayBo;
import com.zenronix.payment.pay.web.service.QueryAllInfoBusiSystemService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统信息查询服务
 */
@Service("queryAllInfoBusiSystemService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.QueryAllInfoBusiSystemService")
public class QueryAllInfoBusiSystemServiceImpl implements QueryAllInfoBusiSystemService {

    private static final Logger log = LoggerFactory.getLogger(QueryAllInfoBusiSystemServiceImpl.class);

    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;
    @Autowired
    private QueryPCodeInfoService queryPCodeInfoService;
    @Autowired
    private PayProQuerySysCacheAtomService payProQuerySysCacheAtomService;
    
    /**
     * 查询已登记的业务系统信息列表
     */
    @Override
    @PostMapping(value = "queryAllInfoBusiSystem")
    public QueryAllInfoBusiSystemRspBo queryAllInfoBusiSystem(@RequestBody QueryAllInfoBusiSystemReqBo bo) {
        // 参数日志打印
        log.info("系统信息查询服务入参：" + bo);
        // 入参校验
        if(bo==null){
            // A missing body is treated as an empty filter, so the query runs without conditions.
            bo=new QueryAllInfoBusiSystemReqBo();
        }
        // 1.创建响应对象
        QueryAllInfoBusiSystemRspBo retBo = new QueryAllInfoBusiSystemRspBo();
        List<InfoBusiBo> infoBusiBoList = new ArrayList<InfoBusiBo>();
        // The list is attached now so that the early 8888 returns still carry an empty, non-null
        // list.
        retBo.setInfoBusiBoList(infoBusiBoList);
        BusiSystemInfoPO po = new BusiSystemInfoPO();
        // A blank busiId counts as absent. Otherwise it must parse as a Long without trimming, so
        // "12" passes, while "abc" or " 12" fail in the try below and end the call with 8888.
        if (bo.getBusiId() != null && !bo.getBusiId().trim().isEmpty()) {
            try {
                po.setBusiId(Long.valueOf(bo.getBusiId()));
            } catch (NumberFormatException e) {
                retBo.setRspCode("8888");
                retBo.setRspName("传了id，但没查询到对应系统信息");
                return retBo;
            }
        }
        if (!StringUtils.isEmpty(bo.getBusiCode())) {
            po.setBusiCode(bo.getBusiCode());
        }
        if (!StringUtils.isEmpty(bo.getBusiName())) {
            po.setBusiName(bo.getBusiName());
        }
        BusiSystemInfoPO qryPo = new BusiSystemInfoPO();
        // Spring's copyProperties skips properties whose types do not match. busiId is a String
        // here and a Long in the PO, so it is set explicitly below. A non-numeric busiId has
        // already been answered above.
        BeanUtils.copyProperties(bo, qryPo);
        if (bo.getBusiId() != null && !bo.getBusiId().trim().isEmpty()) {
            qryPo.setBusiId(Long.valueOf(bo.getBusiId()));
        }
        // The returned list is used without a null check, so the lookup must return a list, which
        // is empty when nothing matches.
        List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = payProQuerySysCacheAtomService.querySysWithCache(qryPo);
        // With no match the reply is 8888. The message mentions busiName when one was sent and
        // otherwise is the same text as the bad-id reply.
        if (queryBusiSystemInfoByCondition.isEmpty()) {
            retBo.setRspCode("8888");
            retBo.setRspName("传了id，但没查询到对应系统信息");
            if (!StringUtils.isEmpty(bo.getBusiName())) {
                retBo.setRspName("传了业务系统名称，但没查询到对应系统信息");
            }
            return retBo;
        }
        for (BusiSystemInfoPO bpo : queryBusiSystemInfoByCondition) {
            // The Long id is kept so it can become the string id of the output object and also key
            // the relation query below. Concatenating with an empty string turns 42 into "42".
            Long busiId = bpo.getBusiId();
            InfoBusiBo tbpo = new InfoBusiBo();
            infoBusiBoList.add(tbpo);
            BeanUtils.copyProperties(bpo, tbpo);
            tbpo.setBusiId(busiId + "");
            List<ReqWayBo> reqWayBoList = new ArrayList<ReqWayBo>();
            tbpo.setReqWayBoList(reqWayBoList);
            RelBusiCashierPo qryRelPo = new RelBusiCashierPo();
            qryRelPo.setBusiId(busiId);
            // This makes one relation query per system and one code lookup per relation inside it.
            // So 3 systems with 2 ways each cost 3 plus 6 further calls.
            List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryRelPo);
            for (RelBusiCashierPo tpo : queryRelBusiCashier) {
                // ReqWay追加
                ReqWayBo tbrwBo = new ReqWayBo();
                tbrwBo.setReqWay(tpo.getReqWay());
                QueryPCodeInfoReqBO pcodeReq = new QueryPCodeInfoReqBO();
                pcodeReq.setTypeCode("BUSI_SYSTEM_REQ_WAY");
                pcodeReq.setCodeValue(tpo.getReqWay());
                QueryPCodeInfoRspBO pcodeRsp = queryPCodeInfoService.queryPCodeInfo(pcodeReq);
                // The code table's codeInfo for this request way becomes the name shown beside it.
                tbrwBo.setReqWayName(pcodeRsp.getCodeInfo());
                // A null cashierTemplate stays null.
                tbrwBo.setCashierTemplate(tpo.getCashierTemplate() == null ? null : tpo.getCashierTemplate() + "");
                reqWayBoList.add(tbrwBo);
            }
        }
        // 返回对象
        retBo.setInfoBusiBoList(infoBusiBoList);
        // This line is reached only when at least one system matched, so 0000 always comes with a
        // non-empty list.
        retBo.setRspCode("0000");
        retBo.setRspName("业务系统查询成功");
        return retBo;
    }
}
