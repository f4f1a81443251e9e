/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bramezo.pwg.adapter;

class EmptyStubThree {

}
