/*
 * Turns the merchant details from QueryMerchRelBusiAndPaymWebService into this service's
 * merchant-detail response. The upstream request carries the merchant ID and, if one is given, a
 * payment institution ID parsed to Long. A reply code other than 0000 is thrown as
 * BusinessException 216036. A successful reply is mapped in three parts: the merchant's own
 * fields, its business systems with their access ways, and its payment institutions with their pay
 * methods and parameters. Each part copies same-named properties with BeanUtils.copyProperties and
 * then sets the fields whose names or types differ.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ability.bo.PayProBusiSystemDataBo;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPayInsParaDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPayMethodDataBo;
import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoDetailReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoDetailRspBo;
import com.zenronix.payment.pay.ability.bo.PayProQryMerchantPayInsDataBo;
import com.zenronix.payment.pay.ability.bo.PayProReqWayDataBo;
import com.zenronix.payment.pay.busi.PayProQryMerchantInfoDetailBusiService;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;
import com.zenronix.payment.pay.web.bo.ReqWayListBO;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoMechartParaAttrRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebBusiInfoRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebPaymentRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;
import com.zenronix.payment.pay.web.service.QueryMerchRelBusiAndPaymWebService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 商户信息查询服务实现类
 *  1.查询商户及相关配置信息服务
 *  2.组装返回对象
 *  3.返回
 */
@Service("payProQryMerchantInfoDetailBusiService")
public class PayProQryMerchantInfoDetailBusiServiceImpl implements PayProQryMerchantInfoDetailBusiService {
    private static final Logger log = LoggerFactory.getLogger(PayProQryMerchantInfoDetailBusiServiceImpl.class);

    @Autowired
    private QueryMerchRelBusiAndPaymWebService queryMerchRelBusiAndPaymWebService;

