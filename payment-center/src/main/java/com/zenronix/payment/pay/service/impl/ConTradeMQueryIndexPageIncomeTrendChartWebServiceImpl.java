/*
 * Serves a POST endpoint that returns income-trend chart data for the home page. The handler
 * presets failure code 8888 and then checks, in order, the request, the operator ID and the day
 * count. At the first one missing, it returns the preset with a matching description. Otherwise it
 * calls the injected trend service and copies that service's own code and name into the response
 * along with the data. So success or failure is decided by the service rather than fixed at 0000.
 * Any exception is rethrown as a BusinessException.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 首页收益趋势图
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryIndexPageIncomeTrendChartWebService")
public class ConTradeMQueryIndexPageIncomeTrendChartWebServiceImpl implements ConTradeMQueryIndexPageIncomeTrendChartWebService {
    private static final Logger log = LoggerFactory.getLogger(ConTradeMQueryIndexPageIncomeTrendChartWebServiceImpl.class);

    @Autowired
    private QueryIncomeTrendChartWebService queryIncomeTrendChartWebService;

    /**
     *@param queryIncomeTrendChartWebReqBo   : 入参对象
     *@return com.zenronix.payment.pay.bo.PayCenterRspBo<com.zenronix.payment.pay.web.bo.rsp.QueryIncomeTrendChartWebRspBo>
     */
    @PostMapping("queryIndexPageIncomeTrendChart")
    public PayCenterRspBo<QueryIncomeTrendChartWebRspBo> queryIndexPageIncomeTrendChart(@RequestBody QueryIncomeTrendChartWebReqBo queryIncomeTrendChartWebReqBo){
        log.info("进入交易管理服务  ->  当前方法：获取首页收益趋势图");
        try{
            PayCenterRspBo<QueryIncomeTrendChartWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setData(null);

            // Checks stop at the first failure: a request missing both the operator and the day
            // count reports only the operator.
            if (queryIncomeTrendChartWebReqBo == null){
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(queryIncomeTrendChartWebReqBo.getOperId())){
                payCenterRspBo.setRespDesc("查询人不能为空");
                return payCenterRspBo;
            }
            // isEmpty accepts any object, so this counts null, or an empty string, as a missing
            // day count whatever its type.
            if (StringUtils.isEmpty(queryIncomeTrendChartWebReqBo.getTotalDays())){
                payCenterRspBo.setRespDesc("统计天数不能为空");
                return payCenterRspBo;
            }
            QueryIncomeTrendChartWebRspBo queryIncomeRspBo = queryIncomeTrendChartWebService.queryIncomTrend(queryIncomeTrendChartWebReqBo);

            payCenterRspBo.setData(queryIncomeRspBo);
            // The result is dereferenced here, so the service must return a non-null object;
            // otherwise the failure reaches the catch and becomes a BusinessException.
            payCenterRspBo.setRespCode(queryIncomeRspBo.getRspCode());
            payCenterRspBo.setRespDesc(queryIncomeRspBo.getRspName());

            return payCenterRspBo;

        }catch(Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
