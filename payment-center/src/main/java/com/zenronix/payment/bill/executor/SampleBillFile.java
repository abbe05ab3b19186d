/*
 * Implements BillFileAble as a Spring service that receives a payment institution's bill file info
 * and only logs it at debug level. The private helper copies each bill file's stream, line by
 * line, into a UTF-8 file named after the bill file under a fixed drive root.
 */
package com.zenronix.payment.bill.executor;

import com.zenronix.payment.bill.able.BillFile;
import com.zenronix.payment.bill.able.BillFileAble;
import com.zenronix.payment.bill.able.BillFileInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SampleBillFile implements BillFileAble {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void setBillFileInfo(BillFileInfo billFileInfo) {
        //todo 处理各个支付机构的账单数据
        logger.debug("演示 BillFileAble 使用，能够拿到支付机构的账单文件信息，以支持业务系统做个性化处理："+ billFileInfo.toString());
    }

    /**
     * @Description 创建本地账单文件
     **/
    private void createLocalBillFile(BillFileInfo billFileInfo) throws Exception {

        // Each bill file gets its own writer and reader chain, opened and closed inside one
        // iteration.
        for (BillFile billFile : billFileInfo.getBillFileList()) {
            String fileName = "D:/" + billFile.getFileName();

            File file = new File(fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            Writer outputWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
            BufferedWriter bufferedWriter =  new BufferedWriter(outputWriter);

            // No charset is given here, so input is decoded with the platform default while the
            // output is encoded as UTF-8.
            Reader reader=new InputStreamReader(billFile.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line = null;
            // readLine drops the original line terminators and newLine writes the platform
            // separator, so the copy's line endings follow the platform.
            while((line = bufferedReader.readLine()) != null){
                bufferedWriter.write(line);
                bufferedWriter.newLine();
            }
            // Closing the buffered writer first flushes its buffered text through to the file
            // stream.
            bufferedWriter.close();
            outputWriter.close();
            fileOutputStream.close();
            bufferedReader.close();
            reader.close();
        }
    }
}
