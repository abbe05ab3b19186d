package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PorderPageReqPO;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 操作支付订单
 */
public interface PayOrderAtomService {
    /**
     * 根据订单号查询订单信息
     * @param orderId 订单号(中心主键)
     */
    PorderPo queryPorderInfo(Long orderId);

    /**
     * 创建订单
     * @param porderPo 支付订单信息
     */
    String createPorderInfo(PorderPo porderPo) throws Exception;

    /**
     * 根据业务系统提供的订单号查询订单信息
     * @param outOrderId 商户订单号
     * @param busiId     业务系统id
     */
    PorderPo queryPorderByOutOrderId(String outOrderId, Long busiId);

    /**
     * 更新订单信息
     */
    int update(PorderPo porderPo);

    /**
     * 根据条件查询订单号
     * @param page       分页参数
     * @param porderPageReqPo   查询订单参数
     * @param printTime  打印发票时间
     * @param merchantId 商户编号
     * @param printFlag  打印发票订单状态
     * @return java.util.List<com.zenronix.payment.pay.dao.po.PorderPo>
     */
    List<PorderPo> queryPorderByCondition(Page<PorderPageReqPO> page, PorderPageReqPO porderPageReqPo,
                                          Date printTime, Long merchantId, Long printFlag, Set<Long> orderIds);

    /**
     * 查询退款订单信息
     */
    List<PorderPo> queryRefundListByCondition(PorderPo porderPo);

    /**
     * 根据订单号查询订单信息
     * @param orderId 订单号(中心主键)
     */
    PorderPo queryByOrderId(Long orderId);

    /**
     * 通过订单id查询支付方式
     * @param orderId
     * @return String
     */
    String queryPayMethodByOrderId(Long orderId);

    /**
     * 通过订单号查询可退款的支付方式
     * @Param Long orderId 订单号
     * @return java.lang.String
     */
    String queryRefundPayMethod(Long orderId);

    /**
     * 根据业务系统提供的订单号和业务系统id查询订单信息
     *
     * @param outOrderId 商户订单号
     * @param busiId     业务系统id
     */
    PorderPo queryPorderByOutOrderIdAndBusiId(String outOrderId, Long busiId);

    /**
     * 更新过期时间
     */
    int updateExpTime(Long orderId);

    /**
     * 根据条件查询订单
     */
    List<PorderPo> selectPorder(Map<String, Object> params);

    /**
     * 根据条件分页查询订单
     */
    List<PorderPo> queryPorderByMerSetAndOrderIdSetCondition(Page<PorderPageReqPO> page, PorderPageReqPO porderPageReqPO,
                                                             Date printTime, Long merchantId, Long printFlag,
                                                             Set<Long> merchantIds, Set<Long> orderIds);
}
