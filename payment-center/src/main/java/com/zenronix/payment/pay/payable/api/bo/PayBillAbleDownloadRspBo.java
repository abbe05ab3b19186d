/*
 * Carries the result of a bill-file download: the inherited base response fields plus one record
 * per reconciliation line.
 */
package com.zenronix.payment.pay.payable.api.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据对账日期，下载对账文件（包括退款对账文件和支付对账文件）响应bo
 *
 */
@Data
public class PayBillAbleDownloadRspBo extends PayProBaseRspBo {

    /**
     * This is the fixed serialization version; changing it breaks deserialization of instances
     * stored with the old value.
     */
    private static final long serialVersionUID = -7600625207293046263L;

    /**
     * The list starts empty rather than null, so a download with no records yields an empty list.
     */
    @DocField(desc = "list对象", required = true)
    private List<PayBillAbleDownloadRspDataBo> rspDataBos = new ArrayList<>();
}
