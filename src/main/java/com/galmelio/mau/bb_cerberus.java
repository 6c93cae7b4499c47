package com.galmelio.mau;

/**
 * Empty class; it holds no state and no methods to maintain.
 */
class bb_cerberus {


}
