/*
 * Looks up code list rows through the mapper by an optional condition. A null condition becomes an
 * empty object, and a null or empty result becomes a new empty list, so callers never have to
 * handle null.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PCodeListAtomService;
import com.zenronix.payment.pay.dao.PCodeListMapper;
import com.zenronix.payment.pay.dao.po.PCodeListPO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pcodeListAtomService")
public class PCodeListAtomServiceImpl implements PCodeListAtomService {
	
	@Autowired
	PCodeListMapper pcodeListMapper;
	
	@Override
	public List<PCodeListPO> queryPCodeListByCondition(PCodeListPO po) {
		
		if(po==null) {
			po=new PCodeListPO();
		}
		
		List<PCodeListPO> queryPCodeListByCondition = pcodeListMapper.queryPCodeListByCondition(po);
		
		if(queryPCodeListByCondition==null||queryPCodeListByCondition.isEmpty()) {
			return new ArrayList<PCodeListPO>();
		}
		
		return queryPCodeListByCondition;
	}

}
