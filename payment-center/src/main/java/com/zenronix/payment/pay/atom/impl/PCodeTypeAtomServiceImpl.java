/*
 * Looks up code type rows through the mapper by an optional condition. A null condition becomes an
 * empty object, and a null or empty result becomes a new empty list, so callers never have to
 * handle null.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PCodeTypeAtomService;
import com.zenronix.payment.pay.dao.PCodeTypeMapper;
import com.zenronix.payment.pay.dao.po.PCodeTypePO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pcodeTypeAtomService")
public class PCodeTypeAtomServiceImpl implements PCodeTypeAtomService {
	
	@Autowired
	PCodeTypeMapper pcodeTypeMapper;
	
	@Override
	public List<PCodeTypePO> queryPCodeTypeByCondition(PCodeTypePO po) {
		
		if(po==null) {
			po=new PCodeTypePO();
		}
		
		List<PCodeTypePO> queryPCodeTypeByCondition = pcodeTypeMapper.queryPCodeTypeByCondition(po);
		
		if(queryPCodeTypeByCondition==null||queryPCodeTypeByCondition.isEmpty()) {
			return new ArrayList<PCodeTypePO>();
		}
		
		return queryPCodeTypeByCondition;
	}

}
