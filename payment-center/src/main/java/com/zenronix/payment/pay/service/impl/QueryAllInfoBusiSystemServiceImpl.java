/*
 * Handles a POST that looks up business systems by id, code or name through the cached query
 * service. For each system found, it loads the cashier relations and translates each request way
 * through the code table into its display name. Result code "0000" means success. "8888" means a
 * non-numeric business id or no matching system.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 统一支付中台-系统信息查询<br>
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryAllInfoBusiSystemService")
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

    @PostMapping("queryAllInfoBusiSystem")
    @Override
    public QueryAllInfoBusiSystemRspBo queryAllInfoBusiSystem(@RequestBody QueryAllInfoBusiSystemReqBo bo) {
        /** 参数校验 */
        log.info("系统信息查询服务入参：" + bo);
        // A missing body becomes an empty request, so every filter stays unset.
        if (bo == null) bo = new QueryAllInfoBusiSystemReqBo();

        QueryAllInfoBusiSystemRspBo retBo = new QueryAllInfoBusiSystemRspBo();
        List<InfoBusiBo> infoBusiBoList = new ArrayList<InfoBusiBo>();
        retBo.setInfoBusiBoList(infoBusiBoList);
        BusiSystemInfoPO po = new BusiSystemInfoPO();

        // The id is parsed here first so that a non-numeric value, such as "12a" or " 12" with a
        // space, returns 8888 before any query runs.
        if (bo.getBusiId() != null && !bo.getBusiId().trim().isEmpty()) {
            try {
                po.setBusiId(Long.valueOf(bo.getBusiId()));
            } catch (NumberFormatException e) {
                retBo.setRspCode("8888");
                retBo.setRspName("业务系统id格式错误");
                return retBo;
            }
        }

        if (!StringUtils.isEmpty(bo.getBusiCode())) {
            po.setBusiCode(bo.getBusiCode());
        }
        if (!StringUtils.isEmpty(bo.getBusiName())) {
            po.setBusiName(bo.getBusiName());
        }

        // 通过缓存服务查询业务系统信息
        BusiSystemInfoPO qryPo = new BusiSystemInfoPO();
        // BeanUtils copies only properties whose types match. busiId is a String in the request
        // and a Long here, so it is set by hand below; a non-numeric value was rejected above.
        BeanUtils.copyProperties(bo, qryPo);
        if (bo.getBusiId() != null && !bo.getBusiId().trim().isEmpty()) {
            qryPo.setBusiId(Long.valueOf(bo.getBusiId()));
        }
        // The cached query receives qryPo, built from the request by the property copy and the
        // manual id below.
        List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = payProQuerySysCacheAtomService.querySysWithCache(qryPo);


        // Both messages use code 8888. The id message is the default and is replaced whenever a
        // business name was sent, even if an id was sent too.
        if (queryBusiSystemInfoByCondition.isEmpty()) {

            retBo.setRspCode("8888");
            retBo.setRspName("传了id，但没查询到对应系统信息");

            if (!StringUtils.isEmpty(bo.getBusiName())) {
                retBo.setRspName("传了业务系统名称，但没查询到对应系统信息");
            }
            return retBo;
        }


        for (BusiSystemInfoPO bpo : queryBusiSystemInfoByCondition) {
           // If a cached record has a null busiId, the string concatenation below turns it into
           // the text "null".
           Long busiId = bpo.getBusiId();
            InfoBusiBo tbpo = new InfoBusiBo();
            infoBusiBoList.add(tbpo);
            BeanUtils.copyProperties(bpo, tbpo);
            tbpo.setBusiId(busiId+"");


            List<ReqWayBo> reqWayBoList = new ArrayList<ReqWayBo>();
            tbpo.setReqWayBoList(reqWayBoList);

            // Relations are looked up by the system's own id, and each relation row becomes one
            // request-way entry.
            RelBusiCashierPo qryRelPo = new RelBusiCashierPo();

            qryRelPo.setBusiId(busiId);
            List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryRelPo);

            for (RelBusiCashierPo tpo : queryRelBusiCashier) {
                ReqWayBo tbrwBo = new ReqWayBo();
                tbrwBo.setReqWay(tpo.getReqWay());
                ///翻译
                QueryPCodeInfoReqBO pcodeReq = new QueryPCodeInfoReqBO();
                // This is one code-table call per relation row. The request way is sent as the
                // code value under the BUSI_SYSTEM_REQ_WAY type.
                pcodeReq.setTypeCode("BUSI_SYSTEM_REQ_WAY");
                pcodeReq.setCodeValue(tpo.getReqWay());
                QueryPCodeInfoRspBO pcodeRsp = queryPCodeInfoService.queryPCodeInfo(pcodeReq);

                tbrwBo.setReqWayName(pcodeRsp.getCodeInfo());
                // A null template stays null.
                tbrwBo.setCashierTemplate(tpo.getCashierTemplate() == null ? null : tpo.getCashierTemplate() + "");

                reqWayBoList.add(tbrwBo);
            }
        }
        retBo.setInfoBusiBoList(infoBusiBoList);
        // This point is reached only when at least one system was found. A system with no cashier
        // relations still appears, with an empty request-way list.
        retBo.setRspCode("0000");
        retBo.setRspName("业务系统查询成功");


        return retBo;
    }
}
