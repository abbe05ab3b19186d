/*
 * Loads Alipay bill CSV rows into the billing tables. Each row is parsed into a
 * BillAliPayTransCreateReqBO and skipped unless its outTradeNo contains the configured
 * project_name. The row is then paired with a payment transaction record whose order data comes
 * from a pay-order or refund-order lookup. buildPaymentTrans writes the order id it finds back
 * into the parsed Alipay record, so it must run before that record is saved. The Alipay bill is
 * stored first and the transaction second, and aliPayTrams drives this row by row, then logs the
 * count and the elapsed seconds.
 */
package com.zenronix.payment.bill.comb.impl;

import com.zenronix.payment.bill.busi.BillAliPayTransCreateBusiService;
import com.zenronix.payment.bill.busi.BillPaymentTransCreateBusiService;
import com.zenronix.payment.bill.busi.PaymentInsIdBusiService;
import com.zenronix.payment.bill.busi.QueryPayTransBusiService;
import com.zenronix.payment.bill.busi.QueryRefundBusiService;
import com.zenronix.payment.bill.busi.bo.BillAliPayTransCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransCreateReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.bill.comb.BillAliPayTransCombService;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.pay.common.util.MoneyUtils;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("billAliPayTransCombService")
public class BillAliPayTransCombServiceImpl implements BillAliPayTransCombService {

    private Logger log = LoggerFactory.getLogger(this.getClass());

    private boolean isDebug = log.isDebugEnabled();

    @Value("${project_name}")
    private String projectName;

    @Autowired
    private BillPaymentTransCreateBusiService billPaymentTransCreateBusiService;
    @Autowired
    private BillAliPayTransCreateBusiService billAliPayTransCreateBusiService;
    @Autowired
    private QueryRefundBusiService queryRefundBusiService;
    @Autowired
    private QueryPayTransBusiService queryPayTransBusiService;
    @Autowired
    private PaymentInsIdBusiService paymentInsIdBusiService;


    public void aliPayTrams(List<String> rows, String appid) {
        // The size is taken before the loop, so the log counts every input row, including rows
        // that trans skips.
        int size = rows.size();
        LocalDateTime startTime = LocalDateTime.now();

        Iterator<String> row = rows.iterator();
        // Rows are handled one at a time with no catch, so a row that fails to parse ends the loop
        // and the remaining rows are not stored.
        while (row.hasNext()) {
            trans(row.next(), appid);
        }

        LocalDateTime endTime = LocalDateTime.now();
        // 执行时长
        Duration consumeTime = Duration.between(startTime, endTime);
        // getSeconds truncates, so a run shorter than one second logs 0.
        log.info("支付宝 账单入库完成。共计【{}】条记录；耗时【{}】秒钟。", size, consumeTime.getSeconds());
    }



    @Override
    public void trans(String row, String appid) {
        BillAliPayTransCreateReqBO aliPayTrans = buildAliPayTrans(row, appid);
        // 如果不是支付中心的流水 不记录
        if (!aliPayTrans.getOutTradeNo().contains(projectName)) {
            // Nothing is saved for rows from other systems; only this log line records them.
            log.info("该订单【{}】不是支付中心的订单，故不记录", aliPayTrans.getOutTradeNo());
            return;
        }
        // 构造交易流水
        BillPaymentTransCreateReqBO paymentTrans = buildPaymentTrans(aliPayTrans);


        // 保存账单
        billAliPayTransCreateBusiService.create(aliPayTrans);
        // 保存交易流水
        billPaymentTransCreateBusiService.create(paymentTrans);
    }

