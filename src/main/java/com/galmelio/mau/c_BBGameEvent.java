package com.galmelio.mau;

/**
 * Carries no data; construction does nothing.
 */
class c_BBGameEvent {
	c_BBGameEvent() {
	}
}
