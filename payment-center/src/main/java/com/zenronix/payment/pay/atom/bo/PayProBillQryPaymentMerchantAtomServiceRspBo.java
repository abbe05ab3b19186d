/*
 * Response for the billing merchant query; datas starts as an empty ArrayList, so it is non-null
 * on a freshly built object.
 */
package com.zenronix.payment.pay.atom.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class PayProBillQryPaymentMerchantAtomServiceRspBo extends PayProBaseRspBo{

    private static final long serialVersionUID = 4107594052776523654L;
    private List<PayProBillQryPaymentMerchantAtomServiceRspDataBo> datas = new ArrayList<>();
}
