/*
 * Resolves payment settings used in bill reconciliation. Through PayMethodAtomService it maps a
 * pay method to its payment institution and an institution to its pay methods. It also reads the
 * bill day and the split total from the compare-parameter table by attribute code, falling back to
 * defaults when a value is missing or not numeric.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.PaymentInsIdBusiService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.dao.BillCompareParaMapper;
import com.zenronix.payment.pay.dao.po.BillCompareParaPO;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service("paymentInsIdBusiService")
public class PaymentInsIdBusiServiceImpl implements PaymentInsIdBusiService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayMethodAtomService payMethodAtomService;

    @Autowired
    private BillCompareParaMapper billCompareParaMapper;

    @Override
    public Long getPaymentInsIdByPayMethod(Long payMethod) {

        // A null pay method returns null without querying; an empty result throws a
        // RuntimeException, and when several rows match, only the first row's institution id is
        // used.
        if(payMethod == null){
            return null;
        }

        PayMethodPo reqPO = new PayMethodPo();
        reqPO.setPayMethod(payMethod);
        List<PayMethodPo> pos = this.payMethodAtomService.queryPayMethod(reqPO);

        if(pos == null || pos.size()<1){
            throw new RuntimeException("查询支付方式对应支付机构ID数据为空，支付方式为【"+payMethod+"】");
        }else{
            return pos.get(0).getPaymentInsId();
        }
    }

    @Override
    public Long getBillDate() {
        // 根据属性CODE查询
        BillCompareParaPO billDateRspPo = this.billCompareParaMapper.getByAttrCode("pay_bill_day");
        // 默认日期为T-1
        Long billDate = Long.valueOf(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        // The default is yesterday on the server clock, as a yyyyMMdd number. The configured value
        // wins only when it parses as a long. A missing or empty value, "ok", or non-numeric text
        // such as "abc" (which fails parseLong) falls back to yesterday. Any numeric text is
        // accepted, not only valid dates, and it is parsed once to test it and again to return it.
        if(Objects.isNull(billDateRspPo) || StringUtils.isEmpty(billDateRspPo.getAttrValue()) || Objects.equals("ok",billDateRspPo.getAttrValue())){
            return billDate;
        }
        try {
            Long.parseLong(billDateRspPo.getAttrValue());
        } catch (NumberFormatException e) {
            // 配置的不是long值，则从系统提取
            return billDate;
        }
        return Long.parseLong(billDateRspPo.getAttrValue());
    }

    @Override
    public Long getBillSplitTotal() {
        BillCompareParaPO rspPO = this.billCompareParaMapper.getByAttrCode("bill_split_total");

        // The split total defaults to 1 when the row or its value is missing or the value does not
        // parse; parse failures are logged as warnings.
        Long total = Long.parseLong("1");
        if(rspPO==null){
            return total;
        }

        if(StringUtils.isEmpty(rspPO.getAttrValue())){
            return total;
        }

        try{
            return Long.parseLong(rspPO.getAttrValue());
        }catch(Exception ex){
            logger.warn("get [bill_split_total] from [p_bill_compare_para] parse long exception, use default value. ",ex);
        }
        return total;
    }

    @Override
    public List<Long> listPayMethodByPaymentInsId(Long paymentInsId) {
        // A null institution id is rejected with code "8888". No matching pay methods yields an
        // empty list; otherwise the list holds one pay method per row in query order, duplicates
        // included.
        if(Objects.isNull(paymentInsId)){
            throw new BusinessException("8888","查询支付方式入参支付机构ID为空");
        }
        PayMethodPo reqPO = new PayMethodPo();
        reqPO.setPaymentInsId(paymentInsId);
        List<PayMethodPo> payMethodPoList = this.payMethodAtomService.queryPayMethod(reqPO);
        if(ObjectUtils.isEmpty(payMethodPoList)){
            return new ArrayList<>(0);
        }
        List<Long> payMethods = new ArrayList<>(16);
        for (PayMethodPo payMethodPo : payMethodPoList) {
            payMethods.add(payMethodPo.getPayMethod());
        }
        return payMethods;
    }
}
