/*
 * Runs one payment institution's statement step in two phases. It downloads files through doDown
 * and stores them through doTrans, then closes every file's input stream. Subclasses choose the
 * handler for a request through getBillDownAndTransAble. The cleanup path sends the request to the
 * same handler's doDownAndTransClean.
 */
package com.zenronix.payment.bill.executor;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.able.BillDownAndTransAble;
import com.zenronix.payment.bill.able.BillFile;
import com.zenronix.payment.bill.able.BillFileInfo;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.util.BillFileUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class AbstractBillDownAndTrans implements BillDownAndTrans, ApplicationContextAware {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    private ApplicationContext applicationContext;

    @Override
    public void doDownAndTrans(BillExecuteRequest request) throws BillDownAndTransException {
        // The handler is looked up again on every call. The same request therefore always reaches
        // the same handler for both download and cleanup.
        BillDownAndTransAble able = getBillDownAndTransAble(request);
        // If doDown throws, the finally block below is never reached. Closing the streams covers
        // only the store step.
        BillFileInfo billFileInfo = able.doDown(request);
        setBillFileInfo(billFileInfo);
        try {
            able.doTrans(billFileInfo);
        } finally {
            // This runs after doTrans finishes, normally or not, so the streams stay open for the
            // whole store step.
            closeInputStream(billFileInfo);
        }
    }

    /**
     * Each BillFile in the list has its stream passed to BillFileUtils.closeInputStream.
     */
    private void closeInputStream(BillFileInfo billFileInfo) {
        for (BillFile billFile : billFileInfo.getBillFileList()) {
            BillFileUtils.closeInputStream(billFile.getInputStream());
        }
    }

    /**
     * 根据条件 获取账单文件下载及入库实现类
     */
    protected abstract BillDownAndTransAble getBillDownAndTransAble(BillExecuteRequest request) throws BillDownAndTransException;

    private void setBillFileInfo(BillFileInfo billFileInfo) throws BillDownAndTransException {
    }

    @Override
    public void doDownAndTransClean(BillExecuteRequest request) throws BillDownAndTransException {
        BillDownAndTransAble able = getBillDownAndTransAble(request);
        able.doDownAndTransClean(request);
    }

    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }


}
