/*
 * Stand-in for the play SDK's record-conversion callback (the .dav to .mp4 converter of the
 * device media library): the converter reports progress, decoded frames and its status codes
 * through these hooks.
 */
package convert;

public abstract class RecordConverter {

    public abstract void onConvertProgress(int progress, int index);

    public abstract void onConvertFrame(byte[] frameBytes, int width, int height, int index);

    public abstract void onConvertStatus(int resultCode, int index);
}
