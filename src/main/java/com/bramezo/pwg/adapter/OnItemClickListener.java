/*
 * Callback that receives the list position of a tapped item.
 */
package com.bramezo.pwg.adapter;

public interface OnItemClickListener{
	void onItemClick(int position);
}
