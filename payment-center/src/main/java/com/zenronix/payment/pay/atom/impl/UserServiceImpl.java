/*
 * Implements UserService by always returning the fixed name "anonymity".
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.UserService;

public class UserServiceImpl implements UserService{

	@Override
	public String getUserName() {
		return "anonymity";
	}

}
