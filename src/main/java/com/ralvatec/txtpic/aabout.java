/*
 * An empty public class in the app package, declaring no members.
 */
package com.ralvatec.txtpic;

public class aabout {
}
