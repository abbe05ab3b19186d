/*
 * One no-argument method that returns a java.util.Date and is named for the database date.
 */
package com.zenronix.payment.pay.busi;

import java.util.Date;

public interface QueryDBDateBusiService {
    Date getDBDate();
}
