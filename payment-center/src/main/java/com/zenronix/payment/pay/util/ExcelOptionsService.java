/*
 * Reads the first sheet of an Excel stream with EasyExcel into rows of cell strings, with no
 * header row and no bean class. writeWithoutHead builds a reader around a new private listener for
 * each call. The listener gathers each parsed row into its own list, and that list is returned
 * once reading ends.
 */
package com.zenronix.payment.pay.util;

import com.alibaba.excel.EasyExcelFactory;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.read.metadata.ReadSheet;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * excel工具类
 */
@Service
public class ExcelOptionsService {

    /**
     * 以字符串集合的方式读取 excel文件流（无java类定义），只读取第一个sheet，不解析表头
     *
     * @param inputStream excel文件流
     * @return 每行各列的字符串值
     */
    public List<List<String>> writeWithoutHead(InputStream inputStream) {
        StringExcelListener stringExcelListener = new StringExcelListener();
        // headRowNumber(0) treats the first row as data rather than a header. The null head class
        // means rows reach the listener as maps of cell values.
        ExcelReader excelReader = EasyExcelFactory.read(inputStream, null, stringExcelListener)
                .headRowNumber(0).build();
        List<ReadSheet> readSheets = new ArrayList<>();
        readSheets.add(new ReadSheet(0));
        try {
            excelReader.read(readSheets);
            return stringExcelListener.getDatas();
        } finally {
            // finish runs even when read throws, so the reader is released on both paths.
            excelReader.finish();
        }
    }

    /**
     * 字符串类型 Excel监听器，不初始化头，且每列均置为string类型
     */
    private static class StringExcelListener extends AnalysisEventListener {
        /**
         * 自定义用于暂时存储data。
         * 可以通过实例获取该值
         */
        private List<List<String>> datas = new ArrayList<List<String>>();

        @Override
        public void invoke(Object object, AnalysisContext context) {
            HashMap<String, String> stringMap = (HashMap<String, String>) object;
            System.out.println("不一定十分准确的总行数：" + context.getTotalCount());
            // Cell values are copied in the map's iteration order. The println writes an
            // approximate row count to stdout for every row.
            datas.add(new ArrayList(stringMap.values()));
        }

        @Override
        public void doAfterAllAnalysed(AnalysisContext context) {
        }

        public List<List<String>> getDatas() {
            return datas;
        }

        public void setDatas(List<List<String>> datas) {
            this.datas = datas;
        }
    }
}
