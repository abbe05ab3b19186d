/*
 * Registers a MyBatis ConfigurationCustomizer that adds a pagination interceptor, configured with
 * a MySQL 5 dialect class, to the MyBatis Configuration the Spring Boot MyBatis starter builds.
 */
package com.zenronix.payment.pay.config;

import com.ohaotian.plugin.db.PaginationStatementHandlerInterceptor;

import java.util.Properties;

import org.mybatis.spring.boot.autoconfigure.ConfigurationCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * mybatis配置
 */
@Configuration
public class MyBatisConfig {

    /**
     * 向mybatis的Configuration注册分页拦截器（MySql5方言）
     */
    @Bean
    ConfigurationCustomizer mybatisConfigurationCustomizer() {
        return new ConfigurationCustomizer() {
            @Override
            public void customize(org.apache.ibatis.session.Configuration
                                          configuration) {
                //增加 mybatis自定义分页拦截器
                PaginationStatementHandlerInterceptor pInterceptor = new PaginationStatementHandlerInterceptor();
                // The dialect is passed to the interceptor by fully qualified class name under the
                // dialectClass property key.
                Properties properties = new Properties();
                properties.setProperty("dialectClass", "com.ohaotian.plugin.db.MySql5Dialect");
                pInterceptor.setProperties(properties);
                // A new interceptor instance is created on each customize call, and addInterceptor
                // appends it to the Configuration's interceptor chain.
                configuration.addInterceptor(pInterceptor);

            }
        };
    }

}
