/*
 * Holds an issue term's maximum and minimum as Date values, which Spring binding reads and writes
 * as yyyy-MM-dd HH:mm:ss text.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

import lombok.Data;

@Data
public class CorpIssueTermDetail {

    /**
     * 最大期限
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date issueMaxterm;

    /**
     *  最小期限
     */

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date issueMinterm;
}
