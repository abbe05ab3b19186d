/*
 * Exposes a POST endpoint for a paged query of merchant approval records, filtered by a set of
 * status flags. The request's single optional flag becomes the flagSet that
 * QueryMerchantApproveWebService receives. An empty flag means all four statuses; otherwise only
 * the given one is used. The returned RspPage goes into a PayPageRspBo marked "0000"/"成功" whenever
 * the query returns without an exception, and exceptions leave as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantApproveWebReqBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantApproveFlagWebService;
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
 * 查询商户正在审批中的信息  服务实现
 * 查询商户正在审批中的信息    服务实现
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantApproveFlagWebService")
public class ConMerchantInfoMQueryMerchantApproveFlagWebServiceImpl implements ConMerchantInfoMQueryMerchantApproveFlagWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantApproveFlagWebServiceImpl.class);

    @Autowired
    private QueryMerchantApproveWebService queryMerchantApproveWebService;

    /**
     * 分页查询商户审批状态信息    新增、修改、注销
     * 根据审批状态：1:等待执行；2:执行中；3:执行成功；4:执行失败
     */
    @PostMapping("queryMerchantApproveFlag")
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveFlag(@RequestBody QueryMerchantApproveWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：分页查询商户审批状态信息");
        try {
            PayPageRspBo<RspPage<MerchantInfoBoStr>> payCenterRspBo = new PayPageRspBo<RspPage<MerchantInfoBoStr>>();
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            Set<String> flagSet;
            if (reqBo == null) {
                // A null body is treated as an empty request, which then falls into the
                // all-statuses branch.
                reqBo = new QueryMerchantApproveWebReqBo();
            }
            // isEmpty is true for null or "". For example, a null flag gives flagSet
            // {"1","2","3","4"}, while flag "2" gives {"2"}.
            if (StringUtils.isEmpty(reqBo.getFlag())){
                flagSet = new HashSet<String>();
                //等待执行；
                flagSet.add("1");
                //执行成功；
                flagSet.add("3");
                //执行中;
                flagSet.add("2");
                //执行失败；
                flagSet.add("4");
                reqBo.setFlagSet(flagSet);
            }else{
                flagSet = new HashSet<String>();
                // The flag is not checked against the four listed values, so a value such as "9"
                // is passed to the query as a one-element set.
                flagSet.add(reqBo.getFlag());
                reqBo.setFlagSet(flagSet);
            }
            RspPage<MerchantInfoBoStr> rspPage = queryMerchantApproveWebService.queryInfoMerchantApprove(reqBo);
            payCenterRspBo.setData(rspPage);
            // Success is set unconditionally here, whatever the page contains, so an empty or null
            // page still reports "0000".
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
