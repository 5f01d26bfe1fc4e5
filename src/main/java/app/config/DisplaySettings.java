/*
 * Holds a read-only set of display values, each exposed through one getter. No method here assigns
 * any field, so a new instance reports zero, null or false everywhere except isEnabled.
 */
package app.config;

public class DisplaySettings {
    private String title;
    private int volume;
    private int brightness;
    private int contrast;
    private int width;
    private int height;
    private int rotation;
    private String label;
    private int saturation;
    private int sharpness;
    private int hue;
    /**
     * Starts true, so isEnabled on a fresh instance reports true while every other flag and number
     * stays at its Java default.
     */
    private boolean enabled = true;

    public String getTitle() {
        return title;
    }

    public int getVolume() {
        return volume;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public String getLabel() {
        return label;
    }

    public int getSaturation() {
        return saturation;
    }

    public int getSharpness() {
        return sharpness;
    }

    public int getHue() {
        return hue;
    }

    /**
     * Fields declared between the getters keep the same defaults as those above: zero for ints and
     * null for strings.
     */
    private int x;

    public int getX() {
        return x;
    }

    private String name;

    public String getName() {
        return name;
    }

    private int depth;

    public int getDepth() {
        return depth;
    }

    private int margin;

    public int getMargin() {
        return margin;
    }

    private int padding;

    public int getPadding() {
        return padding;
    }

    private String caption;

    public String getCaption() {
        return caption;
    }

    private int offset;

    public int getOffset() {
        return offset;
    }

    private int stride;

    public int getStride() {
        return stride;
    }

    private int flags;

    public int getFlags() {
        return flags;
    }

    private int rank;

    public int getRank() {
        return rank;
    }

    private int level;

    public int getLevel() {
        return level;
    }

    /**
     * The only getter that returns a non-default value on a fresh instance, because enabled is
     * initialized to true.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
