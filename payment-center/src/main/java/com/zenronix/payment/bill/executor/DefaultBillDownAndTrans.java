/*
 * Chooses the statement download-and-store handler by looking up the request's payment institution
 * id in BillPaymentInsRegister. The inherited flow then runs download, store and stream closing on
 * that handler.
 */
package com.zenronix.payment.bill.executor;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.able.BillDownAndTransAble;
import com.zenronix.payment.bill.exception.BillDownAndTransException;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultBillDownAndTrans extends AbstractBillDownAndTrans {

    private BillPaymentInsRegister billPaymentInsRegister;

    @Autowired
    public DefaultBillDownAndTrans(BillPaymentInsRegister billPaymentInsRegister) {
        this.billPaymentInsRegister = billPaymentInsRegister;
    }

    @Override
    protected BillDownAndTransAble getBillDownAndTransAble(BillExecuteRequest request) throws BillDownAndTransException {
        // Only BeansException is wrapped in BillDownAndTransException. The
        // IllegalArgumentException the register throws for an unknown or null id is not a
        // BeansException, so it passes through unwrapped.
        try {
            return billPaymentInsRegister.getBillDownAndTransAbleByPaymentInsId(request.getPaymentInsId());
        } catch (BeansException ex) {
            throw new BillDownAndTransException("获取支付机构ID[" + request.getPaymentInsId() + "]的账单文件下载及入库实现类异常", ex);
        }
    }
}
