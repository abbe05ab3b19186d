/*
 * Reconciliation merchant query response: the base response fields plus the matched merchant rows.
 */
package com.zenronix.payment.pay.atom.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询支付平台以外的支付对账商户信息 api原子服务出参对象
 */
@Data
public class PayProBillQryPaymentMerchantAtomServiceRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = 4107594052776523654L;
    /**
     * 组件属性信息
     */
    private List<PayProBillQryPaymentMerchantAtomServiceRspDataBo> datas = new ArrayList<PayProBillQryPaymentMerchantAtomServiceRspDataBo>();
}
