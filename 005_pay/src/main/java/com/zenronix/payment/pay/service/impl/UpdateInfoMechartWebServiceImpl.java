/*
 * Enables, disables and edits merchant records for remote callers, returning a response code and
 * message instead of throwing. Each method validates the request, loads the current merchant by
 * its numeric id through MerchantInfoAtomService, checks its state or type, and writes a fresh
 * MerChantInfoPo stamped with the time from QueryDBDateBusiService. Enable and disable switch the
 * flag between "0" and "1". The two edit methods copy request fields onto the record, then re-read
 * the stored row to fill the response.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.service.UpdateInfoMechartWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * Published as an HSF service under the given version and group. Every method wraps its work in a
 * catch-all, so callers always get a response object, with code "0000" for success and "8888" for
 * any failure.
 */
@HSFProvider(serviceVersion = "2.0.0", serviceGroup = "PAYMENT_GROUP_DEV", serviceInterface = UpdateInfoMechartWebService.class)
public class UpdateInfoMechartWebServiceImpl implements UpdateInfoMechartWebService {

    private static final Logger log = LoggerFactory.getLogger(UpdateInfoMechartWebServiceImpl.class);

    /**
     * Loads merchants by id and applies updates; every method calls it at least twice, once to
     * read and once to write.
     */
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;

