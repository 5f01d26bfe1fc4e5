/*
 * Holds a fixed list of timed cues and answers time queries over it. The constructor flattens each
 * cue's start and end into a bounds array kept in cue order, plus a sorted copy of that array. The
 * index methods read only the sorted copy, while e(long) scans the cue-ordered array to collect
 * the cues active at a given time.
 */
package app.subtitle;

import da.b_2;
import da.h_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import pa.a_2;
import pa.r0_2;

final class CueTimeline implements h_2 {

  private final List<TimedCueEntry> cues;
  /**
   * Cue i has its start at 2i and its end at 2i+1, so this array lines up with cues; sortedBounds
   * loses that pairing.
   */
  private final long[] bounds;
  private final long[] sortedBounds;

  public CueTimeline(List<TimedCueEntry> cues) {
    this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
    bounds = new long[cues.size() * 2];
    for (int i = 0; i < cues.size(); i++) {
      TimedCueEntry cue = cues.get(i);
      int index = i * 2;
      bounds[index] = cue.startTime;
      bounds[index + 1] = cue.endTime;
    }

    sortedBounds = Arrays.copyOf(bounds, bounds.length);
    Arrays.sort(sortedBounds);
  }

  /**
   * Long.compare orders by ascending start without the overflow that subtracting two longs and
   * narrowing the result could cause.
   */
  private static int compareByStart(TimedCueEntry left, TimedCueEntry right) {
    return Long.compare(left.startTime, right.startTime);
  }

  @Override
  public long a(int index) {
    a_2.a(index >= 0);
    a_2.a(index < sortedBounds.length);
    return sortedBounds[index];
  }

  @Override
  public int b() {
    return sortedBounds.length;
  }

  @Override
  public int c(long timeUs) {
    int boundIndex =
        r0_2.e(
            sortedBounds,
            timeUs,
            false,
            false);
    // With two cues there are four bounds, so an index of 4 from r0_2.e comes back as -1.
    return boundIndex >= sortedBounds.length ? -1 : boundIndex;
  }

  @Override
  public List<b_2> e(long timeUs) {
    List<b_2> visibleCues = new ArrayList<>();
    List<TimedCueEntry> bottomAnchoredCues = new ArrayList<>();

    for (int i = 0; i < cues.size(); i++) {
      // The interval is half-open: a cue from 1000 to 2000 is active at 1000 but not at 2000.
      if (bounds[i * 2] <= timeUs && timeUs < bounds[i * 2 + 1]) {
        TimedCueEntry cue = cues.get(i);
        // -Float.MAX_VALUE marks a cue without a line position
        if (cue.cue.e == -3.4028235E38F) {
          bottomAnchoredCues.add(cue);
        } else {
          visibleCues.add(cue.cue);
        }
      }
    }

    // Collections.sort is stable, so cues sharing a start time keep their list order. The first
    // cue gets -1 passed to h, the second -2.
    Collections.sort(bottomAnchoredCues, (left, right) -> compareByStart(left, right));

    // Cues without a line position get stacked lines in start order
    for (int i = 0; i < bottomAnchoredCues.size(); i++) {
      visibleCues.add(
          bottomAnchoredCues.get(i).cue.b().h(-1 - i, 1).a());
    }

    return visibleCues;
  }
}
