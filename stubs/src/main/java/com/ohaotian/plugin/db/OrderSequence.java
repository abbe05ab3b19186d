/*
 * Stand-in for com.ohaotian.plugin.db.OrderSequence (ohaotian plugin jar, not published): only used as a
 * bean type (001 PaySequenceConfig); no member of it is called.
 */
package com.ohaotian.plugin.db;

public interface OrderSequence {
}
