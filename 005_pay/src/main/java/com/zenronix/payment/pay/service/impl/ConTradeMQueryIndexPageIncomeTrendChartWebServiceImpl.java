/*
 * Serves a POST endpoint for the home-page income trend chart. It checks the request, calls the
 * trend query service and wraps that service's answer in a PayCenterRspBo. The checks run in a
 * fixed order: body, operator id, then day count. The first one that fails returns at once with
 * code 8888 and its own description, and the service is not called. On success, the response code
 * and description are not fixed values; they are copied from the delegate's result. Any exception
 * raised inside the method is rethrown as a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryIncomeTrendChartWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryIncomeTrendChartWebRspBo;
import com.zenronix.payment.pay.web.service.ConTradeMQueryIndexPageIncomeTrendChartWebService;
import com.zenronix.payment.pay.web.service.QueryIncomeTrendChartWebService;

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
 * 首页收益趋势图查询
 *
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConTradeMQueryIndexPageIncomeTrendChartWebService")
public class ConTradeMQueryIndexPageIncomeTrendChartWebServiceImpl implements ConTradeMQueryIndexPageIncomeTrendChartWebService {
    private static final Logger log = LoggerFactory.getLogger(ConTradeMQueryIndexPageIncomeTrendChartWebServiceImpl.class);

    @Autowired
    private QueryIncomeTrendChartWebService queryIncomeTrendChartWebService;


    @PostMapping("queryIndexPageIncomeTrendChart")
    @Override
    public PayCenterRspBo<QueryIncomeTrendChartWebRspBo> queryIndexPageIncomeTrendChart(@RequestBody QueryIncomeTrendChartWebReqBo reqBo) {
        log.info("进入交易管理服务  ->  当前方法：获取首页收益趋势图");
        try {
            // The envelope starts in the failure state, so each early return below only has to
            // replace the description.
            PayCenterRspBo<QueryIncomeTrendChartWebRspBo> payCenterRspBo = new PayCenterRspBo();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setData(null);

            if(reqBo == null){
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            // StringUtils.isEmpty treats both null and an empty string as missing, so a
            // blank-string operator id passes this check.
            if(StringUtils.isEmpty(reqBo.getOperId())){
                payCenterRspBo.setRespDesc("查询人不能为空");
                return payCenterRspBo;
            }
            // Only a null or empty day count is rejected here; any other value goes to the service
            // as it is.
            if(StringUtils.isEmpty(reqBo.getTotalDays())){
                payCenterRspBo.setRespDesc("统计天数不能为空");
                return payCenterRspBo;
            }

            // The delegate's own code and name become the envelope's code and description, so a
            // failure reported by the service reaches the caller with that service's code rather
            // than 8888. The data is attached whatever the code is. If the delegate returns null,
            // the getter call throws, and the catch below turns that into a BusinessException.
            QueryIncomeTrendChartWebRspBo queryIncomeRspBo =  queryIncomeTrendChartWebService.queryIncomTrend(reqBo);
            payCenterRspBo.setData(queryIncomeRspBo);
            payCenterRspBo.setRespCode(queryIncomeRspBo.getRspCode());
            payCenterRspBo.setRespDesc(queryIncomeRspBo.getRspName());

            return payCenterRspBo;
        }catch(Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
