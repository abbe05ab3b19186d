/*
 * Adds main and sub merchants over two POST endpoints and returns the stored record with its flag
 * and type turned into display text. Each endpoint checks the request with its own validator,
 * copies the request onto a new merchant row, stamps the creator and the database time, inserts
 * it, and then reads the row back by the returned ID. The response is filled from that reread row,
 * and then two code-table lookups replace the raw flag and type values. Every exception in either
 * endpoint, including validation failures, ends in response code 8888 carrying the exception
 * message, so callers never see a thrown error.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.AddMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoMechartWebRspBo;
import com.zenronix.payment.pay.web.service.AddInfoMechartWebService;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <b>功能简述：web服务层 新增主子商户<br></b>
 * <b>功能详述：<br></b>
 */
@Service("addInfoMechartWebService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.AddInfoMechartWebService")
public class AddInfoMechartWebServiceImpl implements AddInfoMechartWebService {

    private static final Logger log = LoggerFactory.getLogger(AddInfoMechartWebServiceImpl.class);

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private QueryPCodeInfoService queryPCodeInfoService;
    @Autowired
    private MerChantInfoMapper merChantInfoMapper;

    @Override
    @PostMapping("addMainMerchant")
    public AddInfoMechartWebRspBo addMainMerchant(@RequestBody AddMechartBaseInfoWebReqBo reqBo) {
        // The request is logged through its own toString, so what appears here depends on how the
        // request class prints itself.
        log.info("AddInfoMechartWebService-主商户新增入参：" + reqBo);
        AddInfoMechartWebRspBo rsp = new AddInfoMechartWebRspBo();
        try {
            // This throws BusinessException for a null request, a blank name or a non-empty
            // mainMerchantId, and the catch block below turns that into an 8888 response.
            validateReqWithMainMerchant(reqBo);
            //判断商户名称是否存在
            MerChantInfoPo validatePo = new MerChantInfoPo();
            // The duplicate check looks only at rows with this name and flag "1", so a row with
            // the same name but a different flag does not block the insert.
            validatePo.setMerchantName(reqBo.getMerchantName());
            validatePo.setFlag("1");
            List<MerChantInfoPo> merchants = merChantInfoMapper.queryMerChantInfoByCondition(validatePo);
            if (!CollectionUtils.isEmpty(merchants)) {
                rsp.setRspCode("8888");
                rsp.setRspName("此商户[" + reqBo.getMerchantName() + "]已存在");
                return rsp;
            }
            MerChantInfoPo createMerPo = new MerChantInfoPo();
            // Spring's copyProperties copies each property whose name matches and whose type is
            // assignable, so fields with differing types must be set by hand afterwards.
            BeanUtils.copyProperties(reqBo, createMerPo);
            // Main merchants are always stored with type 1, and sub merchants with type 2,
            // whatever the request carried.
            createMerPo.setMerchantType(Integer.valueOf("1"));
            if (!StringUtils.isEmpty(reqBo.getOperId())) {
                createMerPo.setCreateOperId(reqBo.getOperId());
            }
            // The creation time comes from the database clock rather than the JVM clock.
            createMerPo.setCreateTime(queryDBDateBusiService.getDBDate());
            Long createMerChantId = merchantInfoAtomService.createMerChantInfo(createMerPo);
            // The row is read again by its new ID so the response shows what the store holds,
            // including any values the insert filled in.
            MerChantInfoPo resultPo = merchantInfoAtomService.queryMerchantInfoById(createMerChantId);
            BeanUtils.copyProperties(resultPo, rsp);
            // The ID and the creation time are set explicitly because their stored types differ
            // from the response's string fields, so the property copy cannot fill them.
            rsp.setMerchantId(resultPo.getMerchantId().toString());
            rsp.setCreateTime(resultPo.getCreateTime() == null ? "" : new DateTime(resultPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));

            //获取商户标识
            if (!StringUtils.isEmpty(resultPo.getFlag())) {
                QueryPCodeInfoReqBO qryPCodeReqF = new QueryPCodeInfoReqBO();
                qryPCodeReqF.setTypeCode("MERCHANT_FLAG");
                qryPCodeReqF.setCodeValue(resultPo.getFlag());
                QueryPCodeInfoRspBO qryPCodeRsp = queryPCodeInfoService.queryPCodeInfo(qryPCodeReqF);
                // The code table is trusted only when it answers 0000, and any other answer leaves
                // the flag as the property copy set it.
                if (qryPCodeRsp.getRespCode().equals("0000")) {
                    rsp.setFlag(qryPCodeRsp.getCodeInfo());
                }
            }
            //获取商户类型
            if (resultPo.getMerchantType() != null) {
                // The numeric type is written first, for example "1", so it stays as the fallback
                // if the MERCHANT_TYPE lookup below does not return 0000.
                rsp.setMerchantType(resultPo.getMerchantType() == null ? "" : resultPo.getMerchantType().toString());
                QueryPCodeInfoReqBO qryPCodeReq = new QueryPCodeInfoReqBO();
                qryPCodeReq.setTypeCode("MERCHANT_TYPE");
                qryPCodeReq.setCodeValue(resultPo.getMerchantType().toString().trim());
                QueryPCodeInfoRspBO qryPCodeRsp = queryPCodeInfoService.queryPCodeInfo(qryPCodeReq);
                if (qryPCodeRsp.getRespCode().equals("0000")) {
                    rsp.setMerchantType(qryPCodeRsp.getCodeInfo());
                }
            }
            rsp.setRspCode("0000");
            rsp.setRspName("成功");
        } catch (Exception e) {
            log.info("AddInfoMechartWebService-主商户新增异常" + e);
            rsp.setRspCode("8888");
            rsp.setRspName("服务异常：" + e.getMessage());
        }
        return rsp;
    }

