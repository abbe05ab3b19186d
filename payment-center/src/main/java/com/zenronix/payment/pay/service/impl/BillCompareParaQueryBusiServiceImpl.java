/*
 * Exposes three POST read endpoints over bill-compare parameter records through
 * BillCompareParaAtomService. They return a full list of names and codes, a single record looked
 * up by attrCode, and a page of records filtered by an optional attrCode. Results come back as POs
 * and are copied into BillCompareParaQueryRspBO objects. The single and paged lookups also turn
 * attrId into a string and the times into "yyyy-MM-dd HH:mm:ss" text, using "" for nulls. The
 * paged endpoint builds a Page object, hands it to the query and then reads its totals back.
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
import com.zenronix.payment.pay.web.service.BillCompareParaQueryBusiService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service("billCompareParaQueryBusiService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.BillCompareParaQueryBusiService")
public class BillCompareParaQueryBusiServiceImpl implements BillCompareParaQueryBusiService {
    @Autowired
    BillCompareParaAtomService billCompareParaAtomService;

    @Override
    @PostMapping("listAll")
    public BillCompareParaListAlRspBO listAll(@RequestBody BillCompareParaQueryReqBO reqBO) {
        //数据返回对象
        BillCompareParaListAlRspBO rspBO = new BillCompareParaListAlRspBO();

        // The request body is not read here, so every call lists the same records regardless of
        // input.
        List<BillCompareParaPO> pos = billCompareParaAtomService.listAttrNameAndCode();
        // An empty or null result is still a success ("0000") with no list set; only the message
        // tells it apart.
        if (CollectionUtils.isEmpty(pos)){
            rspBO.setRspCode("0000");
            rspBO.setRspName("暂无数据");
            return rspBO;
        }
        //对象转换
        List<BillCompareParaQueryRspBO> bos = new ArrayList<>();
        for (BillCompareParaPO po:pos){
            BillCompareParaQueryRspBO bo = new BillCompareParaQueryRspBO();
            // Only matching properties are copied, and attrId and the times are not converted as
            // in the other endpoints. Any property whose type differs between PO and BO is
            // therefore left unset.
            BeanUtils.copyProperties(po,bo);
            bos.add(bo);
        }

        rspBO.setBillCompareParaQueryRspBOS(bos);
        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        return rspBO;
    }

    @PostMapping("getOneByAttrCode")
    public BillCompareParaQueryRspBO getOneByAttrCode(@RequestBody BillCompareParaQueryReqBO reqBO) {
        //数据返回对象
        BillCompareParaQueryRspBO rspBO  = new BillCompareParaQueryRspBO();
        //默认错误
        rspBO.setRspCode("8888");

        //判断入参是否为空

        if (ObjectUtils.isEmpty(reqBO)){
            rspBO.setRspName("入参不能为空");
            return rspBO;
        }
        //判断入参code是否为空
        if (StringUtils.isEmpty(reqBO.getAttrCode())){
            rspBO.setRspName("缺少必传字段【attrCode】");
            return rspBO;
        }

        //根据code查询数据
        BillCompareParaPO rspPO = billCompareParaAtomService.getByAttrCode(reqBO.getAttrCode());

        // A missing record is not an error: the reply is "0000" with a no-data message and no
        // record fields filled.
        if (Objects.isNull(rspPO)){
            //无数据
            rspBO.setRspCode("0000");
            rspBO.setRspName("查询无数据");
            return rspBO;
        }

        //对象转换
        BeanUtils.copyProperties(rspPO,rspBO);
        //id转成String
        rspBO.setAttrId(rspPO.getAttrId()==null?"":rspPO.getAttrId().toString());
        //时间格式化
        rspBO.setCreateTime(rspPO.getCreateTime()==null?"":new DateTime(rspPO.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        // Times are rendered by Joda DateTime in its default time zone at second precision. A null
        // time becomes an empty string rather than null.
        rspBO.setUpdateTime(rspPO.getUpdateTime()==null?"":new DateTime(rspPO.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));

        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        return rspBO;
    }

    @Override
    @PostMapping("getOneByAttrCodeWithPage")
    public RspPage<BillCompareParaQueryRspBO> getOneByAttrCodeWithPage(@RequestBody BillCompareParaQueryReqBO reqBO) {
        //数据返回对象
        RspPage<BillCompareParaQueryRspBO> rspBO = new RspPage<>();
        //操作数据实体构建
        BillCompareParaPageReqPO reqPO = new BillCompareParaPageReqPO();
        // An empty attrCode leaves the filter field unset on the request PO.
        if (!StringUtils.isEmpty(reqBO.getAttrCode())){
           reqPO.setAttrCode(reqBO.getAttrCode());
        }
        //分页，页码不可为负数
        Page<BillCompareParaPageReqPO> page = null;
        // A page number above 1 builds the Page directly, defaulting the size to 10 when it is
        // below 1; for example, pageNo 3 with pageSize 0 gives page 3 of size 10. Otherwise pageNo
        // and pageSize are copied by matching property names and clamped, so pageNo 0 with
        // pageSize 0 gives page 1 of size 10.
        if (reqBO.getPageNo()>1){
            //传了第几页
            page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize()<1?10:reqBO.getPageSize());
        }else {
            page =  new Page<>();
            BeanUtils.copyProperties(reqBO,page);
            if (page.getPageNo()<1){
                page.setPageNo(1);
            }

            if (page.getPageSize()<1){
                page.setPageSize(10);
            }
        }

        //进行查询
        List<BillCompareParaPO> pos = billCompareParaAtomService.getByAttrCodeWithPage(page,reqPO);

        // The totals are read from the same Page object after it was passed to
        // getByAttrCodeWithPage, so they hold whatever that call left on it. An empty result still
        // returns those totals, with an empty rows list.
        if (CollectionUtils.isEmpty(pos)){
            //无数据，默认返回
            rspBO.setPageNo(page.getPageNo());
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setRows(new ArrayList<>());
            //返回
            return rspBO;
        }
        //对象转换
        List<BillCompareParaQueryRspBO> compareParaList = new ArrayList<>(pos.size());

        for (BillCompareParaPO po:pos){
            BillCompareParaQueryRspBO bo = new BillCompareParaQueryRspBO();
            BeanUtils.copyProperties(po,bo);
            //id转成String
            bo.setAttrId(po.getAttrId()==null?"":po.getAttrId().toString());
            //时间格式化
            bo.setCreateTime(po.getCreateTime()==null?"":new DateTime(po.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            bo.setUpdateTime(po.getUpdateTime()==null?"":new DateTime(po.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            //添加到返回list中
            compareParaList.add(bo);
        }
        //组装page信息
        rspBO.setPageNo(page.getPageNo());
        // recordsTotal takes the page's total count and total takes its total page count, the same
        // mapping as in the empty-result branch.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRows(compareParaList);

        //返回
        return rspBO;
    }

}
