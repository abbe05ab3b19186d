/*
 * Response for a file upload. It adds two fields to those of BaseRspInfoBO: the file's relative
 * name, and the index that tells which payment parameter the file belongs to.
 */
package com.zenronix.payment.pay.controller.vo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * @ClassName UploadFileRspBo
 * @Description 上传文件 响应BO
 */
public class UploadFileRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 3284591855403069028L;
    /**
     * 文件名，相对路径
     */
    private String fileName;
    /**
     * 第几个文件对应支付参数值
     */
    private String payParaIndex;

    /**
     * The index is kept as a String, so callers must parse it before using it as a number.
     */
    public String getPayParaIndex() {
        return payParaIndex;
    }

    public void setPayParaIndex(String payParaIndex) {
        this.payParaIndex = payParaIndex;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        // After its own two fields, the output appends whatever BaseRspInfoBO's toString produces.
        return "UploadFileRspBo{" +
                "fileName='" + fileName + '\'' +
                ", payParaIndex='" + payParaIndex + '\'' +
                "} " + super.toString();
    }
}
