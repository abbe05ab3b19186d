/*
 * Contract that updates a sharding count for one billDate and reports the outcome as a boolean.
 */
package com.zenronix.payment.bill.busi;

public interface UpdateShardingCountRedisBusiService {
    boolean updateShardingCount(Long billDate);
}
