package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 订单号	V2	必填	32	0	String	String(32)	8886200001123456	
 * 交易金额	V4	必填	12	2	String	String(32)	10.00	
 * 交易备注	V5	必填	300	0	String	String(32-128)	商品消费	长度为32~128，推荐128以内 
 */
@Data
public class PayProOrderCreateCombOrderReqDataBo implements Serializable {
    /**
     * Keeping this value fixed keeps serialized instances readable across builds.
     */
    private static final long serialVersionUID = -4777465840303946643L;

}
