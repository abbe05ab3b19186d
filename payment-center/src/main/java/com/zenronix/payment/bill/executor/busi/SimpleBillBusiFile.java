/*
 * Implements the business-system bill file hook: setBillBusiFileInfo receives the bill file
 * information and only logs it at debug level, while createLocalBillFile can copy each bill file's
 * stream to a local file.
 */
package com.zenronix.payment.bill.executor.busi;

import com.zenronix.payment.bill.able.BillBusiFileAble;
import com.zenronix.payment.bill.able.BillBusiFileInfo;
import com.zenronix.payment.bill.able.BillFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 业务系统账单文件服务实现类
 */
@Service
public class SimpleBillBusiFile implements BillBusiFileAble {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void setBillBusiFileInfo(BillBusiFileInfo billBusiFileInfo) {
        // The whole BillBusiFileInfo is rendered through its toString, so the log shows whatever
        // that method exposes.
        logger.debug("演示 BillBusiFileAble 使用，能够拿到业务系统的账单文件信息，以支持业务系统做个性化处理："+billBusiFileInfo.toString());
    }

    /**账单文件保存到本地*/
    private void createLocalBillFile(BillBusiFileInfo billBusiFileInfo) throws Exception{
        for(BillFile billFile:billBusiFileInfo.getBillFileList()){
            String filePath = "D:/" + billFile.getFileName();
            // The cast needs the bill's stream to be a FileInputStream so that its channel can be
            // used for the copy.
            FileChannel fci = ((FileInputStream)billFile.getInputStream()).getChannel();
            FileChannel fco = new FileOutputStream(new File(filePath)).getChannel();
            // transferFrom copies fci.size() bytes into the output starting at position 0, and the
            // FileOutputStream truncates any existing file of that name first.
            fco.transferFrom(fci, 0, fci.size());
            fci.close(); fco.close();
        }
    }

}
