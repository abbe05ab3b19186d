/*
 * Keeps the link between an external order number (outOrderId) and the system's busiId and
 * orderId, reading and writing it through OrderQueryConstructionMapper. Every public method throws
 * BusinessException on a null request. Each then copies the request into an
 * OrderQueryConstructionPo with BeanUtils.copyProperties, so the mapper receives the properties
 * whose names match, and copies any row it finds back into the response. Outcomes are reported
 * through rspCode, "0000" for success and "8888" otherwise. The exceptions are
 * queryConstructionByOutOrderId, which sets no code on a hit, and deleteRecord, which returns the
 * mapper's row count.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.dao.OrderQueryConstructionMapper;
import com.zenronix.payment.pay.dao.po.OrderQueryConstructionPo;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***
 * 外部订单号和系统订单ID 分库所 service
 *
 */
@Service("orderQueryConstructionBusiService")
public class OrderQueryConstructionBusiServiceImpl implements OrderQueryConstructionBusiService {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrderQueryConstructionBusiServiceImpl.class);

    @Autowired
    private OrderQueryConstructionMapper orderQueryConstructionMapper;

    /**
     *
     *  根据外部订单号和系统ID 查询支付中心分库建
     */
    @Override
    public OrderQueryConstructionRspBo queryConstruction(OrderQueryConstructionReqBo orderQueryConstructionReqBo) {

        // The null check sits outside the try, so this BusinessException reaches the caller
        // instead of being turned into an 8888 response by the catch below.
        if (orderQueryConstructionReqBo == null) {
            LOGGER.info("根据外部订单号和系统ID 查询支付中心分库建 入参不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "外部查询分库建入参不能为空");
        }
        OrderQueryConstructionRspBo orderQueryConstructionRspBo = new OrderQueryConstructionRspBo();
        try {
            OrderQueryConstructionPo orderQueryConstructionPo = new OrderQueryConstructionPo();
            BeanUtils.copyProperties(orderQueryConstructionReqBo, orderQueryConstructionPo);
            // 数据库查询 参数　外部订单号　和　系统ＩＤ
            orderQueryConstructionPo = orderQueryConstructionMapper.queryConstruction(orderQueryConstructionPo);
            // When no row matches, rspCode is 8888 but rspName still reads 成功, so a caller must
            // test rspCode to tell a miss from a hit.
            if (orderQueryConstructionPo == null) {
                orderQueryConstructionRspBo.setRspCode("8888");
                orderQueryConstructionRspBo.setRspName("成功");
                return orderQueryConstructionRspBo;
            }
            // Copies every property of the found row that has a same-named, type-compatible setter
            // on the response; the result codes are set afterwards so they are not overwritten.
            BeanUtils.copyProperties(orderQueryConstructionPo, orderQueryConstructionRspBo);
            orderQueryConstructionRspBo.setRspCode("0000");
            orderQueryConstructionRspBo.setRspName("成功");
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            orderQueryConstructionRspBo.setRspCode("8888");
            orderQueryConstructionRspBo.setRspName("查询异常" + e.getMessage());
        }
        return orderQueryConstructionRspBo;
    }

    /**
     *
     *   新建外部订单号关联表
     */
    @Override
    public OrderQueryConstructionRspBo insertConstruction(OrderQueryConstructionReqBo orderQueryConstructionReqBo) {
        if (orderQueryConstructionReqBo == null) {
            LOGGER.info("新建外部订单号关联分库建入参不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "新建外部订单号关联分库建入参不能为空");
        }
        // 新建订单时，outOrderId 不能为空
        if (StringUtils.isEmpty(orderQueryConstructionReqBo.getOutOrderId())) {
            LOGGER.info("新建外部订单号关联分库建入参【outOrderId】不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "新建外部订单号关联分库建入参【outOrderId】不能为空");
        }
        // 新建订单时，busiId 不能为空
        if (orderQueryConstructionReqBo.getBusiId() == null || orderQueryConstructionReqBo.getBusiId() == 0) {
            LOGGER.info("新建外部订单号关联分库建入参【busiId】不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "新建外部订单号关联分库建入参【busiId】不能为空");
        }
        // 新建订单时，orderId 不能为空
        if (orderQueryConstructionReqBo.getOrderId() == null || orderQueryConstructionReqBo.getOrderId() == 0) {
            LOGGER.info("新建外部订单号关联分库建入参【orderId】不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "新建外部订单号关联分库建入参【orderId】不能为空");
        }


        OrderQueryConstructionRspBo orderQueryConstructionRspBo = new OrderQueryConstructionRspBo();
        int count = 0;
        try {
            OrderQueryConstructionPo orderQueryConstructionPo = new OrderQueryConstructionPo();
            BeanUtils.copyProperties(orderQueryConstructionReqBo, orderQueryConstructionPo);
            count = orderQueryConstructionMapper.insertConstruction(orderQueryConstructionPo);
            // Only a count of 0 is treated as failure, and any positive count gives 0000;
            // exceptions from the insert end in the catch with 8888 and the message.
            if (count == 0) {
                LOGGER.info("新建外部订单号关联失败");
                orderQueryConstructionRspBo.setRspCode("8888");
                orderQueryConstructionRspBo.setRspName("新建外部订单号关联失败");
            } else {
                orderQueryConstructionRspBo.setRspCode("0000");
                orderQueryConstructionRspBo.setRspName("成功");
            }
        } catch (Exception e) {
            LOGGER.error("新建外部订单号关联失败异常：" + e.getMessage(), e);
            orderQueryConstructionRspBo.setRspCode("8888");
            orderQueryConstructionRspBo.setRspName("新建外部订单号关联失败:" + e.getMessage());
        }
        return orderQueryConstructionRspBo;
    }

    /**
     *
     *   根据外部订单号查询分库建
     */
    @Override
    public OrderQueryConstructionRspBo queryConstructionByOutOrderId(OrderQueryConstructionReqBo orderQueryConstructionReqBo) {
        if (orderQueryConstructionReqBo == null) {
            LOGGER.info("查询外部订单号关联分库建入参不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询外部订单号关联分库建入参不能为空");
        }
        // outOrderId 不能为空
        if (StringUtils.isEmpty(orderQueryConstructionReqBo.getOutOrderId())) {
            LOGGER.info("新建外部订单号关联分库建入参【outOrderId】不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "新建外部订单号关联分库建入参【outOrderId】不能为空");
        }

        // This method has no try block, so an exception from the copy or the mapper propagates to
        // the caller instead of becoming an 8888 response.
        OrderQueryConstructionRspBo orderQueryConstructionRspBo = new OrderQueryConstructionRspBo();
        OrderQueryConstructionPo orderQueryConstructionPo = new OrderQueryConstructionPo();
        BeanUtils.copyProperties(orderQueryConstructionReqBo, orderQueryConstructionPo);
        orderQueryConstructionPo = orderQueryConstructionMapper.queryConstructionByOutOrderId(orderQueryConstructionPo);
        // A miss gives rspCode 8888 with rspName 成功, the same as in queryConstruction.
        if (orderQueryConstructionPo == null) {
            LOGGER.info("查询返回参数异常， 未查询到参数");
            orderQueryConstructionRspBo.setRspCode("8888");
            orderQueryConstructionRspBo.setRspName("成功");
            return orderQueryConstructionRspBo;
        }
        // On a hit no rspCode or rspName is assigned here, so the response holds only what
        // copyProperties carries over from the row.
        BeanUtils.copyProperties(orderQueryConstructionPo, orderQueryConstructionRspBo);
        return orderQueryConstructionRspBo;
    }

    /**
     * Requires outOrderId to be non-empty and busiId to be non-null; here busiId 0 is accepted,
     * unlike insertConstruction. The mapper's row count is returned unchanged, and exceptions
     * propagate.
     */
    public int deleteRecord(OrderQueryConstructionReqBo orderQueryConstructionReqBo) {

        if (orderQueryConstructionReqBo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "外部订单号关联分库建入参不能为空");
        }
        // outOrderId 不能为空
        if (StringUtils.isEmpty(orderQueryConstructionReqBo.getOutOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "外部订单号关联分库建入参【outOrderId】不能为空");
        }
        // busiId 不能为空
        if (orderQueryConstructionReqBo.getBusiId() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "外部订单号关联分库建入参【busiId】不能为空");
        }

        OrderQueryConstructionPo orderQueryConstructionPo = new OrderQueryConstructionPo();
        BeanUtils.copyProperties(orderQueryConstructionReqBo, orderQueryConstructionPo);
        return orderQueryConstructionMapper.deleteRecord(orderQueryConstructionPo);
    }

}
