/*
 * Declares validation, which takes a DataValidationReqBO and returns a DataValidationRspBO; it
 * throws Exception, so callers must handle checked failures.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.DataValidationReqBO;
import com.zenronix.payment.pay.busi.bo.DataValidationRspBO;

/**
 * <p>Title:验证请求信息是否合法 </p>
 */
public interface DataValidationService {

    DataValidationRspBO validation(DataValidationReqBO reqBO) throws Exception;
}
