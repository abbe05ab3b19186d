/*
 * Creates a merchant and its related records in one call. addMerchant reads the database time
 * once, validates the request, and inserts the merchant. It then inserts the merchant's links to
 * business systems. For each payment institution it inserts a payment-parameter row, one
 * merchant-pay-method row per listed method, and one attribute row per non-null attribute. A
 * failed validation returns code 212047 without throwing, while a failed merchant insert or a
 * missing parameter id raises BusinessException with code 216031.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.busi.PayProAddMerchantBusiService;
import com.zenronix.payment.pay.busi.bo.PayProAddMerchantBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProAddMerchantBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantInfoBo;
import com.zenronix.payment.pay.busi.bo.PayProPayParaAttrInfoBo;
import com.zenronix.payment.pay.busi.bo.PayProPayParaInfoBo;
import com.zenronix.payment.pay.busi.bo.PayProPaymentInsInfoBo;
import com.zenronix.payment.pay.busi.bo.PayProRelSysMerchantBo;
import com.zenronix.payment.pay.dao.BusiSystemMerchantRelMapper;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PayParaInfoAttrMapper;
import com.zenronix.payment.pay.dao.PayParaInfoMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 新增商户
 * */
@Service("payProAddMerchantBusiService")
public class PayProAddMerchantBusiServiceImpl implements PayProAddMerchantBusiService {
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private MerChantInfoMapper merChantInfoMapper;
    @Autowired
    private BusiSystemMerchantRelMapper busiSystemMerchantRelMapper;
    @Autowired
    private PayParaInfoMapper payParaInfoMapper;
    @Autowired
    private MerchantPayMethodRelMapper merchantPayMethodRelMapper;
    @Autowired
    private PayParaInfoAttrMapper payParaInfoAttrMapper;

    @Override
    public PayProAddMerchantBusiRspBo addMerchant(PayProAddMerchantBusiReqBo reqBo) {
        LOGGER.debug("新增商户busi服务入参："+ JSON.toJSONString(reqBo));
        PayProAddMerchantBusiRspBo rspBo = new PayProAddMerchantBusiRspBo();
        //获取DB时间
        Date dbDate = payMethodMapper.getDBDate().getDate();
        //校验入参对象
        String validateArgStr = validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            rspBo.setRespCode("212047");
            rspBo.setRespDesc("入参校验失败："+validateArgStr);
            return rspBo;
        }
        // Request fields are copied into the response only after validation passes; a rejected
        // response carries just the code and the description.
        BeanUtils.copyProperties(reqBo,rspBo);

        //新增商户
        PayProMerchantInfoBo payProMerchantInfoBo = reqBo.getMerchantInfoBo();
        // This is read before the insert. An id supplied by the caller is kept, and only when it
        // is null is the id that the insert left on createMerchantPo used instead.
        Long merchantId = payProMerchantInfoBo.getMerchantId();
        MerChantInfoPo createMerchantPo = new MerChantInfoPo();
        BeanUtils.copyProperties(payProMerchantInfoBo,createMerchantPo);
        //设置创建时间
        createMerchantPo.setCreateTime(dbDate);
        //持久化商户信息

        int addMerchantRetValue = merChantInfoMapper.createMerChantInfo(createMerchantPo);
        // Unlike a validation failure, an insert count below one throws instead of returning a
        // response, which ends the whole creation at this point.
        if(addMerchantRetValue<1){
            throw new BusinessException("216031", "新增商户异常，返回值不为1");
        }
        //保存商户的id信息
        if(merchantId==null){
            // This depends on createMerChantInfo setting the generated key on the PO; if it does
            // not, merchantId stays null for every related row below.
            merchantId = createMerchantPo.getMerchantId();
        }
        //创建商户和系统的关系
        List<PayProRelSysMerchantBo> relSysMerchantBoList = reqBo.getRelSysMerchantBoList();
        // A null list skips linking. Each element is copied by property name first, so the
        // merchantId and creation time set next replace whatever the copy put there.
        if(relSysMerchantBoList!=null){
            for(PayProRelSysMerchantBo tmpBusiBo:relSysMerchantBoList){
                BusiSystemMerchantRelPo createBusiPo = new BusiSystemMerchantRelPo();
                BeanUtils.copyProperties(tmpBusiBo,createBusiPo);
                createBusiPo.setMerchantId(merchantId);
                createBusiPo.setCreateTime(dbDate);
                busiSystemMerchantRelMapper.createBusiSystemMerchantRel(createBusiPo);
            }
        }

