/*
 * Registers the payOrderSequence bean, an OrderSequenceImpl built from the sequence name in
 * PayPropertiesVo and the injected DataSource.
 */
package com.zenronix.payment.pay.atom.impl;

import com.alibaba.druid.pool.DruidDataSource;
import com.ohaotian.plugin.db.OrderSequence;
import com.ohaotian.plugin.db.impl.OrderSequenceImpl;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;

public class PaySequenceConfig {

	@Autowired
	private PayPropertiesVo payPropertiesVo;

	@Autowired
	private DataSource dataSource;

	@Bean("payOrderSequence")
	public OrderSequence payOrderSequence() {
		// The cast requires the injected DataSource to be a DruidDataSource; any other type fails
		// with ClassCastException.
		return new OrderSequenceImpl(payPropertiesVo.getSequenceName(), (DruidDataSource) dataSource);
	}
}
