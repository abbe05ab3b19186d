/*
 * Stand-in for com.jptangchina.jxcel.JxcelParser (jxcel, not on Maven Central), with POI: reads the sheet
 * named by the class's @JxcelSheet (else the first sheet); the first row holds the column titles, each
 * later non-empty row becomes one object whose @JxcelCell(title) String fields get the cells' text.
 */
package com.jptangchina.jxcel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import com.jptangchina.jxcel.annotation.JxcelCell;
import com.jptangchina.jxcel.annotation.JxcelSheet;

public class JxcelParser {

    public static JxcelParser parser() {
        return new JxcelParser();
    }

    public <T> List<T> parseFromWorkbook(Class<T> clazz, Workbook workbook) {
        List<T> list = new ArrayList<>();
        JxcelSheet sheetName = clazz.getAnnotation(JxcelSheet.class);
        Sheet sheet = sheetName != null && !sheetName.value().isEmpty() ? workbook.getSheet(sheetName.value())
                : workbook.getNumberOfSheets() > 0 ? workbook.getSheetAt(0) : null;
        if (sheet == null || sheet.getRow(sheet.getFirstRowNum()) == null) {
            return list;
        }
        DataFormatter formatter = new DataFormatter();
        Map<String, Field> fields = new HashMap<>();
        for (Field f : clazz.getDeclaredFields()) {
            JxcelCell cell = f.getAnnotation(JxcelCell.class);
            if (cell != null) {
                f.setAccessible(true);
                fields.put(cell.value(), f);
            }
        }
        Row header = sheet.getRow(sheet.getFirstRowNum());
        Map<Integer, Field> columns = new HashMap<>();
        header.forEach(c -> {
            Field f = fields.get(formatter.formatCellValue(c).trim());
            if (f != null) {
                columns.put(c.getColumnIndex(), f);
            }
        });
        try {
            for (int r = header.getRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null || row.getPhysicalNumberOfCells() == 0) {
                    continue;
                }
                T item = clazz.getDeclaredConstructor().newInstance();
                for (Map.Entry<Integer, Field> col : columns.entrySet()) {
                    col.getValue().set(item, formatter.formatCellValue(row.getCell(col.getKey())));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot fill " + clazz.getName(), e);
        }
        return list;
    }
}
