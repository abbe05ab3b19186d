/*
 * Serves a paged query of merchant approval records. It turns the single optional flag in the
 * request into the flag set that the approval query reads, calls
 * QueryMerchantApproveWebService.queryInfoMerchantApprove, and returns the page in a PayPageRspBo.
 * When no flag is given, the set holds all four values "1", "2", "3" and "4".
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantApproveFlagWebService")
/**
 * 商户管理中心查询商户审批状态信息的服务
 */
public class ConMerchantInfoMQueryMerchantApproveFlagWebServiceImpl implements ConMerchantInfoMQueryMerchantApproveFlagWebService {
    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantApproveFlagWebServiceImpl.class);
    @Autowired
    private QueryMerchantApproveWebService queryMerchantApproveWebService;
    /**
     * 商户-分页查询商户审批状态信息
     */
    @Override
    @PostMapping("queryMerchantApproveFlag")
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveFlag(@RequestBody QueryMerchantApproveWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：分页查询商户审批状态信息");
        try{
            PayPageRspBo<RspPage<MerchantInfoBoStr>> payCenterRspBo = new PayPageRspBo<>();
            payCenterRspBo.setRespDesc("失败");
            // Every normal return overwrites these defaults with 0000, so a caller never sees 8888
            // from this method; failures surface as the exception below.
            payCenterRspBo.setRespCode("8888");
            if(reqBo == null){
                reqBo = new QueryMerchantApproveWebReqBo();
            }
            //设置审批状态
            if(StringUtils.isEmpty(reqBo.getFlag())){
                Set<String> flagSet = new HashSet<>();
                flagSet.add("1");
                flagSet.add("3");
                flagSet.add("2");
                flagSet.add("4");
                reqBo.setFlagSet(flagSet);
            }else{
                Set<String> flagSet = new HashSet<>();
                // The given flag is passed through unchecked, so a value outside the four defaults
                // still reaches the query.
                flagSet.add(reqBo.getFlag());
                reqBo.setFlagSet(flagSet);
            }
            RspPage<MerchantInfoBoStr> rspPage = queryMerchantApproveWebService.queryInfoMerchantApprove(reqBo);
            payCenterRspBo.setData(rspPage);
            // Success is reported without reading any status from the returned page.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception in the try is rethrown as a BusinessException with the original
            // message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());

        }
    }
}
