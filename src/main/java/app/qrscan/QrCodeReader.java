/*
 * Decodes a QR code from a binary image and picks one of two paths by the hints. With
 * PURE_BARCODE, extractPureBits samples the image on a grid spaced by calculateModuleSize and
 * passes that grid to the shared decoder, with no points. Otherwise a detector locates the code, a
 * second detector is tried when a static flag allows it, and the decoder reads the detector's
 * grid. Both paths build a single QR_CODE result. A pure code that cannot be found returns null,
 * while a decode failure after detection returns a result that holds only the points.
 */
package app.qrscan;

import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.BarcodeFormat;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.ChecksumException;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.DecodeHintType;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.FormatException;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.NotFoundException;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.ResultMetadataType;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.f;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.g_2;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.h_2;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.qrcode.decoder.d;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.qrcode.detector.c_2;

import java.util.List;
import java.util.Map;

import app.bitstream.b_2;

public class QrCodeReader implements f
{

    /**
     * One shared empty array serves as the point list on the pure path, which locates no points.
     */
    private static final h_2[] NO_POINTS = new h_2[0];
    /**
     * A single decoder instance lives as long as the reader and is reused by every call to a.
     */
    private final d decoder = new d();

    /**
     * 从纯二维码图像中提取位矩阵, 只支持正方形二维码
     *
     * @param image 二值化图像
     * @return 位矩阵
     * @throws NotFoundException not found
     */

    private static b_2 extractPureBits(b_2 image) throws NotFoundException
    {

        int[] leftTopBlack = image.k();
        int[] rightBottomBlack = image.g();
        if (leftTopBlack == null || rightBottomBlack == null)
        {
            throw NotFoundException.getNotFoundInstance();
        }

        float moduleSize = calculateModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];

        if (left >= right || top >= bottom)
        {
            throw NotFoundException.getNotFoundInstance();
        }

