/*
 * Declares dataEncryption, a single call that takes a DataEncryptionReqBo and hands back a
 * DataEncryptionRspBo to the caller.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;

/**
 * <p>Title: DataEncryptionService</p>
 */
public interface DataEncryptionService {
	
	 DataEncryptionRspBo dataEncryption (DataEncryptionReqBo dataEncryptionReqBo);
}
