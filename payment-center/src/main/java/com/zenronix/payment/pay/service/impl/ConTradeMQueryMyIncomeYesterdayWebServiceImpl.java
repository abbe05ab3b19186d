/*
 * Serves a POST endpoint that returns the caller's income for the previous day by passing the
 * request to QueryYesterdayIncomeWebService. The handler prepares a failure response, returns it
 * early for a missing body or operator ID, and otherwise fills it from the delegate's result. Any
 * exception raised inside is rethrown as a BusinessException instead of being returned as a
 * response.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryYesterdayIncomeWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryYesterdayIncomeWebRspBo;
import com.zenronix.payment.pay.web.service.ConTradeMQueryMyIncomeYesterdayWebService;
import com.zenronix.payment.pay.web.service.QueryYesterdayIncomeWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryMyIncomeYesterdayWebService")
public class ConTradeMQueryMyIncomeYesterdayWebServiceImpl implements ConTradeMQueryMyIncomeYesterdayWebService {

    private static final Logger log = LoggerFactory.getLogger(ConTradeMQueryMyIncomeYesterdayWebServiceImpl.class);

    /**
     * Injected delegate that does the income lookup; this class only validates the request and
     * wraps the result.
     */
    @Autowired
    private QueryYesterdayIncomeWebService queryYesterdayIncomeWebService;


    /**
     * 获取我的昨日收入
     */
    @Override
     @PostMapping("queryMyIncomeYesterday")
    public PayCenterRspBo<QueryYesterdayIncomeWebRspBo> queryMyIncomeYesterday(@RequestBody QueryYesterdayIncomeWebReqBo reqBo) {
        log.info("进入交易管理服务  ->  当前方法：获取我的昨日收入");
        try {
            // Defaults to code 8888 with description 失败 and no data, so each early return below
            // only has to overwrite the description.
            PayCenterRspBo<QueryYesterdayIncomeWebRspBo> payCenterRspBo = new PayCenterRspBo();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setData(null);
            //为空校验
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            // Spring's StringUtils.isEmpty is true only for null or an empty string, so an
            // operator ID made of spaces passes this check.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("查询人不能为空");
                return payCenterRspBo;
            }

            QueryYesterdayIncomeWebRspBo queryIncomeRspBo = queryYesterdayIncomeWebService.qryMyYesterdayIncome(reqBo);

            payCenterRspBo.setData(queryIncomeRspBo);
            // Unlike the order endpoints, the code and text come from the delegate's rspCode and
            // rspName rather than a fixed 0000, so a failure the delegate reports reaches the
            // caller unchanged.
            payCenterRspBo.setRespCode(queryIncomeRspBo.getRspCode());
            payCenterRspBo.setRespDesc(queryIncomeRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Wraps checked and runtime exceptions alike, keeping only the message; the prepared
            // response object is discarded.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
                    e.getMessage());
        }
    }
}
