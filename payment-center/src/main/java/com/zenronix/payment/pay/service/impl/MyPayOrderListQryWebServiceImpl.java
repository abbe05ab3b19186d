/*
 * Lists the payment orders of the merchants that a given operator created, one page at a time, as
 * a REST endpoint. The request is checked first, and an external order id, if given, is resolved
 * to an internal order id. The operator's merchant ids are then collected, and so are the ids of
 * orders that have pay or refund transactions under those merchants, filtered by pay method and
 * order id. These id sets, together with date, fee and business filters, drive a paged order
 * query. Each returned order is then turned into a string-valued row by further lookups for the
 * business name, type and status names, and the pay method name. Every "nothing found" branch
 * returns the same response object with an empty row list, page 1 and zero totals.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PorderPageReqPO;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.MyPayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.MyPayOrderListRspBO;
import com.zenronix.payment.pay.web.service.MyPayOrderListQryWebService;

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
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.MyPayOrderListQryWebService")
public class MyPayOrderListQryWebServiceImpl implements MyPayOrderListQryWebService {
    private static final Logger LOGGER = LoggerFactory.getLogger(MyPayOrderListQryWebServiceImpl.class);

    @Autowired
    OrderQueryConstructionBusiService orderQueryConstructionBusiService;
    @Autowired
    MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    PayOrderAtomService payOrderAtomService;
    @Autowired
    PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    BusiSystemInfoAtomService busiSystemInfoAtomService;
    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;
    @Autowired
    PayMethodAtomService payMethodAtomService;
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;

    /**
     * Builds the filters step by step and narrows by merchant and order id sets before the paged
     * query. Any stage that finds nothing returns early with an empty page instead of continuing.
     */
    @Override
    @PostMapping("qryMyPayOrderList")
    public RspPage<MyPayOrderListRspBO> qryMyPayOrderList(@RequestBody MyPayOrderListQryWebReqBo reqBo) {
        // Logs the whole request as JSON before validation, so a null request shows up here as a
        // JSON null.
        LOGGER.info("入参：" + JSON.toJSONString(reqBo));
        RspPage<MyPayOrderListRspBO> retBo = new RspPage<MyPayOrderListRspBO>();
        List<MyPayOrderListRspBO> rspList = new ArrayList<MyPayOrderListRspBO>();
        // The row list is attached before any early return, so empty results still carry an empty
        // list rather than null. generateRspList later fills this same list in place.
        retBo.setRows(rspList);
        /**
         *  入参验证
         */
        validateArg(reqBo);

        /**
         * 外部订单号查询  关联查询 obtained_orderId  ->p_order_query
         */
        if (!StringUtils.isEmpty(reqBo.getOutOrderId())) {
            OrderQueryConstructionReqBo queryConstructionReqBo = new OrderQueryConstructionReqBo();
            queryConstructionReqBo.setOutOrderId(reqBo.getOutOrderId());
            OrderQueryConstructionRspBo queryConstructionRspBo = orderQueryConstructionBusiService.queryConstructionByOutOrderId(queryConstructionReqBo);
            // An external id with no mapped internal order means no order can match, so an empty
            // first page is returned at once.
            if (queryConstructionRspBo.getOrderId() == null) {
                LOGGER.info("未查询到外部订单号关联的订单号,p_order_query中不存在记录,外部订单号(outOrderId)为：" + reqBo.getOutOrderId());
                retBo.setPageNo(1);
                retBo.setTotal(0);
                retBo.setRecordsTotal(0);
                return retBo;
            } else {
                // When both ids are given they must refer to the same order. For example, if the
                // external id resolves to order 123 but orderId is "124", an empty page is
                // returned.
                if (!StringUtils.isEmpty(reqBo.getOrderId())) {
                    if (!queryConstructionRspBo.getOrderId().toString().equals(reqBo.getOrderId())) {
                        LOGGER.info("通过p_order_query的外部订单号与入参的orderId" + reqBo.getOrderId() + "不一致，不是同一笔订单");
                        retBo.setTotal(0);
                        retBo.setRecordsTotal(0);
                        retBo.setPageNo(1);
                        return retBo;
                    } else {
                        // Rewrites orderId with the resolved value in string form, so the later
                        // parsing steps work on the resolved id.
                        reqBo.setOrderId("" + queryConstructionRspBo.getOrderId());
                    }
                } else {
                    reqBo.setOrderId(queryConstructionRspBo.getOrderId().toString());
                }

            }
        }
        /*
         * 根据操作员工号查询出对应的  p_merchant_id 集合:merchantIdSet
         */
        MerChantInfoPo qryMerPo = new MerChantInfoPo();
        // Merchants are matched by the operator who created them, which limits the listing to that
        // operator's merchants.
        qryMerPo.setCreateOperId(reqBo.getOperId());
        List<MerChantInfoPo> qryMerL = merchantInfoAtomService.queryMerChantIdAndNameByCondition(qryMerPo);

        // An operator with no merchants can own no orders, so the result is an empty first page.
        if (CollectionUtils.isEmpty(qryMerL)) {
            retBo.setRecordsTotal(0);
            retBo.setTotal(0);
            retBo.setPageNo(1);
            return retBo;
        }

        // Collects the distinct merchant ids that scope both transaction queries and the final
        // order query.
        Set<Long> merchantIdSet = new HashSet<Long>();
        for (MerChantInfoPo temp : qryMerL) {
            if (merchantIdSet.contains(temp.getMerchantId())) {
                continue;
            }
            merchantIdSet.add(temp.getMerchantId());
        }
        /**
         * 支付单和退款单：按传入的 orderId 或 payMethod 组装条件，
         * 在商户集合下查询订单号
         *
         *  返回集合orderIdSet
         *
         */
        Set<Long> orderIdSet = new HashSet<Long>();
        String payMethod = reqBo.getPayMethod();
        PorderPayTransPo qryPorderPayTranasPo = new PorderPayTransPo();
        PorderRefundTransPo qryRefundPBo = new PorderRefundTransPo();
        // payMethod and orderId must be decimal longs. For example, "abc" raises
        // NumberFormatException, which is reported as a business error rather than an empty
        // result.
        try {
            if (!StringUtils.isEmpty(payMethod)) {
                qryPorderPayTranasPo.setPayMethod(Long.parseLong(payMethod));
                qryRefundPBo.setPayMethod(Long.parseLong(reqBo.getPayMethod()));
            }
            if (!StringUtils.isEmpty(reqBo.getOrderId())) {
                qryPorderPayTranasPo.setOrderId(Long.parseLong(reqBo.getOrderId()));
                qryRefundPBo.setOrderId(Long.parseLong(reqBo.getOrderId()));
            }
        } catch (NumberFormatException e) {
            LOGGER.info("入参payMethod或orderId格式错误：" + e.getMessage());
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "入参payMethod或orderId格式错误");
        }
        // Both the pay and refund queries take the same optional filters and the same merchant
        // scope. Each returns order ids, so an order with only refunds is still listed.
        List<Long> payTransAtomList = porderPayTransAtomService.queryOrderIdOfMerchantIdSetByCondition(qryPorderPayTranasPo, merchantIdSet);
        List<Long> porderRefundTransAtomList = porderRefundTransAtomService.queryOrderRefundTransOfMerchantIdSetByCondition(qryRefundPBo, merchantIdSet);

        // An empty page is returned only when both lists are empty. Otherwise the union of their
        // ids becomes orderIdSet, and duplicates are dropped by the set.
        if (CollectionUtils.isEmpty(payTransAtomList) && CollectionUtils.isEmpty(porderRefundTransAtomList)) {
            LOGGER.info("未查询到支付机构下的订单：入参" + JSON.toJSONString(qryPorderPayTranasPo));
            retBo.setRecordsTotal(0);
            retBo.setTotal(0);
            retBo.setPageNo(1);
            return retBo;
        } else {
            if (!CollectionUtils.isEmpty(payTransAtomList)) {
                orderIdSet.addAll(payTransAtomList);
            }
            for (Long orderId : porderRefundTransAtomList) {
                if (orderIdSet.contains(orderId)) {
                    continue;
                }
                orderIdSet.add(orderId);
            }
        }


        // Holds the equality and lower-bound filters for the paged order query. The upper date
        // bound and the fee range are passed to the query separately.
        PorderPageReqPO qryPorderPo = new PorderPageReqPO();

        /**
         * 根据实体数据model，进行条件的组装
         *
         *  dateEnd/payFee 进行数据转换
         */
        Date dateEnd = null;
        Long payFeeLess = null;
        Long payFeeMore = null;


        try {
            if (!StringUtils.isEmpty(reqBo.getPayFeeLess())) {
                // Fee bounds arrive as decimal strings and go through MoneyUtils into the unit the
                // stored fees use. Output fees are converted back with haoToFen.
                payFeeLess = MoneyUtils.fenToHaoToLong(new BigDecimal(reqBo.getPayFeeLess()));
            }
            if (!StringUtils.isEmpty(reqBo.getPayFeeMore())) {
                payFeeMore = MoneyUtils.fenToHaoToLong(new BigDecimal(reqBo.getPayFeeMore()));
            }

            if (!StringUtils.isEmpty(reqBo.getDataEnd())) {
                // The end date is moved to midnight of the following day, so times later on the
                // given end day still fall before the bound.
                dateEnd = new DateTime(reqBo.getDataEnd()).plusDays(1).withMillisOfDay(0).toDate();
            }
            if (!StringUtils.isEmpty(reqBo.getDateBegin())) {
                // The begin date is cut to midnight, so the whole first day falls after the bound.
                qryPorderPo.setCreateTime(new DateTime(reqBo.getDateBegin()).withMillisOfDay(0).toDate());
            }
            if (!StringUtils.isEmpty(reqBo.getOrderId())) {
                qryPorderPo.setOrderId(Long.parseLong(reqBo.getOrderId()));
            }
            if (!StringUtils.isEmpty(reqBo.getBusiId())) {
                qryPorderPo.setBusiId(Long.parseLong(reqBo.getBusiId()));
            }
        } catch (Exception e) {
            LOGGER.error("数据转换出错，代码错误，MoneyUtil无法进行数据转换异常：" + e.getMessage(), e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "数据转换出错:代码错误");
        }

        /**
         *  将reqBo中的分页信息赋值进page
         */
        Page<PorderPageReqPO> page = new Page<PorderPageReqPO>();
        // Copies matching bean properties, such as the paging fields, from the request onto the
        // page object.
        BeanUtils.copyProperties(reqBo, page);
        // Missing or non-positive paging values fall back to page 1 with 10 rows. For example,
        // pageNo 0 and pageSize 0 become 1 and 10.
        if (page.getPageNo() < 1) {
            page.setPageNo(1);
        }
        if (page.getPageSize() < 1) {
            page.setPageSize(10);
        }
        // After this call, the totals are read back from the same page object for the response.
        List<PorderPo> qryPorderL = payOrderAtomService.queryPorderByMerSetAndOrderIdSetCondition(page, qryPorderPo, dateEnd, payFeeLess, payFeeMore, orderIdSet, merchantIdSet);

        // An empty page still reports the totals and page number taken from the page object.
        if (CollectionUtils.isEmpty(qryPorderL)) {
            LOGGER.info("查询结果为空");
            retBo.setRecordsTotal(page.getTotalCount());
            retBo.setTotal(page.getTotalPages());
            retBo.setPageNo(page.getPageNo());
            return retBo;
        }

        /**
         * 将支付库查询结果进行组装
         */
        generateRspList(qryPorderL, rspList);
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setTotal(page.getTotalPages());
        retBo.setPageNo(page.getPageNo());
        return retBo;
    }

    /**
     * 组装出参返回列表
     *
     * @param qryPorderL
     * @param rspList
     */
    private void generateRspList(List<PorderPo> qryPorderL, List<MyPayOrderListRspBO> rspList) {
        // For each order, up to five further service calls run: business system, order type, order
        // status, pay transactions and pay method. Any exception aborts the whole page with a
        // single business error.
        try {
            for (PorderPo porderPo : qryPorderL) {
                MyPayOrderListRspBO rspBo = new MyPayOrderListRspBO();
                // Copies the matching properties first. The fields that differ in type are then
                // set below as strings, with "" for null.
                BeanUtils.copyProperties(porderPo, rspBo);
                rspBo.setOrderId(porderPo.getOrderId() == null ? "" : porderPo.getOrderId().toString());
                rspBo.setCreateTime(porderPo.getCreateTime() == null ? "" : new DateTime(porderPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                if (porderPo.getTotalFee() == null) {
                    rspBo.setTotalFee("");
                } else {
                    // Stored fees go back through MoneyUtils. toPlainString avoids exponent
                    // notation, so a value such as 1E+2 is written as "100".
                    BigDecimal totalFee = MoneyUtils.haoToFen(porderPo.getTotalFee());
                    rspBo.setTotalFee(totalFee.toPlainString());
                }

                if (porderPo.getRealFee() == null) {
                    rspBo.setRealFee("");
                } else {
                    BigDecimal realFee = MoneyUtils.haoToFen(porderPo.getRealFee());
                    rspBo.setRealFee(realFee.toPlainString());
                }

                /**
                 *  当getBusiId不为空的时候,表示订单存在业务系统
                 *    根据BusiId去查询busiName
                 */
                if (porderPo.getBusiId() != null) {
                    rspBo.setBusiId(porderPo.getBusiId().toString());

                    BusiSystemInfoPO busiPo = new BusiSystemInfoPO();
                    busiPo.setBusiId(porderPo.getBusiId());
                    List<BusiSystemInfoPO> busiL = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiPo);
                    BusiSystemInfoPO busiResultPo = new BusiSystemInfoPO();
                    // When no business system is found, the id is blanked as well. busiResultPo
                    // then stays a fresh object with no name, so busiName ends up "".
                    if (busiL == null || busiL.isEmpty()) {
                        rspBo.setBusiId("");
                        rspBo.setBusiName("");
                    } else {
                        busiResultPo = busiL.get(0);
                    }
                    rspBo.setBusiName(StringUtils.isEmpty(busiResultPo.getBusiName()) ? "" : busiResultPo.getBusiName());
                }

                /**
                 *  orderTypeName 的查询${p_order_orderType}
                 *  调用QueryPCodeInfoService
                 */
                if (porderPo.getOrderType() != null && !StringUtils.isEmpty(porderPo.getOrderType().trim())) {
                    QueryPCodeInfoReqBO qryPCodeBo = new QueryPCodeInfoReqBO();
                    qryPCodeBo.setTypeCode("P_ORDER_ORDER_TYPE");
                    qryPCodeBo.setCodeValue(porderPo.getOrderType());
                    QueryPCodeInfoRspBO qryPCodeRspBo = queryPCodeInfoService.queryPCodeInfo(qryPCodeBo);
                    // A code lookup with response code "0000" supplies the display name. Any other
                    // response code leaves the raw order type value as the name.
                    if (qryPCodeRspBo.getRespCode().equals("0000")) {
                        rspBo.setOrderTypeName(qryPCodeRspBo == null ? "" : qryPCodeRspBo.getCodeInfo());
                    } else {
                        rspBo.setOrderTypeName(rspBo.getOrderType());
                    }
                }
                // Order status is resolved the same way as order type, using the
                // P_ORDER_ORDER_STATUS code type.
                if (porderPo.getOrderStatus() != null && !StringUtils.isEmpty(porderPo.getOrderStatus().trim())) {
                    QueryPCodeInfoReqBO qryPCodeBo = new QueryPCodeInfoReqBO();
                    qryPCodeBo.setTypeCode("P_ORDER_ORDER_STATUS");
                    qryPCodeBo.setCodeValue(porderPo.getOrderStatus());
                    QueryPCodeInfoRspBO qryPCodeRspBo = queryPCodeInfoService.queryPCodeInfo(qryPCodeBo);
                    if (qryPCodeRspBo.getRespCode().equals("0000")) {
                        rspBo.setOrderStatusName(qryPCodeRspBo == null ? "" : qryPCodeRspBo.getCodeInfo());
                    } else {
                        rspBo.setOrderStatusName(rspBo.getOrderStatus());
                    }
                }


                /**
                 *       PorderPayTrans：  payMethod/payMethodName
                 *       调用atom：  porderPayTransAtomService.queryOrderPayTrans(PorderPayTransPo porderPayTransPo)
                 *       payMethodName   在paymethod表中取payMethodName
                 *       payMethodAtomService.queryPayMethod()
                 */
                PorderPayTransPo transPo = new PorderPayTransPo();
                transPo.setOrderId(porderPo.getOrderId());
                List<PorderPayTransPo> transPoList = porderPayTransAtomService.queryOrderPayTrans(transPo);
                /**
                 *  当根据orderId查到对应支付单的时候，取第一条支付单的payMethod
                 *
                 */
                if (transPoList != null && transPoList.size() >= 1) {
                    rspBo.setPayMethod(transPoList.get(0).getPayMethod().toString());
                    PayMethodPo qryPayMethodPo = new PayMethodPo();
                    qryPayMethodPo.setPayMethod(transPoList.get(0).getPayMethod());
                    List<PayMethodPo> payMethodL = payMethodAtomService.queryPayMethod(qryPayMethodPo);
                    // A pay method that no longer exists in the method table blanks both the id
                    // and the name.
                    if (payMethodL == null || payMethodL.size() < 1) {
                        LOGGER.info("pay_method:" + qryPayMethodPo.getPayMethod() + "在数据库表p_code_pay_method中已经被删除");
                        rspBo.setPayMethod("");
                        rspBo.setPayMethodName("");
                    } else {
                        PayMethodPo payMethodPo = payMethodL.get(0);
                        rspBo.setPayMethodName(StringUtils.isEmpty(payMethodPo.getPayMethodName()) ? "" : payMethodPo.getPayMethodName());
                    }
                } else {
                    rspBo.setPayMethod("");
                    rspBo.setPayMethodName("");
                }
                rspList.add(rspBo);
            }
        } catch (Exception e) {
            LOGGER.error("出参封装错误：" + e.getMessage(), e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "出参封装错误");
        }
    }

    /**
     * 入参验证
     *
     * @param reqBo
     */
    private void validateArg(MyPayOrderListQryWebReqBo reqBo) {

        // Rejects a null request and an empty operId, since operId is the only thing that scopes
        // the listing to merchants.
        if (reqBo == null) {
            LOGGER.info("入参bo对象不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getOperId())) {
            LOGGER.info("入参bo对象的operId（工号）不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询工号不能为空");
        }
    }

}
