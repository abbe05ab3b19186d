/*
 * Serves a POST endpoint that returns one page of bill comparison results for a single business
 * system. The request becomes a filter object and a Page, the mapper returns the rows, and each
 * row is mapped to a response entry. Ids on that entry are enriched with names from the business
 * system service and the payment institution service, and with display text from a code-table
 * service. A null or out-of-range row field simply leaves its response field unset. Failures
 * inside the main block reach the caller as a BusinessException with a fixed code.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.BillCompareResultMapper;
import com.zenronix.payment.pay.dao.po.BillCompareResultPO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCmpRsListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCmpRsListQryWebRspBO;
import com.zenronix.payment.pay.web.service.BillCmpRsListQryWebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCmpRsListQryWebService")
public class BillCmpRsListQryWebServiceImpl implements BillCmpRsListQryWebService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BillCmpRsListQryWebServiceImpl.class);

    @Autowired
    private BillCompareResultMapper billCompareResultMapper;

    @Autowired
    private QueryPCodeInfoService queryPCodeInfoService;

    @Autowired
    private PaymentInsAtomService paymentInsAtomService;

    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;

    @Override
    @PostMapping(value = "qryBillCmpRsList")
    public RspPage<BillCmpRsListQryWebRspBO> qryBillCmpRsList(@RequestBody BillCmpRsListQryWebReqBO req) {
        LOGGER.info("对账结果列表查询业务服务入参："+req);
        RspPage<BillCmpRsListQryWebRspBO> retBo = new RspPage<>();
        List<BillCmpRsListQryWebRspBO> rspList = new ArrayList<>();
        // The rows list is attached before any query, so a failed lookup is the only way to get no
        // list; an empty result gives an empty rows list.
        retBo.setRows(rspList);

        // This check sits outside the try, so a missing busiId keeps its own message instead of
        // the generic one thrown at the end.
        if (StringUtils.isEmpty(req.getBusiId())){
            throw  new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","入参【busiId】不能为空！");
        }


        try {

            com.zenronix.payment.pay.dao.po.BillCompareResultPageReqPO po = new
                    com.zenronix.payment.pay.dao.po.BillCompareResultPageReqPO();
            LOGGER.info("对与否"+(!StringUtils.isEmpty(req.getBillDateEnd())));
            if (!StringUtils.isEmpty(req.getBillDateBegin())){
                // Dashes are stripped and the rest is parsed as a number, so '12-34' becomes 1234.
                // Any other non-digit makes Long.valueOf throw, which the outer catch turns into
                // the generic BusinessException.
                po.setBillDateBegin(Long.valueOf(req.getBillDateBegin().replace("-","")));
            }
            if (!StringUtils.isEmpty(req.getBillDateEnd())){
                po.setBillDateEnd(Long.valueOf(req.getBillDateEnd().replace("-","")));
            }
            if (StringUtils.isEmpty(req.getBillDateBegin()) 
            		&& StringUtils.isEmpty(req.getBillDateEnd())){
            }
            // busiId is known to be non-empty here, but it must also be numeric.
            po.setBusiId(Long.valueOf(req.getBusiId()));
            if (!StringUtils.isEmpty(req.getPaymentInsId())){
                po.setPaymentInsId(Long.valueOf(req.getPaymentInsId()));
            }
            Page<com.zenronix.payment.pay.dao.po.BillCompareResultPageReqPO> page = null;
            // After page 1, the requested number and size are used as given, a size below 1
            // falling back to 10. Only the first-page branch falls back to page 1.
            if (req.getPageNo() > 1) {
                page = new Page<>(req.getPageNo(), req.getPageSize() < 1 ? 10 : req.getPageSize());
            } else {
                page = new Page<>();
                // copyProperties copies same-named request properties such as pageNo and pageSize
                // onto the new Page. The checks below then raise a page number below 1 to 1 and a
                // size below 1 to 10.
                BeanUtils.copyProperties(req, page);
                if (page.getPageNo() < 1) {
                    page.setPageNo(1);
                }
                if (page.getPageSize() < 1) {
                    page.setPageSize(10);
                }
            }
            List<BillCompareResultPO> list = new ArrayList<>();
            // A mapper failure is logged and rethrown, so the caller gets an error
            // rather than an empty page.
            try{
                list = billCompareResultMapper.queryBillCompareResultByPage(page,po);
            }catch (Exception e){
                LOGGER.error(e.getMessage(),e);
                throw e;
            }

            if (!CollectionUtils.isEmpty(list)){
                // These three query objects are created once and reused for every row. Each
                // iteration overwrites the id or code it sets before calling its service.
                PaymentInsPo paymentInsPo = new PaymentInsPo();
                QueryPCodeInfoReqBO queryPCodeInfoReq = new QueryPCodeInfoReqBO();
                BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
                for (BillCompareResultPO l :list){
                    BillCmpRsListQryWebRspBO bo = new BillCmpRsListQryWebRspBO();
                    // StringUtils.isEmpty on a non-String value is true only for null, so these
                    // outer checks act as null checks. billDate is then kept only when it is
                    // positive.
                    if (!StringUtils.isEmpty(l.getBillDate())){
                        if (l.getBillDate() > 0) {
                            bo.setBillDate(String.valueOf(l.getBillDate()));
                        }
                    }
                    if (!StringUtils.isEmpty(l.getBusiId())){
                        if (l.getBusiId() > 0) {
                            bo.setBusiId(String.valueOf(l.getBusiId()));
                            //根据业务系统ID查询业务系统名称
                            busiSystemInfoPO.setBusiId(l.getBusiId());
                            List<BusiSystemInfoPO> busiSystemInfoList = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
                            // Only the first match supplies the name. An empty lookup leaves
                            // busiName unset, while a found record with a null name gives an empty
                            // string.
                            if (!busiSystemInfoList.isEmpty()) {
                                String busiName = busiSystemInfoList.get(0).getBusiName();
                                bo.setBusiName(busiName == null ? "" : busiName);
                            }
                        }
                    }
                    if (!StringUtils.isEmpty(l.getPaymentInsId())){
                        // Unlike busiId, any non-zero paymentInsId is accepted, including negative
                        // values.
                        if (l.getPaymentInsId() != 0) {
                            bo.setPaymentInsId(String.valueOf(l.getPaymentInsId()));
                            paymentInsPo.setPaymentInsId(l.getPaymentInsId());
                            List<PaymentInsPo> queryPayemntInfResult = paymentInsAtomService.queryPaymentInf(paymentInsPo);
                            if (!queryPayemntInfResult.isEmpty()) {
                                String paymentInsName = queryPayemntInfResult.get(0).getPaymentInsName();
                                bo.setPaymentInsName(paymentInsName == null ? "" : paymentInsName);
                            }
                        }
                    }
                    if (!StringUtils.isEmpty(l.getResultFlag())){
                        // A zero flag triggers no lookup and leaves resultFlag unset. Other values
                        // are translated to display text under the COMPARE_RESULT_RESULT_FLAG type
                        // code.
                        if (l.getResultFlag() != 0){
                            queryPCodeInfoReq.setTypeCode("COMPARE_RESULT_RESULT_FLAG");
                            queryPCodeInfoReq.setCodeValue(String.valueOf(l.getResultFlag()));
                            QueryPCodeInfoRspBO queryPCodeInfoRsp = queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReq);
                            bo.setResultFlag(queryPCodeInfoRsp.getCodeInfo()==null ? "" : queryPCodeInfoRsp.getCodeInfo());
                        }
                    }
                    if (l.getBeginDate()!=null){
                        // Both timestamps are rendered to the second, each with a freshly built
                        // formatter.
                        bo.setBeginDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(l.getBeginDate()));
                    }
                    if (l.getEndDate()!=null){
                        bo.setEndDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(l.getEndDate()));
                    }

                    // Each row is added even if every field stayed unset, so the response has as
                    // many rows as the mapper returned.
                    rspList.add(bo);
                }
            }



            // Totals are read from the page object that was handed to the mapper.
            retBo.setRecordsTotal(page.getTotalCount());
            retBo.setTotal(page.getTotalPages());
            // pageNo comes from the Page, so a request with no page number reports page 1.
            retBo.setPageNo(page.getPageNo());
            return retBo;

        }catch (Exception e){
            // Every exception from the try block ends here, including the mapper failure rethrown
            // above and number parsing errors. Each is replaced by this fixed code and message.
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "BillCmpRsListQryWebService服务异常");
        }
    }
}
