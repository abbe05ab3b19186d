/*
 * Loads code-list dictionary rows matching the request and turns them into a map from code value
 * to code name. Request properties are copied onto the query object by name before the mapper is
 * called.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PayProQryCodeListMapAtomService;
import com.zenronix.payment.pay.atom.bo.PayProQryCodeListMapAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PayProQryCodeListMapAtomRspBo;
import com.zenronix.payment.pay.dao.PCodeListMapper;
import com.zenronix.payment.pay.dao.po.PCodeListPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("payProQryCodeListMapAtomService")
public class PayProQryCodeListMapAtomServiceImpl implements PayProQryCodeListMapAtomService {
    @Autowired
    private PCodeListMapper pcodeListMapper;


    /**
     * 功能描述：根据条件查询字典列表数据
     *         组装成Map<String,String>  codeValue：codeName
     *
     * @param reqBo
     * @return
     */
    @Override
    public PayProQryCodeListMapAtomRspBo getDicMap(PayProQryCodeListMapAtomReqBo reqBo) {
        PayProQryCodeListMapAtomRspBo retBo = new PayProQryCodeListMapAtomRspBo();
        // The success code is set before querying, so a query that matches nothing still reports
        // success.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

        PCodeListPO reqPo = new PCodeListPO();

        // Only properties whose names and types match between reqBo and PCodeListPO become query
        // conditions.
        BeanUtils.copyProperties(reqBo, reqPo);

        List<PCodeListPO> pCodeListPos = pcodeListMapper.queryPCodeListByCondition(reqPo);

        if (CollectionUtils.isEmpty(pCodeListPos)) {
            // With no rows, the response returns without setDicMap, so dicMap keeps whatever
            // default the response object has.
            return retBo;
        }

        //组装
        Map<String, String> dicMap = new HashMap<>(16);

        for (PCodeListPO po : pCodeListPos) {
            // A repeated codeValue overwrites the earlier entry. For example, rows ("1","A") then
            // ("1","B") leave "1" -> "B". HashMap also accepts a null value or a null name.
            dicMap.put(po.getCodeValue(), po.getCodeName());
        }

        retBo.setDicMap(dicMap);

        return retBo;
    }
}
