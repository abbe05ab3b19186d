package com.zenronix.payment.pay.busi.bo;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 不成熟公司法人次消有效期信息
 */
@Data
@EqualsAndHashCode
@ToString
public class CorpIssueTermDetail {
    /**
     * 额度最大到期时间
     */
    private Date issueMaxterm;
    /**
     * 额度最小到期时间
     */
    private Date issueMinterm;

}