    private BillPaymentTransCreateReqBO buildPaymentTrans(BillAliPayTransCreateReqBO aliPayTrans) {
        BillPaymentTransCreateReqBO trans = new BillPaymentTransCreateReqBO();
        trans.setBillDate(aliPayTrans.getBillDate());
        // New transactions start with bill flag "0", the same as the check flag set on the parsed
        // Alipay record.
        trans.setBillFlag("0");
        // The appid given by the caller is used as the payment merchant id.
        trans.setPaymentMchId(aliPayTrans.getAppid());
        trans.setTypeTransId(aliPayTrans.getTradeNo());
        // 元转分
        trans.setRealFee(MoneyUtils.yuanToFen(aliPayTrans.getTotalAmount().abs()).longValue());
        // realFee above uses the absolute amount, so a row of 12.34 or -12.34 yuan gives 1234 fen
        // either way.
        trans.setPaymentInsId(BillConstant.PaymentIns.ALI_PAY.getPaymentInsId());
        // An empty refund trade number marks an ordinary payment: the row is matched by outTradeNo
        // as the pay order id and tagged with order type "01".
        if (StringUtils.isEmpty(aliPayTrans.getRefundTradeNo())) {
            trans.setTypeOrderId(aliPayTrans.getOutTradeNo());
            QueryPayTransRspBO payOrder = queryPayTransBusiService.queryByPayOrderId(aliPayTrans.getOutTradeNo());
            // When no order matches, busiId, orderId and orderType stay unset and the Alipay
            // record gets no order id, but trans still saves both records.
            if (payOrder != null) {
                aliPayTrans.setOrderId(payOrder.getOrderId());
                trans.setBusiId(payOrder.getBusiId());
                trans.setOrderId(payOrder.getOrderId());
                trans.setOrderType("01");
            }

        } else {
            // Refund rows are matched on the refund trade number instead and tagged with order
            // type "02".
            trans.setTypeOrderId(aliPayTrans.getRefundTradeNo());
            QueryRefundRspBO refundOrder = queryRefundBusiService.queryByRefundOrderId(aliPayTrans.getRefundTradeNo());
            if (refundOrder != null) {
                aliPayTrans.setOrderId(refundOrder.getOrderId());
                trans.setBusiId(refundOrder.getBusiId());
                trans.setOrderId(refundOrder.getOrderId());
                trans.setOrderType("02");
            }

        }
        return trans;
    }

    private BillAliPayTransCreateReqBO buildAliPayTrans(String row, String appid) {
        BillAliPayTransCreateReqBO reqBO = new BillAliPayTransCreateReqBO();
        int index = 0;
        // Tabs are removed before splitting on commas. The row must hold all 25 fields in this
        // fixed order. Trailing empty fields are kept, and fewer fields make an indexed
        // read throw ArrayIndexOutOfBoundsException.
        String[] columns = row.trim().replaceAll("\t", "").split(",", -1);
        // Columns are read strictly by position, indices 0 to 23 here and the remark at 24, so
        // inserting or reordering a column shifts every later field.
        reqBO.setTradeNo(columns[index++]);
        reqBO.setOutTradeNo(columns[index++]);
        reqBO.setBusiType(columns[index++]);
        reqBO.setSubject(columns[index++]);
        reqBO.setTransTime(columns[index++]);
        reqBO.setFinishTime(columns[index++]);
        reqBO.setStoreId(columns[index++]);
        reqBO.setStoreName(columns[index++]);
        reqBO.setOperatorId(columns[index++]);
        reqBO.setTerminalId(columns[index++]);
        reqBO.setBuyerLogonId(columns[index++]);
        // Amount columns go through new BigDecimal, so an empty or non-numeric value throws
        // NumberFormatException and the whole row fails.
        reqBO.setTotalAmount(new BigDecimal(columns[index++]));
        reqBO.setReceiptAmount(new BigDecimal(columns[index++]));
        reqBO.setAlipayAmount(new BigDecimal(columns[index++]));
        reqBO.setPointAmount(new BigDecimal(columns[index++]));
        reqBO.setAlipayDiscountAmount(new BigDecimal(columns[index++]));
        reqBO.setMchDiscountAmount(new BigDecimal(columns[index++]));
        reqBO.setVoucherAmount(new BigDecimal(columns[index++]));
        reqBO.setVoucherName(columns[index++]);
        reqBO.setMchRedAmount(new BigDecimal(columns[index++]));
        reqBO.setCardAmount(new BigDecimal(columns[index++]));
        reqBO.setRefundTradeNo(columns[index++]);
        reqBO.setMerFee(new BigDecimal(columns[index++]));
        reqBO.setFenAmount(new BigDecimal(columns[index++]));
        reqBO.setRemark(columns[index]);
        // appid comes from the caller, not from the row.
        reqBO.setAppid(appid);
        // Dashes are removed and the first eight characters kept, so a transTime in the form
        // yyyy-MM-dd HH:mm:ss becomes the number yyyyMMdd; fewer than eight characters throws
        // StringIndexOutOfBoundsException, and non-digits make Long.valueOf throw
        // NumberFormatException.
        String billDate = reqBO.getTransTime();
        billDate = billDate.replaceAll("-", "");
        billDate = billDate.substring(0, 8);
        reqBO.setBillDate(Long.valueOf(billDate));
        reqBO.setBillCheckFlag("0");

        return reqBO;
    }
}
