/*
 * Lists payment institutions that match an optional id and name filter, and attaches each one's
 * payment parameters and payment methods. Institutions are queried first and turned into response
 * objects with string ids. A second pass parses each of those ids back to a long to run one
 * parameter query, optionally filtered by noNeedInput, and one method query. Any exception inside
 * the try block is logged and rethrown as a RuntimeException, so failures never produce a response
 * object with an error code.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;
import com.zenronix.payment.pay.web.bo.PaymentInsMethodParaBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsListWebRspBo;
import com.zenronix.payment.pay.web.service.QueryPaymentInsListWebService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST endpoint that lists payment institutions, each with its payment parameters and payment
 * methods.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPaymentInsListWebService")
public class QueryPaymentInsListWebServiceImpl implements QueryPaymentInsListWebService {

    private static final Logger log = LoggerFactory.getLogger(QueryPaymentInsListWebServiceImpl.class);

    @Autowired
    private PaymentInsAtomService paymentInsAtomService;
    @Autowired
    private PayRuleParaAtomService payRuleParaAtomService;
    @Autowired
    private PayMethodAtomService payMethodAtomService;

    @Override
    @PostMapping("queryPaymentIns")
    public QueryPaymentInsListWebRspBo queryPaymentIns(@RequestBody QueryPaymentInsPayMethodWebReqBo bo) {
        // The request is logged through its toString, while the response at the end is logged as
        // JSON. A null body logs as "null".
        log.info("api-获取可选支付机构列表服务入参：" + bo);
        QueryPaymentInsListWebRspBo rspBo = new QueryPaymentInsListWebRspBo();
        try {
            // A null body is treated as an empty request, so every institution is queried with no
            // filter.
            if (bo == null) {
                bo = new QueryPaymentInsPayMethodWebReqBo();
            }
            //先查询机构
            List<PaymentInsMethodParaBo> paymentInsBusiBoList = new ArrayList<>();
            PaymentInsPo paymentInsPo = new PaymentInsPo();
            // A blank id is ignored and does not filter. A non-blank id must parse as a long.
            if (bo.getPaymentInsId() != null && !bo.getPaymentInsId().trim().isEmpty()) {
                // The check trims the id but the parse does not. So " 12" passes the check, then
                // throws NumberFormatException, which the catch wraps in a RuntimeException.
                paymentInsPo.setPaymentInsId(Long.parseLong(bo.getPaymentInsId()));
            }
            // Commons-lang isNotEmpty lets a name made only of spaces through, so such a name is
            // still passed on as a filter.
            if (StringUtils.isNotEmpty(bo.getPaymentInsName())) {
                paymentInsPo.setPaymentInsName(bo.getPaymentInsName());
            }
            // Neither field is set when both filters are blank, so the query object carries no
            // paymentInsId or paymentInsName.
            List<PaymentInsPo> queryPayemntInfResult = paymentInsAtomService.queryPaymentInf(paymentInsPo);
            // Finding no institution still returns code "0000", with paymentInsList left unset.
            if (queryPayemntInfResult == null || queryPayemntInfResult.isEmpty()) {
                rspBo.setRspCode("0000");
                rspBo.setRspName("没有查询到机构信息");
                return rspBo;
            }
            for (PaymentInsPo insPo : queryPayemntInfResult) {
                // A null institution id becomes the text "null" here. Long.parseLong later rejects
                // that text, so the whole request fails.
                String paymentInsId = String.valueOf(insPo.getPaymentInsId());
                //支付机构Bo
                PaymentInsMethodParaBo queryPaymentInsBusiBo = new PaymentInsMethodParaBo();
                BeanUtils.copyProperties(insPo, queryPaymentInsBusiBo);
                // The string id is set after the bean copy, so the response carries the id as
                // decimal text.
                queryPaymentInsBusiBo.setPaymentInsId(paymentInsId);
                paymentInsBusiBoList.add(queryPaymentInsBusiBo);
            }
            String noNeedInput = bo.getNoNeedInput();
            // One query object is reused for every institution. Each pass overwrites paymentInsId
            // and sets the same noNeedInput filter, so nothing stale carries over.
            PayRuleParaPo payParaRulePo = new PayRuleParaPo();
            for (PaymentInsMethodParaBo queryPaymentInsBusiBo : paymentInsBusiBoList) {
                List<PayRuleParaBoStr> paymentInsBusiRuleParaList = new ArrayList<>();
                // Parses the text written from insPo.getPaymentInsId(), so the value is the
                // institution's original long. For example, 42 becomes "42" and then 42 again.
                payParaRulePo.setPaymentInsId(Long.parseLong(queryPaymentInsBusiBo.getPaymentInsId()));
                // The Spring StringUtils is written out in full because the commons-lang
                // StringUtils is the one imported. An empty noNeedInput adds no flag filter.
                if (!org.springframework.util.StringUtils.isEmpty(noNeedInput)) {
                    // A non-empty noNeedInput must be an integer string, or Integer.valueOf
                    // throws.
                    payParaRulePo.setNoNeedInput(Integer.valueOf(noNeedInput));
                }
                // One parameter query and one method query run per institution, so cost grows with
                // the number of institutions.
                List<PayRuleParaPo> queryPayParaRuleByConditionResult = payRuleParaAtomService.queryPayRuleParaByCondition(payParaRulePo);
                if (queryPayParaRuleByConditionResult != null && queryPayParaRuleByConditionResult.size() > 0) {
                    for (PayRuleParaPo rulePo : queryPayParaRuleByConditionResult) {
                        String paymentInsId = String.valueOf(rulePo.getPaymentInsId());
                        // A null parameter id becomes the text "null" rather than an empty string.
                        // The same holds for paymentInsId on the line above.
                        String id = String.valueOf(rulePo.getId());
                        PayRuleParaBoStr queryPaymentInsBusiRuleParaBo = new PayRuleParaBoStr();
                        BeanUtils.copyProperties(rulePo, queryPaymentInsBusiRuleParaBo);
                        // Both ids are set after the bean copy, so the response always carries
                        // them as text.
                        queryPaymentInsBusiRuleParaBo.setId(id);
                        queryPaymentInsBusiRuleParaBo.setPaymentInsId(paymentInsId);
                        paymentInsBusiRuleParaList.add(queryPaymentInsBusiRuleParaBo);
                    }
                }
                //支付参数
                queryPaymentInsBusiBo.setPayParaList(paymentInsBusiRuleParaList);
                //查询支付方式
                PayMethodPo payMethodPo = new PayMethodPo();
                payMethodPo.setPaymentInsId(Long.parseLong(queryPaymentInsBusiBo.getPaymentInsId()));
                List<PayMethodPo> qryPayMethodList = payMethodAtomService.queryPayMethod(payMethodPo);
                List<CodePayMethodStr> payMethodList = new ArrayList<>();
                // A null or empty method result leaves payMethodList empty, so each institution
                // always gets a non-null method list.
                if (!CollectionUtils.isEmpty(qryPayMethodList)) {
                    for (PayMethodPo methodPo : qryPayMethodList) {
                        CodePayMethodStr queryPayMethodBo = new CodePayMethodStr();
                        BeanUtils.copyProperties(methodPo, queryPayMethodBo);
                        // payMethod must be non-null here, or toString throws.
                        queryPayMethodBo.setPayMethod(methodPo.getPayMethod().toString());
                        payMethodList.add(queryPayMethodBo);
                    }

                }
                queryPaymentInsBusiBo.setPayMethodList(payMethodList);
            }

            rspBo.setPaymentInsList(paymentInsBusiBoList);
            // Success is set only after every institution has its parameters and methods attached.
            rspBo.setRspCode("0000");
            rspBo.setRspName("成功");
            log.info("api-获取可选支付机构列表服务出参：" + JSON.toJSONString(rspBo));
        } catch (Exception e) {
            log.error("api-获取可选支付机构列表服务异常", e);
            // The original exception is kept as the cause, so the error log and any caller above
            // both see the root failure.
            throw new RuntimeException("获取可选支付机构列表失败", e);

        }
        // Reached only on success. The no-institution case has already returned early.
        return rspBo;
    }
}
