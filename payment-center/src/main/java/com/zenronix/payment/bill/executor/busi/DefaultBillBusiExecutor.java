/*
 * Reconciles one business system for one bill date. First it confirms that every payment merchant
 * linked to the system either skips bill checking or succeeded in its last reconciliation. Then it
 * counts that system's transactions and splits them into pages of a configured size. Each page
 * goes to the file generator, is uploaded to the file server and is recorded in the bill file
 * table. The comma-joined file names are put in the cache. The base class's invoke calls the check
 * and then the file creation.
 */
package com.zenronix.payment.bill.executor.busi;

import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.bill.BillBusiExecuteRequest;
import com.zenronix.payment.bill.able.BillBusiFileGenerateAble;
import com.zenronix.payment.bill.able.BillBusiFileGenerateInfo;
import com.zenronix.payment.bill.able.BillBusiFileInfo;
import com.zenronix.payment.bill.able.BillBusiTransInfo;
import com.zenronix.payment.bill.able.BillFile;
import com.zenronix.payment.bill.busi.BillCheckConfigQueryBusiService;
import com.zenronix.payment.bill.busi.BillCompareParaQueryBusiService;
import com.zenronix.payment.bill.busi.bo.BillCheckConfigQueryBusiReqBO;
import com.zenronix.payment.bill.busi.bo.BillCheckConfigQueryBusiRspBO;
import com.zenronix.payment.bill.busi.bo.BillCompareParaQueryReqBO;
import com.zenronix.payment.bill.busi.bo.BillCompareParaQueryRspBO;
import com.zenronix.payment.bill.exception.BillBusiException;
import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.busi.BusiPaymentMerchantQueryBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantInfoBusiBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantQueryBusiRspBO;
import com.zenronix.payment.pay.dao.PaySettleBillFileMapper;
import com.zenronix.payment.pay.dao.PaySettleTransMapper;
import com.zenronix.payment.pay.dao.po.PaySettleBillFilePO;
import com.zenronix.payment.pay.dao.po.PaySettleTransPO;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StreamUtils;
import org.springframework.util.StringUtils;

@Service
public class DefaultBillBusiExecutor extends AbstractBillBusiExecutor {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Resource
    private FileClient fileClient;
    @Autowired
    private PaySettleBillFileMapper paySettleBillFileMapper;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    /**
     * These five collaborators come in through the constructor; the other dependencies are
     * field-injected.
     */
    private BillCompareParaQueryBusiService billCompareParaQueryBusiService;
    private BusiPaymentMerchantQueryBusiService busiPaymentMerchantQueryBusiService;
    private BillCheckConfigQueryBusiService billCheckConfigQueryBusiService;
    private PaySettleTransMapper paySettleTransMapper;
    private BillBusiFileGenerateAble billBusiFileGenerateAble;

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    public DefaultBillBusiExecutor(BillCompareParaQueryBusiService billCompareParaQueryBusiService,
                                   BusiPaymentMerchantQueryBusiService busiPaymentMerchantQueryBusiService,
                                   BillCheckConfigQueryBusiService billCheckConfigQueryBusiService,
                                   PaySettleTransMapper paySettleTransMapper,
                                   BillBusiFileGenerateAble billBusiFileGenerateAble){
        this.billCompareParaQueryBusiService = billCompareParaQueryBusiService;
        this.busiPaymentMerchantQueryBusiService = busiPaymentMerchantQueryBusiService;
        this.billCheckConfigQueryBusiService = billCheckConfigQueryBusiService;
        this.paySettleTransMapper = paySettleTransMapper;
        this.billBusiFileGenerateAble = billBusiFileGenerateAble;
    }


