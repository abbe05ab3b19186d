/*
 * Maps each row of a spreadsheet's "Sheet1" to one object, binding each String field to the column
 * whose header text matches its jxcel cell label; Lombok generates accessors, equals/hashCode and
 * both constructors.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.jptangchina.jxcel.annotation.JxcelCell;
import com.jptangchina.jxcel.annotation.JxcelSheet;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

//白条信息对象
@Data
@JxcelSheet(value = "Sheet1")
@NoArgsConstructor
@AllArgsConstructor
public class HcxBillContentInfoBO implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable; changing it makes
     * their deserialization fail.
     */
    private static final long serialVersionUID = -3850573224363526815L;
    @JxcelCell(value = "白条编号")
    private String pkCreditIssue;
    @JxcelCell(value = "核心企业")
    private String corpNameCore;
    @JxcelCell(value = "额度来源方")
    private String corpNameSource;
    @JxcelCell(value = "供应商")
    private String corpNameAccept;
    /**
     * Amounts, dates and day counts are all held as raw text, so parsing and validation fall to
     * the code that reads these fields.
     */
    @JxcelCell(value = "承诺付款金额")
    private String maturityAmount;
    @JxcelCell(value = "承诺付款日期")
    private String maturityDate;
    @JxcelCell(value = "摘要")
    private String remark;
    @JxcelCell(value = "签发申请日期")
    private String applyDate;
    @JxcelCell(value = "签发日期")
    private String issueDate;
    @JxcelCell(value = "供应商签收日期")
    private String signDate;
    @JxcelCell(value = "兑付剩余天数")
    private String remainDays;
    @JxcelCell(value = "核财信状态")
    private String creditState;
    /**
     * Declared last, so it is the final parameter of the all-args constructor, which takes fields
     * in declaration order.
     */
    @JxcelCell(value = "交易编号")
    private String partnerBusiId;
}
