/*
 * Response object for a file upload, carrying the file name and payment parameter index on top of
 * the base response fields it inherits.
 */
package com.zenronix.payment.pay.controller.web.vo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class UploadFileRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 3284591855403069028L;


    //文件名称
    private String fileName;
    // 支付参数序号
    private String payParaIndex;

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
        // Appends the parent's toString output after the closing brace, so inherited response
        // fields are printed alongside these two.
        return "UploadFileRspBo{" +
                "fileName='" + fileName + '\'' +
                ", payParaIndex='" + payParaIndex + '\'' +
                "} " + super.toString();
    }
}
