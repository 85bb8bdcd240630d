package com.tt.multistations;

import android.content.Context;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the app's part: remembers the comma-separated urls of the system property "urls",
 * then reads them back as a new History and prints what its dropdown would offer.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryExample {
	
	@Test
	public void run() {
		Context ctx = RuntimeEnvironment.getApplication();
		
		History history = new History(ctx);
		history.read();
		// Unset "urls" defaults to "", which splits into one empty string, and ",," leaves empty
		// entries; the check skips both.
		for (String url : System.getProperty("urls", "").split(","))
			if (!url.isEmpty())
				history.addUrl(url);
		history.write();
		
		// A fresh History read from storage shows only what write() kept, not the first object's
		// memory.
		History saved = new History(ctx);
		saved.read();
		System.out.println("size: " + saved.size());
		ArrayAdapter<String> adapter = saved.getArrayAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
			System.out.println(adapter.getItem(i));
	}
}