    /**
     * An empty or null merchant list passes without any check. For each merchant, a missing check
     * config throws. An effFlag of "0" skips the merchant, a lastResult of "1" passes it, and any
     * other lastResult, including null, throws.
     */
    @Override
    protected void doCheckBusi(BillBusiExecuteRequest request) throws BillBusiException {

        //检查业务系统关联的支付机构商户ID，是否在支付中心存在商户与渠道支付商户对账成功的记录，不检查业务系统关联的支付机构，需要检查业务系统关联的支付机构关联的支付商户
        Collection<BusiPaymentMerchantInfoBusiBO> merchantList = this.getPaymentMchId(request);

        // merchantList is null when the merchant query returns no response, or when the response's
        // own list is null.
        if(null == merchantList || merchantList.size() <1){
                LoggerProUtils.debug(logger,"查询业务系统ID["+request.getBusiId()+"]关联的支付商户ID为空");
                return;
        }

        for (BusiPaymentMerchantInfoBusiBO paymentMch : merchantList) {
            BillCheckConfigQueryBusiReqBO queryBusiReqBO = new BillCheckConfigQueryBusiReqBO();
            queryBusiReqBO.setPaymentInsId(paymentMch.getPaymentInsId());
            queryBusiReqBO.setPaymentMchId(paymentMch.getPaymentMchId());
            BillCheckConfigQueryBusiRspBO queryBusiRspBO = billCheckConfigQueryBusiService.query(queryBusiReqBO);
            // A missing config aborts the whole run rather than skipping the merchant.
            if(null == queryBusiRspBO){
                throw new BillBusiException("查询对账配置为空，查询参数为：["+queryBusiReqBO.toString()+"]");
            }
            //如果是需要忽略账单校验， 则只检查是否为有效关系
            if ("0".equals(queryBusiRspBO.getEffFlag())) {
                continue;
            }

            if("1".equals(queryBusiRspBO.getLastResult())){
                continue;
            }

            // Control only gets here when lastResult is not "1", so this branch always throws.
            if(!"1".equals(queryBusiRspBO.getLastResult())){
                throw  new BillBusiException("关联的支付机构ID["+queryBusiRspBO.getPaymentInsId()+"]支付商户ID["+queryBusiRspBO.getPaymentMchId()+"]对账失败了");
            }
        }
    }

    /**
     * Returns null when the query service returns null; otherwise it returns the response's list
     * as is.
     */
    private Collection<BusiPaymentMerchantInfoBusiBO> getPaymentMchId(BillBusiExecuteRequest request) {
        BusiPaymentMerchantQueryBusiReqBO queryBusiReqBO = new BusiPaymentMerchantQueryBusiReqBO();
        queryBusiReqBO.setBusiId(request.getBusiId());
        BusiPaymentMerchantQueryBusiRspBO queryBusiRspBO = busiPaymentMerchantQueryBusiService.query(queryBusiReqBO);
        if(null == queryBusiRspBO){
            return null;
        }

        return queryBusiRspBO.getMerchantInfoList();
    }

    /**
     * Count and split size are read before any file is built, so the number of files is fixed at
     * the start.
     */
    @Override
    protected BillBusiFileInfo doCreateBillBusiFile(BillBusiExecuteRequest request) throws BillBusiException {

        //查询该业务系统对应流水总记录数
        int totalCount = this.getTotalCount(request);
        //获取该业务系统单个文件支持的大小，单位： 条数。
        Long splitSize = getSplitSize();
        //创建业务系统账单文件
        return createBillBusiFileInfo(request,totalCount,splitSize);

    }


