/*
 * Stand-in for com.ohaotian.plugin.db.impl.OrderSequenceImpl (ohaotian plugin jar, not published): a sequence
 * named sequenceName in a data source; only its constructor is called (001 PaySequenceConfig).
 */
package com.ohaotian.plugin.db.impl;

import javax.sql.DataSource;

import com.ohaotian.plugin.db.OrderSequence;

public class OrderSequenceImpl implements OrderSequence {

    private final String sequenceName;

    private final DataSource dataSource;

    public OrderSequenceImpl(String sequenceName, DataSource dataSource) {
        this.sequenceName = sequenceName;
        this.dataSource = dataSource;
    }

    @Override
    public String toString() {
        return "OrderSequenceImpl{sequenceName=" + sequenceName + ", dataSource=" + dataSource + "}";
    }
}
