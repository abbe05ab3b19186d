/*
 * Exposes a POST remove endpoint that deletes bill-compare parameter records named by a
 * comma-separated attrIds string. The string is validated and parsed into Long ids. Exactly one id
 * goes to the atom service's deleteByOne, and two or more go to deleteByList. The returned number
 * then decides the reply: rspCode "0000" with a success message, or "8888" with a failure message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.BillCompareParaAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaRemoveReqBO;
import com.zenronix.payment.pay.web.service.BillCompareParaRemoveBusiService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service("billCompareParaRemoveBusiService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.BillCompareParaRemoveBusiService")
public class BillCompareParaRemoveBusiServiceImpl implements BillCompareParaRemoveBusiService {
    @Autowired
    private BillCompareParaAtomService billCompareParaAtomService;

    @Override
    @PostMapping("remove")
    public BaseRspInfoBO remove(@RequestBody BillCompareParaRemoveReqBO reqBO) {
        //响应数据
        BaseRspInfoBO rspBO = new BaseRspInfoBO();
        // 默认失败
        rspBO.setRspCode("8888");

        //数据校验
        if (ObjectUtils.isEmpty(reqBO)) {
            rspBO.setRspName("入参不能为空");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getAttrIds())) {
            rspBO.setRspName("缺少必传字段【attrIds】");
            return rspBO;
        }

        // split drops trailing empty pieces, so input made only of commas, such as ",,", yields a
        // zero-length array and is caught by the check below. An inner gap such as "1,,2" keeps an
        // empty piece, which fails parsing instead.
        String[] attrIds = reqBO.getAttrIds().split(",");
        if (attrIds.length == 0) {
            rspBO.setRspName("缺少必传字段【attrIds】");
            return rspBO;
        }

        //组装删除id
        List<Long> ids = new ArrayList<>(attrIds.length);

        //检测id是否为合法数字
        try {
            for (String attrId : attrIds) {
                // One bad piece aborts the whole request before anything is deleted; this includes
                // a non-number or a padded value such as " 2". Duplicates such as "5,5" are kept
                // as two ids and therefore take the list path.
                ids.add(Long.parseLong(attrId));
            }

        } catch (NumberFormatException e) {
            rspBO.setRspName("字段【attrIds】格式错误");
            return rspBO;
        }

        //判断删除一条还是多条
        int delF = 0;
        if (ids.size() == 1) {
            //根据ID删除一条
            delF = billCompareParaAtomService.deleteByOne(ids.get(0));
        } else {
            //根据ID删除多条
            delF = billCompareParaAtomService.deleteByList(ids);
        }

        //返回删除结果
        if (delF < 1) {
            // Only a result below 1 counts as failure, so the result is never compared with how
            // many ids were sent.
            rspBO.setRspCode("8888");
            rspBO.setRspName("删除失败");
            return rspBO;
        }
        rspBO.setRspCode("0000");
        rspBO.setRspName("删除成功");
        return rspBO;
    }

}
