/*
 * Stand-in for com.ohaotian.plugin.file.FileClient (ohaotian plugin jar, not published): the file store
 * (OSS / FastDFS) of the payment center. The bean is LocalFileClient.
 */
package com.ohaotian.plugin.file;

import java.io.File;
import java.io.InputStream;

public interface FileClient {

    /** stores the stream as dirPath/fileName and returns the stored path, which downloadToFile takes */
    String uploadFileByInputStream(String dirPath, String fileName, InputStream in);

    /** the stored file as a local file, or null when there is none */
    File downloadToFile(String path);
}
