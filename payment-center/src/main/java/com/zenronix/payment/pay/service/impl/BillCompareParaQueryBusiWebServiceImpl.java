/*
 * Serves three read endpoints over bill-compare parameters: a full list, a single lookup by
 * attribute code, and a paged lookup filtered by an optional attribute code. Each endpoint maps
 * persistence objects to response beans with BeanUtils.copyProperties. The single and paged
 * lookups also turn attrId into a string and the two timestamps into yyyy-MM-dd HH:mm:ss text,
 * using empty strings for nulls. The paged endpoint builds a Page and passes it to the atom
 * service with the filter. It then reads the page number and totals for the response from that
 * same Page object.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BillCompareParaAtomService;
import com.zenronix.payment.pay.dao.po.BillCompareParaPO;
import com.zenronix.payment.pay.dao.po.BillCompareParaPageReqPO;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaQueryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaListAlRspBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaQueryRspBO;
import com.zenronix.payment.pay.web.service.BillCompareParaQueryBusiWebService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * @description:对账参数查询列表查询实现*/

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCompareParaQueryBusiWebService")
public class BillCompareParaQueryBusiWebServiceImpl implements BillCompareParaQueryBusiWebService {

    @Autowired
    BillCompareParaAtomService billCompareParaAtomService;

    /***
     *
     * @description:对账参数列表查询，全查询*/

    @Override
    @PostMapping("listAll")
    public BillCompareParaListAlRspBO listAll(@RequestBody BillCompareParaQueryReqBO reqBO) {
        BillCompareParaListAlRspBO rspBO = new BillCompareParaListAlRspBO();
        // A null or empty result counts as success with 暂无数据. The list is then never set on the
        // response.
        List<BillCompareParaPO> pos = billCompareParaAtomService.listAttrNameAndCode();
        if (CollectionUtils.isEmpty(pos)){
            rspBO.setRspCode("0000");
            rspBO.setRspName("暂无数据");
            return rspBO;
        }
        List<BillCompareParaQueryRspBO> bos = new ArrayList<>();
        for (BillCompareParaPO po:pos){
            BillCompareParaQueryRspBO bo = new BillCompareParaQueryRspBO();
            // Only properties with matching names are copied. Unlike the other two endpoints, this
            // one does not convert attrId or the timestamps itself.
            BeanUtils.copyProperties(po,bo);
            bos.add(bo);
        }
        rspBO.setBillCompareParaQueryRspBOS(bos);


        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        return rspBO;
    }



    /***
     *
     * @description:通过参数编码获取对账参数*/

    @PostMapping("getOneByAttrCode")
    public BillCompareParaQueryRspBO getOneByAttrCode(@RequestBody BillCompareParaQueryReqBO reqBO){
        BillCompareParaQueryRspBO rspBO = new BillCompareParaQueryRspBO();
        // Preset to failure so that the validation returns below report 8888.
        rspBO.setRspCode("8888");
        //判断入参是否为空
        if (ObjectUtils.isEmpty(reqBO)) {
            rspBO.setRspName("入参不能为空");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getAttrCode())) {
            rspBO.setRspName("缺少必传字段【attrCode】");
            return rspBO;
        }

        BillCompareParaPO rspPO = billCompareParaAtomService.getByAttrCode(reqBO.getAttrCode());
        // An unknown code is not an error. The method returns 0000 with 查询无数据 and no data fields
        // set, so callers tell it apart from a hit by rspName or by the empty fields.
        if (Objects.isNull(rspPO)){
            rspBO.setRspCode("0000");
            rspBO.setRspName("查询无数据");
            return rspBO;
        }
        // copyProperties fills the matching fields first. attrId and both times are then set
        // explicitly, because the response carries them as strings.
        BeanUtils.copyProperties(rspPO,rspBO);
        rspBO.setAttrId(rspPO.getAttrId()==null?"":rspPO.getAttrId().toString());
        // Joda's DateTime formats in the JVM default time zone. A null time becomes "" rather than
        // null.
        rspBO.setCreateTime(rspPO.getCreateTime()==null?"":new DateTime(rspPO.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBO.setUpdateTime(rspPO.getUpdateTime()==null?"":new DateTime(rspPO.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        return rspBO;
    }

    /***
     *
     * @description:通过参数编码分页获取对账参数*/

    @Override
    @PostMapping("getOneByAttrCodeWithPage")
    public RspPage<BillCompareParaQueryRspBO> getOneByAttrCodeWithPage(@RequestBody BillCompareParaQueryReqBO reqBO){
        RspPage<BillCompareParaQueryRspBO> rspBO = new RspPage<>();

        BillCompareParaPageReqPO reqPO = new BillCompareParaPageReqPO();
        // An empty or null attrCode leaves the filter unset, so the query is not limited by code.
        if (!StringUtils.isEmpty(reqBO.getAttrCode())) {
            reqPO.setAttrCode(reqBO.getAttrCode());
        }

        Page<BillCompareParaPageReqPO> page = null;
        // When pageNo is above 1, the Page is built directly, and a pageSize below 1 falls back to
        // 10. For example, pageNo 3 with pageSize 0 gives Page(3, 10).
        if (reqBO.getPageNo()>1){//自定义分页大小
            page = new Page(reqBO.getPageNo(),reqBO.getPageSize()<1?10:reqBO.getPageSize());
        }else {//默认分页
            // When pageNo is 1 or less, properties with matching names are copied onto a default
            // Page and then clamped. For example, pageNo 0 with pageSize 20 becomes page 1 of size
            // 20, and pageSize 0 becomes 10.
            page = new Page<>();
            BeanUtils.copyProperties(reqBO, page);
            if (page.getPageNo()<1) {
                page.setPageNo(1);
            }

            if (page.getPageSize()<1) {
                page.setPageSize(10);
            }
        }
        // The same Page object is passed in here, and its totalCount and totalPages are read after
        // the call.
        List<BillCompareParaPO> pos = billCompareParaAtomService.getByAttrCodeWithPage(page,reqPO);
        if (CollectionUtils.isEmpty(pos)){
            // Even an empty result reports the page number and totals, and rows is an empty list
            // rather than null.
            rspBO.setPageNo(page.getPageNo());
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setRows(new ArrayList<>());
            return rspBO;
        }
        List<BillCompareParaQueryRspBO> compareParaList = new ArrayList<>(pos.size());
        for (BillCompareParaPO po:pos){
            BillCompareParaQueryRspBO bo = new BillCompareParaQueryRspBO();
            BeanUtils.copyProperties(po,bo);
            // Same string conversion as in getOneByAttrCode: null values become "" and times use
            // the same pattern.
            bo.setAttrId(po.getAttrId()==null?"":po.getAttrId().toString());
            bo.setCreateTime(po.getCreateTime()==null?"":new DateTime(po.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            bo.setUpdateTime(po.getUpdateTime()==null?"":new DateTime(po.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            compareParaList.add(bo);
        }
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRows(compareParaList);
        return rspBO;
    }
}