    /**
     * 效验主商户
     *
     * @param req
     */
    private void validateReqWithMainMerchant(AddMechartBaseInfoWebReqBo req) {
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getMerchantName())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【merchantName】不能为空！");
        }
        // A non-empty mainMerchantId marks the request as a sub merchant, which this endpoint
        // refuses.
        if (!StringUtils.isEmpty(req.getMainMerchantId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "此方法只能新增主商户，不能新增子商户！");
        }
    }

    /**
     * 新增子商户
     */
    @Override
    @PostMapping("addSubMerchant")
    public AddInfoMechartWebRspBo addSubMerchant(@RequestBody AddMechartBaseInfoWebReqBo reqBo) {
        log.info("AddInfoMechartWebService-子商户新增入参：" + reqBo);
        AddInfoMechartWebRspBo rsp = new AddInfoMechartWebRspBo();
        try {
            // Unlike addMainMerchant, this path makes no lookup by merchant name before the
            // insert.
            validateReqWithSubMerchant(reqBo);
            MerChantInfoPo createMerPo = new MerChantInfoPo();
            BeanUtils.copyProperties(reqBo, createMerPo);
            createMerPo.setMerchantType(Integer.valueOf("2"));
            // If mainMerchantId is not numeric, Long.valueOf throws NumberFormatException, which
            // the catch block reports as a 服务异常 message with code 8888.
            createMerPo.setMainMerchantId(Long.valueOf(reqBo.getMainMerchantId()));
            if (!StringUtils.isEmpty(reqBo.getOperId())) {
                createMerPo.setCreateOperId(reqBo.getOperId());
            }
            createMerPo.setCreateTime(queryDBDateBusiService.getDBDate());
            Long createMerChantId = merchantInfoAtomService.createMerChantInfo(createMerPo);
            MerChantInfoPo result = merchantInfoAtomService.queryMerchantInfoById(createMerChantId);
            // From here on, the steps mirror addMainMerchant: the stored row is copied, the ID and
            // time are set as strings, and then the flag and type are translated through the code
            // table.
            BeanUtils.copyProperties(result, rsp);
            rsp.setMerchantId(result.getMerchantId().toString());
            rsp.setCreateTime(result.getCreateTime() == null ? "" : new DateTime(result.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            //获取商户标识
            if (!StringUtils.isEmpty(result.getFlag())) {
                QueryPCodeInfoReqBO qryPCodeReqF = new QueryPCodeInfoReqBO();
                qryPCodeReqF.setCodeValue(result.getFlag());
                qryPCodeReqF.setTypeCode("MERCHANT_FLAG");
                QueryPCodeInfoRspBO qryPCodeRsp = queryPCodeInfoService.queryPCodeInfo(qryPCodeReqF);
                if (qryPCodeRsp.getRespCode().equals("0000")) {
                    rsp.setFlag(qryPCodeRsp.getCodeInfo());
                }
            }

            //获取商户类型
            if (result.getMerchantType() != null) {
                // The raw type, here "2", is kept as the fallback if the code-table lookup fails.
                rsp.setMerchantType(result.getMerchantType() == null ? "" : result.getMerchantType().toString());
                QueryPCodeInfoReqBO qryPCodeReq = new QueryPCodeInfoReqBO();
                qryPCodeReq.setCodeValue(result.getMerchantType().toString().trim());
                qryPCodeReq.setTypeCode("MERCHANT_TYPE");
                QueryPCodeInfoRspBO qryPCodeRsp = queryPCodeInfoService.queryPCodeInfo(qryPCodeReq);
                if (qryPCodeRsp.getRespCode().equals("0000")) {
                    rsp.setMerchantType(qryPCodeRsp.getCodeInfo());
                }
            }
            rsp.setRspCode("0000");
            rsp.setRspName("子商户新增成功");
        } catch (Exception e) {
            log.info("AddInfoMechartWebService-子商户新增异常" + e);
            rsp.setRspCode("8888");
            rsp.setRspName("服务异常：" + e.getMessage());
        }
        return rsp;
    }

    /**
     * 效验子商户
     *
     * @param req
     */
    private void validateReqWithSubMerchant(AddMechartBaseInfoWebReqBo req) {
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getMerchantName())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【merchantName】不能为空！");
        }
        // Only emptiness is checked here, and the value's numeric form is checked implicitly by
        // the parse in addSubMerchant.
        if (StringUtils.isEmpty(req.getMainMerchantId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "新增子商户，应当传入主商户ID！");
        }
    }
}