    /**
     * @Description 检索业务系统相关流水配置，创建业务系统账单文件
     * @Param request 入参
     * @Param totalCount 业务系统对应流水总记录数
     * @Param splitSize 切割文件大小
     * @return com.zenronix.payment.bill.able.BillBusiFileInfo
     **/
    private synchronized  BillBusiFileInfo createBillBusiFileInfo(BillBusiExecuteRequest request, int totalCount, Long splitSize) throws BillBusiException {
        // The enclosing method is synchronized, so concurrent runs on this singleton bean build,
        // upload and record files one at a time.
        BillBusiFileInfo billBusiFileInfo = new BillBusiFileInfo();
        List<BillFile> billFileList = new ArrayList<>(8);
        // With zero rows the count below is still 1, so one file is produced that holds only a
        // header line.
        boolean isEmpty = (totalCount == 0);
        // 按照业务系统最大单文件流水数量，切割出总共需要几个文件
        int countFileNo = this.getCountFileNo(Long.valueOf(totalCount), splitSize);

        // startRow is the zero-based row offset of the current page. With splitSize 100000, file 0
        // starts at 0, file 1 at 100000 and file 2 at 200000.
        long startRow = 0;
        StringBuffer filesStr=new StringBuffer("");
        try{
            for (int i = 0; i < countFileNo; i++) {
                //构造文件名称
                String fileName = this.getFileName(request,i);
                // Each name is followed by a comma; the trailing one is cut off before caching.
                filesStr.append(fileName+",");
                byte[] fileBytes;
                // The generated stream is read fully into memory and closed by try-with-resources,
                // so the same bytes can feed both the result list and the upload.
                try (InputStream inputStream = this.createBillBusiFile(request,fileName,isEmpty,startRow,i,countFileNo, splitSize.intValue())) {
                    fileBytes = StreamUtils.copyToByteArray(inputStream);
                }
                startRow = splitSize *(i+1);
                //创建本地文件到账单文件
                BillFile billFile = new BillFile();
                billFile.setFileName(fileName);
                billFile.setInputStream(new ByteArrayInputStream(fileBytes));
                // The same file content is kept in the result list and also passed to the upload
                // below, each through its own stream.
                billFileList.add(billFile);

                //文件上传文件服务器
                fileClient.uploadFileByInputStream("payCenter/billResultFiles/", fileName, new ByteArrayInputStream(fileBytes));

                //如果原先文件上传数据存在，先删除后添加记录
                PaySettleBillFilePO qryBillFile = new PaySettleBillFilePO();
                qryBillFile.setFileName(fileName);
                // Rows with the same file name are deleted and then one is inserted, so rerunning
                // the same bill date and business code leaves one record per file name.
                List<PaySettleBillFilePO> paySettleBillFilePOS = paySettleBillFileMapper.queryBillFile(qryBillFile);

                if (paySettleBillFilePOS != null && !paySettleBillFilePOS.isEmpty()){
                    PaySettleBillFilePO deletePo = new PaySettleBillFilePO();
                    deletePo.setFileName(fileName);
                    paySettleBillFileMapper.deleteBy(deletePo);
                }

                // The database clock supplies both the create time and the upload time, so both
                // carry the same value.
                Date billFileDate = queryDBDateBusiService.getDBDate();
                PaySettleBillFilePO createPo =new PaySettleBillFilePO();
                createPo.setBusiId(request.getBusiId());
                createPo.setBillDate(request.getBillDate());
                createPo.setFileName(fileName);
                createPo.setCreateTime(billFileDate);
                createPo.setUploadFlag("1");
                createPo.setUploadTime(billFileDate);
                createPo.setRemark("对账文件上传");
                paySettleBillFileMapper.createPaySettleBillFileInfo(createPo);
            }
        }catch (Exception ex){
            // Generation, upload and database errors are all wrapped in one exception. Work
            // already done in earlier iterations is not undone in this method.
            throw new BillBusiException("创建业务系统账单临时文件异常："+ex.getMessage(),ex);
        }
        String fileNamesStr = filesStr.toString();
        // At least one file always exists when splitSize is positive, so the buffer ends in a
        // comma and the substring strips it. For example, two files give "A,B". Each run puts its
        // value under the same key.
        cacheClient.put("BILL_BUSI_FILENAMES",fileNamesStr.substring(0,fileNamesStr.length()-1));
        billBusiFileInfo.setBillFileList(billFileList);
        billBusiFileInfo.setBillBusiExecuteRequest(request);
        return billBusiFileInfo;
    }


    /**
     * @Description 创建业务系统账单文件
     * @Param request
     * @Param fileName 文件名
     * @Param isEmpty 是否查询到的流水为空
     * @Param startRow 起始行
     * @Param itemFileNo 当前文件编号
     * @Param countFileNo 总文件数
     * @Param maxFileRows 单个文件最大流水条数
     * @return java.io.InputStream
     **/
    private InputStream createBillBusiFile(BillBusiExecuteRequest request, String fileName,boolean isEmpty, long startRow,int itemFileNo,int countFileNo,int maxFileRows)throws Exception {

        // Packs the request identity, the file's position and count, and this page's transactions
        // into the generator input. The stream the generator returns is handed back as is.
        BillBusiFileGenerateInfo info = new BillBusiFileGenerateInfo();
        info.setBillDate(request.getBillDate());
        info.setBusiCode(request.getBusiCode());
        info.setBusiId(request.getBusiId());
        info.setFileName(fileName);
        info.setIsEmpty(isEmpty);
        info.setCountFileNo(Long.valueOf(countFileNo));
        info.setItemFileNo(Long.valueOf(itemFileNo));
        info.setTransInfoList(this.getTransInfoList(request,isEmpty,startRow, maxFileRows));
        return billBusiFileGenerateAble.generateFile(info);
    }

