package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProBillCheckConfigBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProBillCheckConfigBusiRspBo;

/**
 * 对账配置相关操作
 */
public interface PayProBillCheckConfigBusiService {

    /**
     * 当对账配置不存在时，新增对账信息
     */
    PayProBillCheckConfigBusiRspBo addBillConfig(PayProBillCheckConfigBusiReqBo reqBo);

    /**
     * 对账存在时需要执行更新
     */
    PayProBillCheckConfigBusiRspBo updateBillConfig(PayProBillCheckConfigBusiReqBo reqBo);


    /**
     * 对账配置删除
     */
    PayProBillCheckConfigBusiRspBo deleteBillConfig(PayProBillCheckConfigBusiReqBo reqBo);
}
