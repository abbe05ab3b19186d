/*
 * Serves a POST endpoint that, for one merchant and an inclusive date range, returns success
 * counts and total fees for pay and refund from two sources: the order table via PorderMapper and
 * the payment transaction table via PorderPayTransMapper. querySuccessData first runs validateArg,
 * which returns the message for the first bad field or null. It then widens the dates to whole-day
 * bounds and runs four aggregate queries with the same merchant and time window. Fees are
 * converted with MoneyUtils.haoToYuan, and both groups are wrapped in one response. The two
 * formatters are fields shared by every request.
 */
package com.zenronix.payment.pay.comb.impl;

import com.zenronix.payment.pay.comb.PayProQuerySuccessDataCombService;
import com.zenronix.payment.pay.comb.bo.PayProQuerySuccessDataCombServicePayCenterRspBo;
import com.zenronix.payment.pay.comb.bo.PayProQuerySuccessDataCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProQuerySuccessDataCombServiceRspBo;
import com.zenronix.payment.pay.comb.bo.PayProQuerySuccessDataCombServiceThirdRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.SuccessDataWithPayCenterPo;
import com.zenronix.payment.pay.dao.po.SuccessDataWithThirdPayPo;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 支付收银台获取当前条件下订单支付成功笔数和总金额和第三方支付成功笔数和总金额
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProQuerySuccessDataCombService")
public class PayProQuerySuccessDataCombServiceImpl implements PayProQuerySuccessDataCombService {

    @Autowired
    private PorderMapper porderMapper;
    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    /**
     * Used only for the widened bounds; its pattern has to match the ' 00:00:00' and ' 23:59:59'
     * suffixes appended in querySuccessData, or parsing would throw after validation had passed.
     */
    private DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Used only by validateArg to check that startDate and endDate are plain yyyy-MM-dd values
     * before they are widened.
     */
    private DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
    @PostMapping("querySuccessData")
    @Override
    public PayProQuerySuccessDataCombServiceRspBo querySuccessData(@RequestBody PayProQuerySuccessDataCombServiceReqBo reqBo) {
        PayProQuerySuccessDataCombServiceRspBo rspBo = new PayProQuerySuccessDataCombServiceRspBo();
        // A non-empty message means validation failed: the response carries code 213009 plus the
        // message, and no query runs.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("213009");
            rspBo.setRespDesc("入参校验失败："+validateArgStr);
            return rspBo;
        }
        //拼装核心交易所需的数据start
        Long merchantId=Long.parseLong(reqBo.getMerchantId());
        String startDateStr = reqBo.getStartDate();
        // Appending start-of-day and end-of-day times makes the range cover both whole days:
        // inputs D1 and D2 become D1 00:00:00 to D2 23:59:59, so equal dates select a single day.
        startDateStr = startDateStr + " 00:00:00";
        String endDateStr = reqBo.getEndDate();
        endDateStr = endDateStr + " 23:59:59";
        // With this formatter, DateTime.parse uses the JVM default time zone, so the bounds are
        // the server's local times; these parses cannot fail for inputs that passed validateArg.
        Date startDate = DateTime.parse(startDateStr,timeFormatter).toDate();
        Date endDate = DateTime.parse(endDateStr,timeFormatter).toDate();
        // Same merchant and window as the second order query below; only the status and type
        // differ (A10 with 01 here, B10 with 02 there), and this result fills the pay fields.
        SuccessDataWithPayCenterPo paySuccessPo = new SuccessDataWithPayCenterPo();
        paySuccessPo.setMerchantId(merchantId);
        paySuccessPo.setOrderStatus("A10");
        paySuccessPo.setOrderType("01");
        paySuccessPo.setStartTime(startDate);
        paySuccessPo.setEndTime(endDate);
        //查询支付成功
        SuccessDataWithPayCenterPo paySuccessResult = porderMapper.querySuccessData(paySuccessPo);
        SuccessDataWithPayCenterPo refundSuccessPo = new SuccessDataWithPayCenterPo();
        refundSuccessPo.setMerchantId(merchantId);
        refundSuccessPo.setOrderStatus("B10");
        refundSuccessPo.setOrderType("02");
        refundSuccessPo.setStartTime(startDate);
        refundSuccessPo.setEndTime(endDate);
        //查询退款成功
        SuccessDataWithPayCenterPo refundSuccessResult = porderMapper.querySuccessData(refundSuccessPo);

