/*
 * Exposes a POST endpoint that looks up business systems matching an optional id, code and name,
 * and returns each one with readable names for its state, encryption, call type and request ways.
 * The request is validated, a numeric busiId is parsed, and then one paged mapper query returns
 * the matching systems. For each system, the cashier relations are read and every code value is
 * resolved through QueryPCodeInfoService, one call per code. The number of calls therefore grows
 * with systems times relations. The response code is 0000 on success and 8888 for an unparsable id
 * or an empty result, while a null request throws BusinessException.
 */
package com.zenronix.payment.pay.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.busi.QueryInfoBusiSystemService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemReqWayBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemRspBo;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.BusiSystemInfoMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPageReqPO;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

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
@RequestMapping({"PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.QueryInfoBusiSystemService"})
public class QueryInfoBusiSystemServiceImpl
  implements QueryInfoBusiSystemService
{
  private static final Logger log = LoggerFactory.getLogger(QueryInfoBusiSystemServiceImpl.class);

  @Autowired
  private BusiSystemInfoAtomService busiSystemInfoAtomService;

  @Autowired
  private RelBusiCashierAtomService relBusiCashierAtomService;

  @Autowired
  private QueryPCodeInfoService queryPCodeInfoService;

  @Autowired
  private BusiSystemInfoMapper busiSystemInfoMapper;

  @Override
  @PostMapping({"queryInfoBusiSystem"})
  public QueryInfoBusiSystemRspBo queryInfoBusiSystem(@RequestBody QueryInfoBusiSystemReqBo bo)
  {
    log.info("系统信息查询服务入参：" + bo);
    // validateArg throws on a null request, so the code below can dereference bo without further
    // checks.
    validateArg(bo);
    QueryInfoBusiSystemRspBo retBo = new QueryInfoBusiSystemRspBo();

    List<QueryInfoBusiSystemBo> infoBusiBoList = new ArrayList<>();

    BusiSystemInfoPO po = new BusiSystemInfoPO();
    // A blank or whitespace-only busiId counts as absent. A non-numeric one such as "12a" makes
    // Long.valueOf throw, and the method returns 8888 before any query runs.
    if ((bo.getBusiId() != null) && (!bo.getBusiId().trim().isEmpty())) {
      try {
        po.setBusiId(Long.valueOf(bo.getBusiId().trim()));
      } catch (NumberFormatException e) {
        retBo.setRspCode("8888");
        retBo.setRspName("传了id，但没查询到对应系统信息");
        return retBo;
      }
    }
    if (!StringUtils.isEmpty(bo.getBusiCode())) {
      po.setBusiCode(bo.getBusiCode());
    }
    if (!StringUtils.isEmpty(bo.getBusiName())) {
      po.setBusiName(bo.getBusiName());
    }
    // The same Page instance is handed to the mapper and its totals are read at the end, so the
    // totals only mean something after the query call.
    Page<BusiSystemInfoPageReqPO> page = new Page();
    BusiSystemInfoPageReqPO qryPo = new BusiSystemInfoPageReqPO();
    // Spring's copyProperties copies only properties whose types are compatible, so the String
    // busiId from the request is not carried into the query object and is set separately below.
    BeanUtils.copyProperties(bo, qryPo);

    // The busiId is trimmed before parsing. A non-numeric busiId has already returned 8888
    // above, so this parse succeeds.
    if ((bo.getBusiId() != null) && (!bo.getBusiId().trim().isEmpty())) {
      qryPo.setBusiId(Long.valueOf(bo.getBusiId().trim()));
    }

    List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = this.busiSystemInfoMapper.queryBusiSystemInfoByConditionWithPage(page, qryPo);
    // With no match, the response carries 8888 and no list. The message mentions the
    // business-system name when one was sent; otherwise the id message is used, even if only a
    // code was given.
    if (queryBusiSystemInfoByCondition.isEmpty()) {
      retBo.setRspCode("8888");

      retBo.setRspName("传了id，但没查询到对应系统信息");
      if (!StringUtils.isEmpty(bo.getBusiName())) {
        retBo.setRspName("传了业务系统名称，但没查询到对应系统信息");
      }
      return retBo;
    }

    for (BusiSystemInfoPO bpo : queryBusiSystemInfoByCondition) {

      Long busiId = bpo.getBusiId();

      QueryInfoBusiSystemBo tbpo = new QueryInfoBusiSystemBo();
      // The bo is added to the list before it is filled; the list holds the same object, so the
      // setters below still show up in it.
      infoBusiBoList.add(tbpo);
      BeanUtils.copyProperties(bpo, tbpo);
      // Concatenation turns a null busiId into the text "null" rather than null.
      tbpo.setBusiId(busiId + "");

      List<QueryInfoBusiSystemReqWayBo> reqWayBoList = new ArrayList<>();
      tbpo.setReqWayBoList(reqWayBoList);
      RelBusiCashierPo qryRelPo = new RelBusiCashierPo();
      qryRelPo.setBusiId(busiId);
      // Runs one query per system for its cashier relations; each relation row becomes one
      // request-way entry.
      List<RelBusiCashierPo> queryRelBusiCashier = this.relBusiCashierAtomService.queryRelBusiCashier(qryRelPo);

      for (RelBusiCashierPo tpo : queryRelBusiCashier) {
        QueryInfoBusiSystemReqWayBo tbrwBo = new QueryInfoBusiSystemReqWayBo();
        tbrwBo.setReqWay(tpo.getReqWay());

        QueryPCodeInfoReqBO pcodeReq = new QueryPCodeInfoReqBO();
        pcodeReq.setTypeCode("BUSI_SYSTEM_REQ_WAY");
        pcodeReq.setCodeValue(tpo.getReqWay());
        // Each request-way value is resolved against the BUSI_SYSTEM_REQ_WAY code type to get its
        // display name.
        QueryPCodeInfoRspBO pcodeRsp = this.queryPCodeInfoService.queryPCodeInfo(pcodeReq);
        tbrwBo.setReqWayName(pcodeRsp.getCodeInfo());
        // A null template stays null instead of becoming the text "null".
        tbrwBo.setCashierTemplate(tpo.getCashierTemplate() == null ? null : tpo.getCashierTemplate() + "");
        reqWayBoList.add(tbrwBo);

      }

      // One request object is reused for three lookups. Both typeCode and codeValue are reset
      // before each call, so no value leaks into the next lookup.
      QueryPCodeInfoReqBO pcReq = new QueryPCodeInfoReqBO();
      pcReq.setTypeCode("BUSI_SYSTEM_STATE");
      pcReq.setCodeValue(tbpo.getState());
      QueryPCodeInfoRspBO pcodeRsp = this.queryPCodeInfoService.queryPCodeInfo(pcReq);
      tbpo.setStateName(pcodeRsp.getCodeInfo());

      pcReq.setTypeCode("BUSI_SYSTEM_ENCRYPT");
      pcReq.setCodeValue(tbpo.getEncrypt());
      pcodeRsp = this.queryPCodeInfoService.queryPCodeInfo(pcReq);
      tbpo.setEncryptName(pcodeRsp.getCodeInfo());

      pcReq.setTypeCode("BUSI_SYSTEM_CALL_TYPE");
      // callType is turned into text by concatenation, so a null call type is looked up as "null".
      pcReq.setCodeValue(tbpo.getCallType() + "");
      pcodeRsp = this.queryPCodeInfoService.queryPCodeInfo(pcReq);
      tbpo.setCallTypeName(pcodeRsp.getCodeInfo());
    }

    retBo.setInfoBusiBoList(infoBusiBoList);
    retBo.setRspCode("0000");
    retBo.setRspName("业务系统查询成功");
    retBo.setTotal(page.getTotalPages());
    retBo.setRecordsTotal(page.getTotalCount());

    return retBo;
  }

  private void validateArg(QueryInfoBusiSystemReqBo bo)
  {
    // Unlike the lookup failures, which return 8888, a null request is reported by throwing.
    if (bo == null)
      throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询业务系统信息服务入参bo对象不能为空");
  }
}
