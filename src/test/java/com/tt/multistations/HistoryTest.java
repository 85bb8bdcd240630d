/*
 * Exercises History against the app's private file storage under Robolectric. Each test builds a
 * History through readHistory, so read runs before any addUrl. The tests check that repeats are
 * dropped, that write followed by a fresh read keeps insertion order, and that a missing or
 * cut-short history.dat still loads.
 */
package com.tt.multistations;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	
	private final Context ctx = RuntimeEnvironment.getApplication();
	
	/**
	 * A new History per call means anything seen afterwards came through write and read, not
	 * through shared memory.
	 */
	private History readHistory() {
		History history = new History(ctx);
		history.read();
		return history;
	}
	
	@Test
	public void writtenUrlsAreReadBackInOrderWithoutRepeats() {
		History history = readHistory();
		history.addUrl("http://one.example/live");
		history.addUrl("http://two.example/live");
		// Re-adding the first url leaves the count at two and, as the later asserts show, keeps
		// that url at index zero.
		history.addUrl("http://one.example/live");
		assertEquals(2, history.size());
		history.write();
		
		ArrayAdapter<String> adapter = readHistory().getArrayAdapter();
		assertEquals(2, adapter.getCount());
		assertEquals("http://one.example/live", adapter.getItem(0));
		assertEquals("http://two.example/live", adapter.getItem(1));
	}
	
	@Test
	public void adapterOffersTheUrlsAsDropdownItems() {
		History history = readHistory();
		history.addUrl("http://one.example/live");
		ArrayAdapter<String> adapter = history.getArrayAdapter();
		assertEquals(1, adapter.getCount());
		// simple_dropdown_item_1line is a single TextView showing the url
		TextView item = (TextView) adapter.getDropDownView(0, null, null);
		assertEquals("http://one.example/live", item.getText().toString());
	}
	
	@Test
	public void noHistoryFileGivesAnEmptyHistory() {
		assertEquals(0, readHistory().size());
	}
	
	@Test
	public void fileCutShortKeepsTheEntriesBeforeTheCut() throws Exception {
		// Writes history.dat directly so the file ends after two strings; read keeps those two
		// instead of failing.
		DataOutputStream dos = new DataOutputStream(ctx.openFileOutput("history.dat", Context.MODE_PRIVATE));
		dos.writeInt(1);
		dos.writeInt(3);
		dos.writeUTF("http://one.example/live");
		dos.writeUTF("http://two.example/live");
		dos.close();
		
		History history = readHistory();
		assertEquals(2, history.size());
		assertEquals("http://two.example/live", history.getArrayAdapter().getItem(1));
	}
}