        // Each count becomes a string, and each fee is passed through MoneyUtils.haoToYuan first;
        // both mapper results must carry a count and a fee, since toString is called on them
        // directly.
        PayProQuerySuccessDataCombServicePayCenterRspBo payCenterData = new PayProQuerySuccessDataCombServicePayCenterRspBo();
        payCenterData.setPaySuccessCount(paySuccessResult.getSuccessCount().toString());
        payCenterData.setPayTotalFee(MoneyUtils.haoToYuan(paySuccessResult.getTotalFee()).toString());
        payCenterData.setRefundSuccessCount(refundSuccessResult.getSuccessCount().toString());
        payCenterData.setRefundTotalFee(MoneyUtils.haoToYuan(refundSuccessResult.getTotalFee()).toString());

        //拼装核心交易所需的数据end
        //第三方数据查询start
        SuccessDataWithThirdPayPo queryThirdPaySuccessPo = new SuccessDataWithThirdPayPo();
        // The transaction-side criteria carry no order type, and pay and refund go to two separate
        // mapper methods instead of one method with a different status.
        queryThirdPaySuccessPo.setMerchantId(merchantId);
        queryThirdPaySuccessPo.setOrderStatus("A10");
        queryThirdPaySuccessPo.setStartTime(startDate);
        queryThirdPaySuccessPo.setEndTime(endDate);
        //查询第三方支付成功
        SuccessDataWithThirdPayPo thirdPaySuccessResult = porderPayTransMapper.queryThirdPayTransData(queryThirdPaySuccessPo);
        SuccessDataWithThirdPayPo queryThirdRefundSuccessPo = new SuccessDataWithThirdPayPo();
        queryThirdRefundSuccessPo.setMerchantId(merchantId);
        queryThirdRefundSuccessPo.setOrderStatus("B10");
        queryThirdRefundSuccessPo.setStartTime(startDate);
        queryThirdRefundSuccessPo.setEndTime(endDate);
        //查询第三方退款成功
        SuccessDataWithThirdPayPo thirdRefundSuccessResult = porderPayTransMapper.queryThirdRefundTransData(queryThirdRefundSuccessPo);

        PayProQuerySuccessDataCombServiceThirdRspBo thirdData = new PayProQuerySuccessDataCombServiceThirdRspBo();
        thirdData.setPaySuccessCount(thirdPaySuccessResult.getSuccessCount().toString());
        thirdData.setPayTotalFee(MoneyUtils.haoToYuan(thirdPaySuccessResult.getTotalFee()).toString());
        thirdData.setRefundSuccessCount(thirdRefundSuccessResult.getSuccessCount().toString());
        thirdData.setRefundTotalFee(MoneyUtils.haoToYuan(thirdRefundSuccessResult.getTotalFee()).toString());
        // Copies same-named properties from the request into the response; because this runs
        // before the code, description and data setters, those setters win over any copied value
        // of the same name.
        BeanUtils.copyProperties(reqBo,rspBo);
        //第三方数据查询end
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        rspBo.setPayCenterData(payCenterData);
        rspBo.setThirdData(thirdData);
        return rspBo;
    }

    /**
     * Checks fields in a fixed order and returns the first failure's message, or null when all
     * pass. merchantId must parse as a long, so '12a' or a value above 9223372036854775807 fails.
     */
    private String validateArg(PayProQuerySuccessDataCombServiceReqBo reqBo) {
        if (reqBo == null)
            return "入参对象不能为空";
        if (StringUtils.isEmpty(reqBo.getMerchantId()))
            return "入参属性merchantId不能为空";
        else {
            try {
                Long.parseLong(reqBo.getMerchantId());
            } catch (NumberFormatException e) {
                return "merchantId必须为整型数字";
            }
        }

        if (StringUtils.isEmpty(reqBo.getStartDate()))
            return "入参属性startDate不能为空";
        else {
            try {
                // Any exception from Joda, such as a value outside the pattern or a month of 13,
                // becomes the format message; the parsed value is discarded.
                DateTime.parse(reqBo.getStartDate(), dateFormatter).toDate();
            } catch (Exception e) {
                return "入参属性startDate格式必须为：yyyy-MM-dd";
            }
        }
        if (StringUtils.isEmpty(reqBo.getEndDate()))
            return "入参属性endDate不能为空";
        else {
            try {
                DateTime.parse(reqBo.getEndDate(), dateFormatter).toDate();
            } catch (Exception e) {
                return "入参属性endDate格式必须为：yyyy-MM-dd";
            }
        }
        if(reqBo.getStartDate().equals(reqBo.getEndDate())){

        }

        return null;
    }
}
