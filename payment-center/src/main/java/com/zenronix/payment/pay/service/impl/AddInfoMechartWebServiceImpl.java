/*
 * Provides two REST endpoints that create a merchant record, either a main merchant stored with
 * type 1 and no parent, or a sub-merchant stored with type 2 and a parent id. Each endpoint
 * follows the same steps. It validates the request, copies matching properties into a persistence
 * object and stamps the database clock as the creation time. It then calls createMerChantInfo and
 * reads the row back through queryMerchantInfoById with the returned id. The flag and merchant
 * type of that row are turned into display text through code lookups, and every exception,
 * validation failures included, becomes response code 8888.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.AddMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoMechartWebRspBo;
import com.zenronix.payment.pay.web.service.AddInfoMechartWebService;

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
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.AddInfoMechartWebService")
public class AddInfoMechartWebServiceImpl implements AddInfoMechartWebService {
    private static final Logger log = LoggerFactory.getLogger(AddInfoMechartWebServiceImpl.class);

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private QueryPCodeInfoService queryPCodeInfoService;

    @Override
    @PostMapping("addMainMerchant")
    public AddInfoMechartWebRspBo addMainMerchant(@RequestBody AddMechartBaseInfoWebReqBo reqBo) {
        log.info("AddInfoMechartWebService-主商户新增入参："+reqBo);
        AddInfoMechartWebRspBo rsp = new AddInfoMechartWebRspBo();
        try {
            // Validation throws BusinessException, and the catch below turns it into an 8888
            // response, so a rejected request never reaches the create call.
            validateReqWithMainMerchant(reqBo);
            MerChantInfoPo createMerPo = new MerChantInfoPo();
            // copyProperties copies only properties with matching names, and the merchant type set
            // on the next line overrides any type the request carried.
            BeanUtils.copyProperties(reqBo,createMerPo);
            createMerPo.setMerchantType(Integer.valueOf("1"));
            if(!StringUtils.isEmpty(reqBo.getOperId())){
                createMerPo.setCreateOperId(reqBo.getOperId());
            }
            // The creation time comes from the database clock, not the application server's clock.
            createMerPo.setCreateTime(queryDBDateBusiService.getDBDate());
            Long createMerChantId = merchantInfoAtomService.createMerChantInfo(createMerPo);
            // The row is read back so the response reflects what was stored rather than what was
            // sent.
            MerChantInfoPo resultPo = merchantInfoAtomService.queryMerchantInfoById(createMerChantId);
            BeanUtils.copyProperties(resultPo,rsp);
            // A null merchantId throws NullPointerException here, which the catch reports as 8888.
            rsp.setMerchantId(resultPo.getMerchantId().toString());
            // Formatted with Joda in the default time zone as yyyy-MM-dd HH:mm:ss; a null time
            // becomes an empty string.
            rsp.setCreateTime(resultPo.getCreateTime()==null?"":new DateTime(resultPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            if(!StringUtils.isEmpty(resultPo.getFlag())){
                QueryPCodeInfoReqBO qryPCodeReqF = new QueryPCodeInfoReqBO();
                qryPCodeReqF.setTypeCode("MERCHANT_FLAG");
                qryPCodeReqF.setCodeValue(resultPo.getFlag());
                QueryPCodeInfoRspBO qryPCodeRsp=queryPCodeInfoService.queryPCodeInfo(qryPCodeReqF);
                // Only a 0000 reply replaces the flag with its MERCHANT_FLAG text.
                if (qryPCodeRsp.getRespCode().equals("0000")) {
                    rsp.setFlag(qryPCodeRsp.getCodeInfo());
                }
            }
            if(resultPo.getMerchantType() != null) {
                // The raw type is set as text first, for example 1, so a lookup that does not
                // return 0000 still leaves a value in the response.
                rsp.setMerchantType(resultPo.getMerchantType()==null?"":resultPo.getMerchantType().toString());
                QueryPCodeInfoReqBO qryPCodeReq = new QueryPCodeInfoReqBO();
                qryPCodeReq.setTypeCode("MERCHANT_TYPE");
                qryPCodeReq.setCodeValue(resultPo.getMerchantType().toString().trim());
                QueryPCodeInfoRspBO qryPCodeRsp=queryPCodeInfoService.queryPCodeInfo(qryPCodeReq);
                if (qryPCodeRsp.getRespCode().equals("0000")) {
                    rsp.setMerchantType(qryPCodeRsp.getCodeInfo());
                }
            }
            rsp.setRspCode("0000");
            rsp.setRspName("成功");
        }catch (Exception e){
            log.info("AddInfoMechartWebService-主商户新增异常"+e);
            rsp.setRspCode("8888");
            rsp.setRspName("服务异常："+e.getMessage());
        }
        return  rsp;
    }
    /**
     * Rejects a null request, an empty merchantName, and any mainMerchantId, because a main
     * merchant has no parent; all three cases use the same error code.
     */
    private void validateReqWithMainMerchant(AddMechartBaseInfoWebReqBo req){
        if(req==null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空！");
        }
        if(StringUtils.isEmpty(req.getMerchantName())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参【merchantName】不能为空！");
        }
        if(!StringUtils.isEmpty(req.getMainMerchantId())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","此方法只能新增主商户，不能新增子商户！");
        }
    }

    @Override
    @PostMapping("addSubMerchant")
    public AddInfoMechartWebRspBo addSubMerchant(@RequestBody AddMechartBaseInfoWebReqBo reqBo) {
        log.info("AddInfoMechartWebService-子商户新增入参："+reqBo);
        AddInfoMechartWebRspBo rsp = new AddInfoMechartWebRspBo();
        try {
            validateReqWithSubMerchant(reqBo);
            MerChantInfoPo createMerPo = new MerChantInfoPo();
            BeanUtils.copyProperties(reqBo,createMerPo);
            createMerPo.setMerchantType(Integer.valueOf("2"));
            // Validation checks only that the parent id is non-empty, so a value such as 12a
            // throws NumberFormatException here and is reported as 8888.
            createMerPo.setMainMerchantId(Long.valueOf(reqBo.getMainMerchantId()));
            if(!StringUtils.isEmpty(reqBo.getOperId())){
                createMerPo.setCreateOperId(reqBo.getOperId());
            }
            createMerPo.setCreateTime(queryDBDateBusiService.getDBDate());
            // The create call receives type 2 and the parent id, and the returned id is used to
            // re-read the row exactly as in addMainMerchant.
            Long createMerChantId = merchantInfoAtomService.createMerChantInfo(createMerPo);
            MerChantInfoPo result = merchantInfoAtomService.queryMerchantInfoById(createMerChantId);
            BeanUtils.copyProperties(result,rsp);
            rsp.setMerchantId(result.getMerchantId().toString());
            rsp.setCreateTime(result.getCreateTime()==null?"":new DateTime(result.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            if(!StringUtils.isEmpty(result.getFlag())){
                QueryPCodeInfoReqBO qryPCodeReqF = new QueryPCodeInfoReqBO();
                qryPCodeReqF.setCodeValue(result.getFlag());
                qryPCodeReqF.setTypeCode("MERCHANT_FLAG");
                QueryPCodeInfoRspBO qryPCodeRsp=queryPCodeInfoService.queryPCodeInfo(qryPCodeReqF);
                if (qryPCodeRsp.getRespCode().equals("0000")) {
                    rsp.setFlag(qryPCodeRsp.getCodeInfo());
                }
            }
            if(result.getMerchantType() != null){
                rsp.setMerchantType(result.getMerchantType()==null?"":result.getMerchantType().toString());
                QueryPCodeInfoReqBO qryPCodeReq = new QueryPCodeInfoReqBO();
                // With type 2, the MERCHANT_TYPE lookup is made for the value 2, and on a 0000
                // reply its text replaces the raw 2.
                qryPCodeReq.setCodeValue(result.getMerchantType().toString().trim());
                qryPCodeReq.setTypeCode("MERCHANT_TYPE");
                QueryPCodeInfoRspBO qryPCodeRsp=queryPCodeInfoService.queryPCodeInfo(qryPCodeReq);
                if (qryPCodeRsp.getRespCode().equals("0000")) {
                    rsp.setMerchantType(qryPCodeRsp.getCodeInfo());
                }
            }
            rsp.setRspCode("0000");
            rsp.setRspName("子商户新增成功");
        }catch (Exception e){
            log.info("AddInfoMechartWebService-子商户新增异常"+e);
            rsp.setRspCode("8888");
            rsp.setRspName("服务异常："+e.getMessage());
        }
        return rsp;
    }
    /**
     * Mirrors the main-merchant check but requires a non-empty mainMerchantId; its numeric format
     * is left to the parse in addSubMerchant.
     */
    private void validateReqWithSubMerchant(AddMechartBaseInfoWebReqBo req){
        if(req==null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空！");
        }
        if(StringUtils.isEmpty(req.getMerchantName())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参【merchantName】不能为空！");
        }
        if(StringUtils.isEmpty(req.getMainMerchantId())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","新增子商户，应当传入主商户ID！");
        }
    }


}
