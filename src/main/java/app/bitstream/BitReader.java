/*
 * Reads big-endian bit fields of 1 to 32 bits from a byte array, starting at the most significant
 * bit of each byte. byteOffset and bitOffset together mark the next unread bit. readBits first
 * finishes a partly read byte, then takes whole bytes, then the top bits of the next byte.
 */
package app.bitstream;

public final class BitReader {

    private final byte[] data;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int available() {
        // Bits not yet read: 8 times the remaining bytes, minus the bits already taken from the
        // current byte.
        return 8 * (data.length - byteOffset) - bitOffset;
    }

    public int getBitOffset() {
        return bitOffset;
    }

    public int getByteOffset() {
        return byteOffset;
    }

    /**
     * Example with data {0xAB, 0xCD}: readBits(4) returns 0xA and sets bitOffset to 4. readBits(8)
     * then takes 0xB from the rest of the first byte and 0xC from the top of the second, returning
     * 0xBC with byteOffset 1 and bitOffset 4.
     */
    public int readBits(int i) {

        // 校验：想读取的比特数须在 1~32 之间，且不超过还剩余的（可读的）比特数
        if (i < 1 || i > 32 || i > available()) {
            throw new IllegalArgumentException(String.valueOf(i));
        }

        int result = 0;

        // bitOffset：取上限为8的位数值，取值是十进制的 0~7
        int currentBitOffset = this.bitOffset;
        if (currentBitOffset > 0) {

            // 当前字节中剩余的比特数
            int bitsLeft = 8 - currentBitOffset;

            // 本次从当前字节读取的比特数
            int min = Math.min(i, bitsLeft);

            // 它将用于接下来的移位运算，以便将所需的 比特数放到第一位，或者说放到 2^0  这个位置上。
            int shift = bitsLeft - min;

            // data是按照字节存储的，每个字节8bit,这里byteOffset相当于是字节定位，
            // byteOffset后面存储的是字节。 而bitOffset修饰的就是字节的比特，即在哪个bit上读取数据
            byte[] bytes = this.data;
            int currentByteOffset = this.byteOffset;

            // 取出当前字节中从 bitOffset 开始的 min 个比特
            int called = ((255 >>> (8 - min)) << shift & bytes[currentByteOffset]) >>> shift;

            // 剩余待读取的比特数减去已读取的 min
            i -= min;
            this.bitOffset += min;
            if (this.bitOffset == 8) {
                this.bitOffset = 0;
                this.byteOffset = currentByteOffset + 1;
            }
            result = called;
        }

        if (i > 0) {

            // 按整字节读取
            while (i >= 8) {
                byte[] bytes = this.data;
                int nextByteOffset = this.byteOffset;
                // Masking with 255 stops a negative byte from filling result with sign bits.
                result = (result << 8) | (bytes[nextByteOffset] & 255);
                this.byteOffset = nextByteOffset + 1;
                i -= 8;
            }

            // 读取不足一个字节的剩余比特，从当前比特位开始读取
            if (i > 0) {
                int tailShift = 8 - i;
                // Reached only with bitOffset 0, because the partial-byte step either used up the
                // current byte or already read every requested bit. It takes the top i bits of the
                // current byte and leaves byteOffset in place.
                result = (result << i) | ((((255 >> tailShift) << tailShift) & this.data[this.byteOffset]) >> tailShift);
                this.bitOffset += i;
            }

        }

        // 返回读取结果
        return result;
    }
}