        // Bounds are inclusive, so pixels 10 through 93 give a span of 84.
        int matrixWidth = right - left + 1;
        int matrixHeight = bottom - top + 1;
        if (matrixHeight != matrixWidth)
        {
            // Special case, where bottom-right module wasn't black so we found something else in the last row
            // Assume it's a square, so use height as the width
            right = left + matrixHeight - 1;

            // The rewritten right edge must stay inside the bound from l(), or the assumed square
            // cannot fit.
            if (right >= image.l())
            {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        //获取位矩阵宽度
        int matrixWidthBits = Math.round((right - left + 1) / moduleSize);
        // Pixel spans become module counts by rounding, so 84 pixels at a moduleSize of 4.0 give
        // 21 modules per side.
        int matrixHeightBits = Math.round((bottom - top + 1) / moduleSize);
        if (matrixWidthBits <= 0 || matrixHeightBits <= 0)
        {
            throw NotFoundException.getNotFoundInstance();
        }
        if (matrixHeightBits != matrixWidthBits)
        {
            //不是正方形二维码.未找到
            throw NotFoundException.getNotFoundInstance();
        }

        // Half a module is added to top and left so each sample lands mid-module. With moduleSize
        // 4.0 the nudge is 2, so a left edge of 10 starts sampling at 12.
        int nudge = (int) (moduleSize / 2.0f);
        top += nudge;
        left += nudge;

        // This finds how far the last sample column falls past right. With left 12, 21 modules of
        // 4.0 and right 93, the value is 12 + 80 - 93 = -1, so no shift is needed. A positive
        // overshoot is pulled back only up to the nudge.
        int nudgedTooFarRight = left + (int) ((matrixWidthBits - 1) * moduleSize) - right;
        if (nudgedTooFarRight > 0)
        {
            if (nudgedTooFarRight > nudge)
            {
                throw NotFoundException.getNotFoundInstance();
            }
            left -= nudgedTooFarRight;
        }
        int nudgedTooFarDown = top + (int) ((matrixHeightBits - 1) * moduleSize) - bottom;
        if (nudgedTooFarDown > 0)
        {
            if (nudgedTooFarDown > nudge)
            {
                throw NotFoundException.getNotFoundInstance();
            }
            top -= nudgedTooFarDown;
        }

        b_2 bits = new b_2(matrixWidthBits, matrixHeightBits);
        for (int y = 0; y < matrixHeightBits; y++)
        {
            // Each offset is computed from the float pitch and truncated cell by cell, so rounding
            // error does not build up across the grid.
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidthBits; x++)
            {
                if (image.f(left + (int) (x * moduleSize), iOffset))
                {
                    bits.n(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * 计算单个模块的像素大小
     * @param leftTopBlack 左上角定位符
     * @param image 矩阵
     * @return 模块像素大小
     * @throws NotFoundException not found
     */
    private static float calculateModuleSize(int[] leftTopBlack, b_2 image) throws NotFoundException
    {
        //先寻找定位符图案大小
        int height = image.i();
        // The walk runs down the diagonal from the top-left corner, starting in black, and stops
        // at the fifth colour change. A QR finder pattern is 1:1:3:1:1, seven modules wide, so
        // those five changes mark its far edge.
        int width = image.l();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height)
        {
            if (inBlack != image.f(x, y))
            {
                if (++transitions == 5)
                {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching width or height before the fifth change means the pattern was never crossed.
        if (x == width || y == height)
        {
            throw NotFoundException.getNotFoundInstance();
        }
        // x stops on the first pixel past the pattern. With 4-pixel modules it has moved 28,
        // giving 4.0.
        return (x - leftTopBlack[0]) / 7.0f;
    }

    @Override
    public final g_2 a(com.mm.android.dhqrscanner.nbzxing.core.zxing.core.b_2 image, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException, NotFoundException
    {
        ji.d decoderResult;
        h_2[] points;
        // Only the presence of PURE_BARCODE matters and its value is never read. A null map takes
        // the detector path.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE))
        {
            b_2 bits;
            try
            {
                bits = extractPureBits(image.a());
            } catch (NotFoundException e)
            {
                // A missing code yields null here, but exceptions from decoder.c still propagate.
                return null;
            }
            decoderResult = decoder.c(bits, hints);
            points = NO_POINTS;
        } else
        {
            ji.f detectorResult;

            try
            {
                detectorResult = new com.mm.android.dhqrscanner.nbzxing.core.zxing.core.qrcode.detector.d(image.a()).e(hints);
            } catch (NotFoundException e)
            {
                //主检测器未找到时, 按开关改用备用检测器
                if (!com.mm.android.dhqrscanner.nbzxing.core.a_2.f)
                {
                    // Failures from either detector become a fresh NotFoundException, so the
                    // caller cannot tell which one failed.
                    throw NotFoundException.getNotFoundInstance();
                }

                try
                {
                    detectorResult = new c_2(image.a()).e(hints);
                } catch (NotFoundException e1)
                {
                    throw NotFoundException.getNotFoundInstance();
                }

            }
            // The points are read before decoding so they survive a decode failure.
            points = detectorResult.b();
            try
            {
                // Every Exception type is caught here, so runtime errors during decoding also
                // produce the points-only result.
                decoderResult = decoder.c(detectorResult.a(), hints);
            } catch (Exception e)
            {
                //解码失败时只返回检测到的定位点
                return new g_2(null, null, points, null);
            }
        }
        if (decoderResult.d() instanceof com.mm.android.dhqrscanner.nbzxing.core.zxing.core.qrcode.decoder.f)
        {
            ((com.mm.android.dhqrscanner.nbzxing.core.zxing.core.qrcode.decoder.f) decoderResult.d()).a(points);
        }

        g_2 result = new g_2(decoderResult.h(), decoderResult.e(), points, BarcodeFormat.QR_CODE);
        // Each metadata entry is added only when present. The structured-append pair is added only
        // when i() is true.
        List<byte[]> byteSegments = decoderResult.a();
        if (byteSegments != null)
        {
            result.h(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.b();
        if (ecLevel != null)
        {
            result.h(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.i())
        {
            result.h(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.g());
            result.h(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.f());
        }
        return result;
    }
}
