package com.sysabex.sisadmin.utils;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins several PDF documents, held in memory, into one PDF written to a stream.
 */
public class MergePDF {

    /**
     * Writes every page of every document in pdfs, in list order, to outputStream as one PDF.
     * Each page keeps its own size and orientation. With paginate, each page gets "n of total"
     * centred at its foot. An empty list writes nothing. outputStream is left open.
     */
    public static void concatPDFs(List<ByteArrayOutputStream> pdfs, OutputStream outputStream,
            boolean paginate) throws IOException {
        List<PdfReader> readers = new ArrayList<PdfReader>();
        int totalPages = 0;
        for (ByteArrayOutputStream pdf : pdfs) {
            PdfReader reader = new PdfReader(pdf.toByteArray());
            readers.add(reader);
            totalPages += reader.getNumberOfPages();
        }
        // iText cannot close a document without pages, so there is nothing to write.
        if (totalPages == 0) {
            return;
        }

        Document document = new Document();
        try {
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            // The response stream belongs to the caller.
            writer.setCloseStream(false);
            BaseFont font = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252,
                    BaseFont.NOT_EMBEDDED);
            int pageNo = 0;
            for (PdfReader reader : readers) {
                for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                    // The new page takes the size the page shows with, unrotated; the content is
                    // turned below instead.
                    Rectangle shown = reader.getPageSizeWithRotation(i);
                    Rectangle size = new Rectangle(shown.getWidth(), shown.getHeight());
                    document.setPageSize(size);
                    if (!document.isOpen()) {
                        document.open();
                    } else {
                        document.newPage();
                    }
                    pageNo++;
                    PdfContentByte cb = writer.getDirectContent();
                    PdfImportedPage page = writer.getImportedPage(reader, i);
                    // The imported page is unrotated; turn it so it shows as the original did.
                    switch (reader.getPageRotation(i)) {
                    case 90:
                        cb.addTemplate(page, 0, -1f, 1f, 0, 0, size.getHeight());
                        break;
                    case 180:
                        cb.addTemplate(page, -1f, 0, 0, -1f, size.getWidth(), size.getHeight());
                        break;
                    case 270:
                        cb.addTemplate(page, 0, 1f, -1f, 0, size.getWidth(), 0);
                        break;
                    default:
                        cb.addTemplate(page, 1f, 0, 0, 1f, 0, 0);
                    }
                    if (paginate) {
                        cb.beginText();
                        cb.setFontAndSize(font, 9);
                        cb.showTextAligned(PdfContentByte.ALIGN_CENTER, pageNo + " of " + totalPages,
                                size.getWidth() / 2, 15, 0);
                        cb.endText();
                    }
                }
            }
        } catch (DocumentException e) {
            throw new IOException(e);
        } finally {
            if (document.isOpen()) {
                document.close();
            }
        }
    }
}
