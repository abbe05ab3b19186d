/*
 * Serves a paged list of settlement bill files filtered by business id and a bill date range. The
 * request's paging values become a Page, the range is turned into numeric yyyyMMdd bounds, and the
 * file query fills both the rows and the page totals. Each file is then turned into a response row
 * carrying its bill date, business id, business system name and file name. Any failure while
 * querying or building rows becomes a BusinessException with code 8888.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.PaySettleBillFileAtomService;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.PaySettleBillFilePO;
import com.zenronix.payment.pay.dao.po.PaySettleBillFilePageReqPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryPaySettleBillFileWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaySettleBillFileRspBo;
import com.zenronix.payment.pay.web.service.QueryPaySettleBillFileWebService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPaySettleBillFileWebService")
public class QueryPaySettleBillFileWebServiceImpl implements QueryPaySettleBillFileWebService {

    private static final Logger log= LoggerFactory.getLogger(QueryPaySettleBillFileWebServiceImpl.class);

    @Autowired
    private PaySettleBillFileAtomService paySettleBillFileAtomService;

    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    /**
     * 查询对账账单文件信息接口
     */
    @PostMapping(value = "queryBillFile")
    @Override
    public RspPage<QueryPaySettleBillFileRspBo> queryBillFile(@RequestBody QueryPaySettleBillFileWebServiceReqBo reqBo){
        log.info("对账账单查询服务入参："+JSON.toJSONString(reqBo));
        // A missing body becomes an empty request, so the paging defaults below apply.
        if(reqBo==null){
            reqBo = new QueryPaySettleBillFileWebServiceReqBo();
        }
        RspPage<QueryPaySettleBillFileRspBo> retBo = new RspPage();
        List<QueryPaySettleBillFileRspBo> fileList = new ArrayList<>();
        retBo.setRows(fileList);

        Page<PaySettleBillFilePageReqPO> page = null;
        // Same paging rule as the order query: above page 1 the request values are used, a size
        // below 1 becoming 10; otherwise page 1, size 10.
        if(reqBo.getPageNo()>1){
            page = new Page<>(reqBo.getPageNo(),reqBo.getPageSize()<1?10:reqBo.getPageSize());
        }else{
            page = new Page<>();
            BeanUtils.copyProperties(reqBo,page);
            if(page.getPageNo()<1){
                page.setPageNo(1);
            }
            if(page.getPageSize()<1){
                page.setPageSize(10);
            }
        }
        try{
            PaySettleBillFilePageReqPO qryBo = new PaySettleBillFilePageReqPO();
            Long beginDate = null;
            Long endDate = null;
            String beginDateStr = null;
            String endDateStr = null;
            if(!StringUtils.isEmpty(reqBo.getBusiId())){
                qryBo.setBusiId(Long.valueOf(reqBo.getBusiId()));
            }
            if(!StringUtils.isEmpty(reqBo.getBeginDate())){
                // The begin and end dates are reformatted as eight-digit yyyyMMdd strings and
                // parsed to Long. Either bound stays null when it is not given.
                beginDateStr = (new DateTime(reqBo.getBeginDate())).toString("yyyyMMdd");
                beginDate = Long.valueOf(beginDateStr);
            }
            if(!StringUtils.isEmpty(reqBo.getEndDate())){
                endDateStr = (new DateTime(reqBo.getEndDate())).toString("yyyyMMdd");
                endDate = Long.valueOf(endDateStr);
            }

            // The query fills the page's totals, which are read again after the rows are built.
            List<PaySettleBillFilePO> fileAllPo = paySettleBillFileAtomService.queryBillFileInfoByDay(page,qryBo, beginDate, endDate);
            // With no files the method returns early with the page number and totals read from
            // page.
            if(fileAllPo.isEmpty()){
                log.info("查询账单信息异常，查询不到开始日期："+reqBo.getBeginDate()+"到结束日期："+reqBo.getEndDate()+"的账单");
                retBo.setPageNo(page.getPageNo());
                retBo.setTotal(page.getTotalPages());
                retBo.setRecordsTotal(page.getTotalCount());
                return retBo;
            }

            log.info("查询账单信息完成，开始封装出参");
            for(PaySettleBillFilePO tempPo : fileAllPo){
                QueryPaySettleBillFileRspBo pmcBo = new QueryPaySettleBillFileRspBo();
                // String.valueOf turns a null bill date or business id into the text "null".
                pmcBo.setBillDate(String.valueOf(tempPo.getBillDate()));
                pmcBo.setBusiId(String.valueOf(tempPo.getBusiId()));
                //查询业务系统名称
                BusiSystemInfoPO busiResultPo = busiSystemInfoAtomService.queryBusiSystemInfoById(tempPo.getBusiId());
                if(busiResultPo == null){
                    pmcBo.setBusiName("-业务系统已被删除-");
                }else{
                    pmcBo.setBusiName(busiResultPo.getBusiName());
                }
                pmcBo.setFileName(tempPo.getFileName());
                fileList.add(pmcBo);
            }
        }catch (Exception e){
            // Any exception in the block, including a non-numeric busiId or an unparsable date, is
            // replaced by this BusinessException with code 8888, and the cause is neither attached
            // nor logged here.
            throw new BusinessException("8888", "web服务-QueryPaySettleBillFileWebService-出错");
        }
        // Totals and page number come from page after the query has filled them.
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setPageNo(page.getPageNo());

        return retBo;
    }

}
