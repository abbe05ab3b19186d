/*
 * Provides sequence numbers as a Spring bean, delegating to the mapper's parameterless
 * getSequence, so the Sequence argument passed in has no effect on the result.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.SequenceAtomService;
import com.zenronix.payment.pay.dao.SequenceMapper;
import com.zenronix.payment.pay.dao.po.Sequence;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 
 * 描述：sequence的原子服务;<br>
 * 
 */
@Component("sequenceAtomService")
public class SequenceAtomServiceImpl implements SequenceAtomService {
	@Autowired
	private SequenceMapper sequenceMapper;

	@Override
	public Long getSequence(Sequence sequence) {
		return sequenceMapper.getSequence();
	}

}
