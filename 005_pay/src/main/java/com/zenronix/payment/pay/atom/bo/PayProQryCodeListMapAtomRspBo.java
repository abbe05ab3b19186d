/*
 * Code table lookup response: the base response fields plus the table items as a string-to-string
 * map, with equality also covering the inherited fields.
 */
package com.zenronix.payment.pay.atom.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

/**
 * 查询码表项列表原子服务 出参对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayProQryCodeListMapAtomRspBo extends PayRspBaseBo {
    private static final long serialVersionUID = 761084930160328305L;
    /**
     * map集
     */
    private Map<String,String> dicMap;
}
