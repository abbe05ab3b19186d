/*
 * Serves a paged query of merchant approval results through the same
 * QueryMerchantApproveWebService.queryInfoMerchantApprove call as the approval-flag endpoint; the
 * two endpoints differ only in their default flag set. The optional single flag becomes the flag
 * set that the query reads. The resulting page is returned in a PayPageRspBo marked 0000.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantApproveResultWebService")
/**
 * 商户管理中心查询商户审批结果信息的服务
 */
public class ConMerchantInfoMQueryMerchantApproveResultWebServiceImpl implements ConMerchantInfoMQueryMerchantApproveResultWebService {
    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantApproveResultWebServiceImpl.class);
    @Autowired
    private QueryMerchantApproveWebService queryMerchantApproveWebService;
    /**
     * 商户-分页查询商户审批结果信息
     */
    @Override
    @PostMapping("queryMerchantApproveResult")
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveResult(@RequestBody QueryMerchantApproveWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：分页查询商户审批结果信息信息");
        try{
            PayPageRspBo<RspPage<MerchantInfoBoStr>> payCenterRspBo = new PayPageRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // A null body becomes a new request object, so getFlag and setFlagSet below never act
            // on null.
            if(reqBo == null){
                reqBo = new QueryMerchantApproveWebReqBo();
            }
            //设置审批状态
            if(StringUtils.isEmpty(reqBo.getFlag())){
                Set<String> flagSet = new HashSet<>();
                flagSet.add("1");
                flagSet.add("3");
                reqBo.setFlagSet(flagSet);
            }else{
                Set<String> flagSet = new HashSet<>();
                // A given flag replaces the default completely and is not checked against "1" or
                // "3", so for example flag "2" queries only "2".
                flagSet.add(reqBo.getFlag());
                reqBo.setFlagSet(flagSet);
            }
            RspPage<MerchantInfoBoStr> rspPage = queryMerchantApproveWebService.queryInfoMerchantApprove(reqBo);
            payCenterRspBo.setData(rspPage);
            // The 0000 code is set whenever the query returns, however many records the page
            // holds.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // An exception from the query is rethrown as a BusinessException carrying the original
            // message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());

        }
    }
}
