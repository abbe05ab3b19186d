/*
 * Opens SFTP channels with JSch, by password or by private key, and runs one remote operation on a
 * channel: download to a stream, download as UTF-8 lines, chmod, or a directory listing. The open
 * methods connect the session but return the sftp channel unconnected. Each operation method
 * connects that channel itself and, in its finally block, disconnects both the channel and its
 * session, whether the operation succeeded or not. After one operation call the session is closed,
 * so further work needs a new channel. JSch failures are rethrown as PayFtpException with a
 * message naming the step.
 */
package com.zenronix.payment.pay.util;

import cn.hutool.core.io.IoUtil;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * sftp客户端
 */
public class PayFtpUtil {

  /**
   * 获取sftp的连接
   * @param ip ip
   * @param port 端口号
   * @param username 用户名
   * @param password 密码
   * @return sftp连接
   */
  public static ChannelSftp openSftpChannel(String ip, int port, String username, String password) {
    try {
      JSch jsch = new JSch();
      // getSession only builds the session object, and nothing touches the network until connect,
      // so the password must be set before that call.
      Session session = jsch.getSession(username, ip, port);
      session.setPassword(password);
      //不校验主机公钥，连接时不询问yes或no
      session.setConfig("StrictHostKeyChecking", "no");
      session.connect();
      // The channel comes back unconnected; the operation methods below call connect on it before
      // use.
      return (ChannelSftp) session.openChannel("sftp");
    } catch (JSchException e) {
      throw new PayFtpException("获取sftp连接异常", e);
    }
  }

  /**
   * 使用私钥获取sftp的连接
   * @param ip ip
   * @param port 端口号
   * @param username 用户名
   * @param priRsaPath 私钥路径
   * @param passphrase 私钥口令
   * @return sftp连接
   */
  public static ChannelSftp openSftpWithRsa(String ip, int port, String username, String priRsaPath, String passphrase) {
    try {
      JSch jsch = new JSch();
      //这里添加私钥数据
      jsch.addIdentity(priRsaPath,passphrase);
      Session session = jsch.getSession(username, ip, port);
      session.setConfig("StrictHostKeyChecking", "no");
      session.connect();
      return (ChannelSftp) session.openChannel("sftp");
    } catch (JSchException e) {
      throw new PayFtpException("获取sftp连接异常", e);
    }
  }

  /**
   * 下载文件到输出流
   * PayFtpUtil.downloadToStream(ftpClient, "/upload/aa.csv", new FileOutputStream("/upload/aa.csv"));
   * @param ftpClient ftp客户端
   * @param targetFile sftp服务器上的文件路径
   * @param out 输出流
   */
  public static void downloadToStream(ChannelSftp ftpClient, String targetFile, OutputStream out) {
    try {
      // The path is split at its last slash, so "/upload/aa.csv" gives directory "/upload" and
      // name "aa.csv". With no slash, lastIndexOf returns -1 and substring(0, -1) throws
      // StringIndexOutOfBoundsException, which these catches do not handle.
      String tarPath = targetFile.substring(0, targetFile.lastIndexOf("/"));
      String tarFileName = targetFile.substring(targetFile.lastIndexOf("/") + 1);
      ftpClient.connect();
      ftpClient.cd(tarPath);
      // get resolves the bare file name against the directory set by cd, so the cd must come
      // first.
      ftpClient.get(tarFileName, out);
    } catch (JSchException e) {
      throw new PayFtpException("连接sftp服务器异常：" + e.getMessage(), e);
    } catch (SftpException e) {
      throw new PayFtpException("sftp服务器下载文件异常：" + e.getMessage(), e);
    } finally {
      // This runs on success and on failure; closing the session as well as the channel is what
      // limits a channel to one call.
      ftpClient.disconnect();
      try {
        ftpClient.getSession().disconnect();
      } catch (JSchException ex) {
        throw new PayFtpException("关闭sftp(session)连接异常", ex);
      }
    }
  }