        //创建支付参数和支付方式，一个支付参数只能对应一个支付机构
        List<PayProPaymentInsInfoBo> paymentInsInfoBoList = reqBo.getPaymentInsInfoBoList();
        if(paymentInsInfoBoList!=null){
            for(PayProPaymentInsInfoBo tmpInsBo:paymentInsInfoBoList){
                Long paymentInsId = tmpInsBo.getPaymentInsId();
                //创建基础信息；先创建参数基本信息，然后拿到参数Id，然后创建支付方式和参数的关系，最后为参数赋值
                PayParaInfoPo createParaPo = new PayParaInfoPo();
                // The name embeds both ids. For example, merchant 1001 with institution 7 gives
                // 商户(1001)的支付参数(7), and a null paymentInsId prints as null.
                createParaPo.setParaName("商户("+merchantId+")的支付参数("+paymentInsId+")");
                createParaPo.setPaymentInsId(paymentInsId);
                createParaPo.setState("1");
                createParaPo.setCreateTime(dbDate);
                payParaInfoMapper.createPayParaInfo(createParaPo);
                // The id is taken from the PO after the insert. The check below turns a null or
                // non-positive id into an exception before any row refers to it.
                Long payParaId = createParaPo.getPayParaId();
                LOGGER.debug("参数id为："+payParaId);
                if(payParaId==null||payParaId<1){
                    throw new BusinessException("216031", "新增商户异常，未返回支付参数id");
                }
                //创建支付方式
                List<Long> payMethodList = tmpInsBo.getPayMethodList();
                if(payMethodList!=null){
                    // Each pay method becomes its own row with the same payParaId, so one
                    // parameter set serves every listed method of this institution.
                    for(Long payMethod:payMethodList){
                        MerchantPayMethodRelPo createPayMethodPo = new MerchantPayMethodRelPo();
                        createPayMethodPo.setPaymentInsId(paymentInsId);
                        createPayMethodPo.setMerchantId(merchantId);
                        createPayMethodPo.setPayMethod(payMethod);
                        createPayMethodPo.setPayParaId(payParaId);
                        createPayMethodPo.setCreateTime(dbDate);
                        merchantPayMethodRelMapper.createMerchantPayMethodRel(createPayMethodPo);
                    }
                }
                //创建参数扩展信息
                PayProPayParaInfoBo payParaInfoBo = tmpInsBo.getPayParaInfoBo();
                if(payParaInfoBo!=null){
                    List<PayProPayParaAttrInfoBo> payParaAttrInfoBoList = payParaInfoBo.getPayParaAttrInfoBoList();
                    if(payParaAttrInfoBoList!=null){
                        // Null attributes are skipped. Each remaining attribute becomes one
                        // code/value row under the payParaId created above.
                        for(PayProPayParaAttrInfoBo attrBo:payParaAttrInfoBoList){
                            if(attrBo!=null){
                                PayParaInfoAttrPo createAttrPo = new PayParaInfoAttrPo();
                                createAttrPo.setPayParaId(payParaId);
                                createAttrPo.setAttrCode(attrBo.getAttrCode());
                                createAttrPo.setAttrValue(attrBo.getAttrValue());
                                createAttrPo.setCreateTime(dbDate);
                                payParaInfoAttrMapper.createPayParaInfoAttr(createAttrPo);
                            }
                        }
                    }
                }
            }

        }
        // This success code is reached only after every loop finishes; an exception thrown inside
        // a loop leaves the method before it.
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");

        return rspBo;
    }


    /**
     * 校验入参对象信息
     * */
    private String validateArg(PayProAddMerchantBusiReqBo reqBo){
        if(reqBo==null){
            return "入参对象不能为空";
        }

        //校验入参对象必传属性
        PayProMerchantInfoBo merchantInfoBo = reqBo.getMerchantInfoBo();
        // Only the request and its merchantInfoBo are required. The relation and institution lists
        // may be null, and the loops above then skip them.
        if(merchantInfoBo==null){
            return "入参属性：merchantInfoBo不能为空";
        }

        return null;
    }

}
