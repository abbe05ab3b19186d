/*
 * Describes one user's credit limit: who the user is, the core name, the product type, the limit
 * amounts, and the dates it starts and ends.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import lombok.Data;

/**
 * The limits use the Long wrapper type, so a missing value stays null rather than zero, and the
 * dates are kept as unparsed strings.
 */
@Data
public class CorpLimitDetail {

    /**
     * 用户名称
     */
    private String corpNameSource;

    /**
     * 证件类型
     */
    private String corpIdTypeSource;

    /**
     * 证件号码
     */
    private String corpIdCodeSource;

    /**
     * 核心用户名称
     */
    private String corpNameCore;

    /**
     * 产品类型
     */
    private String productType;

    /**
     * 商户授信额度
     */
    private Long partnerLimit;

    /**
     * 用户剩余额度
     */
    private Long availableLimit;

    /**
     * 用户单笔限额
     */
    private Long perMaxLimit;

    /**
     * 生效日期
     */
    private String effectDate;

    /**
     * 失效日期
     */
    private String expiryDate;

    /**
     * 授信额度类型
     */
    private String limitType;
}
