/*
 * Exposes two HTTP endpoints under one base path. One streams a bill file's bytes back to the
 * client as an attachment. The other returns one page of bill comparison results. Both hand the
 * real work to injected web services and only check input and shape the response. The download
 * endpoint writes straight to the servlet response and signals failure by throwing. The query
 * endpoint reports bad input through a response code and description, and turns any exception into
 * a BusinessException.
 */
package com.zenronix.payment.pay.controller.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCmpRsListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.req.GetBillFileWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCmpRsListQryWebRspBO;
import com.zenronix.payment.pay.web.bo.rsp.GetBillFileWebServiceRspBo;
import com.zenronix.payment.pay.web.service.BillCmpRsListQryWebService;
import com.zenronix.payment.pay.web.service.GetBillFileWebService;
import com.zenronix.payment.pay.web.service.QueryPaySettleBillFileWebService;

import java.net.URLEncoder;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 结算管理controller
 */
@RestController
@RequestMapping("/pay/rest/accountBalanceM")
public class AccountBalanceMController {

  private static final Logger log = LoggerFactory.getLogger(AccountBalanceMController.class);

  @Autowired
  private QueryPaySettleBillFileWebService queryPaySettleBillFileWebService;

  @Autowired
  private GetBillFileWebService getBillFileWebService;
  @Autowired
  private BillCmpRsListQryWebService billCmpRsListQryWebService;

  /**
   * 下载查询出来的文件
   *
   * @param reqBo   请求bo
   * @param request 请求
   * @param response 响应，写入文件内容
   * @throws Exception 异常
   */
  @RequestMapping(value = "/query/billFile/download/fromOss", produces = "application/json;charset=UTF-8")
  @ResponseBody
  public void testUploadBillFile(GetBillFileWebServiceReqBo reqBo, HttpServletRequest request, HttpServletResponse response) throws Exception {
    log.info("下载文件名：" + reqBo.getFileName());
    String fileName = reqBo.getFileName();
    // A null or empty file name ends the request before any header is set, so the client gets an
    // empty response with no attachment headers.
    if (StringUtils.isEmpty(fileName)) return;
    response.setContentType("multipart/form-data");
    // The name is URL-encoded as UTF-8 so non-ASCII characters survive in the header. URLEncoder
    // turns spaces into plus signs, so "bill 01.csv" is sent as "bill+01.csv".
    fileName = URLEncoder.encode(fileName, "UTF-8");
    response.setHeader("Content-Disposition", "attachment;fileName=" + fileName);
    response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
    response.setHeader("Pragma", "public");
    // Expires is set to one second after the current time, which goes with the revalidate headers
    // above.
    response.setDateHeader("Expires", (System.currentTimeMillis() + 1000));
    // 获取文件的byte数组
    GetBillFileWebServiceRspBo pmcGetFileServiceRspBo = getBillFileWebService.downloadSingleBillFile(reqBo);
    // Only the code "0000" counts as success. Any other code aborts with an
    // IllegalArgumentException carrying the service's response name, after the headers above have
    // already been set.
    if (!"0000".equals(pmcGetFileServiceRspBo.getRspCode())) {
      throw new IllegalArgumentException("下载账单文件错误：" + pmcGetFileServiceRspBo.getRspName());
    }
    byte[] dateByte = pmcGetFileServiceRspBo.getDateByte();
    // The whole file is held in memory as one byte array and written in a single call.
    ServletOutputStream outputStream = response.getOutputStream();
    outputStream.write(dateByte);
    outputStream.close();
    outputStream.flush();
  }

  /**
   * 分页查询对账文件对账结果
   */
  @RequestMapping(value = "/query/billCompare/result", method = RequestMethod.POST)
  @ResponseBody
  public PayPageRspBo<RspPage<BillCmpRsListQryWebRspBO>> queryBillCompareResult(BillCmpRsListQryWebReqBO reqBo) {
    log.info("进入对账管理controller  ->  当前方法：分页查询对账文件对账结果");
    try {
      // 对账文件响应信息
      PayPageRspBo<RspPage<BillCmpRsListQryWebRspBO>> payPageRspBo = new PayPageRspBo<>();
      // The response starts as a failure ("8888", "失败"), so each early return below only needs to
      // overwrite the description.
      payPageRspBo.setRespCode("8888");
      payPageRspBo.setRespDesc("失败");
      //数据信息为空
      payPageRspBo.setData(null);
      //判断入参
      if (reqBo == null) {
        payPageRspBo.setRespDesc("查询对账文件对账结果入参不能为空");
        return payPageRspBo;
      }
      // StringUtils.isEmpty treats both null and "" as missing, so an empty business system ID is
      // rejected like an absent one.
      if (StringUtils.isEmpty(reqBo.getBusiId())) {
        payPageRspBo.setRespDesc("查询对账文件对账结果入参的业务系统ID为空");
        return payPageRspBo;
      }
      // 具体处理
      RspPage<BillCmpRsListQryWebRspBO> queryList = billCmpRsListQryWebService.qryBillCmpRsList(reqBo);
      // Success is set once the service call returns, whatever the page contains.
      payPageRspBo.setData(queryList);
      payPageRspBo.setRespCode("0000");
      payPageRspBo.setRespDesc("成功");
      return payPageRspBo;
    } catch (Exception e) {
      // Any exception, including one from the service call, is rethrown as a BusinessException
      // with code RSP_CODE_INTFCE_SERVICE_ERROR and the original message.
      throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
    }
  }

}
