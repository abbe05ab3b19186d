/*
 * Handles a POST that lists payment orders one page at a time. An external order id is first
 * resolved to an internal order id. Pay-transaction and refund-transaction records are then
 * searched by pay method and order id, and their order ids are merged into a set that limits the
 * main order query. That query also takes the amount, date, business, status, merchant and paging
 * filters, and the page it is given carries the totals. Each returned row is then completed with
 * up to five more lookups: pay method, pay method name, business name, status text and type text.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PorderPageReqPO;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.web.bo.req.PayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderListQryWebRspBo;
import com.zenronix.payment.pay.web.service.PayOrderListQryWebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.PayOrderListQryWebService")
public class PayOrderListQryWebServiceImpl implements PayOrderListQryWebService {

    private static final Logger LOGGER = LoggerFactory.getLogger(PayOrderListQryWebServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;


    @Autowired
    private QueryPCodeInfoService queryPCodeInfoService;


    @Autowired
    private PayMethodAtomService payMethodAtomService;


    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;

    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;

    @Override
    @PostMapping(value = "qryPayOrderList")
    public RspPage<PayOrderListQryWebRspBo> qryPayOrderList(@RequestBody PayOrderListQryWebReqBo reqBo) throws Exception {
        LOGGER.info("查询支付订单列表业务服务入参：" + JSON.toJSONString(reqBo));
        validateArg(reqBo);
        // The rows list is attached before any query, so every early return still carries an empty
        // list rather than none.
        RspPage<PayOrderListQryWebRspBo> rspBo = new RspPage<PayOrderListQryWebRspBo>();
        List<PayOrderListQryWebRspBo> payOrderListRspBoList = new ArrayList<PayOrderListQryWebRspBo>();
        rspBo.setRows(payOrderListRspBoList);


        // A set, so an order that has both a pay and a refund transaction is passed to the main
        // query only once.
        Set<Long> orderIdList = new HashSet<>();
        PorderPageReqPO porderPo = new PorderPageReqPO();
        //判断有没有传了 外部订单号 查询一下交易原子服务
        if (reqBo.getOutOrderId() != null && !reqBo.getOutOrderId().trim().isEmpty()) {
            OrderQueryConstructionReqBo queryConstructionReqBo = new OrderQueryConstructionReqBo();
            queryConstructionReqBo.setOutOrderId(reqBo.getOutOrderId());
            OrderQueryConstructionRspBo queryConstructionRspBo = orderQueryConstructionBusiService.queryConstructionByOutOrderId(queryConstructionReqBo);
            // If no order matches the external id, the request stops here with an empty first page
            // and zero totals, and no other query runs.
            if (queryConstructionRspBo.getOrderId() == null) {
                LOGGER.info("查询支付订单列表业务服务：未查询到外部订单号关联的订单号");
                rspBo.setRecordsTotal(0);
                rspBo.setTotal(0);
                rspBo.setPageNo(1);
                return rspBo;
            }
            // This overwrites any orderId sent in the request, so the transaction filters and the
            // main order filter below all use the resolved id.
            reqBo.setOrderId("" + queryConstructionRspBo.getOrderId());
        }
        //判断有没有传支付方式，查询交易表，得到订单ID
        String payMethod = reqBo.getPayMethod();
        PorderPayTransAtomReqBo payTransAtomReqBo = new PorderPayTransAtomReqBo();
        //逆向
        PorderRefundTransAtomReqBo qryRefundPBo = new PorderRefundTransAtomReqBo();


        // Both transaction requests get the same filters so the pay and refund tables are searched
        // alike. A non-numeric payMethod throws NumberFormatException out of the request.
        if (!StringUtils.isEmpty(payMethod)) {
            payTransAtomReqBo.setPayMethod(Long.parseLong(reqBo.getPayMethod()));
            qryRefundPBo.setPayMethod(Long.parseLong(reqBo.getPayMethod()));
        }
        //对于退款查询支持输入订单ID
        if (reqBo.getOrderId() != null && !reqBo.getOrderId().trim().isEmpty()) {
            payTransAtomReqBo.setOrderId(Long.parseLong(reqBo.getOrderId()));
            qryRefundPBo.setOrderId(Long.parseLong(reqBo.getOrderId()));
        }

        List<PorderPayTransAtomRspBo> payTransAtomRspBos = porderPayTransAtomService.queryOrderPayTransByCondition(payTransAtomReqBo);

        //按照支付方式 、 逆向  多表复合查询
        List<PorderRefundTransAtomRspBo> porderRefundTransAtomRspBos = porderRefundTransAtomService.queryOrderRefundTransByCondition(qryRefundPBo);

        reqBo.getOrderStatus();
        // Returning here means the order-id set passed to the main query always holds at least one
        // entry.
        if (payTransAtomRspBos.isEmpty() && porderRefundTransAtomRspBos.isEmpty()) {
            //无需继续查询
            LOGGER.info("查询支付订单列表业务服务：未查询到支付机构下的订单");
            rspBo.setRecordsTotal(0);
            rspBo.setTotal(0);
            rspBo.setPageNo(1);
            return rspBo;
        }
        for (PorderPayTransAtomRspBo transPo : payTransAtomRspBos) {
            orderIdList.add(transPo.getOrderId());
        }
        //判断通过逆向查询 查询到的数据与 上面的 去重合并
        for (PorderRefundTransAtomRspBo tpo : porderRefundTransAtomRspBos) {

            orderIdList.add(tpo.getOrderId());

        }

        // The end bound is kept out of the filter object and passed to the order query as its own
        // argument.
        Date dateEnd = null;


        Long payFeeLess = null;
        Long payFeeMore = null;
        try {
            if (reqBo.getPayFeeLess() != null && !reqBo.getPayFeeLess().trim().isEmpty()) {
                // A blank amount leaves its bound null and unused. A malformed one is logged and
                // its exception is thrown out of the request.
                payFeeLess = MoneyUtils.fenToHaoToLong(new BigDecimal(reqBo.getPayFeeLess()));
            }
            if (reqBo.getPayFeeMore() != null && !reqBo.getPayFeeMore().trim().isEmpty()) {
                payFeeMore = MoneyUtils.fenToHaoToLong(new BigDecimal(reqBo.getPayFeeMore()));
            }
        } catch (Exception e) {
            LOGGER.error("BigDecimal2Long数据转换异常：" + e.getMessage(), e);
            throw e;
        }

        if (!StringUtils.isEmpty(reqBo.getDateBegin())) {
            // The start value is parsed by Joda DateTime from the request string and set as
            // createTime on the filter object.
            porderPo.setCreateTime(new DateTime(reqBo.getDateBegin()).toDate());
        }
        if (!StringUtils.isEmpty(reqBo.getDateEnd())) {
            // The end moves to midnight at the start of the next day. For example, a date-only
            // value for day D, or 15:30 on day D, both become 00:00 on D+1.
            dateEnd = new DateTime(reqBo.getDateEnd()).plusDays(1).withMillisOfDay(0).toDate();
        }

        if (!StringUtils.isEmpty(reqBo.getOrderId())) {
            porderPo.setOrderId(Long.parseLong(reqBo.getOrderId()));
        }

        if (!StringUtils.isEmpty(reqBo.getBusiId())) {
            porderPo.setBusiId(Long.parseLong(reqBo.getBusiId()));
        }
        if (!StringUtils.isEmpty(reqBo.getOrderStatus())) {
            porderPo.setOrderStatus(reqBo.getOrderStatus());
        }
        if (!StringUtils.isEmpty(reqBo.getMerchantId())) {
            porderPo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
        }

        Page<PorderPageReqPO> page = null;
        // Only the first-page path copies paging fields from the request and defaults pageNo to 1
        // and pageSize to 10. Later pages take pageSize as sent, a size below 1 becoming 10.
        if (reqBo.getPageNo() > 1) {
            page = new Page<PorderPageReqPO>(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
        } else {
            page = new Page<PorderPageReqPO>();
            BeanUtils.copyProperties(reqBo, page);
            if (page.getPageNo() < 1) {
                page.setPageNo(1);
            }
            if (page.getPageSize() < 1) {
                page.setPageSize(10);
            }
        }
        String isQryRefund = reqBo.getIsQryRefund();
        // Only the exact value "1" sets refundFee to 0 on the filter. Any other value leaves it
        // null.
        if (!StringUtils.isEmpty(isQryRefund) && "1".equals(isQryRefund)) {
            porderPo.setRefundFee(0l);
        }

        // The same page object is read back after this call for totalCount, totalPages and pageNo,
        // both on the empty-result return and at the end.
        List<PorderPo> porderPoList = payOrderAtomService.queryPorderByCondition(page, porderPo, dateEnd, payFeeLess, payFeeMore, orderIdList);


        if (porderPoList.isEmpty()) {
            LOGGER.info("查询支付订单列表业务服务：查询结果为空");
            rspBo.setRecordsTotal(page.getTotalCount());
            rspBo.setTotal(page.getTotalPages());
            rspBo.setPageNo(page.getPageNo());
            return rspBo;
        }
        // Each row costs up to five more service calls: pay transaction, pay method, business
        // system and two code lookups.
        for (PorderPo po : porderPoList) {
            PayOrderListQryWebRspBo pmcPayOrderListQryRspBo = new PayOrderListQryWebRspBo();
            BeanUtils.copyProperties(po, pmcPayOrderListQryRspBo);
            //需要查询交易表

            if (reqBo.getPayMethod() != null && !reqBo.getPayMethod().trim().isEmpty()) {
                pmcPayOrderListQryRspBo.setPayMethod(reqBo.getPayMethod());
            } else {
                PorderPayTransPo transPo = new PorderPayTransPo();
                transPo.setOrderId(po.getOrderId());
                List<PorderPayTransPo> transPos = porderPayTransAtomService.queryOrderPayTrans(transPo);
                if (!transPos.isEmpty()) {
                    pmcPayOrderListQryRspBo.setPayMethod("" + transPos.get(0).getPayMethod());
                }
            }

            // The numeric pay method is swapped for its name. If no pay method record matches, the
            // numeric code stays in the field.
            if (pmcPayOrderListQryRspBo.getPayMethod() != null && !pmcPayOrderListQryRspBo.getPayMethod().trim().isEmpty()) {
                PayMethodPo methodPo = new PayMethodPo();
                methodPo.setPayMethod(Long.parseLong(pmcPayOrderListQryRspBo.getPayMethod()));
                List<PayMethodPo> payMethodPos = payMethodAtomService.queryPayMethod(methodPo);
                if (!payMethodPos.isEmpty()) {
                    pmcPayOrderListQryRspBo.setPayMethod(payMethodPos.get(0).getPayMethodName());
                }
            }
            // Spring BeanUtils copies a property only when the source type can be assigned to the
            // target type, so these Long ids are set by hand as strings.
            if (po.getMerchantId() != null) {
                pmcPayOrderListQryRspBo.setMerchantId(po.getMerchantId().toString());
            }
            if (po.getOrderId() != null) {
                pmcPayOrderListQryRspBo.setOrderId("" + po.getOrderId());
            }
            // The business id field ends up holding the business system name. If no system
            // matches, it is left unset.
            if (po.getBusiId() != null) {
                BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
                busiSystemInfoPO.setBusiId(po.getBusiId());
                List<BusiSystemInfoPO> busiSystemInfoPOS = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
                if (!busiSystemInfoPOS.isEmpty()) {
                    pmcPayOrderListQryRspBo.setBusiId(busiSystemInfoPOS.get(0).getBusiName());
                }
            }

            // Joda treats a null instant as the current time, so a row with no createTime shows
            // the moment of the query.
            pmcPayOrderListQryRspBo.setCreateTime(new DateTime(po.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));

            // A conversion failure is logged and swallowed, and the row is still returned. If
            // realFee fails, totalFee is skipped too, because both share one try block.
            try {
                if (po.getRealFee() != null) {
                    pmcPayOrderListQryRspBo.setRealFee("" + MoneyUtils.haoToFen(po.getRealFee()));
                }
                if (po.getTotalFee() != null) {
                    pmcPayOrderListQryRspBo.setTotalFee("" + MoneyUtils.haoToFen(po.getTotalFee()));
                }
            } catch (Exception e) {
                LOGGER.error("Long2BigDecimal数据转换错误异常：" + e.getMessage(), e);
            }

            {

                // The status and type codes copied from the order are replaced by their display
                // text. One request object is reused, and both fields are reset before the second
                // lookup.
                QueryPCodeInfoReqBO bo = new QueryPCodeInfoReqBO();
                bo.setCodeValue(pmcPayOrderListQryRspBo.getOrderStatus());
                bo.setTypeCode("P_ORDER_ORDER_STATUS");
                pmcPayOrderListQryRspBo.setOrderStatus(queryPCodeInfoService.queryPCodeInfo(bo).getCodeInfo());
                bo.setCodeValue(pmcPayOrderListQryRspBo.getOrderType());
                bo.setTypeCode("P_ORDER_ORDER_TYPE");
                pmcPayOrderListQryRspBo.setOrderType(queryPCodeInfoService.queryPCodeInfo(bo).getCodeInfo());
            }
            payOrderListRspBoList.add(pmcPayOrderListQryRspBo);
        }
        // The totals come from the page that the order query filled, not from the number of rows
        // built here.
        rspBo.setPageNo(page.getPageNo());
        rspBo.setRecordsTotal(page.getTotalCount());
        rspBo.setTotal(page.getTotalPages());
        LOGGER.info("查询支付订单列表业务服务出参：" + JSON.toJSONString(rspBo));
        return rspBo;
    }

    private void validateArg(PayOrderListQryWebReqBo reqBo) {
        if (reqBo == null) {
            reqBo = new PayOrderListQryWebReqBo();
        }
    }
}
