/*
 * Looks up code-table entries for a typeCode and returns them as a map from code value to code
 * name. The request is validated, copied into a PCodeListPO that serves as the query condition,
 * and passed to the mapper. A missing typeCode and an empty result both return code 212006, with
 * different descriptions.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProQueryCodeListBusiService;
import com.zenronix.payment.pay.busi.bo.PayProQueryCodeListBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryCodeListBusiRspBo;
import com.zenronix.payment.pay.dao.PCodeListMapper;
import com.zenronix.payment.pay.dao.po.PCodeListPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 码表信息查询服务
 */
@Service
public class PayProQueryCodeListBusiServiceImpl implements PayProQueryCodeListBusiService {


    /**
     * Package-private injected mapper that runs the code-table query.
     */
    @Autowired
    PCodeListMapper pcodeListMapper;

    @Override
    public PayProQueryCodeListBusiRspBo querCodeList(PayProQueryCodeListBusiReqBo reqBo) {
        PayProQueryCodeListBusiRspBo retBo = new PayProQueryCodeListBusiRspBo();

        // 参数校验
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212006");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        PCodeListPO qryPo = new PCodeListPO();
        // Every request property whose name matches a PO property is copied, so the query PO may
        // carry more than typeCode.
        BeanUtils.copyProperties(reqBo, qryPo);
        List<PCodeListPO> pCodeListPOS = pcodeListMapper.queryPCodeListByCondition(qryPo);
        // No rows also gives 212006, the same code as a validation failure, with a description
        // naming the typeCode.
        if (pCodeListPOS==null||pCodeListPOS.isEmpty()){
            retBo.setRespCode("212006");
            retBo.setRespDesc("该typeCode("+reqBo.getTypeCode()+")查无结果");
            return retBo;
        }
        Map<String,String> dataMap = new HashMap<>();
        retBo.setData(dataMap);
        for (PCodeListPO tp:pCodeListPOS){
            // With HashMap, duplicate codeValue rows keep only the last name; for example, rows
            // (1,"A") and then (1,"B") leave 1 mapped to "B".
            dataMap.put(tp.getCodeValue(),tp.getCodeName());
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        return retBo;
    }

    /**
     * 基本校验
     *
     * @param reqBo
     * @return 错误校验结果字符串描述
     */
    private String validateArg(PayProQueryCodeListBusiReqBo reqBo) {
        // Returns null when the request is valid; otherwise returns the first problem found,
        // either a null request or an empty typeCode.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getTypeCode())) {
            return "入参对象属性typeCode不能为空";
        }
        return null;
    }
}
