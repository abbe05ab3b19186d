/*
 * Lists the business systems that the mapper's listStateEffective returns, turning each row into a
 * response object by copying its same-named properties. The mapper is injected through the
 * constructor and held in the class's only field.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillInfoBusiSystemQueryBusiService;
import com.zenronix.payment.bill.busi.bo.InfoBusiSystemQueryRspBO;
import com.zenronix.payment.pay.dao.BusiSystemInfoMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("billInfoBusiSystemQueryBusiService")
public class BillInfoBusiSystemQueryBusiServiceImpl implements BillInfoBusiSystemQueryBusiService {

    private BusiSystemInfoMapper busiSystemInfoMapper;

    @Autowired
    public BillInfoBusiSystemQueryBusiServiceImpl(BusiSystemInfoMapper busiSystemInfoMapper) {
        this.busiSystemInfoMapper = busiSystemInfoMapper;
    }

    @Override
    public List<InfoBusiSystemQueryRspBO> listStateEffective() {
        List<BusiSystemInfoPO> pos = busiSystemInfoMapper.listStateEffective();
        // A null or empty result yields a new empty list, so callers always get a list and never
        // null.
        if (CollectionUtils.isEmpty(pos)) {
            return new ArrayList<>();
        }
        List<InfoBusiSystemQueryRspBO> bos = new ArrayList<>(pos.size());
        // The output keeps the mapper's order, with one response object for each row.
        for (BusiSystemInfoPO po : pos) {
            InfoBusiSystemQueryRspBO bo = new InfoBusiSystemQueryRspBO();
            BeanUtils.copyProperties(po, bo);
            bos.add(bo);
        }
        return bos;
    }
}
