/*
 * Stand-in for com.ohaotian.plugin.file.FileProcessing (ohaotian plugin jar, not published): static uploads
 * of a local file, to the object store (OSS) and by FTP. Both store the file in the FileClient's folder:
 * uploadFileToOss under a folder named by its target (e.g. OSS_LIQUIDATION_PAY), upLoadFile under
 * "ftp/" + remoteDir, as remoteName (empty: the file's own name), removing the local file when asked.
 */
package com.ohaotian.plugin.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class FileProcessing {

    private FileProcessing() {
    }

    public static String uploadFileToOss(String localPath, String target) {
        File file = new File(localPath);
        try {
            return LocalFileClient.current().store(file, target, file.getName());
        } catch (IOException e) {
            throw new UncheckedIOException("uploading " + localPath, e);
        }
    }

    public static String upLoadFile(File file, String remoteDir, String remoteName, boolean deleteLocal) {
        String name = remoteName == null || remoteName.isEmpty() ? file.getName() : remoteName;
        try {
            String path = LocalFileClient.current().store(file, "ftp/" + (remoteDir == null ? "" : remoteDir), name);
            if (deleteLocal) {
                file.delete();
            }
            return path;
        } catch (IOException e) {
            throw new UncheckedIOException("uploading " + file, e);
        }
    }
}
