/*
 * Spring bean exposing PayProSequence ids. Both overloads return the next id from the same
 * generator, whatever sequence name is passed.
 */
package com.zenronix.payment.pay.config;

import org.springframework.stereotype.Component;

@Component
public class PaySequenceConfigManager {

    /**
     * 返回下一个序列编码
     */
    public long nextId(String seqName) {
        return PayProSequence.nextId();
    }

    public long nextId() {
        return PayProSequence.nextId();
    }
}
