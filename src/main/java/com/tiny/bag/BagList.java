/*
 * Doubles its array when full, 10 then 20 then 40; get does not check i against count.
 */
package com.tiny.bag;

import java.util.Arrays;

/**
 * A growing list of the first count items.
 */
public class BagList {
	public int count;
	Object[] items = new Object[10];

	public void add(Object item) {
		if (count == items.length)
			items = Arrays.copyOf(items, count * 2);
		items[count++] = item;
	}

	public Object get(int i) {
		return items[i];
	}
}
