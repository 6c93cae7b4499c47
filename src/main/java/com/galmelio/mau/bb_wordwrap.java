package com.galmelio.mau;

/**
 * Declares no fields or methods.
 */
class bb_wordwrap {
}
