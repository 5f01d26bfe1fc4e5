/*
 * Finds bar patterns that repeat down many rows of a binarized image and returns their corner
 * points in groups. detect searches the black matrix, and searches a mirrored copy if nothing
 * turns up. findPatternGroups walks down the image through findPatternsAt, which runs
 * findPatternCorners for a left table and then a right one. findPatternCorners tracks rows where
 * findGuardRun finds alternating runs that patternScore rates under 0.42.
 */
package detector;

import app.bitstream.BitMatrix;

import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.BinaryBitmap;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.DecodeHintType;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.NotFoundException;
import com.mm.android.dhqrscanner.nbzxing.core.zxing.core.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class FinderDetector {

	private static final int[] leftPatternIndexes = {};
	private static final int[] rightPatternIndexes = {};
	private static final int[] leftWidthTable = {};
	private static final int[] rightWidthTable = {};


	/**
	 * Puts patternLeft[x] into findPoint[patternWidth[x]] for each x, so the table's length
	 * decides how many corners are placed.
	 */
	private static void scatterInto(ResultPoint[] findPoint, ResultPoint[] patternLeft,
									int[] patternWidth) {
		for (int x = 0; x < patternWidth.length; x++) {
			findPoint[patternWidth[x]] = patternLeft[x];
		}
	}

	// Scans the rows for pattern groups; with flag set, keeps searching after each group found
	private static List<ResultPoint[]> findPatternGroups(boolean flag,
														 BitMatrix image) {

		List<ResultPoint[]> patternGroupArr = new ArrayList<>();
		ResultPoint[] findPoints = null;
		boolean haveFind = false;
		int x = 0;
		int y = 0;

		while (y < image.getHeight()) {

			findPoints = findPatternsAt(image, y, x);

			if (findPoints[0] == null && findPoints[3] == null) {
				if (haveFind) {
					// After a run of groups, the search resumes 5 rows below the lowest slot-1 or
					// slot-3 point of every group kept, starting again from column 0.
					for (ResultPoint[] pattern : patternGroupArr) {
						ResultPoint corner1 = pattern[1];
						if (corner1 != null) {
							y = (int) Math.max(y, corner1.getY());
						}
						ResultPoint corner3 = pattern[3];
						if (corner3 != null) {
							y = Math.max(y, (int) corner3.getY());
						}
					}
					y += 5;
					haveFind = false;
					x = 0;
				} else {
					break;
				}
			} else {
				patternGroupArr.add(findPoints);
				// With flag set, the next search starts at the slot-2 point, or at slot 4 when
				// slot 2 is empty.
				if (flag) {
					if (findPoints[2] != null) {
						x = (int) findPoints[2].getX();
						y = (int) findPoints[2].getY();
					} else {
						x = (int) findPoints[4].getX();
						y = (int) findPoints[4].getY();
					}
					haveFind = true;
				} else {
					break;
				}
			}
		}
		return patternGroupArr;
	}

	public static DetectorResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hint,
										boolean leftFetch) throws NotFoundException {
		BitMatrix bit = image.getBlackMatrix();
		List<ResultPoint[]> points = findPatternGroups(leftFetch, bit);
		//如果没找到，翻转镜像
		if (points.isEmpty()) {
			// The mirrored matrix is the one returned, so the point coordinates refer to it even
			// when the second search also finds nothing.
			bit = bit.clone();
			bit.mirror();
			points = findPatternGroups(leftFetch, bit);
		}
		return new DetectorResult(bit, points);

	}

	/**
	 * Scans row y rightward for a window of alternating runs, one per patternWidth entry, that
	 * fits patternWidth. It returns the window's start column and the column just past it, or
	 * null. With isWhite false, the first run counted is made of pixels where get is true.
	 */
	private static int[] findGuardRun(BitMatrix image, int x, int y, int imageWidth,
									  boolean isWhite, int[] patternWidth, int[] width) {

		Arrays.fill(width, 0, width.length, 0);
		int counters = 0;
		// Steps left over set pixels at most 3 columns, and never below column 0, so a start
		// inside a bar still reaches that bar's left edge.
		while ((image.get(x, y)) && (x > 0)) {
			if (counters++ >= 3) {
				break;
			}
			x--;
		}

		int left = patternWidth.length;
		int now = 0;
		int patternStart = x;
		while (x < imageWidth) {
			if (image.get(x, y) != isWhite) {
				width[now]++;
			} else {
				// On a failed score, the window drops its first two runs and moves patternStart
				// past them, so the window still begins with the same colour.
				if (now == left - 1) {
					float score = patternScore(width, patternWidth, 0.8F);
					if (score < 0.42F) {
						return new int[]{patternStart, x};
					}
					patternStart += width[0] + width[1];
					System.arraycopy(width, 2, width, 0, now - 1);
					width[now - 1] = 0;
					width[now] = 0;
					now--;
				} else {
					now++;
				}
				width[now] = 1;
				isWhite = !isWhite;
			}
			x++;
		}
		if (now == left - 1) {
			float score = patternScore(width, patternWidth, 0.8F);
			if (score < 0.42F) {
				return new int[]{patternStart, x - 1};
			}
		}
		return null;
	}

	private static ResultPoint[] findPatternCorners(BitMatrix image, int height,
													int imageWidth, int y, int centerX, int[] patternWidth) {

		ResultPoint[] retArr = new ResultPoint[4];
		int[] width = new int[patternWidth.length];

		boolean find = false;
		while (y < height) {
			int[] find1 = findGuardRun(image, centerX, y, imageWidth, false, patternWidth, width);
			if (find1 != null) {
				while (y > 0) {
					int[] find2 = findGuardRun(image, centerX, y - 1, imageWidth, false, patternWidth, width);
					if (find2 == null) {
						break;
					}
					y--;
					find1 = find2;
				}

				find = true;
				retArr[0] = new ResultPoint(find1[0], y);
				retArr[1] = new ResultPoint(find1[1], y);
				break;
			}
			y += 5;
		}

		int nowY = y + 1;
		if (find) {

			int[] find1 = {(int) retArr[0].getX(), (int) retArr[1].getX()};

			int counters = 0;

			// Follows the run down while its start and end each move less than 5 columns per row.
			// Each miss is counted, and the 27th miss in a row stops the loop. For example, with
			// the last match at row m, the loop breaks at m+27 with counters at 26, so the step
			// below yields m.
			while (nowY < height) {
				int[] find2 = findGuardRun(image, find1[0], nowY, imageWidth, false, patternWidth, width);
				if (find2 != null && Math.abs(find1[0] - find2[0]) < 5
						&& Math.abs(find1[1] - find2[1]) < 5) {
					find1 = find2;
					counters = 0;
				} else {
					if (counters > 25) {
						break;
					}
					counters++;
				}
				nowY++;
			}
			nowY = nowY - counters - 1;

			retArr[2] = new ResultPoint(find1[0], nowY);
			retArr[3] = new ResultPoint(find1[1], nowY);
		}

		// Stacks shorter than 10 rows are dropped. When nothing was found, nowY is y + 1, so that
		// case is cleared too.
		if (nowY - y < 10) {
			Arrays.fill(retArr, null);
		}
		return retArr;
	}

	private static ResultPoint[] findPatternsAt(BitMatrix image, int y, int x) {
		int height = image.getHeight();
		int width = image.getWidth();
		ResultPoint[] retPoint = new ResultPoint[8];
		ResultPoint[] findPoint = findPatternCorners(image, height, width, y, x, leftWidthTable);
		scatterInto(retPoint, findPoint, leftPatternIndexes);
		if (retPoint[4] != null) {
			x = (int) retPoint[4].getX();
			y = (int) retPoint[4].getY();
		}
		findPoint = findPatternCorners(image, height, width, y, x, rightWidthTable);
		scatterInto(retPoint, findPoint, rightPatternIndexes);
		return retPoint;
	}

	/**
	 * Returns the summed absolute deviation of each run from its expected width, divided by the
	 * total pixels. It returns infinity when there are fewer pixels than units, or when any run
	 * strays more than maxIndividualVariance of one unit's width. For example, pattern 1,1,3 with
	 * runs 3,2,5 gives 10 pixels and 2 per unit, so the expected widths are 2,2,6. The deviations
	 * 1,0,1 stay under the 1.6 limit, and the score is 0.2.
	 */
	private static float patternScore(int[] width, int[] patternWidth, float maxIndividualVariance) {
		int count = width.length;
		int indexCount = 0;
		int indexWidth = 0;
		for (int index = 0; index < count; index++) {
			indexCount += width[index];
			indexWidth += patternWidth[index];
		}
		if (indexCount < indexWidth) {
			return Float.POSITIVE_INFINITY;
		}
		float value = indexCount;
		float pv = (value / indexWidth);
		float pvMax = pv * maxIndividualVariance;
		float result = 0.0F;
		for (int index = 0; index < count; index++) {
			int value2 = width[index];
			float now = pv * patternWidth[index];
			float vv = 0.0F;
			if (value2 > now) {
				vv = value2 - now;
			} else {
				vv = now - value2;
			}
			if (vv > pvMax) {
				return Float.POSITIVE_INFINITY;
			}
			result += vv;
		}
		return (result / value);
	}
}
