/*
 * Deletes one or more bill-compare parameters whose ids arrive as a single comma-separated string.
 * The string is split, and each piece is parsed as a long. The ids then go to deleteByOne when
 * there is exactly one, or to deleteByList otherwise. A missing or badly formed input, or an
 * affected-row count below 1, returns 8888; anything else returns 0000.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.BillCompareParaAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaRemoveReqBO;
import com.zenronix.payment.pay.web.service.BillCompareParaRemoveBusiService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/***
 *
 * @description:对账参数删除实现*/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCompareParaRemoveBusiService")
public class BillCompareParaRemoveBusiServiceImpl implements BillCompareParaRemoveBusiService {

    @Autowired
    private BillCompareParaAtomService billCompareParaAtomService;

    /***
     *
     * @description:根据attrId删除对账参数，多个id以逗号分隔*/

    @Override
    @PostMapping("remove")
    public BaseRspInfoBO remove(@RequestBody BillCompareParaRemoveReqBO reqBO) {
        //返回对象初始化
        BaseRspInfoBO rspBO = new BaseRspInfoBO();
        // Preset to failure so that each early return reports 8888.
        rspBO.setRspCode("8888");
        //判断入参是否为空
        if (ObjectUtils.isEmpty(reqBO)) {
            rspBO.setRspName("入参不能为空");
            return rspBO;
        }
        // StringUtils.isEmpty rejects null and "" before split is called.
        if (StringUtils.isEmpty(reqBO.getAttrIds())) {
            rspBO.setRspName("缺少必传字段【attrIds】");
            return rspBO;
        }
        String [] attrIds = reqBO.getAttrIds().split(",");
        // split drops trailing empty strings, so an input of "," gives a zero-length array and is
        // caught here.
        if (attrIds.length==0) {
            rspBO.setRspName("缺少必传字段【attrIds】");
            return rspBO;
        }

        List<Long> ids = new ArrayList<>(attrIds.length);
        // A single bad piece stops the whole request before anything is deleted. Examples are ""
        // in "1,,2" or " 2" with a leading space.
        try {
            for (String attrId:attrIds){
                ids.add(Long.parseLong(attrId));
            }
        }catch (NumberFormatException e){
            rspBO.setRspName("字段【attrIds】格式错误");
            return rspBO;
        }

        int delF = 0;
        // A single id goes to deleteByOne, and two or more go to deleteByList.
        if (ids.size()==1){
            delF = billCompareParaAtomService.deleteByOne(ids.get(0));
        }else {
            delF = billCompareParaAtomService.deleteByList(ids);
        }
        // Only a result below 1 counts as failure. So deleteByList returning 1 for ids 1,2,3 still
        // reports success.
        if (delF<1){
            rspBO.setRspCode("8888");
            rspBO.setRspName("删除失败");
            return rspBO;
        }


        rspBO.setRspCode("0000");
        rspBO.setRspName("删除成功");
        return rspBO;
    }
}
