/*
 * Opens SFTP channels over JSch sessions authenticated by password or private key, then runs
 * single operations on them. Each operation connects the channel, does its work, and in finally
 * disconnects both the channel and its session. A channel returned by an open method therefore
 * serves one operation, and the next operation needs a freshly opened channel. JSch and SFTP
 * failures are rethrown as PayFtpException.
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
 * 支付中心ftp工具类
 */
public class PayFtpUtil {

	/**
	 * 使用密码方式获取sftp连接
	 */
	public static ChannelSftp openSftpChannel(String host, int port, String userName, String password) {
		try {
			JSch jsch = new JSch();
			Session session = jsch.getSession(userName, host, port);
			session.setPassword(password);
			session.setConfig("StrictHostKeyChecking", "no");
			session.connect();
			// openChannel only creates the channel and does not connect it, which is why every
			// operation method calls connect() first.
			return (ChannelSftp) session.openChannel("sftp");
		} catch (JSchException e) {
			throw new PayFtpException("获取ftp连接异常", e);
		}
	}

	/**
	 * 使用RSA密钥方式连接sftp
	 */
	public static ChannelSftp openSftpWithRsa(String host, int port, String userName, String priRsaPath, String passphrase) {
		try {
			JSch jsch = new JSch();
			// The key is registered on this JSch instance before the session is created, so the
			// session authenticates with that key, using passphrase to unlock it.
			jsch.addIdentity(priRsaPath, passphrase);
			Session session = jsch.getSession(userName, host, port);
			session.setConfig("StrictHostKeyChecking", "no");
			session.connect();
			return (ChannelSftp) session.openChannel("sftp");
		} catch (JSchException e) {
			throw new PayFtpException("获取sftp连接异常", e);
		}
	}

	/**
	 * 把ftp文件下载到输出流
	 */
	public static void downloadToStream(ChannelSftp ftpClient, String targetFile, OutputStream outputStream) {
		try {
			// Splits at the last "/": "/bill/day/a.txt" gives directory "/bill/day" and file
			// "a.txt". A path without "/" makes substring(0, -1) throw
			// StringIndexOutOfBoundsException, which is not wrapped.
			String tarPath = targetFile.substring(0, targetFile.lastIndexOf("/"));
			String tarFileName = targetFile.substring(targetFile.lastIndexOf("/") + 1);
			ftpClient.connect();
			ftpClient.cd(tarPath);
			ftpClient.get(tarFileName, outputStream);
		} catch (JSchException e) {
			throw new PayFtpException("连接sftp服务器异常", e);
		} catch (SftpException e) {
			throw new PayFtpException("sftp服务器下载文件异常", e);
		} finally {
			// Both the channel and the session are closed even on failure. An exception thrown
			// from getSession here replaces any exception from the try block.
			ftpClient.disconnect();
			try {
				ftpClient.getSession().disconnect();
			} catch (JSchException e) {
				throw new PayFtpException("关闭sftp(session)连接异常", e);
			}
		}
	}

	/**
	 * 更改sftp指定target文件或文件夹的权限
	 * @param permissions 8进制权限
	 */
	public static void chmod(ChannelSftp ftpClient, String path, String permissions) {
		try {
			ftpClient.connect();
			// The permission string is read as octal, so "755" becomes 493 before being sent to
			// the server.
			ftpClient.chmod(Integer.parseInt(permissions, 8), path);
		} catch (JSchException e) {
			throw new PayFtpException("连接sftp服务器异常", e);
		} catch (SftpException e) {
			throw new PayFtpException("修改权限异常", e);
		} finally {
			ftpClient.disconnect();
			try {
				ftpClient.getSession().disconnect();
			} catch (JSchException e) {
				throw new PayFtpException("关闭sftp(session)连接异常", e);
			}
		}
	}

	/**
	 * 把ftp文件下载到内存转换成List<String>输出
	 */
	public static List<String> downloadAsStringList(ChannelSftp ftpClient, String targetFile) {
		try {
			List<String> list = new LinkedList<>();
			String tarPath = targetFile.substring(0, targetFile.lastIndexOf("/"));
			String tarFileName = targetFile.substring(targetFile.lastIndexOf("/") + 1);
			ftpClient.connect();
			ftpClient.cd(tarPath);
			InputStream inputStream = ftpClient.get(tarFileName);
			// Reads the whole stream as UTF-8 lines into list before finally closes the
			// connection, so the returned list stays usable after the session is gone.
			IoUtil.readUtf8Lines(inputStream, list);
			return list;
		} catch (JSchException e) {
			throw new PayFtpException("连接sftp服务器异常", e);
		} catch (SftpException e) {
			throw new PayFtpException("sftp服务器下载文件异常", e);
		} finally {
			ftpClient.disconnect();
			try {
				ftpClient.getSession().disconnect();
			} catch (JSchException e) {
				throw new PayFtpException("关闭sftp(session)连接异常", e);
			}
		}
	}

	/**
	 * 遍历指定的sftp目录并且过滤掉.  和 ..
	 */
	public static List<String> lsDir(ChannelSftp ftpClient, String dir) {
		// Uses filterSelf = true.
		return lsDir(ftpClient, dir, true);
	}

	/**
	 * 遍历指定的sftp目录，可选择过滤掉.  和 ..
	 */
	public static List<String> lsDir(ChannelSftp ftpClient, String dir, boolean filterSelf) {
		List<String> list = new LinkedList<>();
		try {
			ftpClient.connect();
			Vector<ChannelSftp.LsEntry> ls = ftpClient.ls(dir);
			for (ChannelSftp.LsEntry entry : ls) {
				// With filtering on, both the "." and ".." entries are skipped. The remaining
				// names keep the order the server returned them in.
				if (filterSelf && (".".endsWith(entry.getFilename()) || "..".equals(entry.getFilename()))) {
					continue;
				}
				list.add(entry.getFilename());
			}
		} catch (JSchException e) {
			throw new PayFtpException("连接sftp服务器异常", e);
		} catch (SftpException e) {
			throw new PayFtpException("sftp服务器下载文件异常", e);
		} finally {
			ftpClient.disconnect();
			try {
				ftpClient.getSession().disconnect();
			} catch (JSchException e) {
				throw new PayFtpException("关闭sftp(session)连接异常", e);
			}
		}
		// Returned only after finally has closed the channel and session.
		return list;
	}

}
