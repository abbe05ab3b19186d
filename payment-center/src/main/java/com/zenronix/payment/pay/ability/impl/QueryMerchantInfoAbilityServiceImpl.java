/*
 * Answers a merchant lookup over POST by copying the request into the busi-layer query, fetching
 * the merchant through QueryInfoMechartService and mapping the result back into the ability
 * response. The mapping formats the two timestamps and turns the merchant type and flag into
 * display names through two dictionary lookups with QueryPCodeInfoService. Only when the busi
 * response's rspCode is "0000" does it rebuild the nested business, payment-institution,
 * pay-method and parameter lists as ability-layer beans. Finally, rspCode and rspName are repeated
 * into respCode and respDesc.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.QueryMerchantInfoAbilityService;
import com.zenronix.payment.pay.ability.bo.QueryMerchantInfoAbilityServiceBusiInfoRspBo;
import com.zenronix.payment.pay.ability.bo.QueryMerchantInfoAbilityServiceParaAttrBo;
import com.zenronix.payment.pay.ability.bo.QueryMerchantInfoAbilityServicePayMethodBo;
import com.zenronix.payment.pay.ability.bo.QueryMerchantInfoAbilityServicePaymentInsRspBo;
import com.zenronix.payment.pay.ability.bo.QueryMerchantInfoAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.QueryMerchantInfoAbilityServiceRspBo;
import com.zenronix.payment.pay.busi.QueryInfoMechartService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryInfoMechartBusiInfoRspBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoMechartParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoMechartPayMethdoRspBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoMechartPaymentInsRspBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoMechartReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoMechartRspBo;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.QueryMerchantInfoAbilityService")
@Slf4j
public class QueryMerchantInfoAbilityServiceImpl implements QueryMerchantInfoAbilityService {

    @Autowired
    private QueryInfoMechartService queryInfoMechartService;

    @Autowired
    private QueryPCodeInfoService queryPCodeInfoService;

    @PostMapping("queryMerchantInfo")
    public QueryMerchantInfoAbilityServiceRspBo queryMerchantInfo(@RequestBody QueryMerchantInfoAbilityServiceReqBo bo) {

        log.info("查询商户信息入参："+ JSON.toJSONString(bo));

        QueryMerchantInfoAbilityServiceRspBo retBo = new QueryMerchantInfoAbilityServiceRspBo();
        QueryInfoMechartReqBo qryBo = new QueryInfoMechartReqBo();

        // A null request is not rejected here: qryBo stays at its defaults and the merchant query
        // still runs.
        beforeCopyProperties(bo, qryBo);

        QueryInfoMechartRspBo queryInfoMechart = queryInfoMechartService.queryInfoMechart(qryBo);

        afterCopyProperties(queryInfoMechart, retBo);

        // By this point rspCode and rspName hold whatever the busi response carried, because
        // afterCopyProperties copied them. These two lines repeat them under the resp* names so
        // that both pairs match.
        retBo.setRespCode(retBo.getRspCode());
        retBo.setRespDesc(retBo.getRspName());

        return retBo;
    }

    /**
     * Copying is skipped on null input instead of failing, which leaves validation to the busi
     * service.
     */
    private void beforeCopyProperties(QueryMerchantInfoAbilityServiceReqBo bo, QueryInfoMechartReqBo qryBo) {
        if (bo != null) {
            BeanUtils.copyProperties(bo, qryBo);
        }
    }

    private void afterCopyProperties(QueryInfoMechartRspBo getBo, QueryMerchantInfoAbilityServiceRspBo retBo) {
        // This top-level copy carries the scalar fields and the result code. On the "0000" path
        // below, the nested lists are replaced by freshly built ability-layer lists.
        BeanUtils.copyProperties(getBo, retBo);
        // A null time becomes "" and any other value is formatted with the pattern yyyy-MM-dd
        // HH:mm:ss, giving a 19-character string. A new SimpleDateFormat is made on each call
        // because that class is not thread-safe and this method serves concurrent requests.
        retBo.setCreateTime(getBo.getCreateTime() == null?"":(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(getBo.getCreateTime()));
        retBo.setUpdateTime(getBo.getUpdateTime() == null?"":(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(getBo.getUpdateTime()));
        //商户类型转换
        QueryPCodeInfoReqBO queryPCodeInfoReq = new QueryPCodeInfoReqBO();
        queryPCodeInfoReq.setTypeCode("MERCHANT_TYPE");//字典表 商户类型 TYPE CODE
        // If merchantType is a null reference, String.valueOf turns it into the text "null", and
        // that text is then looked up as a dictionary code.
        queryPCodeInfoReq.setCodeValue(String.valueOf(getBo.getMerchantType()));
        QueryPCodeInfoRspBO queryPCodeInfoRsp = queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReq);
        // A lookup with no matching dictionary entry gives an empty name rather than null.
        retBo.setMerchantTypeName(queryPCodeInfoRsp.getCodeInfo()==null?"":queryPCodeInfoRsp.getCodeInfo());
        //商户状态转换
        queryPCodeInfoReq.setTypeCode("MERCHANT_FLAG");//字典表 商户状态 TYPE CODE
        // The same request object is reused for the second lookup; both typeCode and codeValue are
        // overwritten, so nothing carries over from the merchant-type lookup.
        queryPCodeInfoReq.setCodeValue(getBo.getFlag());
        queryPCodeInfoRsp = queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReq);
        retBo.setFlagName(queryPCodeInfoRsp.getCodeInfo()==null?"":queryPCodeInfoRsp.getCodeInfo());
        //商户支持业务 支付渠道转换
        if("0000".equals(retBo.getRspCode())){
            // Both lists are created and attached before they are filled. This means a "0000"
            // response always carries non-null lists, which are simply empty when the source lists
            // are null or empty.
            List<QueryMerchantInfoAbilityServiceBusiInfoRspBo> retInfoBusiList = new ArrayList<QueryMerchantInfoAbilityServiceBusiInfoRspBo>();
            List<QueryMerchantInfoAbilityServicePaymentInsRspBo> retPaymentInsList = new ArrayList<QueryMerchantInfoAbilityServicePaymentInsRspBo>();
            retBo.setInfoBusiList(retInfoBusiList);
            retBo.setPaymentInsList(retPaymentInsList);
            List<QueryInfoMechartBusiInfoRspBo> getInfoBusiList = getBo.getInfoBusiList();
            if (getInfoBusiList != null && getInfoBusiList.size()>0) {
                for (QueryInfoMechartBusiInfoRspBo getBusiBo : getInfoBusiList) {
                    QueryMerchantInfoAbilityServiceBusiInfoRspBo retBusiBo = new QueryMerchantInfoAbilityServiceBusiInfoRspBo();
                    BeanUtils.copyProperties(getBusiBo, retBusiBo);
                    retInfoBusiList.add(retBusiBo);
                }
            }
            List<QueryInfoMechartPaymentInsRspBo> paymentInsList = getBo.getPaymentInsList();
            if (paymentInsList != null && paymentInsList.size()>0) {
                for (QueryInfoMechartPaymentInsRspBo getPaymentBo : paymentInsList) {
                    QueryMerchantInfoAbilityServicePaymentInsRspBo retPaymentBo = new QueryMerchantInfoAbilityServicePaymentInsRspBo();
                    // The bean is added before it is filled; because the list holds the same
                    // object, later writes to it still show in the response.
                    retPaymentInsList.add(retPaymentBo);
                    BeanUtils.copyProperties(getPaymentBo, retPaymentBo);
                    List<QueryMerchantInfoAbilityServicePayMethodBo>  retMethodList = new ArrayList<QueryMerchantInfoAbilityServicePayMethodBo>();
                    List<QueryMerchantInfoAbilityServiceParaAttrBo>  retpayParaList = new ArrayList<QueryMerchantInfoAbilityServiceParaAttrBo>();
                    // Attaching new lists replaces whatever copyProperties may have placed in
                    // these properties, so the nested data always ends up in ability-layer types.
                    retPaymentBo.setMethodList(retMethodList);
                    retPaymentBo.setPayParaList(retpayParaList);
                    List<QueryInfoMechartPayMethdoRspBo> getmethodList = getPaymentBo.getMethodList();
                    // Each pay method is copied in source order into its own new ability-layer
                    // bean.
                    for (QueryInfoMechartPayMethdoRspBo getMethodBo : getmethodList) {
                        QueryMerchantInfoAbilityServicePayMethodBo retMethodBo = new QueryMerchantInfoAbilityServicePayMethodBo();
                        BeanUtils.copyProperties(getMethodBo, retMethodBo);
                        retMethodList.add(retMethodBo);
                    }
                    // Payment parameters are converted the same way as the methods, one new bean
                    // per source entry, keeping their order.
                    List<QueryInfoMechartParaAttrRspBo> getpayParaList = getPaymentBo.getPayParaList();
                    for (QueryInfoMechartParaAttrRspBo getParaBo : getpayParaList) {
                        QueryMerchantInfoAbilityServiceParaAttrBo retParaBo = new QueryMerchantInfoAbilityServiceParaAttrBo();
                        BeanUtils.copyProperties(getParaBo, retParaBo);
                        retpayParaList.add(retParaBo);
                    }
                }
            }
        }
    }
}
