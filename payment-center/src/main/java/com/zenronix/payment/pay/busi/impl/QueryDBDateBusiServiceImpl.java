/*
 * Returns the current time as read by the database, through the mapper's getDBDate query.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.po.DBDatePo;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * @Description: 获取数据库时间实现
 */
@Service("queryDBDateBusiService")
public class QueryDBDateBusiServiceImpl implements QueryDBDateBusiService {

	@Autowired
	private PayMethodMapper payMethodMapper;
	
	@Override
	public Date getDBDate() {
		// Throws NullPointerException if the query returns no row.
		DBDatePo dbDate = payMethodMapper.getDBDate();
		return dbDate.getDate();
	}

}
