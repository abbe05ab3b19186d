/*
 * Serves the bill comparison parameter table to callers in response objects that carry a code and
 * a description. Both methods set the code to "8888" first and switch it to "0000" with the
 * description 成功 only after data has been found and copied. Every early return keeps "8888" and
 * sets a description that says why it stopped.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillCompareParaQueryBusiService;
import com.zenronix.payment.bill.busi.bo.BillCompareParaListAlRspBO;
import com.zenronix.payment.bill.busi.bo.BillCompareParaQueryReqBO;
import com.zenronix.payment.bill.busi.bo.BillCompareParaQueryRspBO;
import com.zenronix.payment.pay.dao.BillCompareParaMapper;
import com.zenronix.payment.pay.dao.po.BillCompareParaPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class BillCompareParaQueryBusiServiceImpl implements BillCompareParaQueryBusiService {

    @Autowired
    private BillCompareParaMapper billCompareParaDao;

    @Override
    public BillCompareParaListAlRspBO listAll(BillCompareParaQueryReqBO reqBO) {
        BillCompareParaListAlRspBO rspBO = new BillCompareParaListAlRspBO();
        rspBO.setRespCode("8888");
        // The request is not read; every row that listAttrNameAndCode returns is copied into its
        // own response item, in the mapper's order.
        List<BillCompareParaPO> pos = billCompareParaDao.listAttrNameAndCode();
        // A null or empty result returns with no list set and the description 暂无数据.
        if (CollectionUtils.isEmpty(pos)) {
            rspBO.setRespDesc("暂无数据");
            return rspBO;
        }
        List<BillCompareParaQueryRspBO> bos = new ArrayList<>(pos.size());
        for (BillCompareParaPO po : pos) {
            BillCompareParaQueryRspBO bo = new BillCompareParaQueryRspBO();
            BeanUtils.copyProperties(po, bo);
            bos.add(bo);
        }
        rspBO.setBillCompareParaQueryRspBOS(bos);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    @Override
    public BillCompareParaQueryRspBO getOneByAttrCode(BillCompareParaQueryReqBO reqBO) {
        BillCompareParaQueryRspBO rspBO = new BillCompareParaQueryRspBO();
        rspBO.setRespCode("8888");
        // Checks run in order: a null request, then a null or empty attrCode, then a row the
        // mapper does not find; each ends the call with its own description.
        if (ObjectUtils.isEmpty(reqBO)) {
            rspBO.setRespDesc("入参不能为空");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getAttrCode())) {
            rspBO.setRespDesc("缺少必传字段【attrCode】");
            return rspBO;
        }
        BillCompareParaPO rspPO = billCompareParaDao.getByAttrCode(reqBO.getAttrCode());
        if (Objects.isNull(rspPO)) {
            rspBO.setRespDesc("查询无数据");
            return rspBO;
        }
        // Properties of the found row whose names and types match are copied onto the same object
        // that carries the code and description.
        BeanUtils.copyProperties(rspPO, rspBO);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
