package com.tt.multistations;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A class encapsulating history of all listed urls
 */

public class History {
	
	private static final int VERSION = 1;
	private static final String FILENAME = "history.dat";
	private ArrayList<String> list;
	private Context ctx;
	
	public History(Context ctx) {
		this.ctx = ctx;
	}
	
	public ArrayAdapter<String> getArrayAdapter() {
		return new ArrayAdapter<String>(ctx, 
			android.R.layout.simple_dropdown_item_1line, list);
	}
	
	public void addUrl(String url) {
		// to avoid any possible duplicates
		if (!list.contains(url))
			list.add(url);
	}
	
	public int size() {
		return list.size();
	}
	
	/**
	 * Must run before any other method, which would otherwise hit a null list; it replaces the
	 * list, so adapters made earlier keep the old one.
	 */
	public void read() {
		
		list = new ArrayList<String>();
		
		// If reading fails midway, the entries read so far stay in the list.
		try (DataInputStream dis = new DataInputStream(ctx.openFileInput(FILENAME))) {
			
			dis.readInt(); // file format version, not checked
			int k = dis.readInt();
			while (k-- > 0)
				list.add(dis.readUTF());

		} catch (IOException e) { //mostly the history file is not yet created
		}

	}
	
	public void write() {
		
		try (DataOutputStream dos = 
				new DataOutputStream(ctx.openFileOutput(FILENAME, Context.MODE_PRIVATE))) {

			// Layout read back by read(): version int, entry count, then each url.
			dos.writeInt(VERSION);
			
			dos.writeInt(list.size());
			for (String url : list)
				dos.writeUTF(url);
		
		} catch (IOException e) { 
			return;//i.e. do nothing
		}

	}

}
