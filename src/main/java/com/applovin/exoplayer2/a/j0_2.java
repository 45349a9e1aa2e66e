/*
 * Either reads a batch of events with their metadata from SQLite or forwards decoder counters to
 * a_2.G, depending on which interface method is called. apply first collects up to store.f.c()
 * events. It then loads all event_metadata rows for those ids in one query and groups them per id
 * through s0.q_2. Finally it rebuilds each event with its name-value pairs.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import l0.t_2;

import s0.j_2;
import s0.v_2;

public final class j0_2 implements p_2.a_2, v_2.a_2 {

  public final Object repository;

  public final Object filter;

  public j0_2(Object repository, Object filter) {
    this.repository = repository;
    this.filter = filter;
  }

  @Override
  public final Object apply(Object input) {
    v_2 store = (v_2) this.repository;
    t_2 context = (t_2) this.filter;
    SQLiteDatabase database = (SQLiteDatabase) input;
    ArrayList list = store.m(database, context, store.f.c());
    // Fill the remaining capacity with events of the other priorities.
    for (i0.d_2 priority : i0.d_2.values()) {
      if (priority != context.d()) {
        // For example, with a limit of 10 and 6 events found so far, the next priority may add up
        // to 4. Once the list reaches 10, the loop stops.
        int remaining = store.f.c() - list.size();
        if (remaining <= 0) {
          break;
        }
        list.addAll(store.m(database, context.e(priority), remaining));
      }
    }
    HashMap map = new HashMap<>();
    // Ids are joined with commas, giving for example event_id IN (3,7,9).
    StringBuilder builder = new StringBuilder("event_id IN (");
    for (int i = 0; i < list.size(); i++) {
      builder.append(((j_2) list.get(i)).b());
      if (i < list.size() - 1) {
        builder.append(',');
      }
    }
    builder.append(')');
    v_2.q(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null,
        null, null, null), new s0.q_2(map));
    ListIterator iterator = list.listIterator();
    while (iterator.hasNext()) {
      j_2 event = (j_2) iterator.next();
      // An event with no metadata rows keeps its original object.
      if (!map.containsKey(event.b())) {
        continue;
      }
      l0.i_2.a_2 eventBuilder = event.a().i();
      for (v_2.b_2 metadata : (Set<v_2.b_2>) map.get(event.b())) {
        eventBuilder.a(metadata.a, metadata.b);
      }
      // set replaces the current element in place, so the order from the queries is kept.
      iterator.set(new s0.b_2(event.b(), event.c(), eventBuilder.b()));
    }
    return list;
  }

  @Override
  public final void invoke(Object listener) {
    a_2.G((b_2.a_2) this.repository, (e_2) this.filter, (b_2) listener);
  }
}
