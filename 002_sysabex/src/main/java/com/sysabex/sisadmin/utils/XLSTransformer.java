package com.sysabex.sisadmin.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import net.sf.jxls.exception.ParsePropertyException;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The jxls transformer with one more form of transformXLS: it fills the template at a file path
 * and writes the resulting workbook to a stream, such as the servlet response.
 */
public class XLSTransformer extends net.sf.jxls.transformer.XLSTransformer {

    /**
     * Reads the template at srcFilePath, fills it from beanParams and writes the workbook to out.
     * out is left open.
     */
    public void transformXLS(String srcFilePath, Map beanParams, OutputStream out)
            throws ParsePropertyException, IOException, InvalidFormatException {
        InputStream is = new BufferedInputStream(new FileInputStream(srcFilePath));
        try {
            Workbook workbook = transformXLS(is, beanParams);
            workbook.write(out);
        } finally {
            is.close();
        }
    }
}
