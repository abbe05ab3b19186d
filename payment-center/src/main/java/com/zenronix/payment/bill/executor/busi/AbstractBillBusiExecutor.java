/*
 * Runs a business system's reconciliation as a fixed two-step template: the subclass first
 * validates the request, then builds the bill files. After the files are built, the input stream
 * of every returned file is closed here. The result is not passed back to the caller. The Spring
 * application context is captured when the bean is set up.
 */
package com.zenronix.payment.bill.executor.busi;

import com.zenronix.payment.bill.BillBusiExecuteRequest;
import com.zenronix.payment.bill.able.BillBusiFileInfo;
import com.zenronix.payment.bill.able.BillFile;
import com.zenronix.payment.bill.exception.BillBusiException;
import com.zenronix.payment.bill.util.BillFileUtils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class AbstractBillBusiExecutor implements BillBusiExecutor, ApplicationContextAware {

    private ApplicationContext applicationContext;


    @Override
    public void invoke(BillBusiExecuteRequest request) throws BillBusiException {
        // The check runs first, so a BillBusiException thrown there stops the run before any file
        // is created.
        doCheckBusi(request);
        createFile(request);
    }

    /**
     * @Description 执行业务，做一些增强校验
     * @param request
     **/
    protected abstract void doCheckBusi(BillBusiExecuteRequest request) throws BillBusiException;

    /**
     * @Description 创建对账文件并上传文件服务器
     * @param request
     * @return void
     **/
    private void createFile(BillBusiExecuteRequest request) throws BillBusiException {
        // Every stream in the returned list is closed in this loop, so the subclass's file list is
        // finished with once this method returns.
        BillBusiFileInfo billBusiFileInfo = doCreateBillBusiFile(request);
        for (BillFile billFile : billBusiFileInfo.getBillFileList()) {
            BillFileUtils.closeInputStream(billFile.getInputStream());
        }
    }

    /**
     * @Description 创建对账文件，支持业务化框架
     * @Param request 入参
     * @return com.zenronix.payment.bill.able.BillBusiFileInfo
     **/
    protected abstract BillBusiFileInfo doCreateBillBusiFile(BillBusiExecuteRequest request) throws BillBusiException;


    /**
     * Spring calls this during bean setup, and the context is stored in the field.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