    /**
     * When isEmpty is set, the query is skipped. Otherwise one page is loaded and each row is
     * copied into a BillBusiTransInfo by matching property names.
     */
    private List<BillBusiTransInfo> getTransInfoList(BillBusiExecuteRequest request, boolean isEmpty, long startRow, int splitSize) {
        if(isEmpty){
            return new ArrayList<>(0);
        }
        PaySettleTransPO transPO =new PaySettleTransPO();
        transPO.setBillDate(request.getBillDate());
        transPO.setBusiId(request.getBusiId());
        transPO.setBusiCode(request.getBusiCode());
        List<PaySettleTransPO> transPOList = this.queryDataList(transPO, Long.valueOf(startRow).intValue(),splitSize);
        List<BillBusiTransInfo> transList= new ArrayList<>(transPOList.size());
        for (PaySettleTransPO po : transPOList) {
            BillBusiTransInfo trans = new BillBusiTransInfo();
            BeanUtils.copyProperties(po, trans);
            transList.add(trans);
        }
        return transList;
    }


    /**
     * @Description: 分页查询
     **/
    private List<PaySettleTransPO> queryDataList(PaySettleTransPO paySettleTransPO, int startRow, int splitSize) {
        logger.debug("开始分页查询start...");
        // Limit is the page size and offset is the starting row, so each call returns at most
        // splitSize rows.
        Page<PaySettleTransPO> page = new Page();
        page.setLimit(splitSize);
        page.setOffset(startRow);
        // Offset paging splits rows across files by position, so the query is ordered by trade
        // time, then by the unique ID, to keep that split consistent between pages.
        paySettleTransPO.setOrderBy("t.TRADE_TIME, t.ID");
        List<PaySettleTransPO> list =  paySettleTransMapper.getListPage(page, paySettleTransPO);
        logger.debug("开始分页查询end...");
        return list;
    }


    /**
     * Ceiling division with one file minimum. 250000 rows at 100000 per file give 2.5 against 2,
     * so 3 files. 200000 rows give 2 against 2, so 2 files. 0 rows give 1 file.
     */
    private int getCountFileNo(Long totalCount, Long splitSize) {
        if(0 == totalCount){
            return 1;
        }
        double exactPages =totalCount.doubleValue() / splitSize.doubleValue();
        double wholePages = totalCount.intValue() / splitSize.intValue();
        return exactPages>wholePages? Double.valueOf(exactPages).intValue()+1: Double.valueOf(wholePages).intValue();
    }

    /**
     * Builds billDate_busiCode_checkBillFile_NNNN.REQ, with the zero-based index padded to four
     * digits: index 0 becomes "0000" and 12 becomes "0012". The name does not depend on the
     * business ID.
     */
    private String getFileName(BillBusiExecuteRequest request, int itemFileNo) {
        String pattern="0000";
        DecimalFormat df= new DecimalFormat(pattern);
        String squStr = df.format(itemFileNo);
        StringBuilder fileName =new StringBuilder(16);
        fileName.append(request.getBillDate());
        fileName.append("_");
        fileName.append(request.getBusiCode());
        fileName.append("_");
        fileName.append("checkBillFile");
        fileName.append("_");
        fileName.append(squStr);
        fileName.append(".REQ");
        return fileName.toString();
    }

    /**
     * @Description: 获取文件切片大小
     **/
    private Long getSplitSize() {
        // A missing row, an empty value or a non-numeric value all fall back to 100000 rows per
        // file.
        BillCompareParaQueryReqBO reqBO = new BillCompareParaQueryReqBO();
        reqBO.setAttrCode("busi_bill_split_size");
        BillCompareParaQueryRspBO rspBO = billCompareParaQueryBusiService.getOneByAttrCode(reqBO);
        try {
            if(rspBO == null || StringUtils.isEmpty(rspBO.getAttrValue())){
                return  Long.valueOf("100000");
            }
            return Long.valueOf(rspBO.getAttrValue());
        }catch (Exception ex){
            return Long.valueOf("100000");
        }
    }



    /**
     * @Description 查询业务系统流水总数
     * @Param request
     * @return int
     **/
    private int getTotalCount(BillBusiExecuteRequest request) throws BillBusiException {
        // Uses the same bill date, business ID and business code filters as the page queries in
        // getTransInfoList, so the file count and the page contents come from the same selection.
        PaySettleTransPO transPO =new PaySettleTransPO();
        transPO.setBillDate(request.getBillDate());
        transPO.setBusiId(request.getBusiId());
        transPO.setBusiCode(request.getBusiCode());
        try{
            return paySettleTransMapper.getCheckBy(transPO);
        }catch (Exception ex){
            throw new BillBusiException("获取业务系统对应流水总记录数异常："+ex.getMessage(),ex);
        }
    }




}
