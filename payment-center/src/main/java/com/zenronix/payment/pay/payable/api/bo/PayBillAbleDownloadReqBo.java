package com.zenronix.payment.pay.payable.api.bo;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据对账日期，下载对账文件（包括退款对账文件和支付对账文件）请求bo
 */
@Data
public class PayBillAbleDownloadReqBo {

    /**
     * 对账日期
     */
    private Long billDate;

    /**
     * 附加参数
     */
    private Map<String, String> paraMap = new HashMap<>();
    // 账单类型
    private String billType;

}
