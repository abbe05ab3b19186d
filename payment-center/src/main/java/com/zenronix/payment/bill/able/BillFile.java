/*
 * A bill file handed between steps. Only fileName is serialized: the stream is transient, so it is
 * null after deserialization and must be set again before use. toString prints just the name.
 */
package com.zenronix.payment.bill.able;

import java.io.InputStream;
import java.io.Serializable;

/**
 * 账单文件：文件名及其内容的输入流（流不参与序列化）。
 */
public class BillFile implements Serializable {

    private static final long serialVersionUID = 3528790372840261384L;

    private String fileName; // 文件名。
    private transient InputStream inputStream; // 文件内容。

    @Override
    public String toString() {
        return "BillFile{" +
               "fileName='" + fileName + '\'' +
               '}';
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
