/*
 * Servlet that accepts an upload as the raw POST body and writes it to the single file path read
 * from the "app" resource bundle. It then returns that path as the response text. GET requests are
 * only logged and get an empty response. Because the output path is fixed and opened without
 * append, each upload replaces the previous file.
 */
package com.sysabex.sisadmin.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PhotoUploadServlet extends HttpServlet {

	private static final Log log = LogFactory
			.getLog(PhotoUploadServlet.class);
/**
 * Loaded once per servlet instance. ResourceBundle.getBundle throws MissingResourceException if no
 * "app" bundle is found, so the servlet cannot be created without it.
 */
private ResourceBundle rBundle = ResourceBundle.getBundle("app");
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		
		// We only handle POST requests in this servlet, do nothing for GET
		// request
		log.error("Inside Get Request. Invalid Request: Use Post Method. ");
		
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {

		log.debug("Entering Post method of PhotoUpload:");
		saveFile(req, resp);
	}

	private void saveFile(HttpServletRequest req, HttpServletResponse resp) {

		try {
            String filePath = rBundle.getString("file.uploadPath");
			File fileOut = new File(filePath);

			int c;

			// The stream is copied one byte at a time until read returns -1. Try-with-resources
			// closes both streams before the path is written back.
			try (ServletInputStream inputStream = req.getInputStream();
					FileOutputStream streamOut = new FileOutputStream(fileOut)) {
				while ((c = inputStream.read()) != -1) {
					streamOut.write(c);
				}
			}

			// The path is sent only after the copy succeeded. On an I/O failure the client gets
			// status 500 and no path instead.
			resp.getWriter().println(filePath);

		} catch (FileNotFoundException e) {
			System.err.println("FileCopy: " + e);
			resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} catch (IOException e) {
			System.err.println("FileCopy: " + e);
			resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}

	}

}
