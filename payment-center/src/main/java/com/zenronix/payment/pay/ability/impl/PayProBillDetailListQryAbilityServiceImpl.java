/*
 * Serves a paged query of settlement transaction records for the reconciliation detail page and
 * turns each record into a display row. qryDetailList checks that the start and end dates come as
 * a pair, builds a PaySettleTransPO filter and calls getListPage with a Page built from the
 * request's page number and size. Each returned record is copied into a response row, and its
 * dates and amounts are reformatted. Its out-order id is routed by order type. TransInfo then adds
 * the merchant, pay method and payment institution names through three lookups per row.
 */
package com.zenronix.payment.pay.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.ability.PayProBillDetailListQryAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProBillDetailListQryAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProBillDetailListQryAbilityRspBo;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PaySettleTransMapper;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaySettleTransPO;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.util.BeanUtils;
import com.zenronix.payment.pay.util.PayProRspPageUtil;
import com.zenronix.payment.pay.util.PayProRspUtil;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProBillDetailListQryAbilityService")
public class PayProBillDetailListQryAbilityServiceImpl implements PayProBillDetailListQryAbilityService {

    @Autowired
    private PaySettleTransMapper paySettleTransMapper;
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private PaymentInsAtomService paymentInsAtomService;

    @Autowired
    private PayMethodAtomService payMethodAtomService;
        /**
         * 页面初始化方法，查询交易的对账明细信息
         * @param reqBo
         * @return 页面rows中，以下内容为完整数据:
         * 支付记录id: id
         * 商户id: 	merchantId
         * 商户名称: 	merchantName
         * 支付方式code: payMethod
         * 支付方式名称: payMethodName
         * 支付机构id: paymentInsId
         * 支付机构名称: paymentInsName
         */
        @PostMapping("qryDetailList")
        @Override
        public PayProPageRspBo<PayProBillDetailListQryAbilityRspBo> qryDetailList(@RequestBody PayProBillDetailListQryAbilityReqBo reqBo) {
            PayProPageRspBo<PayProBillDetailListQryAbilityRspBo> rspBo = PayProRspUtil.generateSucRspBo(PayProPageRspBo.class);
            ArgValidator.validateArgWithThrow(reqBo);
            Long startDate= reqBo.getStartDate();
            Long endDate= reqBo.getEndDate();
            // Rejects an end date that has no start date. A value counts as present only when it
            // is non-null and above zero, so 0 is treated the same as null.
            if (!(startDate!=null && startDate>0)&&(endDate!=null && endDate>0)){
                throw new IllegalArgumentException("起止时间需同时存在");
            }
            // Mirror check for a start date that has no end date. Together, the two checks mean
            // that whenever startDate is positive, endDate is positive too.
            if (!(endDate!=null && endDate>0)&&(startDate!=null && startDate>0)){
                throw new IllegalArgumentException("起止时间需同时存在");
            }
            Page<PaySettleTransPO> page = new Page(reqBo.getPageNo(), reqBo.getPageSize());
            PaySettleTransPO qryPo = new PaySettleTransPO();
            // Testing only startDate is enough because of the checks above. With no positive start
            // date, neither date bound is set on the filter.
            if (startDate!=null && startDate>0){
                qryPo.setBillStartDate(reqBo.getStartDate());
                qryPo.setBillEndDate(reqBo.getEndDate());
            }
            qryPo.setBillTransId(reqBo.getTransactionId());
            qryPo.setOutOrderId(reqBo.getPayOutOrderId());
            // A non-empty refund out-order id replaces the pay out-order id in the same outOrderId
            // filter field. When both are given, only the refund id is used.
            if(!StrUtil.isEmpty(reqBo.getRefundOutOrderId()))
            {
                qryPo.setOutOrderId(reqBo.getRefundOutOrderId());
            }
            List<PaySettleTransPO> listPage = paySettleTransMapper.getListPage(page, qryPo);
            // Called after getListPage, which receives the same page object, to copy the paging
            // figures into the response.
            PayProRspPageUtil.fillPageArg(rspBo, page);
            for (PaySettleTransPO tmp: listPage) {
                PayProBillDetailListQryAbilityRspBo ret = new PayProBillDetailListQryAbilityRspBo();
                BeanUtils.copyProperties(tmp, ret);
                //账单日期转换成yyyy-MM-dd形式
                ret.setBillDate(PayProBillResultDataQryAbilityServiceImpl.convertBillDate(tmp.getBillDate()));
                // Order type "01" puts the stored out-order id into payOutOrderId. Any other
                // value, including null, puts it into refundOutOrderId, so each row fills only one
                // of the two.
                if("01".equals(tmp.getOrderType())) {
                    ret.setPayOutOrderId(tmp.getOutOrderId());
                }else {
                    ret.setRefundOutOrderId(tmp.getOutOrderId());
                }

                ret.setOrderDate(new DateTime(tmp.getCreateTime()).toString("yyyy-MM-dd"));
                // Both fee fields on the row are derived from the same realFee value through
                // MoneyUtils.fenToYuan.
                ret.setPayOrderFee(MoneyUtils.fenToYuan(tmp.getRealFee()));
                ret.setPayCenterFee(MoneyUtils.fenToYuan(tmp.getRealFee()));

                ret.setTransactionId(tmp.getBillTransId());
                // The trans date, and the payed date set below, both reuse billDate formatted by
                // convertBillDate; for example, 20200908 becomes 2020-09-08.
                ret.setPayTransDate(PayProBillResultDataQryAbilityServiceImpl.convertBillDate(tmp.getBillDate()));

                //支付完成日期
                ret.setPayedDate(PayProBillResultDataQryAbilityServiceImpl.convertBillDate(tmp.getBillDate()));
                ret.setTradeTime(convertTime(tmp.getTradeTime()));
                ret.setOrderType(tmp.getOrderType());
                //商户 支付方式  支付机构 信息

                TransInfo(ret);

                rspBo.getData().getRows().add(ret);
            }
            return rspBo;
        }


