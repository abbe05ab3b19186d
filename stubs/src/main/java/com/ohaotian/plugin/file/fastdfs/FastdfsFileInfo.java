/*
 * Stand-in for com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo (ohaotian plugin jar, not published): a
 * stored path "group/name..." split into its group and the rest.
 */
package com.ohaotian.plugin.file.fastdfs;

public class FastdfsFileInfo {

    private String groupName;

    private String fileName;

    public static FastdfsFileInfo toFastdfsFileInfo(String uploadResult) {
        FastdfsFileInfo info = new FastdfsFileInfo();
        int slash = uploadResult.indexOf('/');
        info.groupName = slash < 0 ? "" : uploadResult.substring(0, slash);
        info.fileName = uploadResult.substring(slash + 1);
        return info;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFileName() {
        return fileName;
    }
}
