/*
 * Declares MyBatis CRUD by primary key for FTP configuration rows, plus one lookup by criteria.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.FtpConfigPO;

public interface FtpConfigMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FtpConfigPO record);

    int insertSelective(FtpConfigPO record);

    FtpConfigPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FtpConfigPO record);

    int updateByPrimaryKey(FtpConfigPO record);

    /**
     * Returns a single row, and several matches make MyBatis throw.
     */
    FtpConfigPO selectByContions(FtpConfigPO ftpConfig);
}
