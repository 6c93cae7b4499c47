package com.galmelio.mau;

/**
 * Declares no members, so nothing here needs keeping in step.
 */
class bb_card {


}
