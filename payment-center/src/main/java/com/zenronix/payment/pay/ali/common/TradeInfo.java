/*
 * Exposes a trade's status as an HbStatus and its consumed time.
 */
package com.zenronix.payment.pay.ali.common;

public interface TradeInfo {
     
    HbStatus getStatus();
    double getTimeConsume();
     
    }
