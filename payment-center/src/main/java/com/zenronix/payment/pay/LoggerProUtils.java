/*
 * Static helpers that write a message to the given SLF4J logger only when its debug or error level
 * is enabled.
 */
package com.zenronix.payment.pay;

import org.slf4j.Logger;

public class LoggerProUtils {

    /**
     * 调试
     */
    public static void debug(final Logger LOG, final String content) {
        if(LOG.isDebugEnabled()){
            LOG.debug(content);
        }
    }

    /**
     * 错误
     */
    public static void error(final Logger LOG, final String content){
        if(LOG.isErrorEnabled()){
            LOG.error(content);
        }
    }

}
