/*
 * Holds the fixed key strings for pay-related cache entries. Each constant stores one string,
 * which getKey() returns, and every stored string is the constant's own name with a trailing
 * underscore.
 */
package com.zenronix.payment.pay.constant;

/**
 * cache的key的枚举
 */
public enum PayProCacheKeys {

    /** 交易单业务类型编码 **/
    PAY_CACHE_BUSI_CODE("PAY_CACHE_BUSI_CODE_"),

    /** 交易单业务编号 **/
    PAY_CACHE_BUSI_ID("PAY_CACHE_BUSI_ID_"),

    /** 收银台地址 **/
    PAY_CACHE_CASHIER_URL("PAY_CACHE_CASHIER_URL_"),

    /** 商户参数 **/
    PAY_CACHE_MERCHANT_ID("PAY_CACHE_MERCHANT_ID_"),

    /** 商户参数支付方式参数 **/
    PAY_CACHE_MERCHANT_PAYMETHOD_PARA("PAY_CACHE_MERCHANT_PAYMETHOD_PARA_"),

    /** 业务类型-请求方式关联关系 **/
    PAY_CACHE_REL_BUSI_REQWAY("PAY_CACHE_REL_BUSI_REQWAY_");


    private String key;

    PayProCacheKeys(String key) {
        this.key = key;
    }

    /**
     * The value is set once by the constructor and never reassigned.
     */
    public String getKey() {
        return this.key;
    }

}
