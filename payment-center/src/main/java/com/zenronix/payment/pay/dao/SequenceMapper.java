/*
 * Reads one Long sequence value through a parameterless MyBatis statement.
 */
package com.zenronix.payment.pay.dao;

public interface SequenceMapper {
    Long getSequence();
}