    /**
     * Supplies the updateTime value written with every change.
     */
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /**
     * Moves a merchant from flag "0" to flag "1". A merchant already at "1", or at any other flag,
     * is refused with code "8888" and nothing is written.
     */
    @Override
    public BaseRspInfoBO enableMerchant(UpdateMechartBaseInfoWebReqBo reqBo) {
        log.info("UpdateInfoMechartWebService-启用商户入参：" + reqBo);
        BaseRspInfoBO rsp = new BaseRspInfoBO();
        try {
            // Validation failures throw BusinessException, which the catch below turns into code
            // "8888" with the exception message.
            if (reqBo == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
            }
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【merchantId】不能为空！");
            }
            // Long.valueOf throws on a non-numeric id such as "12a", which also ends in the catch
            // block.
            MerChantInfoPo qryMerRPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
            if (!qryMerRPo.getFlag().equals("0")) {
                rsp.setRspName("只有处于未生效状态的商户才能启用");
                rsp.setRspCode("8888");
                return rsp;
            }
            // A new object is built rather than editing the loaded one, so it carries only the id,
            // the new flag, the timestamp and, if given, the operator.
            MerChantInfoPo upMerPo = new MerChantInfoPo();
            upMerPo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
            upMerPo.setFlag("1");
            upMerPo.setUpdateTime(queryDBDateBusiService.getDBDate());
            // An empty operator id leaves updateOperId unset instead of writing an empty string.
            if (!StringUtils.isEmpty(reqBo.getOperId())) {
                upMerPo.setUpdateOperId(reqBo.getOperId());
            }
            int updFlag = merchantInfoAtomService.updateMerChantInfo(upMerPo);
            // An affected-row count of 0 means no row was changed, and this is reported as a
            // database failure.
            if (updFlag < 1) {
                rsp.setRspCode("8888");
                rsp.setRspName("启用失败，数据库操作错误");
            } else {
                rsp.setRspCode("0000");
                rsp.setRspName("启用成功");
            }
        } catch (Exception e) {
            // Catches validation errors, parse errors and data-access errors alike; the message is
            // passed back to the caller.
            log.info("UpdateInfoMechartWebService-启用商户异常" + e);
            rsp.setRspCode("8888");
            rsp.setRspName("服务异常：" + e.getMessage());
        }
        return rsp;
    }

    /**
     * Mirror of enableMerchant: only a merchant at flag "1" can be disabled, and it is set to "0".
     */
    @Override
    public BaseRspInfoBO disableMerchant(UpdateMechartBaseInfoWebReqBo reqBo) {
        log.info("UpdateInfoMechartWebService-停用商户入参：" + reqBo);
        BaseRspInfoBO rsp = new BaseRspInfoBO();
        try {
            if (reqBo == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
            }
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【merchantId】不能为空！");
            }
            MerChantInfoPo qryMerRPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
            if (!qryMerRPo.getFlag().equals("1")) {
                rsp.setRspName("只有处于已生效状态的商户才能停用");
                rsp.setRspCode("8888");
                return rsp;
            }
            MerChantInfoPo upMerPo = new MerChantInfoPo();
            upMerPo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
            upMerPo.setFlag("0");
            upMerPo.setUpdateTime(queryDBDateBusiService.getDBDate());
            if (!StringUtils.isEmpty(reqBo.getOperId())) {
                upMerPo.setUpdateOperId(reqBo.getOperId());
            }
            int updFlag = merchantInfoAtomService.updateMerChantInfo(upMerPo);
            if (updFlag < 1) {
                rsp.setRspCode("8888");
                rsp.setRspName("停用失败，数据库操作错误");
            } else {
                rsp.setRspCode("0000");
                rsp.setRspName("停用成功");
            }
        } catch (Exception e) {
            log.info("UpdateInfoMechartWebService-停用商户异常" + e);
            rsp.setRspCode("8888");
            rsp.setRspName("服务异常：" + e.getMessage());
        }
        return rsp;
    }

    /**
     * Edits a merchant whose merchantType is 1. On success it returns the re-read record with code
     * "0000".
     */
    @Override
    public MerchantInfoBoStr updateMainMerchant(UpdateMechartBaseInfoWebReqBo reqBo) {

        MerchantInfoBoStr rspBo = new MerchantInfoBoStr();
        try {
            if (reqBo == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
            }
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【merchantId】不能为空！");
            }
            MerChantInfoPo qryMerRPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
            // Type 1 is the main-merchant type; a record with type 2 gets the "not a main
            // merchant" reply.
            Integer mainType = Integer.valueOf("1");
            if (!qryMerRPo.getMerchantType().equals(mainType)) {
                rspBo.setRspName("修改主商户信息失败，该商户不是主商户");
                rspBo.setRspCode("8888");
                return rspBo;
            }
            // A main merchant cannot point to another main merchant, so any non-empty
            // mainMerchantId is refused before anything is written.
            if (!StringUtils.isEmpty(reqBo.getMainMerchantId())) {
                rspBo.setRspName("修改主商户信息失败，无法为主商户添加一个主商户ID，请将mainMerchantId置为空");
                rspBo.setRspCode("8888");
                return rspBo;
            }

            MerChantInfoPo updMainMerPo = new MerChantInfoPo();
            // Copies same-named properties whose types match from the request onto the PO. The
            // String merchantId cannot go onto the Long property, so it is set by hand on the next
            // line.
            BeanUtils.copyProperties(reqBo, updMainMerPo);
            updMainMerPo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
            if (!StringUtils.isEmpty(reqBo.getOperId())) {
                updMainMerPo.setUpdateOperId(reqBo.getOperId());
            }
            // The timestamp is set after the copy so that a request value cannot overwrite it.
            updMainMerPo.setUpdateTime(queryDBDateBusiService.getDBDate());
            merchantInfoAtomService.updateMerChantInfo(updMainMerPo);

            rspBo.setRspCode("0000");
            rspBo.setRspName("成功");
            // Re-reads the row so that the response shows the stored values after the update, not
            // just the fields that were sent.
            MerChantInfoPo resultPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
            // The Long id is again not copied onto the String field of the response, so it is
            // converted and set explicitly.
            BeanUtils.copyProperties(resultPo,rspBo);
            rspBo.setMerchantId(String.valueOf(resultPo.getMerchantId()));
            rspBo.setMerchantId(String.valueOf(updMainMerPo.getMerchantId()));
        } catch (Exception e) {
            log.info("UpdateInfoMechartWebService-修改主商户异常" + e);
            rspBo.setRspCode("8888");
            rspBo.setRspName("服务异常：" + e.getMessage());
        }
        return rspBo;
    }

    /**
     * Edits a merchant whose merchantType is 2, and can also re-point it to a main merchant.
     */
    @Override
    public MerchantInfoBoStr updateSubMerchant(UpdateMechartBaseInfoWebReqBo reqBo) {
        MerchantInfoBoStr rspBo = new MerchantInfoBoStr();
        try {
            if (reqBo == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
            }
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【merchantId】不能为空！");
            }
            MerChantInfoPo qryMerRPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
            Integer subType = Integer.valueOf("2");
            if (!qryMerRPo.getMerchantType().equals(subType)) {
                rspBo.setRspName("修改子商户信息失败，该商户不是子商户");
                rspBo.setRspCode("8888");
                return rspBo;
            }
            MerChantInfoPo updSubMerPo = new MerChantInfoPo();
            BeanUtils.copyProperties(reqBo, updSubMerPo);
            updSubMerPo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
            // mainMerchantId is a String in the request and a Long in the PO, so it is parsed
            // here. A value like "x1" throws and is reported as "8888".
            if (!StringUtils.isEmpty(reqBo.getMainMerchantId())) {
                updSubMerPo.setMainMerchantId(Long.valueOf(reqBo.getMainMerchantId()));
            }
            if (!StringUtils.isEmpty(reqBo.getOperId())) {
                updSubMerPo.setUpdateOperId(reqBo.getOperId());
            }
            updSubMerPo.setUpdateTime(queryDBDateBusiService.getDBDate());
            merchantInfoAtomService.updateMerChantInfo(updSubMerPo);
            rspBo.setRspCode("0000");
            rspBo.setRspName("成功");
            // As in updateMainMerchant, the response is filled from a fresh read, and the String
            // id is set last.
            MerChantInfoPo resultPo = merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(reqBo.getMerchantId()));
            BeanUtils.copyProperties(resultPo,rspBo);
            rspBo.setMerchantId(String.valueOf(updSubMerPo.getMerchantId()));
        } catch (Exception e) {
            log.info("UpdateInfoMechartWebService-修改子商户异常" + e);
            rspBo.setRspCode("8888");
            rspBo.setRspName("服务异常：" + e.getMessage());
        }
        return rspBo;
    }
}
