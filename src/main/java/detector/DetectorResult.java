/*
 * Pairs the bit matrix that was searched with the point arrays found in it; both are set once and
 * returned as given.
 */
package detector;

import app.bitstream.BitMatrix;

import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.ResultPoint;

import java.util.List;

public final class DetectorResult {

	private final BitMatrix bits;
	private final List<ResultPoint[]> points;

	public DetectorResult(BitMatrix bits, List<ResultPoint[]> points) {
		this.bits = bits;
		this.points = points;
	}

	public BitMatrix getBits() {
		return bits;
	}

	public List<ResultPoint[]> getPoints() {
		return points;
	}
}
