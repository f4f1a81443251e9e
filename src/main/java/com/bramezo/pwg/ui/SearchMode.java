/*
 * Two search targets, goods and stores, for the search screen.
 */
package com.bramezo.pwg.ui;

/**
 * 搜索模式
 * 
 */
public enum SearchMode {
	GOOD, STORE
}
