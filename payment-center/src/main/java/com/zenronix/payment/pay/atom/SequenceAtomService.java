/*
 * Declares one call that returns a Long for a given Sequence argument.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.Sequence;

public interface SequenceAtomService {
    Long getSequence(Sequence sequence);
}
