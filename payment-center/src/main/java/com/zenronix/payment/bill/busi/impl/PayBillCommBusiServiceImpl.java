/*
 * Links request objects to the bill-check configuration and log tables. Each method copies the
 * matching properties of the incoming BO onto a persistence object with BeanUtils.copyProperties
 * and hands it to a mapper. Where there are results, it copies the rows back into response BOs.
 * Properties missing on either side are not copied.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.PayBillCommBusiService;
import com.zenronix.payment.bill.comb.bo.BillCheckConfigReqBO;
import com.zenronix.payment.bill.comb.bo.BillCheckConfigRspBO;
import com.zenronix.payment.bill.comb.bo.BillCheckLogReqBO;
import com.zenronix.payment.pay.dao.BillCheckConfigMapper;
import com.zenronix.payment.pay.dao.BillCheckLogMapper;
import com.zenronix.payment.pay.dao.po.BillCheckConfigPO;
import com.zenronix.payment.pay.dao.po.BillCheckLogPO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payBillCommBusiService")
public class PayBillCommBusiServiceImpl implements PayBillCommBusiService {

    @Autowired
    private BillCheckConfigMapper billCheckConfigMapper;

    @Autowired
    private BillCheckLogMapper billCheckLogMapper;

    /**
     * 更新check配置
     * @param reqBO
     */
    @Override
    public void updateCheckConfig(BillCheckConfigReqBO reqBO) {

        BillCheckConfigPO reqPo = new BillCheckConfigPO();
        BeanUtils.copyProperties(reqBO,reqPo);
        billCheckConfigMapper.updateByPrimaryKeySelective(reqPo);

    }

    @Override
    public List<BillCheckConfigRspBO> getBillCheckConfig(BillCheckConfigReqBO reqBO) {

        List<BillCheckConfigRspBO> rspBOList = new ArrayList<>();
        BillCheckConfigPO reqPo = new BillCheckConfigPO();
        BeanUtils.copyProperties(reqBO,reqPo);
        // A null mapper result gives an empty list, never null; each row is copied into its own
        // response BO, in the mapper's order.
        List<BillCheckConfigPO> configPOList = billCheckConfigMapper.selectBySelective(reqPo);
        if(configPOList != null){
            for(BillCheckConfigPO obj : configPOList){
                BillCheckConfigRspBO rspBO = new BillCheckConfigRspBO();
                BeanUtils.copyProperties(obj,rspBO);
                rspBOList.add(rspBO);
            }
        }

        return rspBOList;
    }

    /**
     * 存储check日志
     * @param logReqBO
     */
    @Override
    public void saveBillCheckLog(BillCheckLogReqBO logReqBO) {

        BillCheckLogPO billCheckLogPO = new BillCheckLogPO();
        BeanUtils.copyProperties(logReqBO,billCheckLogPO);
        billCheckLogMapper.insertSelective(billCheckLogPO);

    }

    /**
     * Passes the caller's string unchanged to deleteBillErrorData; nothing here checks or alters
     * it.
     */
    public void removeBillData(String sql) {
        billCheckConfigMapper.deleteBillErrorData(sql);
    }

}
