/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.zenronix.payment.pay.busi.bo;

public class QueryInfoBusiSystemBusiRspBo {

}
