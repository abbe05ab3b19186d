/*
 * Runs one day's bill reconciliation for one payment-institution merchant as a fixed chain of
 * steps. It clears output left by an earlier run, downloads the institution's statement into the
 * transaction table, copies local successful payments and refunds into the day table, compares
 * both sides and updates flags, balances differences, syncs settlement data and records a summary.
 * The public method calls the private steps strictly in order. The download, day-sync, compare,
 * balance, settlement and summary steps each wrap any failure in their own exception type, so the
 * first failure stops every later step. Bill date, institution id and institution merchant id key
 * every write; merchantId is used only to load the attribute map handed to the downloader.
 */
package com.zenronix.payment.pay.bill.impl;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.busi.BillCompareDiffRemoveBusiService;
import com.zenronix.payment.bill.busi.BillComparisonBusiService;
import com.zenronix.payment.bill.busi.BillPayBillDayCreateBusiService;
import com.zenronix.payment.bill.busi.BillPayBillDayRemoveBusiService;
import com.zenronix.payment.bill.busi.BillPaymentTransRemoveBusiService;
import com.zenronix.payment.bill.busi.BillSettleTransRemoveBusiService;
import com.zenronix.payment.bill.busi.QueryPayTransBusiService;
import com.zenronix.payment.bill.busi.QueryRefundBusiService;
import com.zenronix.payment.bill.busi.bo.BillCompareDiffRemoveBusiReqBO;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayRemoveBatchReqBO;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransRemoveBusiReqBO;
import com.zenronix.payment.bill.busi.bo.BillSettleTransRemoveBusiReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransByGroupNameReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundTransByGroupNameReqBO;
import com.zenronix.payment.bill.comb.BillPayBalanceCombService;
import com.zenronix.payment.bill.comb.BillPaySettleTransCombService;
import com.zenronix.payment.bill.comb.bo.BillComparisonReqBO;
import com.zenronix.payment.bill.comb.bo.BillComparisonRspBO;
import com.zenronix.payment.bill.constant.BillExecuteStep;
import com.zenronix.payment.bill.exception.BillBalanceException;
import com.zenronix.payment.bill.exception.BillCompareException;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.exception.BillSummaryResultDataException;
import com.zenronix.payment.bill.exception.BillSyncPayDayException;
import com.zenronix.payment.bill.exception.BillSyncSettleTransException;
import com.zenronix.payment.pay.bill.impl.api.PayProBillMerchantExecBillService;
import com.zenronix.payment.pay.busi.PayProBillInsertToTransBusiService;
import com.zenronix.payment.pay.busi.PayProBillSummaryBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayProBillInsertToTransBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProBillInsertToTransBusiServiceRspBo;
import com.zenronix.payment.pay.busi.bo.PayProBillSummaryBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProBillSummaryBusiServiceRspBo;
import com.zenronix.payment.pay.comb.bo.PayProBillMerchantExecCombServiceReqBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.PBillResultMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PayParaInfoAttrMapper;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PBillResultPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.QueryMerchantAttrPo;
import com.zenronix.payment.pay.payable.api.PayBillAble;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;
import com.zenronix.payment.pay.util.PayBillAbleManager;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PayProBillMerchantExecBillServiceImpl implements PayProBillMerchantExecBillService {

    /**
     * Built from getClass(), so a subclass instance logs under its own name; only the two local
     * order queries log, at debug level, when they find nothing.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Autowired
    private PBillResultMapper pBillResultMapper;
    @Autowired
    private PayParaInfoAttrMapper payParaInfoAttrMapper;
    /**
     * Maps a payment institution id to its statement downloader; execMerchantBill asks for it
     * before any cleanup runs.
     */
    @Autowired
    private PayBillAbleManager payBillAbleManager;
    @Autowired
    private PayProBillInsertToTransBusiService payProBillInsertToTransBusiService;
    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private MerchantPayMethodRelMapper merchantPayMethodRelMapper;
    @Autowired
    private QueryPayTransBusiService queryPayTransBusiService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private BillPayBillDayCreateBusiService billPayBillDayCreateBusiService;
    /**
     * Supplies the project name handed to both local order queries during the day-table sync.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private QueryRefundBusiService queryRefundBusiService;
    @Autowired
    private BillComparisonBusiService billComparisonBusiService;
    @Autowired
    private BillCompareDiffRemoveBusiService billCompareDiffRemoveBusiService;
    @Autowired
    private BillPayBalanceCombService billPayBalanceCombService;
    @Autowired
    private BillPaySettleTransCombService billPaySettleTransCombService;
    @Autowired
    private BillPaymentTransRemoveBusiService billPaymentTransRemoveBusiService;
    @Autowired
    private BillPayBillDayRemoveBusiService billPayBillDayRemoveBusiService;
    @Autowired
    private BillSettleTransRemoveBusiService billSettleTransRemoveBusiService;
    @Autowired
    private PayProBillSummaryBusiService payProBillSummaryBusiService;

    @Override
    public void execMerchantBill(PayProBillMerchantExecCombServiceReqBo reqBo) {

        // These two locals feed the downloader lookup, the download and the summary; the other
        // steps read the same values from reqBo again, so both must be set before the call.
        Long paymentInsId = reqBo.getPaymentInsId();
        // Order matters here: the attribute map and the downloader are obtained before
        // deleteFailedData, so a failing lookup leaves earlier data untouched, and cleanup runs
        // before the download so rows from the earlier run are gone before new ones are written.
        Long billDate = reqBo.getBillDate();
        //处理步骤： 1，查询商户属性 -> 2，获取PayBillAble接口实例 -> 3，删除上次失败的数据 -> 4，下载文件并插入到trans表 -> 5，同步day表 -> 6，对账 -> 7，平账 -> 8，同步settle表 -> 9，汇总对账结果
        //查询商户属性
        Map<String, String> paraMap = queryMerchantAttr(reqBo);
        //获取PayBillAble接口实例
        PayBillAble payBillAble = payBillAbleManager.getPayBillAble(paymentInsId);
        //删除上次失败的数据
        deleteFailedData(reqBo);
        //下载文件并插入到trans表
        downloadAndInsertPayTransData(billDate, paraMap, payBillAble);
        //同步day表
        syncPayBillDayData(reqBo);
        //对账
        compareAndInsertBillData(reqBo);

        // 对账完成后统一处理
        BillExecuteRequest dealDiffReqBo = new BillExecuteRequest();
        // Built only after comparison succeeds; the balance and settlement steps share this one
        // request object.
        dealDiffReqBo.setBillDate(reqBo.getBillDate());
        dealDiffReqBo.setPaymentInsId(reqBo.getPaymentInsId());
        // paymentInsMerchant becomes the payment merchant id, the same key used by comparison and
        // by the cleanup removals.
        dealDiffReqBo.setPaymentMchId(reqBo.getPaymentInsMerchant());

        // 平账处理
        dealBalance(reqBo, dealDiffReqBo);

        // 同步settle表
        doSyncSettleTransDay(dealDiffReqBo);

        //账单汇总对账结果数据统计
        doSummaryResult(billDate);


    }

    /**
     * 账单汇总对账结果数据统计
     *
     * @param billDate
     */
    private void doSummaryResult(Long billDate) {
        // Keyed only by bill date, unlike the other steps, which also pass institution and
        // merchant ids.
        try {
            PayProBillSummaryBusiServiceReqBo summaryReqBo = new PayProBillSummaryBusiServiceReqBo();
            summaryReqBo.setBillDate(billDate);
            PayProBillSummaryBusiServiceRspBo summaryRspBo = payProBillSummaryBusiService.addSummaryResult(summaryReqBo);
            // A code other than "0000" counts as failure; the exception thrown here is caught by
            // the catch below and rethrown with the outer prefix, so the message carries both
            // texts.
            if (!"0000".equals(summaryRspBo.getRespCode())) {
                throw new BillSummaryResultDataException("汇总对账结果数据错误：" + summaryRspBo.getRespDesc());
            }
        } catch (Exception e) {
            // As the last step, a failure here leaves the data written by all earlier steps in
            // place.
            throw new BillSummaryResultDataException("汇总对账结果数据异常：" + e.getMessage());
        }
    }

    /**
     * 同步settle表
     *
     * @param dealDiffReqBo
     */
    private void doSyncSettleTransDay(BillExecuteRequest dealDiffReqBo) {
        try {
            // Runs after balancing with the same request; any exception is rethrown as
            // BillSyncSettleTransException with the original kept as cause.
            billPaySettleTransCombService.doSyncSettleTransDay(dealDiffReqBo);
        } catch (Exception e) {
            throw new BillSyncSettleTransException("同步settle表异常：" + e.getMessage(), e);
        }
    }

    /**
     * 平账接口
     *
     * @param reqBo
     * @param dealDiffReqBo
     */
    private void dealBalance(PayProBillMerchantExecCombServiceReqBo reqBo, BillExecuteRequest dealDiffReqBo) {
        try {
            // Only dealDiffReqBo is passed on; reqBo is not read in this method.
            billPayBalanceCombService.doBalance(dealDiffReqBo);
        } catch (Exception e) {
            throw new BillBalanceException("平账处理异常：" + e.getMessage(), e);
        }
    }

    /**
     * 从支付机构下载账单数据并插入到p_trans_payment表
     */
    private void downloadAndInsertPayTransData(Long billDate, Map<String, String> paraMap, PayBillAble payBillAble) {

        // Download, validation and insert form one unit: the statement rows reach the trans table
        // only after validation passes, and any failure among the three ends as
        // BillDownAndTransException with the cause attached.
        try {
            //下载并生成交易数据
            PayBillAbleDownloadRspBo payBillAbleDownloadRspBo = downloadAndGenerateTransData(paraMap, billDate, payBillAble);
            //校验下载实体对象的属性
            try {
                validateDownloadsData(payBillAbleDownloadRspBo);
            } catch (Exception e) {
                // paymentIns() adds the institution to the message so it shows which downloader
                // returned the rejected data; the outer catch then wraps this exception once more.
                throw new BillDownAndTransException("下载账单数据写入p_trans_payment错误：支付机构[" + payBillAble.paymentIns() + "]返回数据错误：" + e.getMessage());
            }
            // 插入数据到trans表
            PayProBillInsertToTransBusiServiceRspBo billInsertToTransBusiServiceRspBo = insertDataToTrans(payBillAbleDownloadRspBo);
            // insertTrans reports failure through its response code rather than by throwing, so
            // "0000" is the only value accepted as success.
            if (!"0000".equals(billInsertToTransBusiServiceRspBo.getRespCode())) {
                throw new BillDownAndTransException("下载账单数据写入p_trans_payment错误：" + billInsertToTransBusiServiceRspBo.getRespDesc());

            }
        } catch (Exception e) {
            throw new BillDownAndTransException("下载账单数据写入p_trans_payment异常:" + e.getMessage(), e);
        }
    }

    /**
     * 账单数据比对并更新对账标识
     *
     * @param reqBo
     */
    private void compareAndInsertBillData(PayProBillMerchantExecCombServiceReqBo reqBo) {
        try {
            // One request object serves both calls below, so comparison and flag update work on
            // the same date, institution and merchant.
            BillComparisonReqBO dealBillCheckReqBo = new BillComparisonReqBO();
            dealBillCheckReqBo.setBillDate(reqBo.getBillDate());
            dealBillCheckReqBo.setPaymentInsId(reqBo.getPaymentInsId());
            dealBillCheckReqBo.setPaymentMchId(reqBo.getPaymentInsMerchant());
            // dealBillCheck must return "0000" before billFlag runs; any other code stops the step
            // before flags are touched.
            BillComparisonRspBO dealBillCheckRsp = billComparisonBusiService.dealBillCheck(dealBillCheckReqBo);
            if (!"0000".equals(dealBillCheckRsp.getRespCode())) {
                throw new BillCompareException("账单数据比对错误：" + dealBillCheckRsp.getRespDesc());
            }
            // The flag update is checked the same way; its failure message is kept distinct so the
            // two stages can be told apart.
            BillComparisonRspBO billFlagRsp = billComparisonBusiService.billFlag(dealBillCheckReqBo);
            if (!"0000".equals(billFlagRsp.getRespCode())) {
                throw new BillCompareException("账单数据比对（更新对账标识）错误：" + billFlagRsp.getRespDesc());
            }

        } catch (Exception e) {
            // Both explicit failures above also pass through here, so callers always receive
            // BillCompareException with a cause.
            throw new BillCompareException("账单数据比对异常：" + e.getMessage(), e);
        }
    }

    /**
     * 同步本地数据到表：p_paybill_day
     *
     * @param reqBo
     */
    private void syncPayBillDayData(PayProBillMerchantExecCombServiceReqBo reqBo) {
        // Pay methods and merchant ids are loaded first because both order queries receive them;
        // payments are synced before refunds, and a failure in any of the four calls becomes
        // BillSyncPayDayException.
        try {
            //查询支付机构下的支付方式
            List<Long> payMethods = qryPayMethods(reqBo);
            //查询支付机构商户下的商户列表
            List<Long> merchantIdList = qryMerchants(reqBo);
            //插入支付订单到同步对账表
            insertPayOrders(reqBo, payMethods, merchantIdList);
            //插入退款订单到同步对账表
            insertRefundOrders(reqBo, payMethods, merchantIdList);
        } catch (Exception e) {
            throw new BillSyncPayDayException("同步本地数据到表：p_paybill_day 异常:" + e.getMessage(), e);
        }
    }

    /**
     * 根据已执行的处理步骤，删除对应步骤的数据
     */
    private void deleteFailedData(PayProBillMerchantExecCombServiceReqBo request) {
        // With no recorded step nothing is removed. Each check below is independent and uses <=,
        // so cleanup is cumulative: a recorded step clears the data of every step whose code is at
        // or below its own. For example, with COMPARE recorded, the trans, day and compare
        // removals run when their codes are not above COMPARE's, and settle and summary data stay
        // if their codes are higher.
        if (request.getBillExecuteStep() != null) {
            //清除下载及写入trans表的数据
            if (BillExecuteStep.DOWNLOAD_AND_TRANS.getCode() <= request.getBillExecuteStep().getCode()) {
                // 清除支付成功对账流水
                BillPaymentTransRemoveBusiReqBO paymentReqBO = new BillPaymentTransRemoveBusiReqBO();
                paymentReqBO.setBillDate(request.getBillDate());
                paymentReqBO.setPaymentInsId(request.getPaymentInsId());
                paymentReqBO.setPaymentMchId(request.getPaymentInsMerchant());
                // Removal is keyed by bill date, institution and institution merchant, the same
                // keys the download step writes with.
                billPaymentTransRemoveBusiService.removeBatch(paymentReqBO);
            }
            //清除本地从支付订单表的同步数据
            if (BillExecuteStep.SYNC_PAY_DAY.getCode() <= request.getBillExecuteStep().getCode()) {
                // 清除同步本地数据
                BillPayBillDayRemoveBatchReqBO reqBO = new BillPayBillDayRemoveBatchReqBO();
                reqBO.setBillDate(request.getBillDate());
                reqBO.setPaymentInsId(request.getPaymentInsId());
                reqBO.setPaymentMchId(request.getPaymentInsMerchant());
                // Clears the local day rows written by the previous sync, so re-running the sync
                // does not add a second copy of each order.
                billPayBillDayRemoveBusiService.removeBatch(reqBO);
            }
            //清除对账结果
            if (BillExecuteStep.COMPARE.getCode() <= request.getBillExecuteStep().getCode()) {
                // 清除对账结果
                BillCompareDiffRemoveBusiReqBO reqBO = new BillCompareDiffRemoveBusiReqBO();
                reqBO.setBillDate(request.getBillDate());
                reqBO.setPaymentInsId(request.getPaymentInsId());
                reqBO.setPaymentMchId(request.getPaymentInsMerchant());
                // Clears comparison output for the same date, institution and merchant before
                // compareAndInsertBillData runs again.
                billCompareDiffRemoveBusiService.removeBatch(reqBO);
            }
            //清除同步的settle表数据
            if (BillExecuteStep.SYNC_SETTLE_TRANS.getCode() <= request.getBillExecuteStep().getCode()) {
                // 清除settle表数据
                BillSettleTransRemoveBusiReqBO reqBO = new BillSettleTransRemoveBusiReqBO();
                reqBO.setBillDate(request.getBillDate());
                reqBO.setPaymentInsId(request.getPaymentInsId());
                reqBO.setPaymentMchId(request.getPaymentInsMerchant());
                // Settlement rows use the same three keys that doSyncSettleTransDay later receives
                // through dealDiffReqBo.
                billSettleTransRemoveBusiService.removeBatch(reqBO);
            }
            //清除账单汇总对账结果
            if (BillExecuteStep.SYNC_SUMMARY_RESULT.getCode() <= request.getBillExecuteStep().getCode()) {
                // 清除账单汇总对账结果数据
                PBillResultPo remove = new PBillResultPo();
                remove.setBillDate(request.getBillDate());
                remove.setPaymentIns(request.getPaymentInsId());
                remove.setPaymentMchId(request.getPaymentInsMerchant());
                // The summary result is removed through the mapper directly rather than a business
                // service; the institution id goes into the paymentIns field.
                pBillResultMapper.removeBatch(remove);
            }
        }
    }

    /**
     * 校验下载实体对象的属性
     *
     * @param payBillAbleDownloadRspBo
     */
    private void validateDownloadsData(PayBillAbleDownloadRspBo payBillAbleDownloadRspBo) {
        // Delegates the checks to ArgValidator; whatever it throws is caught by the caller and
        // turned into a BillDownAndTransException naming the institution.
        ArgValidator.validateArgWithThrow(payBillAbleDownloadRspBo);
    }

    /**
     * 同步商户下的退款订单到表：p_paybill_day
     *
     * @param request
     * @param payMethods
     * @param merchantIdList
     */
    private void insertRefundOrders(PayProBillMerchantExecCombServiceReqBo request, List<Long> payMethods, List<Long> merchantIdList) {
        String projectName = payPropertiesVo.getProjectName();
        QueryRefundTransByGroupNameReqBO queryReqBO = new QueryRefundTransByGroupNameReqBO();
        queryReqBO.setBillDate(request.getBillDate());
        queryReqBO.setPayMethods(payMethods);
        queryReqBO.setMerchantIds(merchantIdList);
        // A null or empty result is treated as no refunds: it logs at debug and returns, so no day
        // rows are written for refunds.
        List<QueryRefundRspBO> transRefundList = queryRefundBusiService.listSuccessTransSingleDataBase(queryReqBO, projectName);
        if (CollectionUtils.isEmpty(transRefundList)) {
            LOGGER.debug("同步退款数据至临时对账表，查询数据为空。查询条件：{" + queryReqBO.toString() + "}");
            return;
        }
        // 生成同步对账表
        createDayByTransRefund(transRefundList, request);
    }

    /**
     * 同步退款数据至临时对账表
     *
     * @param transRefundList
     * @param request
     */
    private void createDayByTransRefund(List<QueryRefundRspBO> transRefundList, PayProBillMerchantExecCombServiceReqBo request) {
        // One request object is created before the loop, and every field it uses is set again on
        // each pass before createTrans is called.
        BillPayBillDayCreateReqBO createReqBO = new BillPayBillDayCreateReqBO();
        for (QueryRefundRspBO trans : transRefundList) {
            createReqBO.setOrderId(trans.getOrderId());
            createReqBO.setPayOrderId(trans.getPayOrderId());
            createReqBO.setRefundOrderId(trans.getRefundOrderId());
            createReqBO.setBillDate(request.getBillDate());
            // The notify transaction id is stored as the day row's bill transaction id, and
            // refunds also carry their refund order id.
            createReqBO.setBillTransId(trans.getPayNotifyTransId());
            createReqBO.setPayMethod(trans.getPayMethod());
            // getDBDate is queried once per row, so rows written in one loop can carry different
            // creation times.
            createReqBO.setCreateTime(queryDBDateBusiService.getDBDate());
            createReqBO.setTradeTime(trans.getTradeTime());
            createReqBO.setPaymentInsId(request.getPaymentInsId());
            createReqBO.setPaymentMchId(request.getPaymentInsMerchant());
            // payFee is converted with MoneyUtils.haoToFen, and longValue() keeps only the integer
            // part of the converted amount stored as realFee.
            createReqBO.setRealFee(MoneyUtils.haoToFen(trans.getPayFee()).longValue());
            billPayBillDayCreateBusiService.createTrans(createReqBO);
        }
    }

    /**
     * 同步支付表的订单到同步对账表
     *
     * @param reqBo
     * @param payMethods
     * @param merchantIdList
     */
    private void insertPayOrders(PayProBillMerchantExecCombServiceReqBo reqBo, List<Long> payMethods, List<Long> merchantIdList) {

        String projectName = payPropertiesVo.getProjectName();
        QueryPayTransByGroupNameReqBO queryReqBO = new QueryPayTransByGroupNameReqBO();
        queryReqBO.setBillDate(reqBo.getBillDate());
        queryReqBO.setPayMethods(payMethods);
        queryReqBO.setMerchantIds(merchantIdList);
        // Same query shape as for refunds, but over successful payments and with the service's own
        // method name.
        List<QueryPayTransRspBO> transPayList = queryPayTransBusiService.listSuccessTransSingleDatabase(queryReqBO, projectName);
        // Unlike the refund path there is no early return: an empty list logs and still reaches
        // createDayByTransPay, whose loop then writes nothing.
        if (CollectionUtils.isEmpty(transPayList)) {
            LOGGER.debug("同步支付数据至临时对账表，查询数据为空。查询条件：{" + queryReqBO.toString() + "}");
        }
        // 生成同步对账表
        createDayByTransPay(transPayList, reqBo);
    }

    /**
     * 查询支付机构商户下的商户id列表
     *
     * @param reqBo
     * @return
     */
    private List<Long> qryMerchants(PayProBillMerchantExecCombServiceReqBo reqBo) {
        MerchantPayMethodRelPo qryMerchantsReqPo = new MerchantPayMethodRelPo();
        qryMerchantsReqPo.setPaymentInsMerchantId(reqBo.getPaymentInsMerchant());
        qryMerchantsReqPo.setPaymentInsId(reqBo.getPaymentInsId());
        // The returned merchant ids are passed unchanged to both the payment and refund queries.
        return merchantPayMethodRelMapper.queryMerchantWithPaymentInsId(qryMerchantsReqPo);
    }

    /**
     * 查询支付机构下的支付方式
     *
     * @param reqBo
     * @return
     */
    private List<Long> qryPayMethods(PayProBillMerchantExecCombServiceReqBo reqBo) {
        PayMethodPo qryPaymentReqPo = new PayMethodPo();
        qryPaymentReqPo.setPaymentInsId(reqBo.getPaymentInsId());
        List<PayMethodPo> payMethodPos = payMethodMapper.queryPayMethod(qryPaymentReqPo);
        // Keeps only each row's pay method code, in the mapper's order; duplicate codes are not
        // removed.
        return payMethodPos.stream().map(PayMethodPo::getPayMethod).collect(Collectors.toList());
    }

    /**
     * 同步支付数据至临时对账表
     *
     * @param transPayList
     * @param request
     */
    private void createDayByTransPay(List<QueryPayTransRspBO> transPayList, PayProBillMerchantExecCombServiceReqBo request) {
        for (QueryPayTransRspBO trans : transPayList) {
            // A fresh request is built for each payment row, and no refund order id is set on it.
            BillPayBillDayCreateReqBO createReqBO = new BillPayBillDayCreateReqBO();
            createReqBO.setOrderId(trans.getOrderId());
            createReqBO.setPayOrderId(trans.getPayOrderId());
            createReqBO.setBillDate(request.getBillDate());
            createReqBO.setBillTransId(trans.getPayNotifyTransId());
            createReqBO.setPayMethod(trans.getPayMethod());
            // As with refunds, each row costs one database time query.
            createReqBO.setCreateTime(queryDBDateBusiService.getDBDate());
            createReqBO.setTradeTime(trans.getTradeTime());
            createReqBO.setPaymentInsId(request.getPaymentInsId());
            createReqBO.setPaymentMchId(request.getPaymentInsMerchant());
            // The same conversion as for refunds turns payFee into realFee.
            createReqBO.setRealFee(MoneyUtils.haoToFen(trans.getPayFee()).longValue());
            billPayBillDayCreateBusiService.createTrans(createReqBO);
        }
    }

    /**
     * 插入数据到：p_trans_payment表
     *
     * @param payBillAbleDownloadRspBo
     */
    private PayProBillInsertToTransBusiServiceRspBo insertDataToTrans(PayBillAbleDownloadRspBo payBillAbleDownloadRspBo) {
        PayProBillInsertToTransBusiServiceReqBo insertTransReqBo = new PayProBillInsertToTransBusiServiceReqBo();
        // Only the parsed rows from the download response are forwarded; the caller checks the
        // insert's response code.
        insertTransReqBo.setDataBos(payBillAbleDownloadRspBo.getRspDataBos());
        return payProBillInsertToTransBusiService.insertTrans(insertTransReqBo);
    }

    /**
     * 从支付机构下载账单并生成交易数据
     *
     * @param paraMap
     * @param billDate
     * @param payBillAble
     * @return
     */
    private PayBillAbleDownloadRspBo downloadAndGenerateTransData(Map<String, String> paraMap, Long billDate, PayBillAble payBillAble) {
        PayBillAbleDownloadReqBo downloadBo = new PayBillAbleDownloadReqBo();
        // The attribute map from queryMerchantAttr and the bill date are the only inputs the
        // downloader receives.
        downloadBo.setParaMap(paraMap);
        downloadBo.setBillDate(billDate);

        // Calls the institution-specific downloader chosen in execMerchantBill from the payment
        // institution id.
        return payBillAble.downLoadFile(downloadBo);
    }

    /**
     * 查询商户的属性
     *
     * @param reqBo
     * @return
     */
    private Map<String, String> queryMerchantAttr(PayProBillMerchantExecCombServiceReqBo reqBo) {
        QueryMerchantAttrPo qryMerchantAttrPo = new QueryMerchantAttrPo();
        // Uses merchantId, not the institution merchant id that the other steps key on.
        qryMerchantAttrPo.setMerchantId(reqBo.getMerchantId());
        qryMerchantAttrPo.setPaymentInsId(reqBo.getPaymentInsId());
        List<PayParaInfoAttrPo> payParaInfoAttrPos = payParaInfoAttrMapper.queryMerchantAttrByCondition(qryMerchantAttrPo);
        Map<String, String> paraMap = new HashMap<>();
        // Each row becomes a code-to-value entry; when two rows share a code the later one
        // overwrites the earlier, and no rows give an empty map.
        for (PayParaInfoAttrPo payParaInfoAttrPo : payParaInfoAttrPos) {
            paraMap.put(payParaInfoAttrPo.getAttrCode(), payParaInfoAttrPo.getAttrValue());
        }
        return paraMap;
    }
}
