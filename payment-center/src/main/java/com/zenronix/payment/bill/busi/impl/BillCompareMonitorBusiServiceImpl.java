/*
 * Records and inspects the run state of a bill comparison job, one monitor row per key that the
 * mapper's query matches. Each method copies its request onto a fresh PO and looks the row up with
 * it. create inserts only when that lookup finds nothing, and update changes only a row that
 * already exists, so create must run first for update to have any effect. All timestamps come from
 * the database clock through QueryDBDateBusiService, not from the JVM.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillCompareMonitorBusiService;
import com.zenronix.payment.bill.busi.bo.BillCompareMonitorCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillCompareMonitorQueryReqBO;
import com.zenronix.payment.bill.busi.bo.BillCompareMonitorQueryRspBO;
import com.zenronix.payment.bill.busi.bo.BillCompareMonitorUpdateReqBO;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.BillCompareMonitorMapper;
import com.zenronix.payment.pay.dao.po.BillCompareMonitorPO;

import java.time.Duration;
import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billCompareMonitorBusiService")
public class BillCompareMonitorBusiServiceImpl implements BillCompareMonitorBusiService {

    @Autowired
    private BillCompareMonitorMapper mapper;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Override
    public void create(BillCompareMonitorCreateReqBO reqBO) {
        BillCompareMonitorPO reqPO = new BillCompareMonitorPO();
        BeanUtils.copyProperties(reqBO, reqPO);
        BillCompareMonitorPO rspPO = this.mapper.query(reqPO);
        // An existing row makes the call a no-op, so repeating create for the same key neither
        // duplicates the row nor resets its start time or state.
        if (rspPO != null) {
            return;
        }
        // A new row starts in the DOING state, with start and create time each read from the
        // database clock.
        reqPO.setStartTime(this.queryDBDateBusiService.getDBDate());
        reqPO.setCreateTime(this.queryDBDateBusiService.getDBDate());
        reqPO.setExecuteState(BillConstant.ExecuteState.DOING);
        this.mapper.create(reqPO);
    }

    @Override
    public void update(BillCompareMonitorUpdateReqBO reqBO) {
        BillCompareMonitorPO reqPO = new BillCompareMonitorPO();
        BeanUtils.copyProperties(reqBO, reqPO);
        BillCompareMonitorPO rspPO = this.mapper.query(reqPO);
        // With no matching row the update is dropped silently and nothing is created.
        if (rspPO == null) {
            return;
        }
        Date endTime = this.queryDBDateBusiService.getDBDate();
        // Execute time is the whole seconds from the stored start time to the database's current
        // time; a start of 10:00:00 and an end of 10:02:30.4 give 150, because getSeconds drops
        // the fraction.
        rspPO.setExecuteTime(Duration.between(rspPO.getStartTime().toInstant(), endTime.toInstant()).getSeconds());
        rspPO.setEndTime(endTime);
        rspPO.setExecuteState(reqBO.getExecuteState());
        rspPO.setException(reqBO.getException());
        this.mapper.update(rspPO);
    }

    @Override
    public BillCompareMonitorQueryRspBO query(BillCompareMonitorQueryReqBO reqBO) {
        BillCompareMonitorPO reqPO = new BillCompareMonitorPO();
        BeanUtils.copyProperties(reqBO, reqPO);
        BillCompareMonitorPO rspPO = mapper.query(reqPO);
        BillCompareMonitorQueryRspBO rspBO = new BillCompareMonitorQueryRspBO();
        BeanUtils.copyProperties(rspPO, rspBO);
        return rspBO;
    }

    @Override
    public boolean check(BillCompareMonitorQueryReqBO reqBO) {
        BillCompareMonitorPO reqPO = new BillCompareMonitorPO();
        BeanUtils.copyProperties(reqBO, reqPO);
        BillCompareMonitorPO rspPO = mapper.query(reqPO);
        return rspPO != null;
    }

    @Override
    public boolean checkSuccess(BillCompareMonitorQueryReqBO reqBO) {
        BillCompareMonitorPO reqPO = new BillCompareMonitorPO();
        BeanUtils.copyProperties(reqBO, reqPO);
        BillCompareMonitorPO rspPO = mapper.query(reqPO);
        // True only when a row exists and its state equals SUCCESS; a missing row, a DOING row or
        // any other state gives false.
        return rspPO != null && BillConstant.ExecuteState.SUCCESS == rspPO.getExecuteState();
    }

}
