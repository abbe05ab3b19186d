/*
 * Updates an existing bill-compare parameter identified by attrId, after checking that the
 * editable fields and the operator are all present. It looks up the requested attribute code and
 * refuses the update only when that code belongs to a different attrId, so a row may keep its own
 * code. The request is then copied into a PO stamped with the operator and a time from
 * queryDBDateBusiService. The affected-row count from update decides between 8888 and 0000.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.BillCompareParaAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.BillCompareParaPO;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaUpdateReqBO;
import com.zenronix.payment.pay.web.service.BillCompareParaUpdateBusiService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/***
 *
 * @description:对账参数更新实现*/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCompareParaUpdateBusiService")
public class BillCompareParaUpdateBusiServiceImpl implements BillCompareParaUpdateBusiService {

    @Autowired
    private BillCompareParaAtomService billCompareParaAtomService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /***
     *
     * @description:更新对账参数*/

    @Override
    @PostMapping("update")
    public BaseRspInfoBO update(@RequestBody BillCompareParaUpdateReqBO reqBO) {
        //返回对象初始化
        BaseRspInfoBO rspBO = new BaseRspInfoBO();
        // Preset to failure so that each early return reports 8888.
        rspBO.setRspCode("8888");
        //判断入参是否为空
        if (ObjectUtils.isEmpty(reqBO)) {
            rspBO.setRspName("入参不能为空");
            return rspBO;
        }

        // ObjectUtils.isEmpty rejects a null attrId.
        if (ObjectUtils.isEmpty(reqBO.getAttrId())) {
            rspBO.setRspName("缺少必传字段【attrId】");
            return rspBO;
        }

        // As in create, StringUtils.isEmpty rejects null and "" but lets values made only of
        // spaces through.
        if (StringUtils.isEmpty(reqBO.getAttrCode())) {
            rspBO.setRspName("缺少必传字段【attrCode】");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getAttrName())) {
            rspBO.setRspName("缺少必传字段【attrName】");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getAttrValue())) {
            rspBO.setRspName("缺少必传字段【attrValue】");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getRemark())) {
            rspBO.setRspName("缺少必传字段【remark】");
            return rspBO;
        }

        // operId is recorded as updateOperId below.
        if (StringUtils.isEmpty(reqBO.getOperId())) {
            rspBO.setRspName("缺少必传字段【操作者】");
            return rspBO;
        }

        //查重，编码被其他参数占用时不允许更新
        BillCompareParaPO rspPO = billCompareParaAtomService.getByAttrCode(reqBO.getAttrCode());
        // A hit with the same attrId is the row being updated. For example, row 5 keeping code X
        // passes, while row 6 switching to X, which row 5 holds, is rejected. equals matches only
        // when the request's attrId has the same boxed type as the PO's.
        if (rspPO!=null&&!rspPO.getAttrId().equals(reqBO.getAttrId())){
            rspBO.setRspName("该参数编码【" + reqBO.getAttrCode() + "】已被使用，请重新输入");
            return rspBO;
        }


        //请求转PO
        BillCompareParaPO reqPO = new BillCompareParaPO();
        // copyProperties copies properties with matching names. updateOperId and updateTime are
        // then set explicitly, so they override anything copied.
        BeanUtils.copyProperties(reqBO,reqPO);
        reqPO.setUpdateOperId(reqBO.getOperId());
        reqPO.setUpdateTime(queryDBDateBusiService.getDBDate());
        //做更新处理
        int updateFlag = billCompareParaAtomService.update(reqPO);
        // An affected-row count below 1 is treated as failure.
        if (updateFlag<1){
            rspBO.setRspCode("8888");
            rspBO.setRspName("更新失败");
            return rspBO;
        }
        rspBO.setRspCode("0000");
        rspBO.setRspName("更新成功");
        return rspBO;
    }
}
