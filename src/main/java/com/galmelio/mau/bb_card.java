/*
 * Declares a package-private class with no fields or methods.
 */
package com.galmelio.mau;

class bb_card {


}
