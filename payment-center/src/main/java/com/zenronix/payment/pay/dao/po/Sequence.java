/*
 * Carries no state: it declares only a serialVersionUID, and toString always returns the same
 * fixed text.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 序列取值参数 (SequenceMapper.getSequence 不读取任何属性)
 */
public class Sequence implements Serializable {

    private static final long serialVersionUID = -364196657663115492L;


    @Override
    public String toString() {
        return "Sequence{}";
    }
}
