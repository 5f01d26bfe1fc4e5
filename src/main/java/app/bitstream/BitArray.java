/*
 * Fixed-capacity bit set packed into 32-bit ints. Bit i is stored in word i / 32 at position i &
 * 31, counting from the least significant bit. The logical size bounds searches, range checks,
 * reversal and toString, while set, get and setWord index the word array directly. getNextSet and
 * getNextUnset scan whole words after masking off bits below the start, and reverse flips the bit
 * order across the first size bits.
 */
package app.bitstream;

import java.util.Arrays;

public final class BitArray implements Cloneable {

    /**
     * Length is (size + 31) / 32 for the size constructor; the no-argument constructor keeps one
     * word for size 0.
     */
    private int[] bits;
    private int size;


    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }



    /**
     * Rounds up to whole words: size 33 gives 64 / 32 = 2 words, while size 32 gives 1.
     */
    private static int[] wordsForBits(int size) {
        int numBits = (size + 31);
        return new int[numBits / 32];
    }


    /**
     * clear
     */
    public void clear() {
        // Zeroes every word but leaves size unchanged.
        int max = this.bits.length;
        for (int i = 0; i < max; i++) {
            this.bits[i] = 0;
        }
    }

    @Override
    public BitArray clone() {
        // The word array is copied, so the clone and this object change independently.
        return new BitArray(this.bits.clone(), this.size);
    }

    /**
     * Gets the requested bit.
     * 得到给定索引上的位。
     *   判断 该索引上的值 是否 二进制位的某位上为 1
     * @param i The index to test.
     * @return {@code true} if the bit is set.
     */
    public boolean get(int i) {
        // Example: i = 37 reads word 1 and tests bit 37 & 31 = 5. An index past the word array
        // throws ArrayIndexOutOfBoundsException. An index at or beyond size but inside the last
        // word is read without complaint.
        int word = bits[i / 32];

        int bitIndex = i & 0x1F;

        int masked = (word & (1 << bitIndex));

        return masked != 0;
    }


    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) obj;
        return size == other.size && Arrays.equals(bits, other.bits);
    }

   /**
    * Returns the internal array itself, so writes through it change this BitArray.
    */
   public int[] getBits() {
        return this.bits;
    }

    public int getNextSet(int from) {
        if (from >= size) {
            return size;
        }
        // -(1 << n) has ones from bit n upward, so from = 37 keeps bits 5 to 31 of word 1. The
        // result is capped at size because bits set past size in the last word would otherwise be
        // reported.
        int offset = from / 32;
        // mask off lesser bits first
        int i = bits[offset] & (-(1 << (from & 0x1F)));
        while (i == 0) {
            if (++offset == bits.length) {
                return size;
            }
            i = bits[offset];
        }
        return Math.min(offset * 32 + Integer.numberOfTrailingZeros(i), size);
    }


    /**
     * Same scan as getNextSet on inverted words. Here the cap at size matters because padding bits
     * past size read as unset after inversion and would give a position beyond the data.
     */
    public int getNextUnset(int from) {
        if (from >= size) {
            return size;
        }
        int offset = from / 32;
        // mask off lesser bits first
        int i = ~bits[offset] & (-(1 << (from & 0x1F)));
        while (i == 0) {
            if (++offset == bits.length) {
                return size;
            }
            i = ~bits[offset];
        }
        return Math.min(offset * 32 + Integer.numberOfTrailingZeros(i), size);
    }


    @Override
    public int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }


    public int getSize() {
        return size;
    }


    public boolean isRange(int start, int end, boolean value) {
        // end is exclusive; a reversed range, a negative start or an end past size throws.
        if (end < start || start < 0 || end > size) {
            throw new IllegalArgumentException();
        }
        if (end == start) {
            return true; // empty range matches
        }
        end--; // will be easier to treat this as the last actually set bit -- inclusive
        // >>> 5 divides by 32. For start 3 and end 6 (5 after the decrement), only word 0 is
        // checked, with mask (2 << 5) - (1 << 3) = 56, covering bits 3 to 5. When lastBit is 31, 2
        // << 31 overflows to 0 and the mask becomes -(1 << firstBit), which is still ones up to
        // bit 31.
        int firstInt = start >>> 5;
        int lastInt = end >>> 5;
        for (int i = firstInt; i <= lastInt; i++) {
            int firstBit = i > firstInt ? 0 : start & 0x1F;
            int lastBit = i < lastInt ? 31 : end & 0x1F;
            // Ones from firstBit to lastBit, inclusive
            int mask = (2 << lastBit) - (1 << firstBit);

            // Return false if we're looking for 1s and the masked bits[i] isn't all 1s (that is,
            // equals the mask, or we're looking for 0s and the masked portion is not all 0s
            if ((bits[i] & mask) != (value ? mask : 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reverses bit order over the first size bits, so bit 0 trades places with bit size - 1.
     */
    public void reverse() {
        int[] newBits = new int[bits.length];
        // reverse all int's first
        int len = ((size - 1) / 32);
        int oldBitsLen = len + 1;
        for (int i = 0; i < oldBitsLen; i++) {
            long x = bits[i];
            // Swaps adjacent bits, then pairs, nibbles, bytes and half-words, which reverses all
            // 32 bits. The masks keep every step within the low 32 bits of the long.
            x = ((x >> 1) & 0x55555555L) | ((x & 0x55555555L) << 1);
            x = ((x >> 2) & 0x33333333L) | ((x & 0x33333333L) << 2);
            x = ((x >> 4) & 0x0f0f0f0fL) | ((x & 0x0f0f0f0fL) << 4);
            x = ((x >> 8) & 0x00ff00ffL) | ((x & 0x00ff00ffL) << 8);
            x = ((x >> 16) & 0x0000ffffL) | ((x & 0x0000ffffL) << 16);
            // Word i lands at index len - i, so whole words trade places as well.
            newBits[len - i] = (int) x;
        }
        // now correct the int's if the bit size isn't a multiple of 32
        if (size != oldBitsLen * 32) {
            // After word reversal the data sits leftOffset bits too high, and shifting down across
            // word boundaries moves it to start at bit 0. Example: size 40 gives two words and
            // leftOffset 64 - 40 = 24.
            int leftOffset = oldBitsLen * 32 - size;
            int currentInt = newBits[0] >>> leftOffset;
            for (int i = 1; i < oldBitsLen; i++) {
                int nextInt = newBits[i];
                currentInt |= nextInt << (32 - leftOffset);
                newBits[i - 1] = currentInt;
                currentInt = nextInt >>> leftOffset;
            }
            newBits[oldBitsLen - 1] = currentInt;
        }
        bits = newBits;
    }

    /**
     * Sets the bit at the specified index.
     * 在给定索引处设置位
     * @param i The index to set.
     */
    public void set(int i) {
        // Like get, this checks only the word array, not size.
        bits[i / 32] |= 1 << (i & 0x1F);
    }


    /**
     * Replaces the whole word that holds bit i, that is bits (i / 32) * 32 through that value plus
     * 31.
     */
    public void setWord(int i, int word) {
        bits[i / 32] = word;
    }

    @Override
    public String toString() {
        // Capacity covers one character per bit plus the space written before every group of
        // eight.
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }


    /**
     * Construct an object with a capacity.
     * @param size capacity
     */
    public BitArray(int size) {
        this.size = size;  // 设置 BitArray的大小。
        this.bits = wordsForBits(size);  // 将 size 位的bit 转换成相应长度的 int[]数组
    }

    /**
     * Wraps the given array without copying it.
     */
    BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }
}
