/*
 * Exposes a POST endpoint for a paged query of merchant approval results. It makes the same
 * QueryMerchantApproveWebService call as the approval-flag query, but with a narrower default
 * filter. With no flag in the request, the flagSet holds only "1" and "3"; with a flag, it holds
 * just that value. The page goes into a PayPageRspBo marked "0000"/"成功" whenever no exception
 * occurs.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantApproveWebReqBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantApproveResultWebService;
import com.zenronix.payment.pay.web.service.QueryMerchantApproveWebService;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询商户审批结果 服务实现
 * 查询商户审批结果  服务实现
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantApproveResultWebService")
public class ConMerchantInfoMQueryMerchantApproveResultWebServiceImpl implements ConMerchantInfoMQueryMerchantApproveResultWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantApproveResultWebServiceImpl.class);

    @Autowired
    private QueryMerchantApproveWebService queryMerchantApproveWebService;

    /**
     * 分页查询商户审批结果信息    新增、修改、注销
     * 根据审批状态：1:等待执行；3:执行成功
     */
    @PostMapping("queryMerchantApproveResult")
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveResult(@RequestBody QueryMerchantApproveWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：分页查询商户审批结果信息信息");
        try {
            PayPageRspBo<RspPage<MerchantInfoBoStr>> payCenterRspBo = new PayPageRspBo<RspPage<MerchantInfoBoStr>>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            Set<String> ApproveFlagSet;
            if (reqBo == null) {
                // A null body becomes an empty request, so it is queried with the default
                // two-status filter.
                reqBo = new QueryMerchantApproveWebReqBo();
            }
            // For example, flag "" gives {"1","3"}, so statuses "2" and "4" are left out unless
            // asked for directly; flag "4" gives {"4"}.
            if (StringUtils.isEmpty(reqBo.getFlag())){
                ApproveFlagSet = new HashSet<String>();
                //等待执行；
                ApproveFlagSet.add("1");
                //执行成功；
                ApproveFlagSet.add("3");
                reqBo.setFlagSet(ApproveFlagSet);
            }else{
                ApproveFlagSet = new HashSet<String>();
                // Any non-empty flag is accepted as it is, not only "1" or "3".
                ApproveFlagSet.add(reqBo.getFlag());
                reqBo.setFlagSet(ApproveFlagSet);
            }
            RspPage<MerchantInfoBoStr> rspPage = queryMerchantApproveWebService.queryInfoMerchantApprove(reqBo);
            payCenterRspBo.setData(rspPage);
            // The wrapper reports success whenever the query returns, whatever the page holds.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // Exceptions, including NullPointerException or errors from the query, are rethrown as
            // BusinessException with code RSP_CODE_INTFCE_SERVICE_ERROR and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
