/*
 * Answers a POST request with reconciliation rows for a time range. validateArg checks the
 * requestCode, both dates, the optional order status and the optional merchant id, and returns the
 * first problem it finds. sortData then converts the request into a mapper query object.
 * sortRspData turns each returned row into a response item with string ids, formatted times and
 * converted amounts. Validation has to run first because sortData parses the dates and merchant id
 * without catching errors.
 */
package com.zenronix.payment.pay.comb.impl;

import com.zenronix.payment.pay.comb.PayProQueryBillCombService;
import com.zenronix.payment.pay.comb.bo.PayProQueryBillCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProQueryBillCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProQueryBillCombRspDataBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.po.PorderQueryBillPo;

import java.util.ArrayList;
import java.util.List;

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
 * 支付对账数据查询组合服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProQueryBillCombService")
public class PayProQueryBillCombServiceImpl implements PayProQueryBillCombService {
    /**
     * One pattern serves two purposes: parsing the request dates and formatting the response
     * times.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern(TIME_PATTERN);
    /**
     * This requestCode is accepted only when the configured code is empty.
     */
    private static final String DEFAULT_REQUEST_CODE = "payCenter";

    @Autowired
    private PorderMapper porderMapper;
    @Autowired
    private PayPropertiesVo payPropertiesVo;


    @PostMapping("queryBill")
    public PayProQueryBillCombRspBo queryBill(@RequestBody PayProQueryBillCombReqBo reqBo) {

        PayProQueryBillCombRspBo rspBo = new PayProQueryBillCombRspBo();

        //入参校验
        String validateArgStr = validateArg(reqBo);
        // Failed validation returns "8888" with the reason and no data list.
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("入参校验失败：" + validateArgStr);
            return rspBo;
        }

        List<PayProQueryBillCombRspDataBo> datas = new ArrayList<>();

        PorderQueryBillPo queryPo = new PorderQueryBillPo();

        //入参转换为查询条件
        sortData(reqBo, queryPo);
        //查询对账数据
        List<PorderQueryBillPo> porderQueryBillPos = porderMapper.queryPayBillData(queryPo);
        // An empty query result yields an empty list and a size of "0".
        for (PorderQueryBillPo po : porderQueryBillPos) {
            PayProQueryBillCombRspDataBo bo = new PayProQueryBillCombRspDataBo();
            //查询结果转换为出参
            sortRspData(po, bo);
            datas.add(bo);
        }
        rspBo.setDatas(datas);
        rspBo.setSize(datas.size() + "");
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");

        return rspBo;
    }

    /**
     * Properties are copied first, then the fields whose types differ are overwritten; merchantId
     * and orderId must be non-null for toString.
     */
    private void sortRspData(PorderQueryBillPo po, PayProQueryBillCombRspDataBo bo) {
        BeanUtils.copyProperties(po, bo);
        //创建时间格式化
        bo.setCreateTime(new DateTime(po.getCreateTime()).toString(TIME_PATTERN));
        //商户号转换
        bo.setMerchantId(po.getMerchantId().toString());
        bo.setOrderId(po.getOrderId().toString());
        // A null amount is skipped rather than converted.
        if (po.getRefundFee() != null) {//退款
            bo.setRefundFee(MoneyUtils.haoToFen(po.getRefundFee()).toString());
        }
        if (po.getTotalFee() != null) {//支付金额
            bo.setTotalFee(MoneyUtils.haoToFen(po.getTotalFee()).toString());
        }
        //支付完成时间格式化
        if (po.getCustNotifyTime() != null) {
            // The completion time is formatted only when it is present.
            bo.setCustNotifyTime(new DateTime(po.getCustNotifyTime()).toString(TIME_PATTERN));
        }

    }

    private void sortData(PayProQueryBillCombReqBo reqBo, PorderQueryBillPo queryPo) {
        // Same-named fields are copied, then the string dates are parsed into Date bounds;
        // merchantId becomes a Long only when non-empty.
        BeanUtils.copyProperties(reqBo, queryPo);
        //起始时间
        queryPo.setBeginTime(DateTime.parse(reqBo.getStartDate(), FORMATTER).toDate());
        //结束时间
        queryPo.setEndTime(DateTime.parse(reqBo.getEndDate(), FORMATTER).toDate());
        //商户号
        if (!StringUtils.isEmpty(reqBo.getMerchantId())) {
            queryPo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
        }
    }

    /**
     * 入参校验
     */
    private String validateArg(PayProQueryBillCombReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        //requestCode
        String requestCode = reqBo.getRequestCode();
        if (StringUtils.isEmpty(reqBo.getRequestCode())) {
            return "请求编码不能为空";
        }
        //查询配置的请求编码
        String queryPayBillRequestCode = payPropertiesVo.getQueryPayBillRequestCode();
        // A non-empty configured code must match exactly; otherwise the request must send
        // "payCenter", e.g. with an empty configured code, "payCenter" passes and "abc" fails.
        if (!queryPayBillRequestCode.isEmpty()) {//校验配置请求编码
            if (!queryPayBillRequestCode.equals(requestCode)) {
                return "requestCode错误";
            }
        } else {//校验默认
            if (!DEFAULT_REQUEST_CODE.equals(requestCode)) {
                return "requestCode错误";
            }
        }

        //起始时间
        String startDate = reqBo.getStartDate();
        if (StringUtils.isEmpty(startDate)) {
            return "入参属性startDate不能为空";
        }
        try {
            // Parsing here only tests the format and the result is discarded; a value that lacks
            // the time part throws and is reported.
            DateTime.parse(startDate, FORMATTER);
        } catch (Exception e) {
            return "startDate不符合规范,格式：yyyy-MM-dd HH:mm:ss";
        }

        //截止时间
        String endDate = reqBo.getEndDate();
        if (StringUtils.isEmpty(endDate)) {
            return "入参属性endDate不能为空";
        }
        try {
            DateTime.parse(endDate, FORMATTER);
        } catch (Exception e) {
            return "endDate不符合规范,格式：yyyy-MM-dd HH:mm:ss";
        }

        //订单状态
        String orderStatus = reqBo.getOrderStatus();
        // An empty status passes this check; a non-empty one must be exactly "A10" or "A00".
        if (!StringUtils.isEmpty(orderStatus) && !"A10".equals(orderStatus) && !"A00".equals(orderStatus)) {
            return "orderStatus必须为A10或者A00";
        }

        //商户号
        String merchantId = reqBo.getMerchantId();
        if(!StringUtils.isEmpty(merchantId)){
            try {
                // Checking parsability here keeps the later Long.parseLong in sortData from
                // throwing.
                Long.parseLong(merchantId);
            }catch (NumberFormatException e){
                return "merchantId必须为数字";
            }
        }

        // Null means valid; queryBill treats both null and empty as a pass.
        return null;
    }
}
