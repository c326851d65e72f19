/*
 * Scales an image file to a requested size through a smoothing pass. resizeImage reads the file
 * and redraws it into a translucent image that matches its graphics configuration. It then scales
 * that image to 100 by 100, blurs it with a 3x3 box filter, and scales the result to the target
 * size, so detail is capped at that 100-pixel thumbnail. Each helper returns a new image.
 */
package com.sysabex.sisadmin.utils;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ImageUtils {

    public static BufferedImage resizeImage(File file, int width, int height) throws IOException {
        BufferedImage origImgFile = ImageIO.read(file);
        // ImageIO.read returns null when no installed reader accepts the file.
        if (origImgFile == null) {
            throw new IOException("Unsupported image format: " + file);
        }
        origImgFile = createCompatibleImage(origImgFile);
        // This step is a fixed square, so the source aspect ratio is not kept.
        BufferedImage newImage = resize(origImgFile, 100, 100);
        newImage = blurImage(newImage);
        return resize(newImage, width, height);
    }

    private static BufferedImage createCompatibleImage(BufferedImage image) {
        GraphicsConfiguration gfxConfig = image.createGraphics().getDeviceConfiguration();
        BufferedImage result = gfxConfig.createCompatibleImage(image.getWidth(), image.getHeight(), BufferedImage.TRANSLUCENT);
        Graphics2D g = result.createGraphics();
        g.drawRenderedImage(image, null);
        g.dispose();
        return result;
    }

    public static BufferedImage blurImage(BufferedImage image) {
        BufferedImage blurredImg;

        float ninth = 1.0f / 9.0f;
        // Nine equal weights sum to one, so each pixel becomes the mean of its 3x3 neighbourhood
        // and overall brightness stays the same.
        float[] blurKernel = { ninth, ninth, ninth, ninth, ninth, ninth, ninth, ninth, ninth };

        Map map = new HashMap();
        map.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        map.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        map.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        RenderingHints hints = new RenderingHints(map);
        // EDGE_NO_OP copies the one-pixel border without blurring it.
        BufferedImageOp op = new ConvolveOp(new Kernel(3, 3, blurKernel), ConvolveOp.EDGE_NO_OP, hints);
        blurredImg = op.filter(image, null);
        return blurredImg;
    }

    private static BufferedImage resize(BufferedImage img, int newW, int newH) {
        // The BufferedImage constructor rejects TYPE_CUSTOM, so ARGB is used instead.
        int type = img.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : img.getType();

        BufferedImage dimg = new BufferedImage(newW, newH, type);

        Graphics2D g = dimg.createGraphics();

        // Src replaces the destination pixels, alpha included, instead of blending with them.
        g.setComposite(AlphaComposite.Src);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.drawImage(img, 0, 0, newW, newH, null);

        g.dispose();

        return dimg;
    }

}
