/*
 * Accepts a multipart file upload, replaces the client's file name with a generated one that keeps
 * only the original extension, and stores the stream through the injected FileClient with
 * "payCenter" as the first argument. It answers with a bean holding a status code, a message, the
 * path string the client returns, and the caller's payParaIndex. getRandomPath supplies the
 * generated base name.
 */
package com.zenronix.payment.pay.controller.web.common;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.controller.web.vo.UploadFileRspBo;

import java.io.InputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/webjars/payweb/pay/rest/file")
public class FileController {

    @Resource
    FileClient fileClient;

    /**
     * Used twice: as the first argument to the file client and as the prefix of every generated
     * file name.
     */
    private static final String BASE_UPLOAD_PATH = "payCenter";

    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    @ResponseBody
    public UploadFileRspBo upload(HttpServletRequest request, @RequestParam("file") MultipartFile file, String payParaIndex) throws Exception {
        UploadFileRspBo retBo = new UploadFileRspBo();
        // @RequestParam("file") is required, so a missing part fails before this method runs. A
        // present but zero-byte part gets code 8888 and no file name.
        if (!file.isEmpty()) {
            String filename = file.getOriginalFilename();
            // 获取文件后缀
            String suffix = filename.lastIndexOf(".") >= 0 ? filename.substring(filename.lastIndexOf(".") + 1) : "";
            InputStream inputStream = file.getInputStream();
            // For example, "payCenter_<current millis>_4821.PNG". With an empty suffix no dot is
            // appended.
            String uploadFileName = getRandomPath() + (suffix.isEmpty() ? "" : "." + suffix);
            System.out.println("准备上传文件-------");
            String returnStr = fileClient.uploadFileByInputStream(BASE_UPLOAD_PATH, uploadFileName, inputStream);
            System.out.println("文件上传成功，保存到路径(" + returnStr + ")中");
            retBo.setRspCode("0000");
            retBo.setRspName("上传成功");
            retBo.setFileName(returnStr);
            // payParaIndex is returned unchanged on success only and is not used otherwise.
            retBo.setPayParaIndex(payParaIndex);
        } else {
            retBo.setRspCode("8888");
            retBo.setRspName("文件不能为空");
        }
        return retBo;
    }

    private static String getRandomPath() {
        String randomStr = "";
        for (int i = 0; i < 4; i++) {
            // 1 + Math.random() * 9 lies in [1, 10), so the cast gives a digit from 1 to 9 and
            // never 0. Four passes give a string like "3719".
            randomStr += (int) (1 + Math.random() * (10 - 1));
        }
        return BASE_UPLOAD_PATH + "_" + System.currentTimeMillis() + "_" + randomStr;
    }
}
