/*
 * Holds one detected barcode: bounding box, corner points, raw and display values, raw bytes,
 * format and the size of the image it came from. MLCameraScanner fills it through setters. Only
 * the box, display value and image size have getters, so the other fields can be read only through
 * toString.
 */
package com.ralrevel.android.qrscan;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Arrays;

public class ScanResult2 {
    private Rect boundingBox;
    private Point[] cornerPoints;
    private String rawValue;
    private byte[] rawBytes;

    /**
     * -1 marks a format not yet set; buildScanResult always overwrites it.
     */
    private int formatType = -1;

    public Rect getBoundingBox() {
        return boundingBox;
    }


    public String getDisplayValue() {
        return displayValue;
    }

    private String displayValue;

    /**
     * Size of the source image that the box and corners belong to: the unrotated analysis frame
     * for live scans, the file image for decodeFile.
     */
    private int imgWidth;
    private int imgHeight;

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setBoundingBox(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public void setCornerPoints(Point[] cornerPoints) {
        this.cornerPoints = cornerPoints;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setFormatType(int formatType) {
        this.formatType = formatType;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setRawBytes(byte[] rawBytes) {
        this.rawBytes = rawBytes;
    }

    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String toString() {
        return "ScanResult{" +
                "formatType=" + formatType +
                ", boundingBox=" + boundingBox +
                ", cornerPoints=" + Arrays.toString(cornerPoints) +
                ", rawValue='" + rawValue + '\'' +
                ", rawBytes=" + Arrays.toString(rawBytes) +
                ", displayValue='" + displayValue + '\'' +
                ", imgWidth=" + imgWidth +
                ", imgHeight=" + imgHeight +
                '}';
    }
}
