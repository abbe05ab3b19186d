/*
 * Paged request for bill detail lines, filtered by payment completion dates, business or refund
 * order numbers, and bank serial number. The date and precedence rules are only stated in the
 * DocField descriptions, and nothing in this class checks them. Lombok's equals ignores the
 * inherited paging fields.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.common.base.bo.PayProPageReqBo;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

/**
 * 账单明细查询
 */
@Data
public class PayProBillDetailListQryAbilityReqBo extends PayProPageReqBo {

    private static final long serialVersionUID = 737143123853171234L;

    /**
     * Boxed Long, so null means no start bound, and a date such as 20200907 is stored as that
     * eight-digit number.
     */
    @DocField(desc = "支付完成开始时间，格式：20200907，两个日期要么全没，要么全有")
    private Long startDate;

    @DocField(desc = "支付完成结束日期，格式：20200907，两个日期要么全没，要么全有")
    private Long endDate;

    @DocField(desc = "业务系统支付单号")
    private String payOutOrderId;

    /**
     * According to its description, a non-empty value here makes payOutOrderId ignored.
     */
    @DocField(desc = "外部系统退款单号，退款单不为空时，支付单条件失效")
    private String refundOutOrderId;

    @DocField(desc = "银行流水号")
    private String transactionId;

    @Override
    public String toString() {
        // Inherited paging fields are not printed.
        return "PayProBillDetailListQryAbilityReqBo(startDate=" + this.getStartDate() + ", endDate="
                + this.getEndDate() + ", payOutOrderId=" + this.getPayOutOrderId() + ", refundOutOrderId="
                + this.getRefundOutOrderId() + ", transactionId=" + this.getTransactionId() + ")";
    }

}
