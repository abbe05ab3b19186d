/*
 * Keeps a map from payment institution id to the download-and-store handler for that institution.
 * Handlers are added with register, and the statement step fetches them by id. Each id may be
 * registered once.
 */
package com.zenronix.payment.bill.executor;

import com.zenronix.payment.bill.able.BillDownAndTransAble;
import com.zenronix.payment.bill.able.BillPaymentInsAble;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class BillPaymentInsRegister {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 已注册的支付机构及其账单下载入库实现
     */
    private Map<Long, BillDownAndTransAble> supportPayment = new HashMap<Long,BillDownAndTransAble>(8);

    /**
     * Both arguments are checked with Spring's Assert.notNull, which throws
     * IllegalArgumentException. The id is logged before the duplicate check, so a rejected second
     * registration still shows up in the log.
     */
    public void register(BillPaymentInsAble billPaymentInsAble, BillDownAndTransAble billDownAndTransAble) {
        Assert.notNull(billPaymentInsAble, "billPaymentInsAble must not be null");
        Assert.notNull(billDownAndTransAble, "billDownAndTransAble must not be null");

        logger.info("register info paymentInsId [" + billPaymentInsAble.getPaymentInsId() + "] class [{}]", billDownAndTransAble.getClass().getName());

        // Registering an id that is already present throws and leaves the first handler in place.
        // A handler can therefore never be replaced.
        if (this.supportPayment.containsKey(billPaymentInsAble.getPaymentInsId())) {
            throw new IllegalArgumentException("PaymentInsId already exist");
        }
        this.supportPayment.put(billPaymentInsAble.getPaymentInsId(), billDownAndTransAble);
    }

    /**
     * A null id, or an id that was never registered, both end in IllegalArgumentException. This
     * method never returns null.
     */
    public BillDownAndTransAble getBillDownAndTransAbleByPaymentInsId(Long paymentInsId) {
        Assert.notNull(paymentInsId, "paymentInsId must not be null");
        if(this.supportPayment.containsKey(paymentInsId)) {
            return this.supportPayment.get(paymentInsId);
        }
        throw new IllegalArgumentException("PaymentInsId is not exist");
    }
}
