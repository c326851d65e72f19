/*
 * Takes the raw body of a POST request and copies it byte by byte into one file. The file's path
 * comes from the "file.uploadPath" key of the "app" resource bundle. On success the servlet writes
 * that path back in the response. FileOutputStream truncates the file, so each upload replaces the
 * previous one. GET requests are only logged and get no response body.
 */
package com.sysabex.sisadmin.utils;

import java.io.Closeable;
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
	private static final Log log = LogFactory.getLog(PhotoUploadServlet.class);

	/**
	 * Loaded once per servlet instance; a missing bundle makes construction fail with
	 * MissingResourceException.
	 */
	private ResourceBundle rBundle = ResourceBundle.getBundle("app");
	
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {		
		log.error("Inside Get Request. Invalid Request: Use Post Method. ");
	}
	
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		log.debug("Entering Post method of PhotoUpload:");
		saveFile(request, response);
	}
	    
	private void saveFile(HttpServletRequest request, HttpServletResponse response) {	    	
	    ServletInputStream in = null;
	    FileOutputStream out = null;
	    try {	    	
	        in = request.getInputStream();
	        // An absent key throws the unchecked MissingResourceException, which neither catch
	        // block handles.
	        String fName = rBundle.getString("file.uploadPath");    
	         File file = new File(fName);
	        out = new FileOutputStream(file);
	        int in1;
	        // read returns one byte as 0–255, or -1 at the end of the body, which ends the loop.
	        while((in1 = in.read()) != -1) {
	            out.write(in1);
	        }
	        // Closing here flushes the file before the path is reported; the finally block closes
	        // both streams again, and a second close of these streams has no effect.
	        in.close();
	        out.close();
	        
       	    response.getWriter().println(fName);
	    }
	    catch (FileNotFoundException fe) {
	         System.err.println("FileCopy: " + fe);
	         // Only the status is set, so the client gets a 500 with an empty body, and a partly
	         // written file may remain.
	         response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
	    }
	    catch (IOException ie) {
	         System.err.println("FileCopy: " + ie);
	         response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
	   }
	    finally {
	        closeQuietly(in);
	        closeQuietly(out);
	    }
	}

	private static void closeQuietly(Closeable c) {
	    // A stream is still null when an earlier step threw before it was opened.
	    if (c == null) {
	        return;
	    }
	    try {
	        c.close();
	    } catch (IOException e) {
	        System.err.println("FileCopy: " + e);
	    }
	}
}
