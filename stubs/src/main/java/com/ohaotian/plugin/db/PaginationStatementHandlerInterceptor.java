/*
 * Stand-in for com.ohaotian.plugin.db.PaginationStatementHandlerInterceptor (ohaotian plugin jar, not
 * published): a MyBatis interceptor that pages every SELECT whose parameters hold a Page (the parameter
 * itself, the one named "page", or one passed by position). It runs the dialect's count query with the
 * statement's own parameters to fill the Page's totalCount, then adds the dialect's LIMIT clause.
 */
package com.ohaotian.plugin.db;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;
import java.util.Properties;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;

@Intercepts(@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class}))
public class PaginationStatementHandlerInterceptor implements Interceptor {

    private MySql5Dialect dialect = new MySql5Dialect();

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object target = invocation.getTarget();
        // plugin proxies wrap the handler: reach the RoutingStatementHandler under them
        while (Proxy.isProxyClass(target.getClass())) {
            target = SystemMetaObject.forObject(Proxy.getInvocationHandler(target)).getValue("target");
        }
        MetaObject handler = SystemMetaObject.forObject(target);
        MappedStatement ms = (MappedStatement) handler.getValue("delegate.mappedStatement");
        BoundSql boundSql = (BoundSql) handler.getValue("delegate.boundSql");
        Page<?> page = findPage(boundSql.getParameterObject());
        if (page == null || ms.getSqlCommandType() != SqlCommandType.SELECT) {
            return invocation.proceed();
        }
        String sql = boundSql.getSql().trim();
        page.setTotalCount(count((Connection) invocation.getArgs()[0], ms, boundSql, sql));

        int limit = page.getLimit() > 0 ? page.getLimit() : page.getPageSize();
        int offset = page.getOffset() >= 0 ? page.getOffset() : (Math.max(page.getPageNo(), 1) - 1) * page.getPageSize();
        handler.setValue("delegate.boundSql.sql", dialect.getLimitString(sql, offset, limit));
        return invocation.proceed();
    }

    private int count(Connection connection, MappedStatement ms, BoundSql boundSql, String sql) throws Exception {
        String countSql = dialect.getCountString(sql);
        BoundSql countBoundSql = new BoundSql(ms.getConfiguration(), countSql, boundSql.getParameterMappings(),
                boundSql.getParameterObject());
        // values that <foreach>/<bind> added while the SQL was built
        Map<?, ?> additional = (Map<?, ?>) SystemMetaObject.forObject(boundSql).getValue("additionalParameters");
        for (Map.Entry<?, ?> e : additional.entrySet()) {
            countBoundSql.setAdditionalParameter(String.valueOf(e.getKey()), e.getValue());
        }
        try (PreparedStatement ps = connection.prepareStatement(countSql)) {
            new DefaultParameterHandler(ms, boundSql.getParameterObject(), countBoundSql).setParameters(ps);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getInt(1) : 0;
            }
        }
    }

    private static Page<?> findPage(Object parameter) {
        if (parameter instanceof Page) {
            return (Page<?>) parameter;
        }
        if (parameter instanceof Map) {
            Map<?, ?> params = (Map<?, ?>) parameter;
            if (params.containsKey("page") && params.get("page") instanceof Page) {
                return (Page<?>) params.get("page");
            }
            for (Object value : params.values()) {
                if (value instanceof Page) {
                    return (Page<?>) value;
                }
            }
        }
        return null;
    }

    @Override
    public void setProperties(Properties properties) {
        String dialectClass = properties.getProperty("dialectClass");
        if (dialectClass != null) {
            try {
                dialect = (MySql5Dialect) Class.forName(dialectClass).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("dialectClass " + dialectClass, e);
            }
        }
    }
}
