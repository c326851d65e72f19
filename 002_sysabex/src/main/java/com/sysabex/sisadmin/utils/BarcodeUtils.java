package com.sysabex.sisadmin.utils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.krysalis.barcode4j.impl.code39.Code39Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;
import org.krysalis.barcode4j.tools.UnitConv;

public class BarcodeUtils {
	private static Code39Bean bean = new Code39Bean();
	final static int dpi = 150;
	static {
		// Configure the barcode generator
		bean.setModuleWidth(UnitConv.in2mm(1.0f / dpi)); // makes the narrow bar
															// width the same as
															// the dpi resolution
															// (only needed for
															// bitmap output)
		bean.setWideFactor(3);
		bean.doQuietZone(false);
	}

	public static final Log log = LogFactory.getLog(BarcodeUtils.class);

	public static byte[] generateBarCode(String barcodeString) {
		byte[] barcodeImage = null;
		// Set up the canvas provider for monochrome PNG output
		ByteArrayOutputStream out = new ByteArrayOutputStream(1000);
		try {
			BitmapCanvasProvider canvas = new BitmapCanvasProvider(out, "image/x-png", dpi,
					BufferedImage.TYPE_BYTE_BINARY, false, 0);

			// Generate the barcode
			bean.generateBarcode(canvas, barcodeString);

			// Signal end of generation
			canvas.finish();

			barcodeImage = out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();

		} finally {
			try {
				out.close();
			} catch (IOException e) {
				log.error(e);
			}
		}
		return barcodeImage;
	}

	public static void main(String[] args) throws IOException {
		FileUtil.write(new File("/tmp/barcode.png"), BarcodeUtils.generateBarCode("1"));
	}
}
