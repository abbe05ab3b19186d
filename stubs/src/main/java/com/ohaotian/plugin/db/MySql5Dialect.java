/*
 * Stand-in for com.ohaotian.plugin.db.MySql5Dialect (ohaotian plugin jar, not published): the MySQL/MariaDB
 * SQL that PaginationStatementHandlerInterceptor runs, a count over the statement and LIMIT offset, rows.
 */
package com.ohaotian.plugin.db;

public class MySql5Dialect {

    public String getCountString(String sql) {
        return "SELECT COUNT(1) FROM (" + sql + ") tmp_count";
    }

    public String getLimitString(String sql, int offset, int limit) {
        return sql + " LIMIT " + offset + ", " + limit;
    }
}
