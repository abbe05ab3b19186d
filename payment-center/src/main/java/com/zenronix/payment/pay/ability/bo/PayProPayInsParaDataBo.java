/*
 * Describes one configuration parameter of a payment institution: code, name, value, storage type
 * and an input flag. All of them are kept as strings with Lombok-generated accessors.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class PayProPayInsParaDataBo implements Serializable {
    private static final long serialVersionUID = 5660387537464982591L;
    //参数编码
    private String parameterCode;

    //参数名称
    private String parameterName;

    //参数值
    private String parameterValue;

    //存储类型
    private String storeType;
    //是否需要输入(参数必输0否1是)
    private String noNeedInput;
}
