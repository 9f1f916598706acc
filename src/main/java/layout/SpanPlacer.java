/*
 * Places the rows of a grid into a growing list of target rows. For each target row it keeps an
 * offset, made of node widths plus 30 between neighbours, and a size, the largest node height
 * placed there. maxDepth is the largest offset, and totalGap is the sum of the sizes plus 30
 * between rows. place scores candidate start rows with evaluate, which replays this bookkeeping on
 * local copies; fill then commits the rows at the chosen start, and measure reports the running
 * totals.
 */
package layout;

class SpanPlacer {

  private double[] offsets;
  private double[] sizes;
  private double totalGap;
  private double maxDepth;
  private int count;
  private final SpanLayout owner;

  public SpanPlacer(SpanLayout layout) {
    owner = layout;
    offsets = new double[SpanLayout.layers(layout).count()];
    sizes = new double[SpanLayout.layers(layout).count()];
  }

  public app.geom.Span measure() {
    return new app.geom.Span(maxDepth, totalGap);
  }

  // Tries each start offset and fills the rows at the first one that keeps the
  // current extent, otherwise at the one with the best depth-to-gap ratio.
  public void place(Grid grid, Rows rows) {
    boolean enabled = Toggles.enabled;
    Rows gridRows = grid.getRows();
    if (gridRows.size() == 0) {
      return;
    }
    if (rows.size() == 0) {
      fill(gridRows, rows, 0);
      if (!enabled) {
        return;
      }
    }
    double[][] bounds = grid.getBounds();
    double best = 0.0;
    int bestIndex = 0;
    int index = 0;
    while (true) {
tryOffset:
      {
        // Candidates run from 0 up to rows.size() inclusive, so the last one starts in a new row
        // past the current end.
        if (index <= rows.size()) {
          app.geom.Span trial = evaluate(bounds, rows, index);
          if (enabled) {
            break;
          }
          // A start that leaves both totals unchanged is taken at once, since it grows nothing.
          if (trial.depth == maxDepth && trial.gap == totalGap) {
            bestIndex = index;
            if (!enabled) {
              break tryOffset;
            }
          }
          // Otherwise offset 0 seeds the best ratio, and a later start replaces it only when
          // SpanLayout.isBetter accepts the new ratio.
          double ratio = trial.depth / trial.gap;
          if (index == 0 || SpanLayout.isBetter(owner, ratio, best)) {
            bestIndex = index;
            best = ratio;
          }
          index++;
          if (!enabled) {
            continue;
          }
        }
      }
      fill(gridRows, rows, bestIndex);
      break;
    }
  }

  /**
   * Computes the totals that filling at offset would produce, without changing any field. Example:
   * one existing row, offset 1, and a bound {10, 50} landing on a row whose offset and size are 0.
   * The new row adds 30 to the gap; the empty row gets no spacer, so depth becomes at least 50;
   * and the row's size of 0 lets 10 more into the gap.
   */
  private app.geom.Span evaluate(double[][] bounds, Rows rows, int offset) {
    boolean enabled = Toggles.enabled;
    double gap = totalGap;
    double depth = maxDepth;
    int rowCount = rows.size();
    int k = 0;
boundLoop:
    while (k < bounds.length) {
      int targetIndex = k + offset;
      while (true) {
        int sign;
        double excess;
        // Target rows past the current count are counted as added until targetIndex exists, and
        // each one added after the first adds 30 to the gap.
        if (rowCount <= targetIndex) {
          sign = rowCount;
          if (!enabled) {
            if (sign > 0) {
              gap += 30.0;
            }
            rowCount++;
            if (!enabled) {
              continue;
            }
            excess = sizes[targetIndex];
            sign = excess > 0.0 ? 1 : ((excess == 0.0) ? 0 : -1);
          }
        } else {
          excess = sizes[targetIndex];
          sign = excess > 0.0 ? 1 : ((excess == 0.0) ? 0 : -1);
        }
        int zeroFlag = sign == 0 && offsets[targetIndex] == 0.0 ? 1 : 0;
        depth = Math.max(depth, offsets[targetIndex] + bounds[k][1] + (zeroFlag != 0 ? 0.0 : 30.0));
        // Only the part of a bound's first value that exceeds the row's size adds to the gap,
        // which matches how fill grows sizes.
        double extra = bounds[k][0] - sizes[targetIndex];
        if (extra > 0.0) {
          gap += extra;
        }
        k++;
        if (enabled) {
          break;
        }
        continue boundLoop;
      }
      break;
    }
    return new app.geom.Span(depth, gap);
  }

  /**
   * Copies source rows into the target, shifted down by offset rows, and creates target rows as
   * needed. count records how many rows fill has created across calls, and those after the first
   * add 30 to totalGap.
   */
  private void fill(Rows source, Rows target, int offset) {
    boolean enabled = Toggles.enabled;
    int rowIndex = 0;
rowLoop:
    while (true) {
      int cursor = rowIndex;
sourceLoop:
      while (cursor < source.size()) {
        Row srcRow = source.get(rowIndex);
        int targetIndex = rowIndex + offset;
        while (true) {
          if (target.size() <= targetIndex) {
            target.insert(srcRow.getIndex(), target.size());
            cursor = count;
            if (enabled) {
              break;
            }
            if (cursor > 0) {
              totalGap += 30.0;
            }
            count++;
            if (!enabled) {
              continue;
            }
          }
          Row tgtRow = target.get(targetIndex);
          double width = 0.0;
          app.reflect.LinkNode link = srcRow.getItems().getHead();
          while (link != null) {
            app.reflect.Indexed node = (app.reflect.Indexed) link.getValue();
            width = Math.max(width, SpanLayout.heightOf(owner, node));
            cursor = tgtRow.getItems().isEmpty() ? 1 : 0;
            if (enabled) {
              continue sourceLoop;
            }
            // A node that joins a non-empty row is preceded by a 30 spacer: widths 20 and then 40
            // placed into an empty row give an offset of 20 + 30 + 40 = 90.
            if (cursor == 0) {
              offsets[targetIndex] += 30.0;
            }
            offsets[targetIndex] += SpanLayout.widthOf(owner, node);
            tgtRow.add(node);
            link = link.getNext();
            if (enabled) {
              break;
            }
          }
          // A row's size only grows, up to the tallest node height seen, and the growth is added
          // to totalGap: a tallest height of 25 on a row of size 0 adds 25.
          double excess = width - sizes[targetIndex];
          if (excess > 0.0) {
            sizes[targetIndex] += excess;
            totalGap += excess;
          }
          maxDepth = Math.max(maxDepth, offsets[targetIndex]);
          rowIndex++;
          if (enabled) {
            return;
          }
          continue rowLoop;
        }
      }
      return;
    }
  }
}
