/*
 * Creates a Universal Image Loader file decoder from a source path and a target path.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.nostra13.universalimageloader.core.decode.FileImageDecoder;

public interface ImageDecoderProvider extends IBaseProvider {
    FileImageDecoder createImageDecoder(String sourcePath, String targetPath);
}
