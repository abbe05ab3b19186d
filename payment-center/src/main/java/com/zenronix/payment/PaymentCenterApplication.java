/*
 * Boots the payment center with asynchronous methods and scheduled tasks enabled. It defines a
 * four-thread executor named payAsyncExecutor and routes 400, 404 and 500 errors to fixed paths.
 */
package com.zenronix.payment;

import java.util.concurrent.Executor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.server.ErrorPage;
import org.springframework.boot.web.server.ErrorPageRegistrar;
import org.springframework.context.annotation.Bean;
import org.springframework.http.HttpStatus;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * The payment center's start: scans com.zenronix.payment and the mappers of pay.dao, and defines the beans that
 * start-up asks for and no other class defines; the error pages are ErrorController's routes.
 */
@SpringBootApplication
@MapperScan("com.zenronix.payment.pay.dao")
@EnableAsync
@EnableScheduling
public class PaymentCenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(PaymentCenterApplication.class, args);
    }

    @Bean
    public Executor payAsyncExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // Only the core size is set. With ThreadPoolTaskExecutor's defaults the queue is
        // unbounded, so the pool stays at 4 threads and extra tasks wait in the queue.
        executor.setCorePoolSize(4);
        executor.setThreadNamePrefix("payAsync-");
        return executor;
    }

    @Bean
    public ErrorPageRegistrar errorPages() {
        // Only these three statuses are mapped; any other status keeps Spring Boot's default error
        // handling.
        return registry -> registry.addErrorPages(new ErrorPage(HttpStatus.BAD_REQUEST, "/error/400"),
                new ErrorPage(HttpStatus.NOT_FOUND, "/error/404"), new ErrorPage(HttpStatus.INTERNAL_SERVER_ERROR, "/error/500"));
    }
}
