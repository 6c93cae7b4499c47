/*
 * Declares an empty event class with only a package-private constructor.
 */
package com.galmelio.mau;

class c_BBGameEvent {
	c_BBGameEvent() {
	}
}
