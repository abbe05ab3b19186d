/*
 * Request for reconciliation bill data on one billing date, scoped by merchantId, busiCode or
 * both; downloadedFile chooses between a file path and inline rows in the response.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.io.Serializable;

@Data
public class PayProQueryBillResultReqBo implements Serializable {

	private static final long serialVersionUID = -2926339514084874743L;

	@DocField(desc = "商户id，和busiCode不能同时为空，支持不同维度数据查询")
	private Long merchantId;

	@DocField(desc = "对账日期，格式：20200907", required = true)
	private Long billDate;

	@DocField(desc = "业务系统编码，和merchantId不能同时为空")
	private String busiCode;

	/**
	 * This defaults to false, so callers that never set it get the rows inline.
	 */
	@DocField(desc = "是否需要下载文件，默认false，当传入true时，出参：downloadUrl会返回OSS上文件的相对路劲，业务中心可直接下载文件，当为false时，resultData直接返回一个List<String>，对应文件中一行一行的数据")
	private Boolean downloadedFile = Boolean.FALSE;

}
