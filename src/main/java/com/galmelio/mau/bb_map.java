package com.galmelio.mau;

/**
 * Holds no members.
 */
class bb_map {
}
