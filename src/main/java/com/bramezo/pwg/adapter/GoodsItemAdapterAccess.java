/*
 * Declares an empty package-private class with no members.
 */
package com.bramezo.pwg.adapter;

class GoodsItemAdapterAccess {
}