    @Override
    public PayProQryMerchantInfoDetailRspBo qryMerchantDetail(PayProQryMerchantInfoDetailReqBo reqBo) {
        // 构建返回对象
        PayProQryMerchantInfoDetailRspBo retBo = new PayProQryMerchantInfoDetailRspBo();
        // 1.查询商户及相关配置信息服务
        // 构建请求参数
        QueryMerchRelBusiAndPaymWebReqBo relReqBo = new QueryMerchRelBusiAndPaymWebReqBo();
        relReqBo.setMerchantId(reqBo.getMerchantId());
        // paymentInsId is optional: an empty value leaves it unset, and a non-numeric one such as
        // "12a" makes Long.valueOf throw NumberFormatException.
        if (!StringUtils.isEmpty(reqBo.getPaymentInsId())){
            relReqBo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        }
        // 请求接口
        QueryMerchRelBusiAndPaymWebRspBo relRetBo = queryMerchRelBusiAndPaymWebService.queryMerchantInfo(relReqBo);
        // 处理结果
        if (!"0000".equals(relRetBo.getRspCode())){
            // The exception message is the upstream reply code itself, so callers can tell which
            // upstream failure occurred.
            throw new BusinessException("216036",relRetBo.getRspCode());
        }
        // 2.组装返回对象
        // 1. 组装商户信息
        PayProMerchantInfoDataBo merchantInfo = new PayProMerchantInfoDataBo();
        // copyProperties runs first so that the explicit sets below override whatever it copied
        // for merchantId, merchantType and the status fields.
        BeanUtils.copyProperties(relRetBo,merchantInfo);
        // Converted with Long.valueOf and Integer.valueOf; a null merchantId or merchantType makes
        // the conversion throw.
        merchantInfo.setMerchantId(Long.valueOf(relRetBo.getMerchantId()));
        // The upstream names differ: merchantTypeName becomes merchantTypeDesc, flag becomes
        // status, and flagName becomes statusDesc.
        merchantInfo.setMerchantTypeDesc(relRetBo.getMerchantTypeName());
        merchantInfo.setMerchantType(Integer.valueOf(relRetBo.getMerchantType()));
        merchantInfo.setStatus(relRetBo.getFlag());
        merchantInfo.setStatusDesc(relRetBo.getFlagName());

        // 2. 业务信息
        List<PayProBusiSystemDataBo> busiSystemInfo = new ArrayList<>();
        if (!CollectionUtils.isEmpty(relRetBo.getInfoBusiList())){
            // 循环拼装
            for (QueryMerchRelBusiAndPaymWebBusiInfoRspBo busiInfo : relRetBo.getInfoBusiList()){
                PayProBusiSystemDataBo busiDataBo = new PayProBusiSystemDataBo();
                BeanUtils.copyProperties(busiInfo,busiDataBo);
                // busiId is converted to Long explicitly after the generic copy.
                busiDataBo.setBusiId(Long.valueOf(busiInfo.getBusiId()));
                List<PayProReqWayDataBo> reqWayList = new ArrayList<>();
                // Unlike the other inner lists, each business system's reqWayList is iterated with
                // no emptiness check, so each upstream business entry is expected to carry a
                // non-null list.
                for (ReqWayListBO reqWay : busiInfo.getReqWayList()){
                    PayProReqWayDataBo reqWayDataBo = new PayProReqWayDataBo();
                    BeanUtils.copyProperties(reqWay, reqWayDataBo);
                    reqWayList.add(reqWayDataBo);
                }
                busiDataBo.setReqWayList(reqWayList);
                busiSystemInfo.add(busiDataBo);
            }
        }
        //3. 支付机构
        List<PayProQryMerchantPayInsDataBo> paymentInsList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(relRetBo.getPaymentInsList())){
            // 循环拼装
            for (QueryMerchRelBusiAndPaymWebPaymentRspBo paymentInfo : relRetBo.getPaymentInsList()){
                PayProQryMerchantPayInsDataBo payInsDataBo = new PayProQryMerchantPayInsDataBo();
                BeanUtils.copyProperties(paymentInfo,payInsDataBo);
                List<PayProPayMethodDataBo> payMethodList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(paymentInfo.getMethodList())){
                    for (CodePayMethodStr method : paymentInfo.getMethodList()){
                        PayProPayMethodDataBo methodDataBo = new PayProPayMethodDataBo();
                        BeanUtils.copyProperties(method,methodDataBo);
                        // payMethod is set explicitly after the generic copy, so it takes the
                        // upstream getPayMethod value.
                        methodDataBo.setPayMethod(method.getPayMethod());
                        payMethodList.add(methodDataBo);
                    }
                }
                List<PayProPayInsParaDataBo> payParaList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(paymentInfo.getPayParaList())){
                    for (QueryInfoMechartParaAttrRspBo attrInfo : paymentInfo.getPayParaList()){
                        PayProPayInsParaDataBo paraDataBo = new PayProPayInsParaDataBo();
                        BeanUtils.copyProperties(attrInfo,paraDataBo);
                        //参数名称、参数编码、参数值需要单独处理
                        paraDataBo.setParameterName(attrInfo.getAttrName());
                        paraDataBo.setParameterCode(attrInfo.getAttrCode());
                        paraDataBo.setParameterValue(attrInfo.getAttrValue());
                        payParaList.add(paraDataBo);
                    }
                }
                // Both inner lists are attached even when empty, giving each institution non-null
                // method and parameter lists.
                payInsDataBo.setPayMethodList(payMethodList);
                payInsDataBo.setPayParaList(payParaList);
                paymentInsList.add(payInsDataBo);
            }
        }

        // The response is filled and marked 0000 only after all mapping is done, so any exception
        // above leaves no partly filled reply.
        retBo.setMerchantInfo(merchantInfo);
        retBo.setBusiSystemInfo(busiSystemInfo);
        retBo.setPaymentInsList(paymentInsList);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        // 3.返回
        return retBo;
    }

}
