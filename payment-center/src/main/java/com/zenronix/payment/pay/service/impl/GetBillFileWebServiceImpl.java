/*
 * Serves a POST endpoint that returns the bytes of a bill result file kept under the folder
 * payCenter/billResultFiles. isInBillFolder checks the name first, then fileMap is consulted: on a
 * miss the file is downloaded through fileClient and its local path cached, and on a hit the
 * cached path is reopened. The file is read fully into memory and returned with code 0000, while
 * name and download failures return 8888.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.oss.OssConfig;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.GetBillFileWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.GetBillFileWebServiceRspBo;
import com.zenronix.payment.pay.web.service.GetBillFileWebService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.GetBillFileWebService")
public class GetBillFileWebServiceImpl implements GetBillFileWebService {

    private final static Logger log = LoggerFactory.getLogger(GetBillFileWebServiceImpl.class);
    private static final String SERVICE_NAME = "oss文件下载服务";

    @Autowired
    private FileClient fileClient;

    @Autowired
    private OssConfig ossConfig;

    /**
     * Maps a requested file name to the absolute path of its downloaded local copy. Entries are
     * added but never removed, so later requests reuse that local file.
     */
    private Map<String,String> fileMap = new ConcurrentHashMap<>();
    @PostMapping("downloadSingleBillFile")
    public GetBillFileWebServiceRspBo downloadSingleBillFile(@RequestBody GetBillFileWebServiceReqBo reqBo) throws IOException {
        log.info(SERVICE_NAME+" -> 入参："+ JSON.toJSONString(reqBo));
        // An empty name is the only input that throws instead of returning an 8888 response.
        if(StringUtils.isEmpty(reqBo.getFileName())) {
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "对账文件下载业务服务PmcGetFileService:从远程OSS服务器获取文件为空");
        }
        GetBillFileWebServiceRspBo retBo = new GetBillFileWebServiceRspBo();
        String fileName = reqBo.getFileName();
        // Names that leave the folder get 8888 before any cache lookup or download.
        if (!isInBillFolder(fileName)) {
            retBo.setRspCode("8888");
            retBo.setRspName(SERVICE_NAME + " -> 文件名不合法");
            return retBo;
        }
        File file = null;
        if(!fileMap.containsKey(fileName) || StringUtils.isEmpty(fileMap.containsKey(fileName))){
            String filePath = "payCenter/billResultFiles/" + fileName;
            try {
                File downloadToFile = fileClient.downloadToFile(filePath);
                if (downloadToFile == null) {
                    retBo.setRspCode("8888");
                    retBo.setRspName(SERVICE_NAME + " -> 下载回来的文件为null");
                    return retBo;
                }
                // Only a non-null download is cached, so the map never holds a null path.
                fileMap.put(fileName, downloadToFile.getAbsolutePath());
                file = downloadToFile;
            } catch (Exception e) {
                retBo.setRspCode("8888");
                retBo.setRspName(SERVICE_NAME + " -> 下载文件异常：" + e);
                return retBo;
            }
        } else {
            file = new File(fileMap.get(fileName));
        }
        // If a cached local file has since disappeared, this throws FileNotFoundException, which
        // leaves the method as an IOException instead of becoming an 8888 response.
        FileInputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Copies in 4096-byte chunks until read returns -1, so the whole file is held in
            // memory.
            byte[] buffer = new byte[4096];
            int n = 0;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        retBo.setDateByte(out.toByteArray());
        retBo.setRspCode("0000");
        retBo.setRspName("下载成功");
        return retBo;
    }

    /**
     * Resolves the name against payCenter/billResultFiles, normalizes it, and accepts only paths
     * strictly inside that folder. "a.csv" gives payCenter/billResultFiles/a.csv and passes.
     * "../x" normalizes to payCenter/x and fails. "." resolves to the folder itself and fails the
     * equals test. An absolute name replaces the base and fails startsWith. Names the platform
     * cannot parse are rejected through InvalidPathException.
     */
    private static boolean isInBillFolder(String fileName) {
        try {
            Path base = Paths.get("payCenter/billResultFiles").normalize();
            Path resolved = base.resolve(fileName).normalize();
            return resolved.startsWith(base) && !resolved.equals(base);
        } catch (InvalidPathException e) {
            return false;
        }
    }

}
