/*
 * Serves a paged query of refundable orders. It first checks that the string filters of the
 * request can be parsed, then converts them into a query object that drives
 * PorderMapper.selectPorderByPayMethod together with a Page. The returned order rows become
 * display rows: order type and status are replaced by dictionary names, and the pay method name
 * comes from the orders' pay transaction records. Pay method names are cached in methodMap, an
 * instance field shared by all requests and loaded while it is empty.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.ability.PayProWebQryCanRefundedAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProWebQryCanRefundedAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWebQryCanRefundedAbilityRspBo;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.busi.PayProQueryCodeListBusiService;
import com.zenronix.payment.pay.busi.bo.PayProQueryCodeListBusiReqBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayProQueryCanRefundedReqPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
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
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProWebQryCanRefundedAbilityService")
public class PayProWebQryCanRefundedAbilityServiceImpl implements PayProWebQryCanRefundedAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProWebQryCanRefundedAbilityServiceImpl.class);
    @Autowired
    private PorderMapper porderMapper;
    @Autowired
    private PayProQueryCodeListBusiService payProQueryCodeListBusiService;
    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    @Autowired
    private PayMethodAtomService payMethodAtomService;
    /**
     * Cache from pay method id to its name. It is synchronized because the controller instance,
     * and with it this map, is used by concurrent requests. Entries are only added, and only when
     * the map is empty.
     */
    private Map<Long, String> methodMap = Collections.synchronizedMap(new HashMap<>(16));

    /**
     * 查询可退款列表
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "qryList")
    @Override
    public PayPageRspBo<RspPage<PayProWebQryCanRefundedAbilityRspBo>> qryList(@RequestBody PayProWebQryCanRefundedAbilityReqBo reqBo) {

        //出参对象
        PayPageRspBo<RspPage<PayProWebQryCanRefundedAbilityRspBo>> retBo = new PayPageRspBo<>();

        if (LOG.isDebugEnabled()) {
            LOG.debug("查询可退款列表服务入参：" + JSON.toJSONString(reqBo));
        }

        // A missing body is replaced by an empty request, so the rest of the method never sees
        // null and every optional filter is simply absent.
        if (reqBo == null) {
            reqBo = new PayProWebQryCanRefundedAbilityReqBo();
        }
        //验证入参
        String validateArgStr = validateArg(reqBo);
        // Validation failures use code "8888" and skip the query.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        PayProQueryCanRefundedReqPo reqPo = new PayProQueryCanRefundedReqPo();
        //copy入参到PO对象
        copyProperties(reqBo, reqPo);
        //开始与结束时间相同时，结束时间加一天
        if (reqPo.getDateBegin() != null && reqPo.getDateEnd() != null && reqPo.getDateBegin().equals(reqPo.getDateEnd())) {
            reqPo.setDateEnd(new DateTime(reqPo.getDateEnd()).plusDays(1).toDate());
        }

        //分页参数
        Page<PayProQueryCanRefundedReqPo> page = new Page<>();
        // Only a page number other than 0 and a page size other than 10 are copied onto the page;
        // those two values leave the Page's own defaults in place.
        if (reqPo.getPageNo() != 0) {
            page.setPageNo(reqPo.getPageNo());
        }
        if (reqPo.getPageSize() != 10) {
            page.setPageSize(reqPo.getPageSize());
        }
        //分页查询可退款订单列表
        List<PorderPo> porderPos = porderMapper.selectPorderByPayMethod(page, reqPo);
        //出参列表
        List<PayProWebQryCanRefundedAbilityRspBo> canRefundList = new ArrayList<>();
        //赋值列表
        copyRetBoProperties(porderPos, canRefundList);

        //封装分页出参
        RspPage<PayProWebQryCanRefundedAbilityRspBo> pageBo = new RspPage<>();
        // total carries the number of pages and recordsTotal the number of rows.
        pageBo.setTotal(page.getTotalPages());
        pageBo.setRecordsTotal(page.getTotalCount());
        pageBo.setPageNo(page.getPageNo());
        pageBo.setRows(canRefundList);
        //封装出参
        retBo.setData(pageBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * busiId, merchantId, dateBegin, dateEnd, payFeeLess, payFeeMore and payMethod are parsed again in copyProperties.
     * Checking them here keeps those parses from throwing. Null or empty fields are skipped.
     */
    private String validateArg(PayProWebQryCanRefundedAbilityReqBo reqBo) {
        // The first failing field's message is returned, and null means every supplied field
        // parsed.
        if (!StringUtils.isEmpty(reqBo.getBusiId())) {
            try {
                Long.parseLong(reqBo.getBusiId());
            } catch (NumberFormatException e) {
                return "busiId必须为数字";
            }
        }

        if (!StringUtils.isEmpty(reqBo.getMerchantId())) {
            try {
                Long.parseLong(reqBo.getMerchantId());
            } catch (NumberFormatException e) {
                return "merchantId必须为数字";
            }
        }

        if (!StringUtils.isEmpty(reqBo.getDateBegin())) {
            try {
                DateTime.parse(reqBo.getDateBegin(), DateTimeFormat.forPattern("yyyy-MM-dd"));
            } catch (Exception e) {
                return "dateBegin不符合规范";
            }
        }

        if (!StringUtils.isEmpty(reqBo.getDateEnd())) {
            try {
                DateTime.parse(reqBo.getDateEnd(), DateTimeFormat.forPattern("yyyy-MM-dd"));
            } catch (Exception e) {
                return "dateEnd不符合规范";
            }
        }

        // Fee limits are checked through MoneyUtils.fenToHao, the conversion later applied to
        // them. Any exception it throws counts as a format error.
        if (!StringUtils.isEmpty(reqBo.getPayFeeLess())) {
            try {
                MoneyUtils.fenToHao(reqBo.getPayFeeLess());
            } catch (Exception e) {
                return "payFeeLess必须为数字";
            }
        }

        if (!StringUtils.isEmpty(reqBo.getPayFeeMore())) {
            try {
                MoneyUtils.fenToHao(reqBo.getPayFeeMore());
            } catch (Exception e) {
                return "payFeeMore必须为数字";
            }
        }

        if (!StringUtils.isEmpty(reqBo.getPayMethod())) {
            try {
                Long.parseLong(reqBo.getPayMethod());
            } catch (NumberFormatException e) {
                return "payMethod必须为数字";
            }
        }
        return null;
    }



    /**
     * 类型转换，订单类型数据字典，订单状态数据字典
     *
     * @param porderPos
     * @param canRefundList
     */
    private void copyRetBoProperties(List<PorderPo> porderPos, List<PayProWebQryCanRefundedAbilityRspBo> canRefundList) {
        // 查询所有支付方式
        if (methodMap.isEmpty()) {
            // The cache is filled from queryPayMethod with an empty filter object only while it is
            // empty. If that query returns nothing, the map stays empty and the query is repeated
            // on the next call.
            PayMethodPo qryMethodPo = new PayMethodPo();
            List<PayMethodPo> payMethodPos = payMethodAtomService.queryPayMethod(qryMethodPo);
            for (PayMethodPo po : payMethodPos) {
                methodMap.put(po.getPayMethod(), po.getPayMethodName());
            }
        }
        // Orders without a pay transaction row get no entry here, so their payMethod stays null. A
        // pay method id missing from the cache also maps to null.
        Map<Long, String> orderMethodMapping = new HashMap<>();
        //查询订单类型map
        Map<String, String> orderTypeMap = new HashMap<>();
        //查询订单状态map
        Map<String, String> orderStatusMap = new HashMap<>();
        // For an empty page the dictionary and transaction lookups are skipped, the maps stay
        // empty and the loop below does nothing.
        if (!porderPos.isEmpty()) {
            //数据字典入参
            PayProQueryCodeListBusiReqBo qryCodeListBo = new PayProQueryCodeListBusiReqBo();
            //查询订单类型map
            qryCodeListBo.setTypeCode("P_ORDER_ORDER_TYPE");
            // One request object serves both dictionary lookups, and its typeCode is switched
            // between the calls.
            orderTypeMap = payProQueryCodeListBusiService.querCodeList(qryCodeListBo).getData();
            //查询订单状态map
            qryCodeListBo.setTypeCode("P_ORDER_ORDER_STATUS");
            orderStatusMap = payProQueryCodeListBusiService.querCodeList(qryCodeListBo).getData();

            List<Long> orders = new ArrayList<>();
            for (PorderPo po : porderPos) {
                orders.add(po.getOrderId());
            }
            // Pay transactions for all orders on the page are fetched in one call. When an order
            // has several rows, the row listed last sets its pay method name.
            List<PorderPayTransPo> porderPayTransPos = porderPayTransMapper.listOrdersByOrderList(orders);
            for (PorderPayTransPo po : porderPayTransPos) {
                orderMethodMapping.put(po.getOrderId(), methodMap.get(po.getPayMethod()));
            }
        }
        for (PorderPo po : porderPos) {
            PayProWebQryCanRefundedAbilityRspBo bo = new PayProWebQryCanRefundedAbilityRspBo();
            // Same-named properties are copied first and then overwritten where the reply needs
            // another form: ids as text, fees converted with MoneyUtils.haoToFen, and the creation
            // time as yyyy-MM-dd HH:mm:ss.
            BeanUtils.copyProperties(po, bo);
            bo.setOrderId(po.getOrderId() + "");
            // busiId on the reply carries the order's busiCode.
            bo.setBusiId(po.getBusiCode());
            bo.setMerchantId(po.getMerchantId() + "");
            bo.setMerchantName(po.getMerchantName());
            bo.setTotalFee(MoneyUtils.haoToFen(po.getTotalFee()).toString());
            // realFee is converted only when present and is otherwise left as BeanUtils set it;
            // totalFee is converted unconditionally.
            if (po.getRealFee() != null) {
                bo.setRealFee(MoneyUtils.haoToFen(po.getRealFee()).toString());
            }
            bo.setCreateTime(new DateTime(po.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            //赋值订单类型、状态
            bo.setOrderType(orderTypeMap.get(po.getOrderType()));
            bo.setOrderStatus(orderStatusMap.get(po.getOrderStatus()));
            //赋值支付方式
            bo.setPayMethod(orderMethodMapping.get(po.getOrderId()));
            canRefundList.add(bo);
        }
    }

    private void copyProperties(PayProWebQryCanRefundedAbilityReqBo reqBo, PayProQueryCanRefundedReqPo reqPo) {
        // BeanUtils copies only properties whose types match. The string filters that become
        // numbers or dates are set by the explicit parses below, which rely on validateArg having
        // accepted them.
        BeanUtils.copyProperties(reqBo, reqPo);
        if (!StringUtils.isEmpty(reqBo.getBusiId())) {
            reqPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        }
        if (!StringUtils.isEmpty(reqBo.getMerchantId())) {
            reqPo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
        }
        if (!StringUtils.isEmpty(reqBo.getDateBegin())) {
            reqPo.setDateBegin(DateTime.parse(reqBo.getDateBegin(), DateTimeFormat.forPattern("yyyy-MM-dd")).toDate());
        }
        if (!StringUtils.isEmpty(reqBo.getDateEnd())) {
            reqPo.setDateEnd(DateTime.parse(reqBo.getDateEnd(), DateTimeFormat.forPattern("yyyy-MM-dd")).toDate());
        }
        if (!StringUtils.isEmpty(reqBo.getPayFeeLess())) {
            // Fee limits are converted with MoneyUtils.fenToHao and then narrowed with longValue.
            reqPo.setPayFeeLess(MoneyUtils.fenToHao(reqBo.getPayFeeLess()).longValue());
        }
        if (!StringUtils.isEmpty(reqBo.getPayFeeMore())) {
            reqPo.setPayFeeMore(MoneyUtils.fenToHao(reqBo.getPayFeeMore()).longValue());
        }
        if (!StringUtils.isEmpty(reqBo.getPayMethod())) {
            reqPo.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
        }
    }
}
