/*
 * Starts the Spring Boot application, whose component scan picks up the refund controllers in this
 * package and its subpackages.
 */
package com.zenronix.payment.pay.wx.refund;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class PayStandardWxRefundApplication {

	public static void main(String[] args) {
		SpringApplication.run(PayStandardWxRefundApplication.class, args);
	}

}
