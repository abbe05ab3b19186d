/*
 * Lists paid and failed payment orders for a paged web request by first narrowing candidates
 * through pay transaction rows and then querying the order table. An outOrderId is resolved to an
 * internal orderId before anything else, and orderId, payMethod and the status set filter the
 * transaction rows, whose distinct order ids then restrict the order query. Merchant, business,
 * date and amount filters, along with paging, apply to the order query. generateRspList turns each
 * order row into display strings using two code dictionaries and per-row lookups of transactions,
 * pay methods and business systems.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PorderPageReqPO;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.web.bo.req.QueryPayOrderOfSuccAndFailWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPayOrderWebRspBo;
import com.zenronix.payment.pay.web.service.QueryPayOrderOfSuccAndFailWebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPayOrderOfSuccAndFailWebService")
public class QueryPayOrderOfSuccAndFailWebServiceImpl implements QueryPayOrderOfSuccAndFailWebService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryPayOrderOfSuccAndFailWebServiceImpl.class);

    /**
     * Used only as a prefix in log messages, together with SERVICE_NAME.
     */
    private static String SERVICE = "QueryPayOrderOfSuccAndFailWebService";

    private static String SERVICE_NAME = "查询支付成功和支付失败订单Web服务";

    @Autowired
    PayOrderAtomService payOrderAtomService;

    @Autowired
    PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;

    @Autowired
    PayMethodAtomService payMethodAtomService;

    @Autowired
    BusiSystemInfoAtomService busiSystemInfoAtomService;

    @Autowired
    QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * 查询支付成功和失败订单列表
     */
    @Override
    @PostMapping(value = "qryPaySuccessAndFail")
    public RspPage<QueryPayOrderWebRspBo> qryPaySuccessAndFail(@RequestBody QueryPayOrderOfSuccAndFailWebReqBo reqBo) {
        LOGGER.info("查询支付订单列表业务服务入参：" + JSON.toJSONString(reqBo));
        //入参校验
        validateArg(reqBo);
        //出参
        RspPage<QueryPayOrderWebRspBo> retBo = new RspPage<>();
        //记录生成
        List<QueryPayOrderWebRspBo> rspList = new ArrayList<>();
        retBo.setRows(rspList);
        // Distinct order ids taken from the matching transaction rows; the order query is limited
        // to this set, so an order with no matching transaction row is never returned.
        Set<Long> orderIdList = new HashSet<>();


        //将外部订单id赋值到入参orderid
        if (!StringUtils.isEmpty(reqBo.getOutOrderId())) {
            //先选择出来订单id
            OrderQueryConstructionReqBo queryConReqBo = new OrderQueryConstructionReqBo();
            queryConReqBo.setOutOrderId(reqBo.getOutOrderId());
            // Resolves the external order id to an internal one. When no order is linked, an empty
            // page 1 is returned at once.
            OrderQueryConstructionRspBo queryConRspBo = orderQueryConstructionBusiService.queryConstructionByOutOrderId(queryConReqBo);
            if(queryConRspBo.getOrderId() == null){
                LOGGER.info(SERVICE_NAME+SERVICE+" -> 未查询到外部订单号关联的订单号");
                retBo.setRecordsTotal(0);
                retBo.setTotal(0);
                retBo.setPageNo(1);
                return retBo;
            }
            // When both ids are given they must name the same order, or the result is empty. When
            // only outOrderId was given, the resolved id is written back into reqBo so the filters
            // below use it.
            if(!StringUtils.isEmpty(reqBo.getOrderId())){
                if(!reqBo.getOrderId().equals(queryConRspBo.getOrderId().toString())){
                    LOGGER.info(SERVICE_NAME+SERVICE+"outOrderId"+reqBo.getOutOrderId()+"和orderId"+reqBo.getOrderId()+"不是同一笔订单");
                    retBo.setTotal(0);
                    retBo.setRecordsTotal(0);
                    retBo.setPageNo(1);
                    return retBo;
                }
            }else {
                //设置orderId
                reqBo.setOrderId(queryConRspBo.getOrderId().toString());
            }

        }


        //先根据 支付交易流水表 来插找符合条件的orderId
        PorderPayTransPo qryPorderPayTransPo = new PorderPayTransPo();
        if (!StringUtils.isEmpty(reqBo.getPayMethod())) {
            // Long.parseLong throws NumberFormatException for a non-numeric payMethod or orderId,
            // and nothing here catches it.
            qryPorderPayTransPo.setPayMethod(Long.parseLong(reqBo.getPayMethod()));
        }
        if (!StringUtils.isEmpty(reqBo.getOrderId())) {
            qryPorderPayTransPo.setOrderId(Long.parseLong(reqBo.getOrderId()));
        }

        //组装订单支付成功失败状态，A10和A20
        Set<String> orderStatusSet = new HashSet<>();
        // With no status given the filter covers both codes A10 and A20. A given status replaces
        // them, so only that one code is searched.
        if (StringUtils.isEmpty(reqBo.getOrderStatus())) {
            orderStatusSet.add("A10");
            orderStatusSet.add("A20");
        } else {
            orderStatusSet.add(reqBo.getOrderStatus());
        }


        //符合条件的流水记录
        List<PorderPayTransPo> payTransPoList = porderPayTransAtomService.queryOrderPayTransByOrderStatusSetCondition(qryPorderPayTransPo, orderStatusSet);
        // If no transaction row matches, no order can match either, so an empty page 1 is returned
        // without querying the order table.
        if (CollectionUtils.isEmpty(payTransPoList)) {
            LOGGER.info(SERVICE_NAME + SERVICE + " -> 查询p_order_pay_trans未查询到对应的的订单");
            retBo.setRecordsTotal(0);
            retBo.setTotal(0);
            retBo.setPageNo(1);
            return retBo;
        }
        //记录订单id
        for (PorderPayTransPo transPo : payTransPoList) {
            if (orderIdList.contains(transPo.getOrderId())) {
                continue;
            }
            orderIdList.add(transPo.getOrderId());
        }

        //--3、根据条件查询order表，并对若干数字型金额条件大小转换--
        //设置必要的查询入参，一部分经过流水表查询赋值，一部分手动赋值
        PorderPageReqPO porderPo = new PorderPageReqPO();
        //时间转换
        Date dateEnd = null;
        //金额转换
        Long payFeeLess = null;
        Long payFeeMore = null;
        //经过流水表查询的数据组装
        setQueryItemWithPOrderPayTrans(reqBo, porderPo);

        // The end date is moved to midnight at the start of the following day. For example, a
        // dateEnd on day D becomes 00:00 of day D+1.
        if (!StringUtils.isEmpty(reqBo.getDateEnd())) {
            dateEnd = new DateTime(reqBo.getDateEnd()).plusDays(1).withMillisOfDay(0).toDate();
        }
        //--数字大小转换--
        try {
            if (!StringUtils.isEmpty(reqBo.getPayFeeLess())) {
                // Both amount bounds are parsed as BigDecimal and converted by
                // MoneyUtils.fenToHaoToLong into the Long unit passed to the order query.
                // generateRspList reverses this with haoToFen for display.
                payFeeLess = MoneyUtils.fenToHaoToLong(new BigDecimal(reqBo.getPayFeeLess()));
            }
            if (!StringUtils.isEmpty(reqBo.getPayFeeMore())) {
                payFeeMore = MoneyUtils.fenToHaoToLong(new BigDecimal(reqBo.getPayFeeMore()));
            }
        } catch (Exception e) {
            // A bad amount is logged and the request is rejected, so no query runs without that
            // bound.
            LOGGER.error("BigDecimal2Long数据转换异常：" + e.getMessage(), e);
            throw new IllegalArgumentException("BigDecimal2Long数据转换异常：" + e.getMessage(), e);
        }


        Page<PorderPageReqPO> page = null;
        // A page above 1 takes pageNo and pageSize from the request as given, a size below 1
        // becoming 10. Otherwise the request is copied in and defaults are applied: page 1, size
        // 10.
        if (reqBo.getPageNo() > 1) {
            page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
        } else {
            page = new Page<>();
            // Copies same-named properties such as pageNo and pageSize from the request into the
            // page. Values below 1 are then reset.
            BeanUtils.copyProperties(reqBo, page);
            if (page.getPageNo() < 1) {
                page.setPageNo(1);
            }
            if (page.getPageSize() < 1) {
                page.setPageSize(10);
            }
        }


        //查询
        List<PorderPo> porderPoList = payOrderAtomService.queryPorderByCondition(page, porderPo, dateEnd, payFeeLess, payFeeMore, orderIdList);
        //返回结果组装
        generateRspList(porderPoList, rspList, reqBo);
        // The totals are read from page after queryPorderByCondition has run, so they describe the
        // whole match and not just this page's rows.
        retBo.setPageNo(page.getPageNo());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setTotal(page.getTotalPages());
        LOGGER.info("查询支付订单列表业务服务出参：" + JSON.toJSONString(retBo));
        return retBo;

    }


    //在根据条件查询订单信息时的预项目组装
    private void setQueryItemWithPOrderPayTrans(QueryPayOrderOfSuccAndFailWebReqBo reqBo, PorderPageReqPO qryPorderPayTransPo) {
        //用户id
        if (!StringUtils.isEmpty(reqBo.getBusiId())) {
            // Only business id, merchant id and start date go onto the order query object here. A
            // non-numeric id throws NumberFormatException.
            qryPorderPayTransPo.setBusiId(Long.parseLong(reqBo.getBusiId()));
        }
        //商户编码
        if (!StringUtils.isEmpty(reqBo.getMerchantId())) {
            qryPorderPayTransPo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
        }
        //开始时间
        if (!StringUtils.isEmpty(reqBo.getDateBegin())) {
            // The start date is truncated to midnight of that day and carried in createTime as the
            // lower time bound.
            qryPorderPayTransPo.setCreateTime(new DateTime(reqBo.getDateBegin()).withMillisOfDay(0).toDate());
        }
    }


    //返回订单列表的支付状态，订单状态，支付方式，
    private void generateRspList(List<PorderPo> porderPoList, List<QueryPayOrderWebRspBo> rspList, QueryPayOrderOfSuccAndFailWebReqBo reqBo) {

        // 获取订单支付状态PCode列表并转键值容器
        Map<String, PCodeListBoStr> orderStatusMap = new HashMap<>();
        // Both dictionaries are loaded once per call and keyed by codeValue, and a duplicate
        // codeValue keeps the last entry. A response code other than "0000" leaves the map empty,
        // so raw codes are shown.
        QueryCodeListByTypecodeReqBo qryPCodeBo = new QueryCodeListByTypecodeReqBo();
        qryPCodeBo.setTypeCode("P_ORDER_ORDER_STATUS");
        QueryCodeListByTypecodeRspBo qryPCodeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCodeBo);
        if (qryPCodeRsp.getRspCode().equals("0000")) {
            List<PCodeListBoStr> pCodeL = qryPCodeRsp.getCodeList();
            for (PCodeListBoStr temp : pCodeL) {
                orderStatusMap.put(temp.getCodeValue(), temp);
            }
        } else {
            LOGGER.info("配置数据字典错误，请重新配置数据字典数据，关于P_ORDER_ORDER_STATUS");
        }

        // 获取订单类型列表PCode并转键值容器
        Map<String, PCodeListBoStr> orderTypeMap = new HashMap<>();
        QueryCodeListByTypecodeReqBo qryPCodeBo2 = new QueryCodeListByTypecodeReqBo();
        qryPCodeBo2.setTypeCode("P_ORDER_ORDER_TYPE");
        QueryCodeListByTypecodeRspBo qryPCodeRsp2 = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCodeBo2);
        if (qryPCodeRsp2.getRspCode().equals("0000")) {
            List<PCodeListBoStr> pCodeL = qryPCodeRsp2.getCodeList();
            for (PCodeListBoStr temp : pCodeL) {
                orderTypeMap.put(temp.getCodeValue(), temp);
            }
        } else {
            LOGGER.info("配置数据字典错误，请重新配置数据字典数据，P_ORDER_ORDER_TYPE");
        }

        // Each order row can cost up to three more queries: its transactions, its pay method and
        // its business system.
        for (PorderPo po : porderPoList) {
            QueryPayOrderWebRspBo tempBo = new QueryPayOrderWebRspBo();

            //订单创建时间
            tempBo.setCreateTime(po.getCreateTime() == null ? "" : new DateTime(po.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));

            //订单状态，支付方式,通过查询支付交易流水表信息
            PorderPayTransPo transPo = new PorderPayTransPo();
            transPo.setOrderId(po.getOrderId());
            // The first transaction row supplies pay method and status. With no row, the request's
            // payMethod (or "") and the order's own status are used.
            List<PorderPayTransPo> transPos = porderPayTransAtomService.queryOrderPayTrans(transPo);
            if(!transPos.isEmpty()){
                tempBo.setPayMethod(""+transPos.get(0).getPayMethod());
                tempBo.setOrderStatus(transPos.get(0).getOrderStatus());
            }else {
                tempBo.setPayMethod(StringUtils.isEmpty(reqBo.getPayMethod()) ? "" : reqBo.getPayMethod());
                tempBo.setOrderStatus(StringUtils.isEmpty(po.getOrderStatus()) ? "" : po.getOrderStatus());
            }

            // The pay method id is replaced by its name. If no pay method row is found, the id
            // string stays.
            if (!StringUtils.isEmpty(tempBo.getPayMethod())) {
                PayMethodPo methodPo = new PayMethodPo();
                methodPo.setPayMethod(Long.parseLong(tempBo.getPayMethod()));
                List<PayMethodPo> payMethodPos = payMethodAtomService.queryPayMethod(methodPo);
                if (!payMethodPos.isEmpty()) {
                    tempBo.setPayMethod(payMethodPos.get(0).getPayMethodName());
                }
            }
            // When the order row has a status, its dictionary name, or the raw code if unmapped,
            // overwrites the status taken from the transaction row.
            if (!StringUtils.isEmpty(po.getOrderStatus())) {
                //根据订单支付状态map取值
                tempBo.setOrderStatus(orderStatusMap.get(po.getOrderStatus()) == null ? po.getOrderStatus() : orderStatusMap.get(po.getOrderStatus()).getCodeName());
            }


            //订单id
            tempBo.setOrderId(po.getOrderId() == null ? "" : po.getOrderId().toString());

            //外部订单id
            tempBo.setOutOrderId(StringUtils.isEmpty(po.getOutOrderId()) ? "" : po.getOutOrderId());

            //商户编码
            tempBo.setMerchantId(po.getMerchantId() == null ? "" : po.getMerchantId().toString());
            //商户编码名称
            tempBo.setMerchantName(StringUtils.isEmpty(po.getMerchantName()) ? "" : po.getMerchantName());

            //用户编号或业务系统编码
            if (po.getBusiId() == null) {
                tempBo.setBusiId("");
            } else {
                // busiId is shown as the business system name. If no system row is found, busiId
                // stays unset.
                BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
                busiSystemInfoPO.setBusiId(po.getBusiId());
                List<BusiSystemInfoPO> busiSystemInfoPOS = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
                if (!busiSystemInfoPOS.isEmpty()) {
                    tempBo.setBusiId(busiSystemInfoPOS.get(0).getBusiName());
                }
            }

            try {
                //总金额，实收金额单位转换
                if (po.getTotalFee() == null) {
                    tempBo.setTotalFee("");
                } else {
                    // Stored amounts are converted back with MoneyUtils.haoToFen and written
                    // without exponent notation. On a conversion failure the error is logged and
                    // the row is still added with the fields set so far.
                    BigDecimal totalFee = MoneyUtils.haoToFen(po.getTotalFee().toString());
                    tempBo.setTotalFee(totalFee.toPlainString());
                }
                if (po.getRealFee() == null) {
                    tempBo.setRealFee("");
                } else {
                    BigDecimal realFee = MoneyUtils.haoToFen(po.getRealFee().toString());
                    tempBo.setRealFee(realFee.toPlainString());
                }
            } catch (Exception e) {
                LOGGER.error("Long2BigDecimal数据转换错误:" + e.getMessage(), e);
            }


            //订单类型
            if (!StringUtils.isEmpty(po.getOrderType())) {
                // The order type follows the same rule as the status: the dictionary name when
                // mapped, otherwise the raw code.
                tempBo.setOrderType(orderTypeMap.get(po.getOrderType()) == null ? po.getOrderType() : orderTypeMap.get(po.getOrderType()).getCodeName());
            }

            rspList.add(tempBo);
        }


    }


    private void validateArg(QueryPayOrderOfSuccAndFailWebReqBo reqBo) {
        if (reqBo == null) {
            reqBo = new QueryPayOrderOfSuccAndFailWebReqBo();
        }
    }
}
