package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PayBillDayPo;
import com.zenronix.payment.pay.dao.po.PayProQryBillAllResultPo;
import com.zenronix.payment.pay.dao.po.PayProQryBillAllResultRspPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 描述：表pay_bill_day数据操作接口
 */
public interface PayBillDayMapper {
    /**
     * 根据支付方式，省份，支付机构，账期删除数据
     * @param payBillDayPo
     */
    void removeBatch(PayBillDayPo payBillDayPo);
    /**
     * 功能：按账期查询支付信息
     * @param billDate 账单日期
     * @return List<PayBillDayPo> 无
     */
    List<PayBillDayPo> listByBillDate(@Param("billDate") Long billDate,@Param("paymentInsId") Long paymentInsId,
                                      @Param("totalItem") Long totalItem,@Param("currentItem") Long currentItem);
    /**
     * 功能：查询对账次数
     * @param busiId 受理流水
     * @return int 无
     */
    int countReconcile(@Param("busiId") Long busiId,@Param("billDate") String billDate,@Param("status") List<String> status);

    /**
     * 功能：新增对账单
     * @param records 无
     * @return int 无
     */
    int insertCheckBill(@Param("bills") List<PayBillDayPo> records);

    /**
     * 功能：添加记录
     * @param record
     * @return
     */
    int insert(PayBillDayPo record) throws Exception;
    /**
     * 删除数据
     * @param payBillDayPo
     */
    void delete(PayBillDayPo payBillDayPo);
    /**
     * 根据orderId 修改 实际支付金额
     * @param payBillDayPo
     */
    void updateRealFee(PayBillDayPo payBillDayPo);
    /**
     * 通过orderId和支付流水或退款流水查询数据
     * @param orderId 订单流水
     * @param payOrderId  支付订单流水
     * @param refundOrderId 退款订单流水
     * @return PayBillDayPo 返回对象
     */
    PayBillDayPo queryByOrderIdAndPayOrderIdOrRefundOrderId(@Param("orderId") Long orderId, @Param("payOrderId")String payOrderId, @Param("refundOrderId")String refundOrderId);
    /**
     * 根据orderId查询数据记录
     * @param orderId
     * @return
     */
    List<PayBillDayPo> listByOrderId(@Param("orderId") Long orderId);

    /**
     * 功能：按账期查询支付信息
     * @param billDate 账单日期
     * @param paymentInsId
     * @return List<PayBillDayPo> 无
     */
    List<PayBillDayPo> listByBillDateByMchID(@Param("billDate") Long billDate,@Param("paymentInsId")
            Long paymentInsId,@Param("paymentMchId") String paymentMchId, @Param("totalItem") Long totalItem,
                                             @Param("currentItem") Long currentItem);
    /**
     * 根据支付流水，退款流水，订单Id 更新标志位字段
     * @param orderId
     * @param payOrderId
     * @param refundOrderId
     */
    void updateFlagByOrderId(@Param("flag") String flag,@Param("orderId") Long orderId, @Param("payOrderId")String payOrderId,
                             @Param("refundOrderId")String refundOrderId);

    /**
     * 功能：订单支付成功关联帐单查询接口
     * @param po
     * @return List<PayProQryBillAllResultRspPo> 无
     */
    List<PayProQryBillAllResultRspPo> selectBillResult(PayProQryBillAllResultPo po);
}