  /**
   * 修改权限
   * @param ftpClient ftp客户端
   * @param filePath 文件路径
   * @param permission 八进制权限字符串
   */
  public static void chmod(ChannelSftp ftpClient, String filePath, String permission) {
    try {
      ftpClient.connect();
      // The string is parsed in base 8, so "755" becomes 493 (7*64 + 5*8 + 5). A digit 8 or 9
      // throws NumberFormatException, which passes both catches but still runs the finally
      // cleanup.
      ftpClient.chmod(Integer.parseInt(permission, 8), filePath);
    } catch (JSchException e) {
      throw new PayFtpException("连接sftp服务器异常", e);
    } catch (SftpException e) {
      throw new PayFtpException("修改权限异常", e);
    } finally {
      ftpClient.disconnect();
      try {
        ftpClient.getSession().disconnect();
      } catch (JSchException ex) {
        throw new PayFtpException("关闭sftp(session)连接异常", ex);
      }
    }
  }

  /**
   * 将ftp上的文件按UTF-8读取为字符串行列表
   * @param ftpClient ftp客户端
   * @param targetFile sftp服务器上的文件路径
   * @return 读取的结果
   */
  public static List<String> downloadAsStringList(ChannelSftp ftpClient, String targetFile) {
    try {
      List<String> res = new LinkedList<>();
      String tarPath = targetFile.substring(0, targetFile.lastIndexOf("/"));
      String tarFileName = targetFile.substring(targetFile.lastIndexOf("/") + 1);
      ftpClient.connect();
      ftpClient.cd(tarPath);
      // The returned stream reads from the live channel, so every line is pulled into res here,
      // before the finally block disconnects it.
      InputStream inputStream = ftpClient.get(tarFileName);
      IoUtil.readUtf8Lines(inputStream, res);
      return res;
    } catch (JSchException e) {
      throw new PayFtpException("连接sftp服务器异常", e);
    } catch (SftpException e) {
      throw new PayFtpException("sftp服务器下载文件异常", e);
    } finally {
      ftpClient.disconnect();
      try {
        ftpClient.getSession().disconnect();
      } catch (JSchException ex) {
        throw new PayFtpException("关闭sftp(session)连接异常", ex);
      }
    }
  }

  /**
   * 列出当前目录的文件列表
   * @param ftpClient ftp客户端
   * @param dirPath 源目录路径
   * @return 文件名列表
   */
  public static List<String> lsDir(ChannelSftp ftpClient, String dirPath) {
    // Drops the . and .. entries by default.
    return lsDir(ftpClient, dirPath, true);
  }

  /**
   * 列出当前目录的文件列表
   * @param ftpClient ftp客户端
   * @param dirPath 源目录路径
   * @param filterSpecial 是否过滤特殊的文件
   * @return 文件名列表
   */
  public static List<String> lsDir(ChannelSftp ftpClient, String dirPath, boolean filterSpecial) {
    List<String> res = new LinkedList<>();
    try {
      ftpClient.connect();
      // Only the bare name of each LsEntry is kept, so files and directories come back mixed, with
      // no attributes.
      Vector<ChannelSftp.LsEntry> vector = ftpClient.ls(dirPath);
      for (ChannelSftp.LsEntry entry : vector) {
        //过滤特殊文件
        if (filterSpecial && (".".endsWith(entry.getFilename()) || "..".equals(entry.getFilename()))) {
          continue;
        }
        res.add(entry.getFilename());
      }
    } catch (JSchException e) {
      throw new PayFtpException("连接sftp服务器异常：" + e.getMessage(), e);
    } catch (SftpException e) {
      throw new PayFtpException("sftp服务器下载文件异常：" + e.getMessage(), e);
    } finally {
      ftpClient.disconnect();
      try {
        ftpClient.getSession().disconnect();
      } catch (JSchException ex) {
        throw new PayFtpException("关闭sftp(session)连接异常", ex);
      }
    }
    // res keeps the order ls returned. When filterSpecial is false it also holds the . and ..
    // entries.
    return res;
  }
}
