package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.busi.bo.TestBusiReqBO;
import com.zenronix.payment.pay.dao.po.PayProQueryCanRefundedReqPo;
import com.zenronix.payment.pay.dao.po.PorderPageReqPO;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.dao.po.PorderQueryBillPo;
import com.zenronix.payment.pay.dao.po.QueryProvincePo;
import com.zenronix.payment.pay.dao.po.SuccessDataWithPayCenterPo;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * 描述：表porder数据操作接口
 */
public interface PorderMapper {
    /**
     * 功能：添加记录(有选择)
     * @param record
     * @return
     */
    Long insertPorder(PorderPo record);

    /**
     * 根据受理流水和订单id查询一条记录
     * @param outOrderId
     * @param orderId
     * @return
     */
    PorderPo selectPorderByOutOrderId(@Param("outOrderId") String outOrderId,@Param("orderId") Long orderId);

    /**
     * 根据受理流水查询一条记录 针对精品电商
     * @param outOrderId
     * @return
     */
    PorderPo selectPorderByOutOrderIdSnyGoods(@Param("outOrderId") String outOrderId);

    /**
     * 根据订单id查询一条记录
     * @param orderId
     * @return
     */
    PorderPo selectPorderByOrderId(@Param("orderId") Long orderId);

    /**
     * 根据订单id 修改 付款方式，订单状态，实际支付金额
     * @param porderPo
     * @return
     */
    int update(PorderPo porderPo);

    /**
     * 根据订单id删除一条记录
     * @param orderId
     */
    int deletePorderByOrderId(@Param("orderId") Long orderId);

    /**
     * 根据条件查询一个List
     * @param busiReqTest
     * @return
     */
    List<PorderPo> testQueryPorder(@Param("page") Page<TestBusiReqBO> objPage, @Param("record")TestBusiReqBO busiReqTest);

    /**
     * 根据条件查询一个List
     * @param po
     * @return
     */
    List<PorderPo> selectPorderByCondition(@Param("page") Page<PorderPageReqPO> objPage, @Param("po") PorderPageReqPO po,@Param("dateEnd") Date dateEnd,
                                           @Param("payFeeLess")Long payFeeLess,@Param("payFeeMore")Long payFeeMore,
                                           @Param("orderIdList")Set<Long> orderIdList);

    /**
     * 根据受理流水和busiId查询一条记录
     * @param outOrderId
     * @param busiId
     * @return
     */
    PorderPo selectPorderByOutOrderIdAndBusiId(@Param("outOrderId") String outOrderId,@Param("busiId") Long busiId);

    /**
     * 描述：根据查询条件查询流水
     */
    List<PorderPo> selectPorderRefundByCondition(PorderPo condition);

    /**
     * 功能：查询省份
     * @param orderPo 无
     * @return List<String> 无
     */
    List<String> queryProvinces(QueryProvincePo orderPo);

    /**
     * 根据订单id查询一条记录
     * @param orderId
     * @return
     */
    PorderPo selectByOrderId(@Param("orderId") Long orderId);

    /**
     * 根据订单id和订单状态查询付款方式
     * @param orderId
     * @param orderStatus
     * @return
     */
    String selectPayMethodByOrderId(@Param("orderId") Long orderId, @Param("orderStatus") String orderStatus);
    /**
     * 查询退款方式
     * @param orderId
     * @param orderStatus
     * @return
     */
    String selectRefundPayMethodByOrderId(@Param("orderId") Long orderId, @Param("orderStatus") String orderStatus);

    /**
     * 根据Id修改订单状态，实际付款金额和支付时间（支付成功）
     * @param orderId (订单Id)
     * @param realFee  (实际付款金额)
     * @param tradeTime  (支付时间)
     */
    void updatePaySuccess(@Param("orderId") Long orderId, @Param("realFee") Long realFee, @Param("tradeTime") String tradeTime);

    /**
     * 根据Id修改订单状态，实际付款金额和支付时间（退款成功）
     * @param orderId (订单Id)
     * @param realFee  (实际付款金额)
     * @param tradeTime  (支付时间)
     */
    void updateRefundSuccess(@Param("orderId") Long orderId, @Param("realFee") Long realFee, @Param("tradeTime") String tradeTime);

    /**
     * The int result is the number of rows the update touched, so 0 means no order matched the
     * given orderId. As in the other single-id methods of this mapper, the id is bound explicitly
     * as orderId.
     */
    int updateExpTime(@Param("orderId") Long orderId);

    
    /**
     * 描述：根据查询条件查询porder流水
     */
    List<PorderPo> selectPorder(Map< String,Object> queryMap);
    
    /**
     * 根据商户条件查询一个List
     * @param po
     * @return
     */
    List<PorderPo> selectPorderByMerSetAndOrderIdSetCondition(@Param("page") Page<PorderPageReqPO> objPage, @Param("po") PorderPageReqPO po,@Param("dateEnd") Date dateEnd,
                                           @Param("payFeeLess")Long payFeeLess,@Param("payFeeMore")Long payFeeMore,
                                           @Param("orderIdList")Set<Long> orderIdList,@Param("merchantIdSet")Set<Long>  merchantIdSet);

    /**
     * 订单关联支付查询接口
     * @param queryCanRefundedReqPo
     * @return
     */
    List<PorderPo> selectPorderByPayMethod(@Param("page") Page<PayProQueryCanRefundedReqPo> rspPage,@Param("po") PayProQueryCanRefundedReqPo queryCanRefundedReqPo);

    /**
     * 订单查询账单数据
     * @param req
     * @return
     */
    List<PorderQueryBillPo> queryPayBillData(PorderQueryBillPo req);

    /**
     * 订单查询账单数据
     * @param successDataWithPayCenterPo
     * @return
     */
    SuccessDataWithPayCenterPo querySuccessData(SuccessDataWithPayCenterPo successDataWithPayCenterPo);
}
