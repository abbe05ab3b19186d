/*
 * Filter criteria for a paged order-transaction query, added on top of the paging request base
 * PayReqPageBo; Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.common.base.bo.PayReqPageBo;
import lombok.Data;

import java.util.Date;

@Data
public class PayProQueryOrderTransPageBusiReqBo extends PayReqPageBo {

    private static final long serialVersionUID = -2893990676232361450L;

    private Long   transId;

    private Long   orderId;

    private Long   merchantId;

    private Long   paymentInsId;

    private Long   payMethod;

    private String payNotifyTransId;

    private String receiverAccount;

    private String receiverName;

    /**
     * The trade time bounds are kept as strings, and no parsing or format check happens in this
     * class.
     */
    private String tradeTimeStart;

    private String tradeTimeEnd;

    private Date createTime;

}
