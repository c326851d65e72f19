/*
 * Fills an ODT template with report data and renders the result as PDF bytes. A caller first loads
 * the template with writeToFile, then passes the loaded report, a context and an output buffer to
 * generateODTtoPDF. That method merges the data into ODT in memory, parses the result again and
 * converts it to PDF.
 */
package com.sysabex.sisadmin.reports;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletContext;

import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;

public class BaseReport {
	@Autowired
	ServletContext servletContext;

	public IXDocReport writeToFile(String reportName) throws IOException, XDocReportException{
		// Templates are read from the web application's /scripts/OpenOffice directory; for
		// reportName "x" the file read is that directory plus /x.odt.
		String baseDir = servletContext.getRealPath("/scripts/OpenOffice");
		File inFile = new File(baseDir+"/"+reportName+".odt");
		
		// try-with-resources closes the template stream once loadReport has read it, and a missing
		// file surfaces to the caller as an IOException.
		try (InputStream in = new FileInputStream(inFile)) {
			// Create report by passing ODT document and a template engine kind.
			return XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
		}
	}
	protected byte[] generateODTtoPDF(ByteArrayOutputStream mapJavaToODTOutputStream, IContext context, IXDocReport report) {

		ByteArrayOutputStream pdfOutputStream = null;
		try {
			// The merged ODT is written into the caller's buffer, and the whole buffer, including
			// anything written to it before this call, is read back as the document.
			report.process(context, mapJavaToODTOutputStream);
			byte [] bytes = mapJavaToODTOutputStream.toByteArray();
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			pdfOutputStream = new ByteArrayOutputStream();

			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");

			PdfConverter.getInstance().convert(document, pdfOutputStream, options);
		} catch (IOException e) {
			// Every failure, checked or unchecked, is rethrown as IllegalStateException, so
			// pdfOutputStream is never null when the method returns.
			throw new IllegalStateException("PDF generation failed", e);
		} catch (XDocReportException e) {
			throw new IllegalStateException("PDF generation failed", e);
		} catch (Exception e) {
			throw new IllegalStateException("PDF generation failed", e);
		}
		return pdfOutputStream.toByteArray();
	}

}
