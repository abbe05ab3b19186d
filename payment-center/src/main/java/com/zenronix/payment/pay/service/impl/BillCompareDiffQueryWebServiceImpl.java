/*
 * Serves a paged list of bill-comparison differences over HTTP POST, turning stored codes and ids
 * into display text. The request's non-blank fields become filter criteria in notEmptyAssignment,
 * paging defaults are applied, and the mapper is queried with both the page object and the
 * criteria. When rows come back, the two code tables and the full payment-institution list are
 * each loaded once, then every row is converted by valuePasser and its institution, difference
 * type, deal flag and order type are swapped for readable text, with "-" where nothing matches.
 * The page counts returned to the caller are read back from the same page object after the query.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.PayProQueryCodeListBusiService;
import com.zenronix.payment.pay.busi.bo.PayProQueryCodeListBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryCodeListBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.BillCompareDiffMapper;
import com.zenronix.payment.pay.dao.po.BillCompareDiffPO;
import com.zenronix.payment.pay.dao.po.BillCompareDiffPageReqPO;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.web.bo.req.BillCompareDiffQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareDiffQueryWebRspBo;
import com.zenronix.payment.pay.web.service.BillCompareDiffQueryWebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each endpoint's path is the class-level mapping followed by its own mapping, here
 * queryListWithPage.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCompareDiffQueryWebService")
public class BillCompareDiffQueryWebServiceImpl implements BillCompareDiffQueryWebService {

    private static final String SERVICE_NAME = "对账差异表查询web服务";

    private static final Logger LOG = LoggerFactory.getLogger(BillCompareDiffQueryWebServiceImpl.class);

    @Autowired
    private BillCompareDiffMapper billCompareDiffMapper;

    @Autowired
    private PayProQueryCodeListBusiService payProQueryCodeListBusiService;

    /**
     * Placeholder shown wherever a lookup finds nothing or a value is missing: institution name,
     * difference type, deal flag and both fees.
     */
    private static final String NO_RESULT = "-";

    /**
     * Display labels that replace the raw order-type codes "01" and "02".
     */
    private static final String payOrder = "支付订单";

    private static final String refundOrder = "退款订单";

    @Autowired
    private PaymentInsAtomService paymentInsAtomService;

    @Override
    @PostMapping("queryListWithPage")
    public RspPage<BillCompareDiffQueryWebRspBo> queryListWithPage(@RequestBody BillCompareDiffQueryWebReqBo reqBo) {
        // The guard skips the JSON serialisation of the request entirely when debug logging is
        // off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("对账差异表查询web服务-> 入参：" + JSON.toJSONString(reqBo));
        }
        BillCompareDiffPageReqPO billCompareDiffPageReqPO = new BillCompareDiffPageReqPO();
        RspPage<BillCompareDiffQueryWebRspBo> retBo = new RspPage<>();
        List<BillCompareDiffQueryWebRspBo> rspList = new ArrayList<>();
        // The list is attached before it is filled, so rows added later appear in the response,
        // and an empty result still returns an empty list rather than null.
        retBo.setRows(rspList);
        // 赋值
        billCompareDiffPageReqPO = notEmptyAssignment(reqBo);

        Page<BillCompareDiffPageReqPO> billCompareDiffPageReqPOPage;
        // Past page 1, pageNo and pageSize are taken as sent, a pageSize below 1 becoming 10. Only
        // the first-page branch defaults pageNo to 1.
        if (reqBo.getPageNo() > 1) {
            billCompareDiffPageReqPOPage = new Page<>(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
        } else {
            billCompareDiffPageReqPOPage = new Page<>();
            // pageNo and pageSize are copied from the request by matching property names. For
            // example, pageNo 0 and pageSize 0 end up as page 1 of size 10.
            BeanUtils.copyProperties(reqBo, billCompareDiffPageReqPOPage);
            if (billCompareDiffPageReqPOPage.getPageNo() < 1) {
                billCompareDiffPageReqPOPage.setPageNo(1);
            }
            if (billCompareDiffPageReqPOPage.getPageSize() < 1) {
                billCompareDiffPageReqPOPage.setPageSize(10);
            }
        }
        // 数据库查询出数据
        List<BillCompareDiffPO> billCompareDiffPageReqPOList = billCompareDiffMapper.selectBillCompareDiffByPage(billCompareDiffPageReqPOPage, billCompareDiffPageReqPO);
        // Code tables and institutions are only fetched when there are rows, so an empty page
        // makes no extra calls.
        if (!CollectionUtils.isEmpty(billCompareDiffPageReqPOList)) {
            // 调用公共服务=获取差异类型，处理标识码表
            Map<String, Map<String, String>> codeListMap = queryCodeList();
            // 支付机构映射值
            Map<String, String> paymentInsMap = new HashMap<>();
            // All institutions are read in one call instead of one lookup per row.
            List<PaymentInsPo> paymentInsPos = paymentInsAtomService.queryAllPaymentIdAndName(new PaymentInsPo());
            for (PaymentInsPo tp : paymentInsPos) {
                // Keys are ids turned into strings so they match the string paymentInsId produced
                // by valuePasser. A repeated id keeps the last name put, and a null name counts as
                // empty, so that row shows "-".
                paymentInsMap.put(tp.getPaymentInsId() + "", tp.getPaymentInsName());
            }

            for (BillCompareDiffPO tempPo : billCompareDiffPageReqPOList) {
                // 参数赋值
                BillCompareDiffQueryWebRspBo tempBo = valuePasser(tempPo);
                //支付机构ID赋值
                if (!StringUtils.isEmpty(paymentInsMap.get(tempBo.getPaymentInsId()))) {
                    // From here on the paymentInsId field carries the institution's name, not its
                    // id. For example, an id of 3 whose map entry is "3" → name shows that name;
                    // an id absent from the map shows "-".
                    tempBo.setPaymentInsId(paymentInsMap.get(tempBo.getPaymentInsId()));
                } else {
                    tempBo.setPaymentInsId(NO_RESULT);
                }
                // 差异类型赋值
                String diffType = tempBo.getDiffType();
                if (!StringUtils.isEmpty(diffType)) {
                    // The map is absent when the code service returned no data. Then every row,
                    // like any unmapped code, falls back to "-".
                    Map<String, String> diffTypeMap = codeListMap.get("BILL_COMPARE_DIFF_DIFF_TYPE");
                    if (diffTypeMap != null && !StringUtils.isEmpty(diffTypeMap.get(diffType))) {
                        tempBo.setDiffType(diffTypeMap.get(diffType));
                    } else {
                        tempBo.setDiffType(NO_RESULT);
                    }
                } else {
                    tempBo.setDiffType(NO_RESULT);
                }
                // 处理标识赋值
                String dealFlag = tempBo.getDealFlag();
                // Same lookup pattern as the difference type, using the deal-flag table.
                if (!StringUtils.isEmpty(dealFlag)) {
                    Map<String, String> dealFlagMap = codeListMap.get("BILL_COMPARE_DIFF_DEAL_FLAG");
                    if (dealFlagMap != null && !StringUtils.isEmpty(dealFlagMap.get(dealFlag))) {
                        tempBo.setDealFlag(dealFlagMap.get(dealFlag));
                    } else {
                        tempBo.setDealFlag(NO_RESULT);
                    }
                } else {
                    tempBo.setDealFlag(NO_RESULT);
                }
                // 订单列赋值
                String orderType = tempBo.getOrderType();
                // Unlike the other columns, a blank order type is left as it is instead of
                // becoming "-".
                if (!StringUtils.isEmpty(orderType)) {
                    // Only "01" and "02" get readable names. Other values keep their raw code.
                    if (orderType.equals("01")) {
                        tempBo.setOrderType(payOrder);
                    } else if (orderType.equals("02")) {
                        tempBo.setOrderType(refundOrder);
                    }
                }
                rspList.add(tempBo);
            }
        }
        // The totals come from the page object that was passed to the mapper query.
        retBo.setRecordsTotal(billCompareDiffPageReqPOPage.getTotalCount());
        retBo.setTotal(billCompareDiffPageReqPOPage.getTotalPages());
        retBo.setPageNo(billCompareDiffPageReqPOPage.getPageNo());
        return retBo;
    }

    /*
    差异类型，处理标识公共服务调用
     */
    private Map<String, Map<String,String>> queryCodeList() {
        // Outer keys are the type codes; each inner map goes from a stored code value to its
        // display text.
        Map<String, Map<String, String>> codeListMap = new HashMap<>();
        PayProQueryCodeListBusiReqBo querCodeListBo = new PayProQueryCodeListBusiReqBo();
        querCodeListBo.setTypeCode("BILL_COMPARE_DIFF_DIFF_TYPE");

        PayProQueryCodeListBusiRspBo qryDiffRetBo = payProQueryCodeListBusiService.querCodeList(querCodeListBo);

        // A null result is left out of the map, so later lookups of this type get null and show
        // "-".
        if (qryDiffRetBo.getData() != null) {
            codeListMap.put("BILL_COMPARE_DIFF_DIFF_TYPE", qryDiffRetBo.getData());
        }
        // The same request object is reused. Only the type code changes for the second lookup.
        querCodeListBo.setTypeCode("BILL_COMPARE_DIFF_DEAL_FLAG");
        PayProQueryCodeListBusiRspBo qryDealFlagRetBo = payProQueryCodeListBusiService.querCodeList(querCodeListBo);
        if (qryDealFlagRetBo.getData() != null) {
            codeListMap.put("BILL_COMPARE_DIFF_DEAL_FLAG", qryDealFlagRetBo.getData());
        }
        return codeListMap;
    }

    /*
    出参赋值
     */
    public BillCompareDiffQueryWebRspBo valuePasser(BillCompareDiffPO tempPo) {

        // Public, but only called from queryListWithPage in this class, once per database row.
        BillCompareDiffQueryWebRspBo tempBo = new BillCompareDiffQueryWebRspBo();
        // Same-named, same-typed properties are copied first. The steps below then convert the
        // numeric fields the copy cannot map to strings.
        BeanUtils.copyProperties(tempPo, tempBo);
        // Spring's StringUtils.isEmpty on a non-String value is true only for null, so these
        // checks act as null checks before turning numbers into strings.
        if (!StringUtils.isEmpty(tempPo.getBusiId())) {
            tempBo.setBusiId(tempPo.getBusiId() + "");
        }
        if (!StringUtils.isEmpty(tempPo.getPaymentInsId())) {
            tempBo.setPaymentInsId(tempPo.getPaymentInsId() + "");
        }
        if (!StringUtils.isEmpty(tempPo.getBillDate())) {
            // 将数据库数字类型转换为日期类型
            String date = tempPo.getBillDate() + "";
            // billDate is stored as the number yyyyMMdd and rebuilt as "yyyy-MM-dd". It needs at
            // least 8 digits, or substring throws.
            tempBo.setBillDate(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8));
        }
        // orderId is converted to a string only when present; otherwise whatever the property copy
        // left stays.
        if (!StringUtils.isEmpty(tempPo.getOrderId())) {
            tempBo.setOrderId(tempPo.getOrderId() + "");
        }
        if (!StringUtils.isEmpty(tempPo.getTotalFee())) {
            tempBo.setTotalFee(tempPo.getTotalFee() + "");
        }
        if (!StringUtils.isEmpty(tempPo.getPayTotalFee())) {
            tempBo.setPayTotalFee(tempPo.getPayTotalFee() + "");
        }
        // dealFlag and diffType become strings so that the caller's lookups in the String-keyed
        // code maps can match them.
        if (!StringUtils.isEmpty(tempPo.getDealFlag())) {
            tempBo.setDealFlag(tempPo.getDealFlag() + "");
        }
        if (!StringUtils.isEmpty(tempPo.getDiffType())) {
            tempBo.setDiffType(tempPo.getDiffType() + "");
        }
        // Joda treats a null instant as the current time, so a missing createDate shows "now". The
        // formatted string is never empty, so the check below always passes.
        String dateStr = new DateTime(tempPo.getCreateDate()).toString("yyyy-MM-dd HH:mm:ss");
        if (!StringUtils.isEmpty(dateStr)) {
            tempBo.setCreateDate(dateStr);
        }

        // This overwrites the plain fee string set above with the value converted from fen to yuan
        // (100 fen = 1 yuan). A null fee shows "-".
        if (tempPo.getTotalFee() != null) {
            tempBo.setTotalFee(MoneyUtils.fenToYuan(tempPo.getTotalFee()).toString() + "");
        } else {
            tempBo.setTotalFee(NO_RESULT);
        }

        if (tempPo.getPayTotalFee() != null) {
            tempBo.setPayTotalFee(MoneyUtils.fenToYuan(tempPo.getPayTotalFee()).toString() + "");
        } else {
            tempBo.setPayTotalFee(NO_RESULT);
        }

        // The fees in the result are always either a yuan amount or "-", never the raw fen string.
        return tempBo;
    }

    /**
     * Blank inputs are left unset, so the query does not filter on them. Bill dates must already
     * be plain digits (yyyyMMdd), because no dashes are stripped here.
     */
    private BillCompareDiffPageReqPO notEmptyAssignment(BillCompareDiffQueryWebReqBo reqBo) {
        // Starts with every filter unset; only fields with non-blank input are filled in below.
        BillCompareDiffPageReqPO billCompareDiffPageReqPO = new BillCompareDiffPageReqPO();
        if (!StringUtils.isEmpty(reqBo.getStartBillDate())) {
            // A value that is not plain digits, such as one with dashes, makes Long.valueOf throw
            // NumberFormatException, which is not caught in this class and reaches the caller.
            billCompareDiffPageReqPO.setBillDateBegin(Long.valueOf(reqBo.getStartBillDate()));
        }
        if (!StringUtils.isEmpty(reqBo.getEndBillDate())) {
            billCompareDiffPageReqPO.setBillDateEnd(Long.valueOf(reqBo.getEndBillDate()));
        }
        if (!StringUtils.isEmpty(reqBo.getDiffType())) {
            // The difference type is parsed as an Integer, while the deal flag below is parsed as
            // a Long, to match the criteria object's setters.
            billCompareDiffPageReqPO.setDiffType(Integer.valueOf(reqBo.getDiffType()));
        }
        if (!StringUtils.isEmpty(reqBo.getOrderType())) {
            // The order type stays text (for example "01") and is passed to the query unchanged.
            billCompareDiffPageReqPO.setOrderType(reqBo.getOrderType());
        }
        if (!StringUtils.isEmpty(reqBo.getBusiId())) {
            billCompareDiffPageReqPO.setBusiId(Long.valueOf(reqBo.getBusiId()));
        }
        if (!StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            billCompareDiffPageReqPO.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        }
        if (!StringUtils.isEmpty(reqBo.getDealFlag())) {
            billCompareDiffPageReqPO.setDealFlag(Long.valueOf(reqBo.getDealFlag()));
        }
        return billCompareDiffPageReqPO;
    }


}