    /**
     * Fills the display names for the row's ids. It runs after copyProperties, so merchantId,
     * payMethod and paymentInsId are already set. A null lookup result or an empty list leaves the
     * name unset, and when several payment institutions match, only the first is used.
     */
    private void TransInfo(PayProBillDetailListQryAbilityRspBo ret){
        MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(ret.getMerchantId());
        if(null!=merChantInfo){
            ret.setMerchantName(merChantInfo.getMerchantName());
        }
        PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(ret.getPayMethod());
        if(null!=methodInfo){
            ret.setPayMethodName(methodInfo.getPayMethodName());
        }
        PaymentInsPo paymentInsPo=new PaymentInsPo();
        paymentInsPo.setPaymentInsId(ret.getPaymentInsId());
        List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
        if(!CollectionUtils.isEmpty(paymentInsList)){
            PaymentInsPo paymentInsInfo = paymentInsList.get(0);
            ret.setPaymentInsName(paymentInsInfo.getPaymentInsName());
        }
    }


    /**
     * 处理字符串内的时间部分
     * @param date
     * @return
     */
    private static String convertTime(String date){
        // Null or empty input yields an empty string instead of a parse error.
        if(StrUtil.isEmpty(date)){
            return "";
        }
        String format="yyyyMMddHHmmss";
        String toString="yyyy-MM-dd HH:mm:ss";

        // An 8-character value is a date only, so "20200908" becomes "2020-09-08". Any other
        // length is parsed as yyyyMMddHHmmss, so "20200908153000" becomes "2020-09-08 15:30:00".
        if(8==date.length()){
            format="yyyyMMdd";
            toString="yyyy-MM-dd";
        }

        DateTimeFormatter forPattern = DateTimeFormat.forPattern(format);
        // Joda throws IllegalArgumentException when the text does not match the chosen pattern,
        // and that exception ends the whole query for the request.
        DateTime dateTime = forPattern.parseDateTime(date);
        return dateTime.toString(toString);
    }

}
