/*
 * Validation response holding a primitive sign flag (false by default, read through isSign()), a
 * content map and a busiId, plus BaseRspInfoBO's result pairs.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DataValidationRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 4322209361897459522L;
    private boolean sign;
    private Map<String,Object> contentMap;
    private String busiId;
}
