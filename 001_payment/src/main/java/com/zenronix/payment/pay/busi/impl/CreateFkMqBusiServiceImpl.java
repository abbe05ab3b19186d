package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.CreateFkMqBusiService;
import com.zenronix.payment.pay.busi.bo.CreateFkMqReqBo;
import com.zenronix.payment.pay.busi.bo.CreateFkMqRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("createFkMqBusiService")
public class CreateFkMqBusiServiceImpl implements CreateFkMqBusiService {

    private static final Logger log = LoggerFactory.getLogger(CreateFkMqBusiServiceImpl.class);


    /**
     * Returns null for every request and calls nothing else, so callers get no response object.
     */
    @Override
    public CreateFkMqRspBo createFk(CreateFkMqReqBo createFkMqReqBo){
        return null;
    }


}
