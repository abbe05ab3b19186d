/*
 * Builds a merchant's profile from its id: the merchant record, each payment institution it has
 * pay methods with, and each business system linked to it. Institutions and business systems are
 * collected as distinct ids from relation rows. Each id then triggers further queries for its
 * details, parameter attributes, pay methods and request ways, and code values are turned into
 * names through QueryPCodeInfoService. Any exception inside the main body is logged and turned
 * into an 8888 response, so a bad id or an empty pay-method lookup fails the whole query rather
 * than one entry. A null request or blank merchantId instead escapes as a BusinessException from
 * validateArg.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayInfoFileMappingAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.atom.PayParaRuleAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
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
import com.zenronix.payment.pay.busi.bo.ReqWayListBO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayInfoFileMappingPO;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaRulePo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("queryInfoMechartService")
public class QueryInfoMechartServiceImpl
  implements QueryInfoMechartService
{
  private static final Logger LOGGER = LoggerFactory.getLogger(QueryInfoMechartServiceImpl.class);

  @Autowired
  private MerchantInfoAtomService merchantInfoAtomService;

  @Autowired
  private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;

  @Autowired
  private BusiSystemInfoAtomService busiSystemInfoAtomService;

  @Autowired
  private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;

  @Autowired
  private PayMethodAtomService payMethodAtomService;

  @Autowired
  private PaymentInsAtomService paymentInfAtomService;

  @Autowired
  private PayParaInfoAttrAtomService payParaInfoAttrAtomService;

  @Autowired
  private PayParaRuleAtomService payParaRuleAtomService;

  @Autowired
  private PayInfoFileMappingAtomService payInfoFileMappingAtomService;

  @Autowired
  private QueryPCodeInfoService queryPCodeInfoService;

  @Override
  public QueryInfoMechartRspBo queryInfoMechart(QueryInfoMechartReqBo bo)
  {
    LOGGER.info("商户查询服务入参：" + bo);
    QueryInfoMechartRspBo retBo = new QueryInfoMechartRspBo();

    // Called before the try block, so its BusinessException reaches the caller instead of becoming
    // an 8888 response.
    validateArg(bo);

    String merchantId = bo.getMerchantId();
    try
    {
      List<QueryInfoMechartBusiInfoRspBo> infoBusiList = new ArrayList<>();

      MerChantInfoPo qryMerchant = new MerChantInfoPo();
      // merchantId is parsed without trimming, so values like " 12" or "12a" throw
      // NumberFormatException here. The catch below reports that as 8888.
      qryMerchant.setMerchantId(Long.valueOf(merchantId));
      List<MerChantInfoPo> querycreateMerChantInfoByCondition = this.merchantInfoAtomService.queryMerChantInfoByCondition(qryMerchant);
      // An unknown merchant returns 8888 before any relation is read; otherwise only the first
      // matching row is used.
      if (querycreateMerChantInfoByCondition.isEmpty()) {
        retBo.setRspCode("8888");
        retBo.setRspName("商户信息不存在");
        return retBo;
      }
      MerChantInfoPo merChantInfoPo = querycreateMerChantInfoByCondition.get(0);
      // Copies same-named, type-compatible properties onto the response. mainMerchantId is then
      // set as text, so a null value becomes "null".
      BeanUtils.copyProperties(merChantInfoPo, retBo);
      retBo.setMainMerchantId(merChantInfoPo.getMainMerchantId() + "");

      List<QueryInfoMechartPaymentInsRspBo> paymentList = new ArrayList<>();
      MerchantPayMethodRelPo merchantPayMethodRelPo = new MerchantPayMethodRelPo();
      merchantPayMethodRelPo.setMerchantId(Long.valueOf(merchantId));
      List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = this.merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(merchantPayMethodRelPo);
      if ((queryMerchantPayMethodRelByCondition != null) && (queryMerchantPayMethodRelByCondition.size() > 0))
      {
        // Several relation rows can name the same institution, and the set keeps each one once.
        // HashSet order is unspecified, so the order of paymentList is not fixed.
        Set<Long> paymentSet = new HashSet<>();
        for (MerchantPayMethodRelPo mPo : queryMerchantPayMethodRelByCondition) {
          paymentSet.add(mPo.getPaymentInsId());
        }

        for (Long paymentIns : paymentSet) {
          PaymentInsPo qryInfPo = new PaymentInsPo();
          qryInfPo.setPaymentInsId(paymentIns);
          List<PaymentInsPo> queryPaymentInf = this.paymentInfAtomService.queryPaymentInf(qryInfPo);

          QueryInfoMechartPaymentInsRspBo qryPaymentInsBo = new QueryInfoMechartPaymentInsRspBo();
          // An institution id with no institution record is left out of the response rather than
          // failing it.
          if ((queryPaymentInf == null) || (queryPaymentInf.isEmpty())) {
            continue;
          }
          BeanUtils.copyProperties(queryPaymentInf.get(0), qryPaymentInsBo);
          qryPaymentInsBo.setPaymentInsId(paymentIns + "");

          List<QueryInfoMechartPayMethdoRspBo> methodList = new ArrayList<>();
          List<QueryInfoMechartParaAttrRspBo> payParaList = new ArrayList<>();

          MerchantPayMethodRelPo qryRelPo = new MerchantPayMethodRelPo();
          qryRelPo.setMerchantId(Long.valueOf(merchantId));
          qryRelPo.setPaymentInsId(paymentIns);
          // Re-queries relations for this merchant and institution only. Because the id came from
          // this merchant's relation rows, the list is expected to be non-empty for the get(0)
          // below.
          List<MerchantPayMethodRelPo> paymentInsRelPos = this.merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryRelPo);

          PayParaRulePo qryRulePo = new PayParaRulePo();
          qryRulePo.setPaymentInsId(paymentIns);
          List<PayParaRulePo> queryPayParaRuleByCondition = this.payParaRuleAtomService.queryPayParaRuleByCondition(qryRulePo);

          // Rules are keyed by parameterCode so they can be matched against attribute codes. If
          // two rules share a code, the later one in the list wins.
          Map<String, PayParaRulePo> retMap = new HashMap<>();
          for (PayParaRulePo ppo : queryPayParaRuleByCondition) {
            retMap.put(ppo.getParameterCode(), ppo);
          }

          // The parameter set comes from the first relation row only; payParaId values on other
          // rows are not read.
          Long payParaId = paymentInsRelPos.get(0).getPayParaId();
          PayParaInfoAttrPo qryAttrPo = new PayParaInfoAttrPo();
          qryAttrPo.setPayParaId(payParaId);
          List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = this.payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(qryAttrPo);

          for (PayParaInfoAttrPo attrPo : queryPayParaInfoAttrByCondition) {
            QueryInfoMechartParaAttrRspBo attrBo = new QueryInfoMechartParaAttrRspBo();
            BeanUtils.copyProperties(attrPo, attrBo);
            attrBo.setAttrId(attrPo.getAttrId() + "");
            attrBo.setPayParaId(attrPo.getPayParaId() + "");

            // attrCode is turned into text to match the map key. An attribute with no rule for
            // this institution is skipped and never added to payParaList.
            PayParaRulePo tpprpo = retMap.get(attrPo.getAttrCode() + "");
            if (tpprpo == null)
            {
              continue;
            }
            attrBo.setStoreType(tpprpo.getStoreType());
            attrBo.setAttrName(tpprpo.getParameterName());
            // attrBo is added before its file name is set; the list holds the same object, so the
            // name still appears.
            payParaList.add(attrBo);

            // For storeType "2", the attribute value is used as a file id and looked up, giving
            // its file name or an empty string when no mapping exists. A null storeType throws
            // here and fails the whole query through the catch.
            if (tpprpo.getStoreType().equals("2")) {
              PayInfoFileMappingPO fileqpo = new PayInfoFileMappingPO();
              fileqpo.setFileId(attrPo.getAttrValue());
              PayInfoFileMappingPO filerpo = this.payInfoFileMappingAtomService.queryFileName(fileqpo);
              attrBo.setFileName(filerpo == null ? "" : filerpo.getFileName());
            }

          }

          // Each relation row for this institution yields one pay-method entry. An empty
          // pay-method lookup makes get(0) throw, and the whole response becomes 8888.
          for (MerchantPayMethodRelPo mmPo : paymentInsRelPos) {
            Long payMethod = mmPo.getPayMethod();

            PayMethodPo qryMePo = new PayMethodPo();
            qryMePo.setPayMethod(payMethod);
            List<PayMethodPo> queryPayMethod = this.payMethodAtomService.queryPayMethod(qryMePo);
            QueryInfoMechartPayMethdoRspBo pmBo = new QueryInfoMechartPayMethdoRspBo();
            PayMethodPo pmPo = queryPayMethod.get(0);
            BeanUtils.copyProperties(pmPo, pmBo);
            // Ids are turned into text for the response, so null ids become "null".
            pmBo.setPayMethod(pmPo.getPayMethod() + "");
            pmBo.setPaymentInsId(pmPo.getPaymentInsId() + "");
            methodList.add(pmBo);
          }

          qryPaymentInsBo.setMethodList(methodList);
          qryPaymentInsBo.setPayParaList(payParaList);
          paymentList.add(qryPaymentInsBo);
        }
      }
      BusiSystemMerchantRelPo qryBusiPo = new BusiSystemMerchantRelPo();
      qryBusiPo.setMerchantId(Long.valueOf(merchantId));
      List<BusiSystemMerchantRelPo> queryBusiSystemMerchantByCondition = this.busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(qryBusiPo);
      // Business systems are deduplicated the same way as institutions, and each distinct busiId
      // becomes one entry in unspecified order.
      Set<Long> busiSet = new HashSet<>();
      for (BusiSystemMerchantRelPo bpo : queryBusiSystemMerchantByCondition) {
        busiSet.add(bpo.getBusiId());
      }
      for (Long value : busiSet) {
        BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
        busiSystemInfoPO.setBusiId(value);
        List<BusiSystemInfoPO> busiSystemInfoPORsp = this.busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
        QueryInfoMechartBusiInfoRspBo busiBo = new QueryInfoMechartBusiInfoRspBo();
        busiBo.setBusiId(String.valueOf(value));
        // A busiId with no system record still yields an entry, with only busiId set.
        if ((busiSystemInfoPORsp != null) && (busiSystemInfoPORsp.size() > 0)) {
          busiBo.setBusiName(busiSystemInfoPORsp.get(0).getBusiName());
          busiBo.setBusiCode(busiSystemInfoPORsp.get(0).getBusiCode());
        }
        BusiSystemMerchantRelPo busiSystemMerchantRelPo = new BusiSystemMerchantRelPo();
        busiSystemMerchantRelPo.setMerchantId(Long.valueOf(merchantId));
        busiSystemMerchantRelPo.setBusiId(value);
        // Re-queries by merchant and system to get every relation row, each of which carries one
        // request way.
        List<BusiSystemMerchantRelPo> busiSystemMerchantRelPoList = this.busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(busiSystemMerchantRelPo);

        List<ReqWayListBO> reqWayList = new ArrayList<>();

        if ((busiSystemMerchantRelPoList != null) && (busiSystemMerchantRelPoList.size() > 0)) {
          for (BusiSystemMerchantRelPo bsmrPo : busiSystemMerchantRelPoList) {
            ReqWayListBO reqWayListBO = new ReqWayListBO();
            reqWayListBO.setReqWay(bsmrPo.getReqWay());
            QueryPCodeInfoReqBO pcodeReq = new QueryPCodeInfoReqBO();
            pcodeReq.setTypeCode("BUSI_SYSTEM_REQ_WAY");
            pcodeReq.setCodeValue(bsmrPo.getReqWay());
            QueryPCodeInfoRspBO pcodeRsp = this.queryPCodeInfoService.queryPCodeInfo(pcodeReq);
            // Each request way is resolved against the BUSI_SYSTEM_REQ_WAY code type for its
            // display name.
            reqWayListBO.setReqWayName(pcodeRsp.getCodeInfo());
            reqWayList.add(reqWayListBO);
            // The same list object is set on every pass. With no rows, the setter is never called
            // and the bo keeps its own default for reqWayList.
            busiBo.setReqWayList(reqWayList);
          }
        }
        infoBusiList.add(busiBo);
      }
      retBo.setInfoBusiList(infoBusiList);

      retBo.setPaymentInsList(paymentList);
      // Echoes the request's merchantId text in the successful response.
      retBo.setMerchantId(merchantId);
      retBo.setRspCode("0000");
      retBo.setRspName("商户信息查询成功");
    } catch (Exception e) {
      // Fields already copied onto retBo, such as the merchant properties, stay set alongside the
      // 8888 code; the collected lists are not attached.
      LOGGER.error(e.getMessage(), e);
      retBo.setRspCode("8888");
      retBo.setRspName("商户信息查询异常");
      return retBo;
    }

    return retBo;
  }

  private void validateArg(QueryInfoMechartReqBo bo)
  {
    if (bo == null)
      throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户信息查询服务入参bo对象不能为空");
    // A whitespace-only merchantId is rejected here, but the value itself is not trimmed before it
    // is parsed later.
    if ((bo.getMerchantId() == null) || (bo.getMerchantId().trim().isEmpty()))
      throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户信息查询服务入参bo对象的属性MerchantId不能为空");
  }
}
