/*
 * Turns specs into entries appended in registration order. Each entry is keyed and ordered by the
 * entry count at the moment it was made, so the first entry gets 0 and the second gets 1.
 */
package layout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

final class EntryRegistry {

  private final ArrayList entries = new ArrayList<>();
  /**
   * Callers get a read-only view that still shows entries registered later.
   */
  private final Collection readOnlyEntries =
      Collections.unmodifiableCollection(entries);

  Entry register(app.layout.config.Spec spec) {
    int size = entries.size();
    Entry entry = new Entry(new Integer(size));
    entry.setOrdinal(size);
    entry.setVisible(true);
    entry.setName(spec.getName());
    entry.setMin(spec.getMin());
    entry.setMax(spec.getMax());
    entry.setWeight(spec.getWeight());
    entries.add(entry);
    return entry;
  }

  Collection entries() {
    return readOnlyEntries;
  }
}
