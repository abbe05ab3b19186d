/*
 * Exposes three POST endpoints that change a stored cashier template: a general update, enable and
 * disable. Each one checks the request, looks the template up by the numeric id parsed from
 * cashierTemplate, writes a record through cashierTemplateAtomService stamped with the time from
 * queryDBDateBusiService, then reads the row back. The result is reported as "0000" on success or
 * "8888" on failure. Update returns the reread row converted to strings, while enable and disable
 * return only a code and message. The flag field holds the state: enable requires "0" and writes
 * "1", and disable does the reverse.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateCashierWebReqBo;
import com.zenronix.payment.pay.web.service.UpdateCashierWebService;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.UpdateCashierWebService")
public class UpdateCashierWebServiceImpl implements UpdateCashierWebService {
    private static final Logger log = LoggerFactory.getLogger(UpdateCashierWebServiceImpl.class);

    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Override
    @PostMapping(value = "updateCashier")
    public CashierTemplateBoStr updateCashier(@RequestBody UpdateCashierWebReqBo reqbo) {
        log.info("修改收银台模板 -> 入参：" + JSON.toJSONString(reqbo));
        CashierTemplateBoStr rspBo = new CashierTemplateBoStr();
        // 校验入参
        validateArg(reqbo);

        // 校验模板是否存在
        CashierTemplatePo qryCa = cashierTemplateAtomService
                .queryCashierTemplateById(Long.valueOf(reqbo.getCashierTemplate()));
        // Checking existence first means an unknown id returns "8888" and nothing is written.
        if(qryCa == null){
            rspBo.setRspName("更新失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }

        // 封装收银台信息
        CashierTemplatePo updCPo = new CashierTemplatePo();
        // beforeCopy fills the record from the request and sets the update time, so the update
        // sends every copied request field.
        beforeCopy(reqbo,updCPo);
        // updFlag is the count the atom service reports for the update. It is only checked after
        // the row has been reread.
        int updFlag = cashierTemplateAtomService.updateCashierTemplate(updCPo);
        // 校验模板是否存在
        CashierTemplatePo qryCaRes = cashierTemplateAtomService
                .queryCashierTemplateById(Long.valueOf(reqbo.getCashierTemplate()));
        if(qryCaRes == null){
            rspBo.setRspName("更新失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }
        // Spring's copyProperties copies only same-named properties whose types are assignable.
        // That is why the Long id and the date fields are converted by hand on the next lines.
        BeanUtils.copyProperties(qryCaRes,rspBo);
        // A null id or time becomes an empty string. A non-null time is formatted as
        // year-month-day hour:minute:second with a 24-hour clock.
        rspBo.setCashierTemplate(qryCaRes.getCashierTemplate()==null?"":qryCaRes.getCashierTemplate().toString());
        rspBo.setCreateTime(qryCaRes.getCreateTime()==null?"":new DateTime(qryCaRes.getCreateTime())
                .toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setUpdateTime(qryCaRes.getUpdateTime()==null?"":new DateTime(qryCaRes.getUpdateTime())
                .toString("yyyy-MM-dd HH:mm:ss"));
        // The reread row has already been copied by this point, so a failed update still returns
        // the template's current stored values along with "8888".
        if(updFlag < 1){
            log.info("修改收银台模板 -> 失败:更新数据库表失败");
            rspBo.setRspCode("8888");
            rspBo.setRspName("更新数据失败");
            return rspBo;
        }

        log.info("修改收银台模板 -> 更新数据成功");
        rspBo.setRspCode("0000");
        rspBo.setRspName("更新数据成功");
        return rspBo;
    }

    /**
     * 更新参数复制
     * @param reqbo
     * @param updatePo
     */
    private void beforeCopy(UpdateCashierWebReqBo reqbo
            ,CashierTemplatePo updatePo){
        // Every readable request property with a matching, assignable setter is copied, including
        // nulls. The id is skipped here because a String cannot be assigned to a Long.
        BeanUtils.copyProperties(reqbo,updatePo);
        // The request's operId is stored as updateOperId only when it is non-empty.
        if(!StringUtils.isEmpty(reqbo.getOperId())){
            updatePo.setUpdateOperId(reqbo.getOperId());
        }
        if(!StringUtils.isEmpty(reqbo.getCashierTemplate())){
            updatePo.setCashierTemplate(Long.valueOf(reqbo.getCashierTemplate()));
        }
        // The timestamp comes from queryDBDateBusiService rather than the local clock.
        updatePo.setUpdateTime(queryDBDateBusiService.getDBDate());
    }

    /**
     * Only the request itself, the template id and the template name are required. Any other field
     * may be null and is copied as it is.
     */
    private void validateArg(UpdateCashierWebReqBo reqbo){
        if(reqbo == null){
            log.info("修改收银台模板 -> 入参不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空");
        }
        if(StringUtils.isEmpty(reqbo.getCashierTemplate())){
            log.info("修改收银台模板 -> 入参cashierTemplate(收银台模板)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","收银台模板不能为空！");
        }
        if(StringUtils.isEmpty(reqbo.getCashierTemplateName())){
            log.info("修改收银台模板 -> 入参cashierTemplateName(收银台模板名称)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","收银台模板名称不能为空！");
        }
    }

    /**
     * 启用收银台
     * @param reqBo
     * @return
     */
    @Override
    @PostMapping(value = "enableCashier")
    public BaseRspInfoBO enableCashier(@RequestBody UpdateCashierWebReqBo reqBo) {
        log.info("启用收银台模板 -> 入参：" + JSON.toJSONString(reqBo));
        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        // Unlike updateCashier, a missing request or id here yields a "8888" response instead of
        // an exception.
        if(reqBo == null){
            rspBo.setRspCode("8888");
            rspBo.setRspName("启用收银台模板的入参不能为空！");
            return rspBo;
        }
        if(StringUtils.isEmpty(reqBo.getCashierTemplate())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("启用收银台模板的入参cashierTemplate收银台模板不能为空！");
            return rspBo;
        }

        // 校验模板是否存在
        CashierTemplatePo qryCa = cashierTemplateAtomService
                .queryCashierTemplateById(Long.valueOf(reqBo.getCashierTemplate()));
        if(qryCa == null){
            rspBo.setRspName("启用失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }
        // A template whose flag is not "0", including one that is already "1", cannot be enabled.
        // For example, a flag of "1" gets "8888" and no write happens.
        if(!qryCa.getFlag().equals("0")){
            rspBo.setRspName("启用失败，不是无效状态的收银台模板无法启用");
            rspBo.setRspCode("8888");
            return rspBo;
        }

        // 更新收银台状态
        CashierTemplatePo updCPo = new CashierTemplatePo();
        // The record carries only the id, the new flag, the time and, when present, the operator.
        // The other fields stay null.
        updCPo.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        updCPo.setFlag("1");
        updCPo.setUpdateTime(queryDBDateBusiService.getDBDate());
        if(!StringUtils.isEmpty(reqBo.getOperId())){
            updCPo.setUpdateOperId(reqBo.getOperId());;
        }
        // The update count is compared only after the row is reread. This means a missing row is
        // reported before a failed write.
        int updFlag = cashierTemplateAtomService.updateCashierTemplate(updCPo);
        // 查询数据返回
        CashierTemplatePo qryCaRes = cashierTemplateAtomService
                .queryCashierTemplateById(Long.valueOf(reqBo.getCashierTemplate()));
        // The reread row is used only to confirm the template still exists; none of its data goes
        // into the response.
        if(qryCaRes == null){
            rspBo.setRspName("启用失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }
        if(updFlag < 1){
            rspBo.setRspCode("8888");
            rspBo.setRspName("启用失败，更新数据库失败");
            return rspBo;
        }
        rspBo.setRspCode("0000");
        rspBo.setRspName("启用成功");
        return rspBo;
    }

    /**
     * 停用收银台
     * @param reqBo
     * @return
     */
    @Override
    @PostMapping(value = "disableCashier")
    public BaseRspInfoBO disableCashier(@RequestBody UpdateCashierWebReqBo reqBo) {
        log.info("停用收银台模板 -> 入参：" + JSON.toJSONString(reqBo));
        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        // These request checks mirror enableCashier, with disable messages.
        if(reqBo == null){
            rspBo.setRspCode("8888");
            rspBo.setRspName("停用收银台模板的入参不能为空！");
            return rspBo;
        }
        if(StringUtils.isEmpty(reqBo.getCashierTemplate())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("停用收银台模板的入参cashierTemplate收银台模板不能为空！");
            return rspBo;
        }

        // 校验模板是否存在
        CashierTemplatePo qryCa = cashierTemplateAtomService
                .queryCashierTemplateById(Long.valueOf(reqBo.getCashierTemplate()));
        if(qryCa == null){
            rspBo.setRspName("停用失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }
        // Only a template whose flag is "1" can be disabled; any other value returns "8888"
        // without writing.
        if(!qryCa.getFlag().equals("1")){
            rspBo.setRspName("停用失败，不是正常使用状态的收银台模板无法停用");
            rspBo.setRspCode("8888");
            return rspBo;
        }

        // 更新收银台状态
        CashierTemplatePo updCPo = new CashierTemplatePo();
        updCPo.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        // Setting the flag to "0" puts the template back in the state that enableCashier accepts.
        updCPo.setFlag("0");
        updCPo.setUpdateTime(queryDBDateBusiService.getDBDate());
        if(!StringUtils.isEmpty(reqBo.getOperId())){
            updCPo.setUpdateOperId(reqBo.getOperId());;
        }
        int updFlag = cashierTemplateAtomService.updateCashierTemplate(updCPo);
        // 查询数据返回
        CashierTemplatePo qryCaRes = cashierTemplateAtomService
                .queryCashierTemplateById(Long.valueOf(reqBo.getCashierTemplate()));
        if(qryCaRes == null){
            rspBo.setRspName("停用失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }
        // As in enableCashier, the reread check runs first, then updFlag below 1 marks the disable
        // as failed.
        if(updFlag < 1){
            rspBo.setRspCode("8888");
            rspBo.setRspName("停用失败，更新数据库失败");
            return rspBo;
        }
        rspBo.setRspCode("0000");
        rspBo.setRspName("停用成功");
        return rspBo;
    }
}
