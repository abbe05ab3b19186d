/*
 * Serves two POST queries under /pay/rest/accountBalanceM: a paged list of reconciliation
 * differences and a list of settlement bill files. The difference query checks the request itself
 * and wraps the service's page in a PayPageRspBo with its own code and description. The bill-file
 * query hands the bound request straight to its service and returns that service's response
 * unchanged.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCmpDiffListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.req.QueryPaySettleBillFileWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCmpDiffListQryWebRspBO;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaySettleBillFileRspBo;
import com.zenronix.payment.pay.web.service.BillCmpDiffListQryWebService;
import com.zenronix.payment.pay.web.service.ConAccountBalanceQueryBillFileWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay/rest/accountBalanceM")
public class AccountBalanceWebController {

   private final Logger log = LoggerFactory.getLogger(getClass());
    
    @Autowired
    private BillCmpDiffListQryWebService billCmpDiffListQryWebService;
    @Autowired
    private ConAccountBalanceQueryBillFileWebService conAccountBalanceQueryBillFileWebService;
   
   @RequestMapping(value = "/query/billCompare/difference"  ,method = RequestMethod.POST)
   @ResponseBody
   public PayPageRspBo<RspPage<BillCmpDiffListQryWebRspBO>> queryBillCompareDifference(BillCmpDiffListQryWebReqBO reqBo) {
        log.info("进入对账管理controller  ->  当前方法：分页查询对账差异信息");
        try {
            // The response starts as code 8888 with a failure description, so each early return
            // below only has to replace the description.
            PayPageRspBo<RspPage<BillCmpDiffListQryWebRspBO>> payPageRspBo = new PayPageRspBo<>();
            payPageRspBo.setRespCode("8888");
            payPageRspBo.setRespDesc("失败");
            // Checks run in order (request, busiId, start date, end date), and the first one that
            // fails decides the message returned.
            if (reqBo == null) {
                payPageRspBo.setRespDesc("查询对账差异入参不能为空");
                payPageRspBo.setData(null);
                return payPageRspBo;
            }
            // A failed check returns 8888 with its message. The two date checks do not clear data.
            if (StringUtils.isEmpty(reqBo.getBusiId())) {
                payPageRspBo.setRespDesc("查询对账差异入参的业务系统ID为空");
                payPageRspBo.setData(null);
                return payPageRspBo;
            }
            // Spring's StringUtils.isEmpty treats only null and the empty string as empty, so a
            // date of " " passes this check and reaches the service.
            if (StringUtils.isEmpty(reqBo.getBillDateBegin())) {
                payPageRspBo.setRespDesc("查询对账差异入参的对账起始日期为空");
                return payPageRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getBillDateEnd())) {
                payPageRspBo.setRespDesc("查询对账差异入参的对账结束日期为空");
                return payPageRspBo;
            }

            // Reached only when reqBo is non-null and busiId, billDateBegin and billDateEnd are
            // all non-empty; for example, busiId "A" with both dates set gets the service's page
            // and code 0000.
            RspPage<BillCmpDiffListQryWebRspBO> queryList = billCmpDiffListQryWebService.qryBillCmpDiffList(reqBo);
            payPageRspBo.setData(queryList);
            payPageRspBo.setRespCode("0000");
            payPageRspBo.setRespDesc("成功");
            return payPageRspBo;
        } catch (Exception e) {
            // Any exception from the checks or the service, checked or unchecked, becomes a
            // BusinessException carrying only the original message, not the original exception.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }

   }

    /**
    * 查询对账单列表
    */
    @RequestMapping(value = "/query/billFile"  ,method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<QueryPaySettleBillFileRspBo>> queryBillFile(QueryPaySettleBillFileWebServiceReqBo reqBo){
        // No null or field checks are made here, so whatever the service returns, including its
        // own response codes, becomes the response body.
        return conAccountBalanceQueryBillFileWebService.queryBillFile(reqBo);
    }

}
